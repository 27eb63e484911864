/*
 * Robolectric tests for the song screen. They cover reaching it from the main screen, toggling
 * playback, a stream that fails to load, and release of the player on back or destroy. Players are
 * captured by the create listener that streamedPlayers installs. That listener also makes each
 * stream prepare after one simulated second, so the tests advance the main looper with idle to let
 * preparation and its callback run.
 */
package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.idle;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.nextStarted;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.player;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.streamedPlayers;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenToMusicActivityTest {

    private static final String SONG = "http://www.soundpad.example/wp-content/uploads/2017/03/keepitmello.ogg";

    @Test
    public void listenToMusicPlaysAndPausesTheSongAndGoesBackToTheMainScreen() {
        List<MediaPlayer> players = streamedPlayers();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ltmbutton));
        Intent opened = nextStarted(main);
        // The listen button starts the song screen and finishes the main screen.
        assertTrue(main.isFinishing());

        ListenToMusicActivity music = Robolectric.buildActivity(ListenToMusicActivity.class, opened).setup().get();
        MediaPlayer song = player(players, SONG);
        // Preparation is asynchronous, so nothing plays before the looper advances. After 1000 ms,
        // the preparation time set by streamedPlayers, the prepared listener has started the song.
        assertFalse(song.isPlaying());
        idle(1000);
        assertTrue(song.isPlaying());
        // Each click goes through playPause: the first pauses the playing song, and the second
        // resumes it because it is prepared.
        music.findViewById(R.id.playbutton).performClick();
        assertFalse(song.isPlaying());
        music.findViewById(R.id.playbutton).performClick();
        assertTrue(song.isPlaying());

        // Back must leave the player released (state END), start MainActivity and finish this
        // screen.
        music.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(song).getState());
        assertEquals(MainActivity.class.getName(), nextStarted(music).getComponent().getClassName());
        assertTrue(music.isFinishing());
    }

    @Test
    public void aSongThatFailsToLoadIsNotStarted() {
        // ASSERT makes the shadow throw on any call that is invalid in the player's current state.
        // The test therefore fails if the unprepared player is ever started.
        ShadowMediaPlayer.setCreateListener(
                (player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        // setDataSource for this URL throws IOException, which the activity catches, leaving
        // prepared false and no preparation pending.
        ShadowMediaPlayer.addException(DataSource.toDataSource(SONG), new IOException("no connection"));
        ListenToMusicActivity music = Robolectric.buildActivity(ListenToMusicActivity.class).setup().get();

        // No assertion follows. The test passes only if neither the click nor the next second of
        // looper time drives the player into an invalid call.
        music.findViewById(R.id.playbutton).performClick();
        idle(1000);
    }

    @Test
    public void destroyingTheScreenReleasesTheSong() {
        List<MediaPlayer> players = streamedPlayers();
        ActivityController<ListenToMusicActivity> music = Robolectric.buildActivity(ListenToMusicActivity.class).setup();
        // Lets preparation finish so the player is playing when the destroy path releases it.
        idle(1000);

        music.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(players, SONG)).getState());
    }
}
