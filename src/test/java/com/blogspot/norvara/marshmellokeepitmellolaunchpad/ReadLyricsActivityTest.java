/*
 * Drives the app under Robolectric from the main screen's lyrics button into ReadLyricsActivity,
 * checks the page its web view loads, then checks that back returns to MainActivity. Each next
 * activity is built from the intent the previous one started, so the steps must run in this order.
 */
package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.nextStarted;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadLyricsActivityTest {

    @Test
    public void readLyricsShowsTheLyricsPageAndGoesBackToTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rlbutton));
        assertTrue(main.isFinishing());

        // Robolectric does not launch a started intent by itself, so building from it reproduces
        // what the tap requested.
        ReadLyricsActivity lyrics = Robolectric.buildActivity(ReadLyricsActivity.class, nextStarted(main)).setup().get();
        assertEquals("https://www.lyrics.example/marshmello/keep-it-mello-lyrics.html",
                shadowOf((WebView) lyrics.findViewById(R.id.lyricsview)).getLastLoadedUrl());

        lyrics.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(lyrics).getComponent().getClassName());
        assertTrue(lyrics.isFinishing());
    }
}
