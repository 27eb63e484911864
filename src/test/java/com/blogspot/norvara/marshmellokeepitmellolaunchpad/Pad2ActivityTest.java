/*
 * Robolectric tests for the second pad screen. It streams its 15 sounds from two base locations
 * and keeps the pads hidden until every player is prepared. The shared AppHost checks set the
 * timing: players appear 3 s after launch, and with the one-second preparation from
 * streamedPlayers they are ready at 4 s. Each pad's animation time in milliseconds is listed
 * alongside its sound URL, matched by index.
 */
package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.checkLoading;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.checkPads;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.checkReleasedOnDestroy;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.checkSoundFailure;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.counter;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.idle;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.setScore;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.streamedPlayers;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Pad2ActivityTest {

    /**
     * Sound URLs are built from these two bases; which pad uses which base is fixed in the URL
     * list below.
     */
    private static final String SITE = "http://www.soundpad.example/wp-content/uploads/2017/03/";
    private static final String MEDIA = "https://media.soundpad.example/items/pad_sounds/";

    @Test
    public void padsShowOnceTheSoundsAreLoadedAndAPressAddsSeven() {
        List<MediaPlayer> players = streamedPlayers();
        setScore(50);
        Pad2Activity pad = Robolectric.buildActivity(Pad2Activity.class).setup().get();
        assertEquals("Marshmello's:  50", counter(pad));
        // Fifteen players are expected, one per pad, created only after the 3 s delay.
        checkLoading(pad, players, 15);
        // After loading, a tap adds 7 to the saved 50, giving 57.
        tap(pad.findViewById(R.id.kim5));
        assertEquals("Marshmello's:  57", counter(pad));
    }

    @Test
    public void eachPadPlaysItsOwnSoundAndAnimatesForItsTime() {
        List<MediaPlayer> players = streamedPlayers();
        Pad2Activity pad = Robolectric.buildActivity(Pad2Activity.class).setup().get();
        // 4000 ms covers the 3 s creation delay plus 1 s of preparation, so every pad is shown
        // before any press.
        idle(4000);

        // The three arrays are index-matched. The fifth pad kim5 streams kim5.ogg and animates for
        // exactly 800 ms. The last pad mkim1 streams mkim1all.ogg for 6900 ms.
        checkPads(pad, players,
                new int[] {R.id.kim1, R.id.kim2, R.id.kim3, R.id.kim4, R.id.kim5, R.id.kim6, R.id.kim7, R.id.kim8,
                        R.id.kim9, R.id.kim10, R.id.kim11, R.id.kim12, R.id.kim13, R.id.kim14, R.id.mkim1},
                new String[] {SITE + "kim1.ogg", SITE + "kim2.ogg", SITE + "kim3.ogg", SITE + "kim4-1.ogg",
                        SITE + "kim5.ogg", MEDIA + "kim6.ogg", SITE + "kim7.ogg", SITE + "kim8.ogg", MEDIA + "kim9.ogg",
                        MEDIA + "kim10.ogg", MEDIA + "kim11.ogg", MEDIA + "kim12.ogg", MEDIA + "kim13.ogg",
                        MEDIA + "kim14.ogg", SITE + "mkim1all.ogg"},
                new int[] {14500, 14500, 14300, 14500, 800, 1900, 5200, 13000, 8000, 6400, 6950, 6950, 6950, 6950, 6900});
    }

    @Test
    public void aSoundThatFailsToLoadKeepsThePadsHidden() {
        // A failure of kim7.ogg alone must keep all pads hidden and replace "Loading..." with the
        // internet error.
        checkSoundFailure(Pad2Activity.class, SITE + "kim7.ogg");
    }

    @Test
    public void destroyingThePadReleasesItsPlayers() {
        // Destroyed before loading, the screen creates no players; after a full load, all 15 must
        // end released.
        checkReleasedOnDestroy(Pad2Activity.class, 15);
    }
}
