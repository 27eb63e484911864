/*
 * Streams one song from a fixed URL with a MediaPlayer. The song starts by itself once
 * asynchronous preparation finishes, and a button toggles play and pause. The prepared flag is set
 * only in the prepared callback, and it gates restarting, so playPause does nothing before the
 * stream is ready. Back releases the player and returns to the main screen.
 */
package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

public class ListenToMusicActivity extends Activity {

    final String songurl = "http://www.soundpad.example/wp-content/uploads/2017/03/keepitmello.ogg";
    private MediaPlayer mpsong;
    /**
     * Stays false until onPrepared runs. It also stays false when setDataSource throws, so
     * playPause never calls start on that player.
     */
    private boolean prepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listentomusic);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        mpsong = new MediaPlayer();
        mpsong.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mpsong.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
            }
        });
        try {
            mpsong.setDataSource(songurl);
            // Returns at once. Playback begins in the listener above once buffering completes, not
            // here.
            mpsong.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playPause(View view) {
        // A paused but prepared player resumes. Before preparation, a click falls through both
        // branches and does nothing.
        if (mpsong.isPlaying()) {
            mpsong.pause();
        } else if (prepared) {
            mpsong.start();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mpsong.release();
        Intent getNameScreenIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(getNameScreenIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mpsong.release();
    }
}
