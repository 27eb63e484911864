/*
 * Shows a fixed lyrics page in a WebView. On back, it starts the main screen as a new activity and
 * finishes itself.
 */
package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class ReadLyricsActivity extends Activity {

    final String lyricsurl = "https://www.lyrics.example/marshmello/keep-it-mello-lyrics.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readlyrics);

        WebView lyrics = findViewById(R.id.lyricsview);
        lyrics.loadUrl(lyricsurl);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The main screen is started explicitly before finishing, so leaving this screen always
        // lands on a main screen.
        Intent getNameScreenIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(getNameScreenIntent);
        finish();
    }
}
