/*
 * Robolectric tests for the third pad screen. It streams 18 sounds named mc1 to mc18 from one base
 * URL and labels its counter "Animals". It reuses the Pad 2 checks from AppHost: pads stay hidden
 * until every player is prepared, each press adds seven, each pad animates for its own time, a bad
 * stream shows the error, and destroy releases the players.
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
public class Pad3ActivityTest {

    private static final String SITE = "http://www.pad-sounds.example/wp-content/uploads/2017/03/";

    @Test
    public void padsShowOnceTheSoundsAreLoadedAndAPressAddsSevenAnimals() {
        List<MediaPlayer> players = streamedPlayers();
        setScore(50);
        Pad3Activity pad = Robolectric.buildActivity(Pad3Activity.class).setup().get();
        // Only the label differs; the number is the same saved gameData score, 50, and a tap after
        // loading makes it 57.
        assertEquals("Animals:  50", counter(pad));
        // Eighteen players are expected, one per pad.
        checkLoading(pad, players, 18);
        tap(pad.findViewById(R.id.mkim4));
        assertEquals("Animals:  57", counter(pad));
    }

    @Test
    public void eachPadPlaysItsOwnSoundAndAnimatesForItsTime() {
        List<MediaPlayer> players = streamedPlayers();
        Pad3Activity pad = Robolectric.buildActivity(Pad3Activity.class).setup().get();
        // Covers the 3 s creation delay plus 1 s of preparation, so every pad is shown before any
        // press.
        idle(4000);

        // Order matters: index i is paired with sound mc(i + 1) and with the i-th duration below.
        int[] pads = {R.id.kim1, R.id.kim2, R.id.kim3, R.id.kim4, R.id.kim5, R.id.kim6, R.id.kim7, R.id.kim8, R.id.kim9,
                R.id.kim10, R.id.kim11, R.id.kim12, R.id.kim13, R.id.kim14, R.id.mkim1, R.id.mkim2, R.id.mkim3, R.id.mkim4};
        String[] sounds = new String[pads.length];
        for (int i = 0; i < pads.length; i++) {
            // Index 0 gives mc1.ogg and index 17 gives mc18.ogg.
            sounds[i] = SITE + "mc" + (i + 1) + ".ogg";
        }
        // For example, kim1 must still be animating at 7499 ms and stopped at 7500 ms; kim2 stops
        // at 5900 ms.
        checkPads(pad, players, pads, sounds, new int[] {7500, 5900, 6750, 6750, 6750, 6750, 6150, 7300, 6750, 6750,
                6750, 6750, 7300, 6150, 6750, 6750, 6750, 6750});
    }

    @Test
    public void aSoundThatFailsToLoadKeepsThePadsHidden() {
        // A failure of mc7.ogg alone must keep all pads hidden and show the internet error.
        checkSoundFailure(Pad3Activity.class, SITE + "mc7.ogg");
    }

    @Test
    public void destroyingThePadReleasesItsPlayers() {
        // Destroyed before loading, no players exist; after a full load, all 18 must end released.
        checkReleasedOnDestroy(Pad3Activity.class, 18);
    }
}
