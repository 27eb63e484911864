/*
 * Robolectric tests for the first pad screen. Its 24 pads play bundled raw samples through the
 * activity's mySound field rather than through streamed players. PADS and SOUNDS are parallel
 * arrays, so index i pairs a pad view with its expected sample, and the grid is read as rows of
 * four. Tests press and release with touch events, check played resources through the sound
 * shadow, read the score from preferences, and tell lit pads by the drawable their background was
 * created from.
 */
package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.counter;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.nextStarted;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.press;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.release;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.score;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.setScore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Pad1ActivityTest {

    private static final String VIDEO = "https://www.youtube.com/watch?v=wnxXt2C25_0";

    /**
     * Pad ids in grid order; the lighting test treats index i as row i / 4 and column i % 4.
     */
    private static final int[] PADS = {
            R.id.rv1, R.id.rv2, R.id.rv3, R.id.rv4, R.id.rv5, R.id.rv6, R.id.rv7, R.id.rv8,
            R.id.rv9, R.id.rv10, R.id.rv11, R.id.rv12, R.id.rv13, R.id.rv14, R.id.rv15, R.id.rv16,
            R.id.rv17, R.id.rv18, R.id.rv19, R.id.rv20, R.id.rv21, R.id.rv22, R.id.rv23, R.id.rv24};

    /**
     * The expected sample for each pad, index-matched with PADS. A few names differ from their pad
     * id, as rv8s and rv17g do.
     */
    private static final int[] SOUNDS = {
            R.raw.rv1, R.raw.rv2, R.raw.rv3, R.raw.rv4, R.raw.rv5, R.raw.rv6, R.raw.rv7, R.raw.rv8s,
            R.raw.rv9, R.raw.rv10, R.raw.rv11, R.raw.rv12, R.raw.rv13, R.raw.rv14, R.raw.rv15, R.raw.rv16,
            R.raw.rv17g, R.raw.rv18, R.raw.rv19, R.raw.rv20, R.raw.rv21, R.raw.rv22, R.raw.rv23, R.raw.rv24};

    private static Pad1Activity launch() {
        return Robolectric.buildActivity(Pad1Activity.class).setup().get();
    }

    private static int background(Pad1Activity pad, int index) {
        // Returns the resource id the pad's current background was created from; mello12 means
        // lit.
        return shadowOf(pad.findViewById(PADS[index]).getBackground()).getCreatedFromResId();
    }

    @Test
    public void aPadPlaysItsSampleAndAddsSevenAndTheVideoButtonOpensTheVideo() {
        setScore(100);
        Pad1Activity pad = launch();
        assertEquals("Marshmello's:  100", counter(pad));

        // The sample plays and 7 is added on the press itself, before release: 100 + 7 = 107 in
        // both the counter and preferences.
        press(pad.findViewById(R.id.rv6));
        assertTrue(shadowOf(pad.mySound).wasResourcePlayed(R.raw.rv6));
        assertEquals("Marshmello's:  107", counter(pad));
        assertEquals(107, score());
        release(pad.findViewById(R.id.rv6));

        // sb is called directly with a null view; it must open the video as a view intent and
        // finish the pad screen.
        pad.sb(null);
        Intent video = nextStarted(pad);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(VIDEO, video.getDataString());
        assertTrue(pad.isFinishing());
    }

    @Test
    public void eachPadPlaysItsOwnSampleAndLightsExactlyItsRowAndColumnWhileHeld() {
        Pad1Activity pad = launch();

        // Pads are pressed in index order from a score of 0, so after index p the score is 7 * (p
        // + 1); index 5 gives 42.
        for (int pressed = 0; pressed < PADS.length; pressed++) {
            shadowOf(pad.mySound).clearPlayed();
            press(pad.findViewById(PADS[pressed]));
            assertTrue("pad " + (pressed + 1), shadowOf(pad.mySound).wasResourcePlayed(SOUNDS[pressed]));
            // Exactly one playback per press, so no pad may trigger its sample twice.
            assertEquals("pad " + (pressed + 1), 1, shadowOf(pad.mySound).getResourcePlaybacks(SOUNDS[pressed]).size());
            assertEquals(7 * (pressed + 1), score());
            for (int i = 0; i < PADS.length; i++) {
                // A press lights the pressed pad's whole row and column. Index 5 (row 1, column 1)
                // lights 4–7 plus 1, 9, 13, 17 and 21.
                boolean lit = i / 4 == pressed / 4 || i % 4 == pressed % 4;
                assertEquals("pad " + (pressed + 1) + " lights pad " + (i + 1), lit, background(pad, i) == R.drawable.mello12);
            }
            release(pad.findViewById(PADS[pressed]));
            // Release must leave no pad lit anywhere, not just in the pressed row and column.
            for (int i = 0; i < PADS.length; i++) {
                assertFalse("pad " + (pressed + 1) + " leaves pad " + (i + 1) + " lit", background(pad, i) == R.drawable.mello12);
            }
        }
    }

    @Test
    public void afterTheInterstitialBackLeadsToTheMainScreenAndTheVideoOpensDirectly() {
        Pad1Activity pad = launch();

        // Back starts the main screen explicitly; after that, sb opens the video directly.
        pad.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(pad).getComponent().getClassName());

        pad.sb(null);
        assertEquals(VIDEO, nextStarted(pad).getDataString());
    }
}
