package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests do as the user and the host: touch views, let time pass, read the score and the streamed players. */
final class AppHost {

    private AppHost() {
    }

    static void press(View view) {
        // Only the action matters here; times and coordinates are zero. A down alone is what makes
        // a pad play and score.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    static void release(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static void tap(View view) {
        press(view);
        release(view);
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock and runs every task due by then, so postDelayed
        // work fires at exact times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String counter(Activity activity) {
        return ((TextView) activity.findViewById(R.id.counter)).getText().toString();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static int score() {
        // The score is an int under "key" in "gameData", read as 0 when nothing was saved.
        return prefs("gameData").getInt("key", 0);
    }

    static void setScore(int score) {
        // commit writes at once, so an activity built right after reads the new score.
        prefs("gameData").edit().putInt("key", score).commit();
    }

    static Intent nextStarted(Activity activity) {
        // Takes the intent off the queue, so each call returns the next one, and null once none
        // remain.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets every streamed sound load in a second and play for a second, and collects the players that the app creates. */
    static List<MediaPlayer> streamedPlayers() {
        List<MediaPlayer> players = new ArrayList<>();
        // Duration 1000 ms and preparation delay 1000 ms for every source. A preparation only
        // completes after the looper idles that long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 1000));
        // The listener is static, so each call replaces the previous one and collects only players
        // created from then on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    static MediaPlayer player(List<MediaPlayer> players, String url) {
        for (MediaPlayer player : players) {
            // The shadow keeps sources as DataSource, so the URL is wrapped the same way before
            // comparing.
            if (DataSource.toDataSource(url).equals(shadowOf(player).getDataSource())) {
                return player;
            }
        }
        throw new AssertionError("no player streams " + url);
    }

    /** The pads stay hidden behind "Loading..." until all their streamed players, created 3 s on, are prepared. */
    static void checkLoading(Activity pad, List<MediaPlayer> players, int count) {
        assertEquals(View.INVISIBLE, pad.findViewById(R.id.smalltl).getVisibility());
        assertEquals(View.VISIBLE, pad.findViewById(R.id.ltv).getVisibility());
        // Players are created 3 s after launch, but none is prepared yet, so the pads stay hidden.
        idle(3000);
        assertEquals(count, players.size());
        assertEquals(View.INVISIBLE, pad.findViewById(R.id.smalltl).getVisibility());
        // The remaining 1000 ms of preparation delay.
        idle(1000);
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(player).getState());
        }
        assertEquals(View.VISIBLE, pad.findViewById(R.id.smalltl).getVisibility());
        assertEquals(View.GONE, pad.findViewById(R.id.ltv).getVisibility());
    }

    /**
     * Presses each pad of Pad 2 or Pad 3 once they are shown: it adds 7, plays its own sound and runs its
     * animation, which stops after its time and not before.
     */
    static void checkPads(Activity pad, List<MediaPlayer> players, int[] ids, String[] urls, int[] millis) {
        for (int i = 0; i < ids.length; i++) {
            View button = pad.findViewById(ids[i]);
            AnimationDrawable animation = (AnimationDrawable) button.getBackground();
            int before = score();
            press(button);
            assertEquals(before + 7, score());
            assertTrue(urls[i], player(players, urls[i]).isPlaying());
            assertTrue(urls[i], animation.isRunning());
            idle(millis[i] - 1);
            assertTrue(urls[i], animation.isRunning());
            idle(1);
            assertFalse(urls[i], animation.isRunning());
        }
    }

    /** A sound that fails to load keeps the pads hidden and says so in place of "Loading...". */
    static void checkSoundFailure(Class<? extends Activity> screen, String url) {
        List<MediaPlayer> players = streamedPlayers();
        ShadowMediaPlayer.setMediaInfoProvider(
                source -> new ShadowMediaPlayer.MediaInfo(1000, DataSource.toDataSource(url).equals(source) ? -1 : 1000));
        Activity pad = Robolectric.buildActivity(screen).setup().get();
        idle(3000);
        shadowOf(player(players, url)).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        idle(1000);
        assertEquals(View.INVISIBLE, pad.findViewById(R.id.smalltl).getVisibility());
        assertEquals("Error, need internet connection.", ((TextView) pad.findViewById(R.id.ltv)).getText().toString());
    }

    /** Destroyed before its sounds load, a pad creates no players; destroyed after, it releases every one. */
    static void checkReleasedOnDestroy(Class<? extends Activity> screen, int count) {
        List<MediaPlayer> players = streamedPlayers();
        Robolectric.buildActivity(screen).setup().pause().stop().destroy();
        // Idles past the 3 s creation time to show that nothing is created late on a destroyed
        // pad.
        idle(4000);
        assertEquals(0, players.size());

        ActivityController<? extends Activity> pad = Robolectric.buildActivity(screen).setup();
        idle(4000);
        pad.pause().stop().destroy();
        assertEquals(count, players.size());
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }
}
