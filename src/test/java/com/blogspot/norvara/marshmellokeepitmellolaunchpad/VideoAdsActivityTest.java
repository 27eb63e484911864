/*
 * Walks the video-ads flow under Robolectric: a preset score of 20, the main screen's video
 * button, one watched video that adds 5000, and a second click once the single video is used up.
 * The stub UnityAds makes one video ready on initialize and clears that on show, which is why the
 * second click must take the not-ready path.
 */
package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.counter;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.nextStarted;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.score;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.setScore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoAdsActivityTest {

    @Test
    public void aWatchedVideoAddsFiveThousandAndReturnsToTheMainScreenAsBackDoes() {
        // Set before MainActivity is built so the counter starts from a known value, giving 20 +
        // 5000 = 5020 below.
        setScore(20);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.tap(main.findViewById(R.id.vmbutton));
        assertTrue(main.isFinishing());

        VideoAdsActivity videos = Robolectric.buildActivity(VideoAdsActivity.class, nextStarted(main)).setup().get();
        assertEquals("Marshmello's:  20", counter(videos));
        videos.findViewById(R.id.unityadsbutton).performClick();
        assertEquals(5020, score());
        assertEquals("Marshmello's:  5020", counter(videos));
        Intent back = nextStarted(videos);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Both flags are required, so the main screen starts in a fresh task with the old one
        // cleared, not on top of it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
        assertTrue(videos.isFinishing());

        // The stub's show already cleared its ready flag, so this click must toast, leave the
        // score alone and start nothing.
        videos.findViewById(R.id.unityadsbutton).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Video is not ready, please wait and try again"));
        assertEquals(5020, score());
        assertNull(nextStarted(videos));

        videos.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(videos).getComponent().getClassName());
    }
}
