/*
 * Shows the stored Marshmello count and lets the user watch a Unity video ad to raise it. The
 * count lives in the private "gameData" preferences under "key". It is read when the activity is
 * created and rewritten by the listener when a video ends without being skipped. Ads are
 * initialized on create and again whenever a show attempt finds none ready. After a reward or a
 * back press, the activity starts MainActivity and finishes.
 */
package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class VideoAdsActivity extends Activity {

    /**
     * One listener instance is passed to every initialize call, so a retry reuses the same finish
     * handling.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_videoads);

        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);

        TextView counterText = findViewById(R.id.counter);

        // A missing key yields 0, so the first run shows zero.
        int score = this.getSharedPreferences("gameData", Context.MODE_PRIVATE).getInt("key", 0);

        counterText.setText("Marshmello's:  " + score);

    }

    public void UnityVideoAds(View view) {
        if(UnityAds.isReady()) {
            UnityAds.show(this);
        } else {
            // Re-initializing gives the SDK another chance to load a video before the next tap,
            // and the toast asks the user to retry.
            UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
            Toast.makeText(getApplicationContext(), "Video is not ready, please wait and try again in a few seconds.\nIf you keep seeing this message, it may mean that you've ran out of videos to watch and have to wait 24 hours", Toast.LENGTH_LONG).show();
        }
        }
        private class UnityAdsListener implements IUnityAdsListener {

            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                // Any finish state other than SKIPPED, ERROR included, earns the reward.
                if(finishState != UnityAds.FinishState.SKIPPED) {
                    addPoints();
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }

            private void addPoints() {
                TextView counterText = findViewById(R.id.counter);

                int score = getApplicationContext().getSharedPreferences("gameData", Context.MODE_PRIVATE).getInt("key", 0);

                counterText.setText("Marshmello's:  " + score);

                // For example, a stored 1200 becomes 6200, which apply then saves asynchronously.
                score += 5000;

                counterText.setText("Marshmello's:  " + score);
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("gameData", Context.MODE_PRIVATE).edit();

                editor.putInt("key",score);
                editor.apply();
                Intent getNameScreenIntent = new Intent(getApplicationContext(), MainActivity.class);
                // Clearing the task leaves MainActivity as the only activity, so pressing back
                // does not return here.
                getNameScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(getNameScreenIntent);
                finish();
            }

        }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent getNameScreenIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(getNameScreenIntent);
        finish();
    }
}
