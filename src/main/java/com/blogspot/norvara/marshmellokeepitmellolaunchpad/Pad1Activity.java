/*
 * Runs a screen of 24 touch pads whose touch logic treats them as six rows of four, numbered left
 * to right and top to bottom, with a persistent counter and two exits that can be held back by an
 * ad. onCreate loads every sample into one shared SoundPool, looks up the buttons and installs one
 * touch listener per pad. ACTION_DOWN starts the pad's stream, swaps nine tiles to the lit
 * drawable and calls add7; ACTION_UP stops that stream and swaps the same tiles back. Leaving
 * through sb or the back button shows the interstitial when it is loaded, and the shared sbindex
 * flag tells the ad's close handler whether to open the video link or return to MainActivity.
 * onDestroy releases the pool that every listener plays through.
 */
package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A launchpad of 24 sound pads; pressing a pad plays its sample and highlights its row and column.
 */
public class Pad1Activity extends Activity {

    /**
     * One pool holds all 24 samples and every pad listener shares it. It is created in onCreate
     * and released in onDestroy, so nothing may play through it after the activity is destroyed.
     */
    SoundPool mySound;
    /**
     * Sound IDs returned by SoundPool.load, one per pad: rvNid belongs to button rvN and is the
     * value play() takes. Most come from the raw resource with the same name, but pad 8 loads rv8s
     * and pad 17 loads rv17g, so renaming a resource means editing the matching load line.
     */
    int rv1id, rv2id, rv3id, rv4id, rv5id, rv6id, rv7id, rv8id, rv9id, rv10id, rv11id, rv12id, rv13id ,rv14id,rv15id,rv16id,rv17id,rv18id,rv19id,rv20id,rv21id,rv22id,rv23id,rv24id;
    /**
     * Stream IDs from the most recent play() on each pad. They are written on ACTION_DOWN and read
     * back by stop() on ACTION_UP. Each press overwrites the previous value, so a release can only
     * stop the latest stream of its own pad. A play() that fails returns 0, and 0 is what gets
     * stored.
     */
    int rv1longid, rv2longid, rv3longid, rv4longid, rv5longid, rv6longid, rv7longid, rv8longid, rv9longid, rv10longid, rv11longid, rv12longid, rv13longid,rv14longid,rv15longid,rv16longid,rv17longid,rv18longid,rv19longid,rv20longid,rv21longid,rv22longid,rv23longid,rv24longid;

    /**
     * Full-screen ad that sb and onBackPressed show on the way out of this screen. Its close
     * handler, attached in onCreate, performs the navigation those methods defer while the ad is
     * on screen.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Two-valued flag. 1 means sb started the exit and closing the ad should open the video link;
     * 0, the default for an int field, means return to MainActivity. sb sets it before showing the
     * ad, and onAdClosed clears it once it has acted on it.
     */
    int sbindex;

    /**
     * Builds the whole screen in one pass: layout, volume stream, ads, the stored counter, the 24
     * sample loads, and then one touch listener per pad. The listeners capture the button locals,
     * so all the lookups must come before them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any findViewById below, or every lookup returns null and the first
        // setOnTouchListener throws.
        this.setContentView(R.layout.activity_pad1);

        // While this screen is in front, the hardware volume keys adjust the music stream. That is
        // the same stream the SoundPool plays on, so the keys change pad volume.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        /* AD */
        AdView mAdView = findViewById(R.id.adView);
        // The banner gets a plain request. adRequest is later reassigned to a separate request for
        // the interstitial, which leaves this already-started banner load unaffected.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //Second Ad For Transition
        mInterstitialAd = new InterstitialAd(this);
        // Here the ad is only created and given its unit ID; loadAd runs further down, after the
        // close listener is attached.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        /* end ad */

        final TextView t = findViewById(R.id.counter);

        // The counter lives in the private preferences file gameData under the key "key". add7
        // reads and writes the same file and key, so the two places must stay in step or the
        // screen will show one count and store another.
        SharedPreferences prefs = getSharedPreferences("gameData", Context.MODE_PRIVATE);
        final int score = prefs.getInt("key", 0);//0 is the default value

        // Uses the same label format as add7, so the text keeps its shape after the first press.
        t.setText("Marshmello's:  " + score);
        // At most 10 streams can sound at once, and the source-quality argument 0 is the usual
        // default. Beyond that limit SoundPool chooses a stream to drop by priority, and every
        // play() in this class uses the same priority 1.
        mySound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // load returns the sound ID at once while decoding continues in the background, so a pad
        // touched before its sample has finished loading gets nothing from play(). The trailing 1
        // is the load priority, which SoundPool documents as having no effect at present.
        rv1id = mySound.load(this, R.raw.rv1, 1);
        rv2id = mySound.load(this, R.raw.rv2, 1);
        rv3id = mySound.load(this, R.raw.rv3, 1);
        rv4id = mySound.load(this, R.raw.rv4, 1);
        rv5id = mySound.load(this, R.raw.rv5, 1);
        rv6id = mySound.load(this, R.raw.rv6, 1);
        rv7id = mySound.load(this, R.raw.rv7, 1);
        // The resource name rv8s breaks the rvN pattern, but the ID still goes into rv8id and
        // plays on button rv8.
        rv8id = mySound.load(this, R.raw.rv8s, 1);
        rv9id = mySound.load(this, R.raw.rv9, 1);
        rv10id = mySound.load(this, R.raw.rv10, 1);
        rv11id = mySound.load(this, R.raw.rv11, 1);
        rv12id = mySound.load(this, R.raw.rv12, 1);
        rv13id = mySound.load(this, R.raw.rv13, 1);
        rv14id = mySound.load(this, R.raw.rv14, 1);
        rv15id = mySound.load(this, R.raw.rv15, 1);
        rv16id = mySound.load(this, R.raw.rv16, 1);
        // Like pad 8, pad 17 takes its sample from a differently named resource, rv17g, while
        // keeping rv17id as its field.
        rv17id = mySound.load(this, R.raw.rv17g, 1);
        rv18id = mySound.load(this, R.raw.rv18, 1);
        rv19id = mySound.load(this, R.raw.rv19, 1);
        rv20id = mySound.load(this, R.raw.rv20, 1);
        rv21id = mySound.load(this, R.raw.rv21, 1);
        rv22id = mySound.load(this, R.raw.rv22, 1);
        rv23id = mySound.load(this, R.raw.rv23, 1);
        rv24id = mySound.load(this, R.raw.rv24, 1);

        // The buttons are final locals because each anonymous touch listener below captures
        // several of them to change their backgrounds. Their numbering matches the rvNid sound
        // fields. Every ID must exist in activity_pad1, because a null here only shows up later as
        // an exception at setOnTouchListener.
        final Button rv1=findViewById(R.id.rv1);
        final Button rv2=findViewById(R.id.rv2);
        final Button rv3=findViewById(R.id.rv3);
        final Button rv4=findViewById(R.id.rv4);
        final Button rv5=findViewById(R.id.rv5);
        final Button rv6=findViewById(R.id.rv6);
        final Button rv7=findViewById(R.id.rv7);
        final Button rv8=findViewById(R.id.rv8);
        final Button rv9=findViewById(R.id.rv9);
        final Button rv10=findViewById(R.id.rv10);
        final Button rv11=findViewById(R.id.rv11);
        final Button rv12=findViewById(R.id.rv12);
        final Button rv13=findViewById(R.id.rv13);
        final Button rv14=findViewById(R.id.rv14);
        final Button rv15=findViewById(R.id.rv15);
        final Button rv16=findViewById(R.id.rv16);
        final Button rv17=findViewById(R.id.rv17);
        final Button rv18=findViewById(R.id.rv18);
        final Button rv19=findViewById(R.id.rv19);
        final Button rv20=findViewById(R.id.rv20);
        final Button rv21=findViewById(R.id.rv21);
        final Button rv22=findViewById(R.id.rv22);
        final Button rv23=findViewById(R.id.rv23);
        final Button rv24=findViewById(R.id.rv24);


        // The ad close listener captures this intent for its non-video exit. It is built here
        // because the listener cannot see the separate intent that onBackPressed creates.
        final Intent getNameScreenIntent1 = new Intent(Pad1Activity.this, MainActivity.class);
        // Runs after the user dismisses the interstitial, which can only happen after sb or
        // onBackPressed has called show(). It performs the navigation those methods skipped and
        // uses sbindex to choose the destination.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // sbindex is 1 only when sb started this exit. onBackPressed leaves it at 0, so
                // its exit falls into the else branch.
                if(sbindex == 1) {
                    // ACTION_VIEW hands the link to whichever installed app handles it.
                    // startActivity throws ActivityNotFoundException if no app does.
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=wnxXt2C25_0"));
                    startActivity(in);
                    // Cleared after use so a later close cannot read a stale 1.
                    sbindex = 0;
                } else {
                    startActivity(getNameScreenIntent1);
                }
                // Both branches close this screen, so finishing MainActivity or the video does not
                // land back on the pad screen.
                finish();
            }
        });
        // The interstitial gets its own request, built with a test device registered. The banner
        // already received the first request object, so reassigning the variable changes nothing
        // for it.
        adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID").build();
        // Loading is asynchronous, so isLoaded in sb and onBackPressed stays false until it
        // completes. Until then those methods navigate directly without any ad.
        mInterstitialAd.loadAd(adRequest);

        // Pad n sits in row (n-1)/4+1 and column (n-1)%4+1, using integer division. Pressing a pad
        // lights its row plus its column, which is 4+6-1 = 9 tiles, because the pad itself belongs
        // to both. For pad 1 that is row pads 1 to 4 and column pads 5, 9, 13, 17 and 21. All 24
        // listeners follow this pattern and differ only in the pad, its sample and its tile set.
        rv1.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Down plays the sample at full left and right volume, priority 1, loop 0
                    // (play once) and rate 1.0 (normal speed). It keeps the stream ID for the
                    // release, swaps the nine tiles to mello12 and then adds to the counter.
                    case MotionEvent.ACTION_DOWN:
                        rv1longid = mySound.play(rv1id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv1.setBackgroundResource(R.drawable.mello12);
                        rv3.setBackgroundResource(R.drawable.mello12);
                        rv2.setBackgroundResource(R.drawable.mello12);
                        rv4.setBackgroundResource(R.drawable.mello12);
                        rv5.setBackgroundResource(R.drawable.mello12);
                        rv9.setBackgroundResource(R.drawable.mello12);
                        rv13.setBackgroundResource(R.drawable.mello12);
                        rv17.setBackgroundResource(R.drawable.mello12);
                        rv21.setBackgroundResource(R.drawable.mello12);
                        // The score rises once per press, not per release or per moment held, so
                        // holding a pad down still counts only 7.
                        add7();
                        break;
                    // Up stops the stream started by the matching down, so a long sample ends when
                    // the finger lifts, and then returns the same nine tiles to mello1. Other
                    // actions, such as moves, match neither case and change nothing.
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv1longid);
                        rv1.setBackgroundResource(R.drawable.mello1);
                        rv3.setBackgroundResource(R.drawable.mello1);
                        rv2.setBackgroundResource(R.drawable.mello1);
                        rv4.setBackgroundResource(R.drawable.mello1);
                        rv5.setBackgroundResource(R.drawable.mello1);
                        rv9.setBackgroundResource(R.drawable.mello1);
                        rv13.setBackgroundResource(R.drawable.mello1);
                        rv17.setBackgroundResource(R.drawable.mello1);
                        rv21.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                // Returning false leaves the event unconsumed, so the Button's own touch handling
                // still runs. Because a Button is clickable, that handling claims the gesture, and
                // the later ACTION_UP still reaches this listener.
                return false;
            }
        });
        // Pad 2, row 1 column 2. Its press lights row 1 (pads 1 to 4) and column 2 (pads 6, 10,
        // 14, 18, 22) and plays rv2id, keeping the stream in rv2longid for the matching release.
        rv2.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv2longid = mySound.play(rv2id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv2.setBackgroundResource(R.drawable.mello12);
                        rv1.setBackgroundResource(R.drawable.mello12);
                        rv3.setBackgroundResource(R.drawable.mello12);
                        rv4.setBackgroundResource(R.drawable.mello12);
                        rv6.setBackgroundResource(R.drawable.mello12);
                        rv10.setBackgroundResource(R.drawable.mello12);
                        rv14.setBackgroundResource(R.drawable.mello12);
                        rv18.setBackgroundResource(R.drawable.mello12);
                        rv22.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv2longid);
                        rv2.setBackgroundResource(R.drawable.mello1);
                        rv1.setBackgroundResource(R.drawable.mello1);
                        rv3.setBackgroundResource(R.drawable.mello1);
                        rv4.setBackgroundResource(R.drawable.mello1);
                        rv6.setBackgroundResource(R.drawable.mello1);
                        rv10.setBackgroundResource(R.drawable.mello1);
                        rv14.setBackgroundResource(R.drawable.mello1);
                        rv18.setBackgroundResource(R.drawable.mello1);
                        rv22.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 3, row 1 column 3: row 1 plus column pads 7, 11, 15, 19 and 23. Lit and unlit tiles
        // differ only in their drawable, so the down and up lists must name the same nine buttons
        // or a tile stays lit after release.
        rv3.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv3longid = mySound.play(rv3id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv3.setBackgroundResource(R.drawable.mello12);
                        rv1.setBackgroundResource(R.drawable.mello12);
                        rv2.setBackgroundResource(R.drawable.mello12);
                        rv4.setBackgroundResource(R.drawable.mello12);
                        rv7.setBackgroundResource(R.drawable.mello12);
                        rv11.setBackgroundResource(R.drawable.mello12);
                        rv15.setBackgroundResource(R.drawable.mello12);
                        rv19.setBackgroundResource(R.drawable.mello12);
                        rv23.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv3longid);
                        rv3.setBackgroundResource(R.drawable.mello1);
                        rv1.setBackgroundResource(R.drawable.mello1);
                        rv2.setBackgroundResource(R.drawable.mello1);
                        rv4.setBackgroundResource(R.drawable.mello1);
                        rv7.setBackgroundResource(R.drawable.mello1);
                        rv11.setBackgroundResource(R.drawable.mello1);
                        rv15.setBackgroundResource(R.drawable.mello1);
                        rv19.setBackgroundResource(R.drawable.mello1);
                        rv23.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 4 ends row 1 and starts column 4, so its set is pads 1 to 4 plus 8, 12, 16, 20 and
        // 24. The pad itself is set only once, even though it belongs to both lines.
        rv4.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv4longid = mySound.play(rv4id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv4.setBackgroundResource(R.drawable.mello12);
                        rv1.setBackgroundResource(R.drawable.mello12);
                        rv2.setBackgroundResource(R.drawable.mello12);
                        rv3.setBackgroundResource(R.drawable.mello12);
                        rv8.setBackgroundResource(R.drawable.mello12);
                        rv12.setBackgroundResource(R.drawable.mello12);
                        rv16.setBackgroundResource(R.drawable.mello12);
                        rv20.setBackgroundResource(R.drawable.mello12);
                        rv24.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv4longid);
                        rv4.setBackgroundResource(R.drawable.mello1);
                        rv1.setBackgroundResource(R.drawable.mello1);
                        rv2.setBackgroundResource(R.drawable.mello1);
                        rv3.setBackgroundResource(R.drawable.mello1);
                        rv8.setBackgroundResource(R.drawable.mello1);
                        rv12.setBackgroundResource(R.drawable.mello1);
                        rv16.setBackgroundResource(R.drawable.mello1);
                        rv20.setBackgroundResource(R.drawable.mello1);
                        rv24.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 5 starts row 2: (5-1)/4+1 = 2 and (5-1)%4+1 = 1. It therefore lights pads 5 to 8 and
        // the rest of column 1, which is 1, 9, 13, 17 and 21.
        rv5.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv5longid = mySound.play(rv5id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv5.setBackgroundResource(R.drawable.mello12);
                        rv1.setBackgroundResource(R.drawable.mello12);
                        rv7.setBackgroundResource(R.drawable.mello12);
                        rv6.setBackgroundResource(R.drawable.mello12);
                        rv8.setBackgroundResource(R.drawable.mello12);
                        rv9.setBackgroundResource(R.drawable.mello12);
                        rv13.setBackgroundResource(R.drawable.mello12);
                        rv17.setBackgroundResource(R.drawable.mello12);
                        rv21.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv5longid);
                        rv5.setBackgroundResource(R.drawable.mello1);
                        rv1.setBackgroundResource(R.drawable.mello1);
                        rv7.setBackgroundResource(R.drawable.mello1);
                        rv6.setBackgroundResource(R.drawable.mello1);
                        rv8.setBackgroundResource(R.drawable.mello1);
                        rv9.setBackgroundResource(R.drawable.mello1);
                        rv13.setBackgroundResource(R.drawable.mello1);
                        rv17.setBackgroundResource(R.drawable.mello1);
                        rv21.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 6, row 2 column 2, shares its column with pads 2, 10, 14, 18 and 22. Touching any of
        // those pads also lights pad 6 through that pad's own listener.
        rv6.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv6longid = mySound.play(rv6id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv6.setBackgroundResource(R.drawable.mello12);
                        rv7.setBackgroundResource(R.drawable.mello12);
                        rv5.setBackgroundResource(R.drawable.mello12);
                        rv8.setBackgroundResource(R.drawable.mello12);
                        rv2.setBackgroundResource(R.drawable.mello12);
                        rv10.setBackgroundResource(R.drawable.mello12);
                        rv14.setBackgroundResource(R.drawable.mello12);
                        rv18.setBackgroundResource(R.drawable.mello12);
                        rv22.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv6longid);
                        rv6.setBackgroundResource(R.drawable.mello1);
                        rv7.setBackgroundResource(R.drawable.mello1);
                        rv5.setBackgroundResource(R.drawable.mello1);
                        rv8.setBackgroundResource(R.drawable.mello1);
                        rv2.setBackgroundResource(R.drawable.mello1);
                        rv10.setBackgroundResource(R.drawable.mello1);
                        rv14.setBackgroundResource(R.drawable.mello1);
                        rv18.setBackgroundResource(R.drawable.mello1);
                        rv22.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 7, row 2 column 3: pads 5 to 8 plus 3, 11, 15, 19 and 23. Like every other pad, it
        // adds 7 through add7 on each press.
        rv7.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv7longid = mySound.play(rv7id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv7.setBackgroundResource(R.drawable.mello12);
                        rv6.setBackgroundResource(R.drawable.mello12);
                        rv5.setBackgroundResource(R.drawable.mello12);
                        rv8.setBackgroundResource(R.drawable.mello12);
                        rv3.setBackgroundResource(R.drawable.mello12);
                        rv11.setBackgroundResource(R.drawable.mello12);
                        rv15.setBackgroundResource(R.drawable.mello12);
                        rv19.setBackgroundResource(R.drawable.mello12);
                        rv23.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv7longid);
                        rv7.setBackgroundResource(R.drawable.mello1);
                        rv6.setBackgroundResource(R.drawable.mello1);
                        rv5.setBackgroundResource(R.drawable.mello1);
                        rv8.setBackgroundResource(R.drawable.mello1);
                        rv3.setBackgroundResource(R.drawable.mello1);
                        rv11.setBackgroundResource(R.drawable.mello1);
                        rv15.setBackgroundResource(R.drawable.mello1);
                        rv19.setBackgroundResource(R.drawable.mello1);
                        rv23.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });

        // Pad 8, row 2 column 4, plays the sample loaded from rv8s. Its tiles are pads 5 to 8 and
        // 4, 12, 16, 20 and 24.
        rv8.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv8longid = mySound.play(rv8id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv8.setBackgroundResource(R.drawable.mello12);
                        rv7.setBackgroundResource(R.drawable.mello12);
                        rv6.setBackgroundResource(R.drawable.mello12);
                        rv5.setBackgroundResource(R.drawable.mello12);
                        rv4.setBackgroundResource(R.drawable.mello12);
                        rv12.setBackgroundResource(R.drawable.mello12);
                        rv16.setBackgroundResource(R.drawable.mello12);
                        rv20.setBackgroundResource(R.drawable.mello12);
                        rv24.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv8longid);
                        rv8.setBackgroundResource(R.drawable.mello1);
                        rv7.setBackgroundResource(R.drawable.mello1);
                        rv6.setBackgroundResource(R.drawable.mello1);
                        rv5.setBackgroundResource(R.drawable.mello1);
                        rv4.setBackgroundResource(R.drawable.mello1);
                        rv12.setBackgroundResource(R.drawable.mello1);
                        rv16.setBackgroundResource(R.drawable.mello1);
                        rv20.setBackgroundResource(R.drawable.mello1);
                        rv24.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 9, row 3 column 1. Through the formula, (9-1)/4+1 = 3 and (9-1)%4+1 = 1, so the lit
        // set is pads 9 to 12 plus 1, 5, 13, 17 and 21.
        rv9.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv9longid = mySound.play(rv9id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv9.setBackgroundResource(R.drawable.mello12);
                        rv11.setBackgroundResource(R.drawable.mello12);
                        rv10.setBackgroundResource(R.drawable.mello12);
                        rv12.setBackgroundResource(R.drawable.mello12);
                        rv1.setBackgroundResource(R.drawable.mello12);
                        rv5.setBackgroundResource(R.drawable.mello12);
                        rv13.setBackgroundResource(R.drawable.mello12);
                        rv17.setBackgroundResource(R.drawable.mello12);
                        rv21.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv9longid);
                        rv9.setBackgroundResource(R.drawable.mello1);
                        rv11.setBackgroundResource(R.drawable.mello1);
                        rv10.setBackgroundResource(R.drawable.mello1);
                        rv12.setBackgroundResource(R.drawable.mello1);
                        rv1.setBackgroundResource(R.drawable.mello1);
                        rv5.setBackgroundResource(R.drawable.mello1);
                        rv13.setBackgroundResource(R.drawable.mello1);
                        rv17.setBackgroundResource(R.drawable.mello1);
                        rv21.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 10, row 3 column 2: pads 9 to 12 plus 2, 6, 14, 18 and 22. Its stream ID goes into
        // rv10longid, which stop() reads when the finger lifts.
        rv10.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv10longid = mySound.play(rv10id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv10.setBackgroundResource(R.drawable.mello12);
                        rv9.setBackgroundResource(R.drawable.mello12);
                        rv11.setBackgroundResource(R.drawable.mello12);
                        rv12.setBackgroundResource(R.drawable.mello12);
                        rv2.setBackgroundResource(R.drawable.mello12);
                        rv6.setBackgroundResource(R.drawable.mello12);
                        rv14.setBackgroundResource(R.drawable.mello12);
                        rv18.setBackgroundResource(R.drawable.mello12);
                        rv22.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv10longid);
                        rv10.setBackgroundResource(R.drawable.mello1);
                        rv9.setBackgroundResource(R.drawable.mello1);
                        rv11.setBackgroundResource(R.drawable.mello1);
                        rv12.setBackgroundResource(R.drawable.mello1);
                        rv2.setBackgroundResource(R.drawable.mello1);
                        rv6.setBackgroundResource(R.drawable.mello1);
                        rv14.setBackgroundResource(R.drawable.mello1);
                        rv18.setBackgroundResource(R.drawable.mello1);
                        rv22.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 11, row 3 column 3: pads 9 to 12 plus 3, 7, 15, 19 and 23, all of which go back to
        // mello1 on release.
        rv11.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv11longid = mySound.play(rv11id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv11.setBackgroundResource(R.drawable.mello12);
                        rv9.setBackgroundResource(R.drawable.mello12);
                        rv10.setBackgroundResource(R.drawable.mello12);
                        rv12.setBackgroundResource(R.drawable.mello12);
                        rv3.setBackgroundResource(R.drawable.mello12);
                        rv7.setBackgroundResource(R.drawable.mello12);
                        rv15.setBackgroundResource(R.drawable.mello12);
                        rv19.setBackgroundResource(R.drawable.mello12);
                        rv23.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv11longid);
                        rv11.setBackgroundResource(R.drawable.mello1);
                        rv9.setBackgroundResource(R.drawable.mello1);
                        rv10.setBackgroundResource(R.drawable.mello1);
                        rv12.setBackgroundResource(R.drawable.mello1);
                        rv3.setBackgroundResource(R.drawable.mello1);
                        rv7.setBackgroundResource(R.drawable.mello1);
                        rv15.setBackgroundResource(R.drawable.mello1);
                        rv19.setBackgroundResource(R.drawable.mello1);
                        rv23.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 12, row 3 column 4: (12-1)/4+1 = 3 and (12-1)%4+1 = 4, giving pads 9 to 12 and 4, 8,
        // 16, 20 and 24.
        rv12.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv12longid = mySound.play(rv12id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv12.setBackgroundResource(R.drawable.mello12);
                        rv10.setBackgroundResource(R.drawable.mello12);
                        rv11.setBackgroundResource(R.drawable.mello12);
                        rv9.setBackgroundResource(R.drawable.mello12);
                        rv4.setBackgroundResource(R.drawable.mello12);
                        rv8.setBackgroundResource(R.drawable.mello12);
                        rv16.setBackgroundResource(R.drawable.mello12);
                        rv20.setBackgroundResource(R.drawable.mello12);
                        rv24.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv12longid);
                        rv12.setBackgroundResource(R.drawable.mello1);
                        rv10.setBackgroundResource(R.drawable.mello1);
                        rv11.setBackgroundResource(R.drawable.mello1);
                        rv9.setBackgroundResource(R.drawable.mello1);
                        rv4.setBackgroundResource(R.drawable.mello1);
                        rv8.setBackgroundResource(R.drawable.mello1);
                        rv16.setBackgroundResource(R.drawable.mello1);
                        rv20.setBackgroundResource(R.drawable.mello1);
                        rv24.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 13, row 4 column 1: pads 13 to 16 plus 1, 5, 9, 17 and 21. From here on the column
        // reaches both above and below the touched row.
        rv13.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv13longid = mySound.play(rv13id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv13.setBackgroundResource(R.drawable.mello12);
                        rv15.setBackgroundResource(R.drawable.mello12);
                        rv14.setBackgroundResource(R.drawable.mello12);
                        rv16.setBackgroundResource(R.drawable.mello12);
                        rv1.setBackgroundResource(R.drawable.mello12);
                        rv5.setBackgroundResource(R.drawable.mello12);
                        rv9.setBackgroundResource(R.drawable.mello12);
                        rv17.setBackgroundResource(R.drawable.mello12);
                        rv21.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv13longid);
                        rv13.setBackgroundResource(R.drawable.mello1);
                        rv15.setBackgroundResource(R.drawable.mello1);
                        rv14.setBackgroundResource(R.drawable.mello1);
                        rv16.setBackgroundResource(R.drawable.mello1);
                        rv1.setBackgroundResource(R.drawable.mello1);
                        rv5.setBackgroundResource(R.drawable.mello1);
                        rv9.setBackgroundResource(R.drawable.mello1);
                        rv17.setBackgroundResource(R.drawable.mello1);
                        rv21.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 14, row 4 column 2: pads 13 to 16 plus 2, 6, 10, 18 and 22, with the stream kept in
        // rv14longid until release.
        rv14.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv14longid = mySound.play(rv14id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv14.setBackgroundResource(R.drawable.mello12);
                        rv13.setBackgroundResource(R.drawable.mello12);
                        rv15.setBackgroundResource(R.drawable.mello12);
                        rv16.setBackgroundResource(R.drawable.mello12);
                        rv2.setBackgroundResource(R.drawable.mello12);
                        rv6.setBackgroundResource(R.drawable.mello12);
                        rv10.setBackgroundResource(R.drawable.mello12);
                        rv18.setBackgroundResource(R.drawable.mello12);
                        rv22.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv14longid);
                        rv14.setBackgroundResource(R.drawable.mello1);
                        rv13.setBackgroundResource(R.drawable.mello1);
                        rv15.setBackgroundResource(R.drawable.mello1);
                        rv16.setBackgroundResource(R.drawable.mello1);
                        rv2.setBackgroundResource(R.drawable.mello1);
                        rv6.setBackgroundResource(R.drawable.mello1);
                        rv10.setBackgroundResource(R.drawable.mello1);
                        rv18.setBackgroundResource(R.drawable.mello1);
                        rv22.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 15, row 4 column 3: pads 13 to 16 plus 3, 7, 11, 19 and 23.
        rv15.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv15longid = mySound.play(rv15id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv15.setBackgroundResource(R.drawable.mello12);
                        rv13.setBackgroundResource(R.drawable.mello12);
                        rv14.setBackgroundResource(R.drawable.mello12);
                        rv16.setBackgroundResource(R.drawable.mello12);
                        rv3.setBackgroundResource(R.drawable.mello12);
                        rv7.setBackgroundResource(R.drawable.mello12);
                        rv11.setBackgroundResource(R.drawable.mello12);
                        rv19.setBackgroundResource(R.drawable.mello12);
                        rv23.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv15longid);
                        rv15.setBackgroundResource(R.drawable.mello1);
                        rv13.setBackgroundResource(R.drawable.mello1);
                        rv14.setBackgroundResource(R.drawable.mello1);
                        rv16.setBackgroundResource(R.drawable.mello1);
                        rv3.setBackgroundResource(R.drawable.mello1);
                        rv7.setBackgroundResource(R.drawable.mello1);
                        rv11.setBackgroundResource(R.drawable.mello1);
                        rv19.setBackgroundResource(R.drawable.mello1);
                        rv23.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 16, row 4 column 4: (16-1)/4+1 = 4 and (16-1)%4+1 = 4, so pads 13 to 16 and 4, 8,
        // 12, 20 and 24 light up.
        rv16.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv16longid = mySound.play(rv16id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv16.setBackgroundResource(R.drawable.mello12);
                        rv13.setBackgroundResource(R.drawable.mello12);
                        rv14.setBackgroundResource(R.drawable.mello12);
                        rv15.setBackgroundResource(R.drawable.mello12);
                        rv4.setBackgroundResource(R.drawable.mello12);
                        rv8.setBackgroundResource(R.drawable.mello12);
                        rv12.setBackgroundResource(R.drawable.mello12);
                        rv20.setBackgroundResource(R.drawable.mello12);
                        rv24.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv16longid);
                        rv16.setBackgroundResource(R.drawable.mello1);
                        rv13.setBackgroundResource(R.drawable.mello1);
                        rv14.setBackgroundResource(R.drawable.mello1);
                        rv15.setBackgroundResource(R.drawable.mello1);
                        rv4.setBackgroundResource(R.drawable.mello1);
                        rv8.setBackgroundResource(R.drawable.mello1);
                        rv12.setBackgroundResource(R.drawable.mello1);
                        rv20.setBackgroundResource(R.drawable.mello1);
                        rv24.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 17, row 5 column 1, plays the sample loaded from rv17g. It lights pads 17 to 20 and
        // 1, 5, 9, 13 and 21.
        rv17.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv17longid = mySound.play(rv17id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv17.setBackgroundResource(R.drawable.mello12);
                        rv19.setBackgroundResource(R.drawable.mello12);
                        rv18.setBackgroundResource(R.drawable.mello12);
                        rv20.setBackgroundResource(R.drawable.mello12);
                        rv1.setBackgroundResource(R.drawable.mello12);
                        rv5.setBackgroundResource(R.drawable.mello12);
                        rv9.setBackgroundResource(R.drawable.mello12);
                        rv13.setBackgroundResource(R.drawable.mello12);
                        rv21.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv17longid);
                        rv17.setBackgroundResource(R.drawable.mello1);
                        rv19.setBackgroundResource(R.drawable.mello1);
                        rv18.setBackgroundResource(R.drawable.mello1);
                        rv20.setBackgroundResource(R.drawable.mello1);
                        rv1.setBackgroundResource(R.drawable.mello1);
                        rv5.setBackgroundResource(R.drawable.mello1);
                        rv9.setBackgroundResource(R.drawable.mello1);
                        rv13.setBackgroundResource(R.drawable.mello1);
                        rv21.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 18, row 5 column 2: pads 17 to 20 plus 2, 6, 10, 14 and 22.
        rv18.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv18longid = mySound.play(rv18id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv18.setBackgroundResource(R.drawable.mello12);
                        rv17.setBackgroundResource(R.drawable.mello12);
                        rv19.setBackgroundResource(R.drawable.mello12);
                        rv20.setBackgroundResource(R.drawable.mello12);
                        rv2.setBackgroundResource(R.drawable.mello12);
                        rv6.setBackgroundResource(R.drawable.mello12);
                        rv10.setBackgroundResource(R.drawable.mello12);
                        rv14.setBackgroundResource(R.drawable.mello12);
                        rv22.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv18longid);
                        rv18.setBackgroundResource(R.drawable.mello1);
                        rv17.setBackgroundResource(R.drawable.mello1);
                        rv19.setBackgroundResource(R.drawable.mello1);
                        rv20.setBackgroundResource(R.drawable.mello1);
                        rv2.setBackgroundResource(R.drawable.mello1);
                        rv6.setBackgroundResource(R.drawable.mello1);
                        rv10.setBackgroundResource(R.drawable.mello1);
                        rv14.setBackgroundResource(R.drawable.mello1);
                        rv22.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 19, row 5 column 3: pads 17 to 20 plus 3, 7, 11, 15 and 23. The release resets
        // exactly these nine tiles.
        rv19.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv19longid = mySound.play(rv19id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv19.setBackgroundResource(R.drawable.mello12);
                        rv17.setBackgroundResource(R.drawable.mello12);
                        rv18.setBackgroundResource(R.drawable.mello12);
                        rv20.setBackgroundResource(R.drawable.mello12);
                        rv3.setBackgroundResource(R.drawable.mello12);
                        rv7.setBackgroundResource(R.drawable.mello12);
                        rv11.setBackgroundResource(R.drawable.mello12);
                        rv15.setBackgroundResource(R.drawable.mello12);
                        rv23.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv19longid);
                        rv19.setBackgroundResource(R.drawable.mello1);
                        rv17.setBackgroundResource(R.drawable.mello1);
                        rv18.setBackgroundResource(R.drawable.mello1);
                        rv20.setBackgroundResource(R.drawable.mello1);
                        rv3.setBackgroundResource(R.drawable.mello1);
                        rv7.setBackgroundResource(R.drawable.mello1);
                        rv11.setBackgroundResource(R.drawable.mello1);
                        rv15.setBackgroundResource(R.drawable.mello1);
                        rv23.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 20, row 5 column 4: pads 17 to 20 plus 4, 8, 12, 16 and 24.
        rv20.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv20longid = mySound.play(rv20id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv20.setBackgroundResource(R.drawable.mello12);
                        rv17.setBackgroundResource(R.drawable.mello12);
                        rv18.setBackgroundResource(R.drawable.mello12);
                        rv19.setBackgroundResource(R.drawable.mello12);
                        rv4.setBackgroundResource(R.drawable.mello12);
                        rv8.setBackgroundResource(R.drawable.mello12);
                        rv12.setBackgroundResource(R.drawable.mello12);
                        rv16.setBackgroundResource(R.drawable.mello12);
                        rv24.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv20longid);
                        rv20.setBackgroundResource(R.drawable.mello1);
                        rv17.setBackgroundResource(R.drawable.mello1);
                        rv18.setBackgroundResource(R.drawable.mello1);
                        rv19.setBackgroundResource(R.drawable.mello1);
                        rv4.setBackgroundResource(R.drawable.mello1);
                        rv8.setBackgroundResource(R.drawable.mello1);
                        rv12.setBackgroundResource(R.drawable.mello1);
                        rv16.setBackgroundResource(R.drawable.mello1);
                        rv24.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 21, row 6 column 1, is in the bottom row, so the rest of its column lies entirely
        // above it: pads 21 to 24 plus 1, 5, 9, 13 and 17.
        rv21.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv21longid = mySound.play(rv21id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv21.setBackgroundResource(R.drawable.mello12);
                        rv23.setBackgroundResource(R.drawable.mello12);
                        rv22.setBackgroundResource(R.drawable.mello12);
                        rv24.setBackgroundResource(R.drawable.mello12);
                        rv1.setBackgroundResource(R.drawable.mello12);
                        rv5.setBackgroundResource(R.drawable.mello12);
                        rv9.setBackgroundResource(R.drawable.mello12);
                        rv13.setBackgroundResource(R.drawable.mello12);
                        rv17.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv21longid);
                        rv21.setBackgroundResource(R.drawable.mello1);
                        rv23.setBackgroundResource(R.drawable.mello1);
                        rv22.setBackgroundResource(R.drawable.mello1);
                        rv24.setBackgroundResource(R.drawable.mello1);
                        rv1.setBackgroundResource(R.drawable.mello1);
                        rv5.setBackgroundResource(R.drawable.mello1);
                        rv9.setBackgroundResource(R.drawable.mello1);
                        rv13.setBackgroundResource(R.drawable.mello1);
                        rv17.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 22, row 6 column 2: pads 21 to 24 plus 2, 6, 10, 14 and 18.
        rv22.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv22longid = mySound.play(rv22id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv22.setBackgroundResource(R.drawable.mello12);
                        rv21.setBackgroundResource(R.drawable.mello12);
                        rv23.setBackgroundResource(R.drawable.mello12);
                        rv24.setBackgroundResource(R.drawable.mello12);
                        rv2.setBackgroundResource(R.drawable.mello12);
                        rv6.setBackgroundResource(R.drawable.mello12);
                        rv10.setBackgroundResource(R.drawable.mello12);
                        rv14.setBackgroundResource(R.drawable.mello12);
                        rv18.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv22longid);
                        rv22.setBackgroundResource(R.drawable.mello1);
                        rv21.setBackgroundResource(R.drawable.mello1);
                        rv23.setBackgroundResource(R.drawable.mello1);
                        rv24.setBackgroundResource(R.drawable.mello1);
                        rv2.setBackgroundResource(R.drawable.mello1);
                        rv6.setBackgroundResource(R.drawable.mello1);
                        rv10.setBackgroundResource(R.drawable.mello1);
                        rv14.setBackgroundResource(R.drawable.mello1);
                        rv18.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 23, row 6 column 3: pads 21 to 24 plus 3, 7, 11, 15 and 19.
        rv23.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv23longid = mySound.play(rv23id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv23.setBackgroundResource(R.drawable.mello12);
                        rv21.setBackgroundResource(R.drawable.mello12);
                        rv22.setBackgroundResource(R.drawable.mello12);
                        rv24.setBackgroundResource(R.drawable.mello12);
                        rv3.setBackgroundResource(R.drawable.mello12);
                        rv7.setBackgroundResource(R.drawable.mello12);
                        rv11.setBackgroundResource(R.drawable.mello12);
                        rv15.setBackgroundResource(R.drawable.mello12);
                        rv19.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv23longid);
                        rv23.setBackgroundResource(R.drawable.mello1);
                        rv21.setBackgroundResource(R.drawable.mello1);
                        rv22.setBackgroundResource(R.drawable.mello1);
                        rv24.setBackgroundResource(R.drawable.mello1);
                        rv3.setBackgroundResource(R.drawable.mello1);
                        rv7.setBackgroundResource(R.drawable.mello1);
                        rv11.setBackgroundResource(R.drawable.mello1);
                        rv15.setBackgroundResource(R.drawable.mello1);
                        rv19.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // Pad 24 is the last pad: (24-1)/4+1 = 6 and (24-1)%4+1 = 4. It lights pads 21 to 24 and
        // 4, 8, 12, 16 and 20.
        rv24.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rv24longid = mySound.play(rv24id, 1.0f, 1.0f, 1, 0, 1.0f);
                        rv24.setBackgroundResource(R.drawable.mello12);
                        rv21.setBackgroundResource(R.drawable.mello12);
                        rv22.setBackgroundResource(R.drawable.mello12);
                        rv23.setBackgroundResource(R.drawable.mello12);
                        rv4.setBackgroundResource(R.drawable.mello12);
                        rv8.setBackgroundResource(R.drawable.mello12);
                        rv12.setBackgroundResource(R.drawable.mello12);
                        rv16.setBackgroundResource(R.drawable.mello12);
                        rv20.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;
                    case MotionEvent.ACTION_UP:
                        mySound.stop(rv24longid);
                        rv24.setBackgroundResource(R.drawable.mello1);
                        rv21.setBackgroundResource(R.drawable.mello1);
                        rv22.setBackgroundResource(R.drawable.mello1);
                        rv23.setBackgroundResource(R.drawable.mello1);
                        rv4.setBackgroundResource(R.drawable.mello1);
                        rv8.setBackgroundResource(R.drawable.mello1);
                        rv12.setBackgroundResource(R.drawable.mello1);
                        rv16.setBackgroundResource(R.drawable.mello1);
                        rv20.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Reads the stored counter, adds 7, shows the new value and writes it back, so the label and
     * the file agree after every press. For example, a stored 14 becomes 21 and the label reads
     * "Marshmello's:  21"; on a fresh install the first press stores 7.
     */
    private void add7() {
        SharedPreferences prefs = getSharedPreferences("gameData", Context.MODE_PRIVATE);
        int score = prefs.getInt("key", 0);
        // Looked up on every call instead of being kept in a field. It is the same counter view
        // that onCreate filled in.
        TextView t = findViewById(R.id.counter);

        // A fixed step of 7 per press, whichever pad was touched.
        score += 7;
        t.setText("Marshmello's:  " + score);

// Write a value
        SharedPreferences.Editor editor = getSharedPreferences("gameData", Context.MODE_PRIVATE).edit();

        editor.putInt("key", score);
        // apply updates the in-memory preferences at once, so the next add7 reads the new value
        // even before the background disk write ends. Nothing here waits for that write or reports
        // its outcome.
        editor.apply();
    }

    /**
     * Entry point to the video link. It is public and takes a single View, which is the form
     * Android requires for a method named in a layout's android:onClick; no code in this class
     * calls it.
     */
    public void sb(View view) {
         // Set before show() so that onAdClosed, which runs later, knows this exit should open the
         // link.
         sbindex = 1;
         Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=wnxXt2C25_0"));
         // When the ad is ready, navigation waits for its close handler, which also finishes this
         // screen. Otherwise the link opens straight away.
         if(mInterstitialAd.isLoaded()) {
             mInterstitialAd.show();
         } else {
             // Without the ad, this screen is not finished and stays running behind the video.
             startActivity(in);
             // Reset right away because no close handler will run on this path.
             sbindex = 0;
         }
     }

    /**
     * Back either shows the interstitial and leaves the move to MainActivity to onAdClosed, or
     * starts MainActivity and finishes this screen at once.
     */
    @Override
    public void onBackPressed() {
        // The default back handling runs first, before the ad check.
        super.onBackPressed();
        // Built from the application context and used only on the no-ad branch; the ad branch
        // relies on getNameScreenIntent1 from onCreate.
        final Intent getNameScreenIntent = new Intent(getApplicationContext(), MainActivity.class);
        if (mInterstitialAd.isLoaded()) {
            // sbindex is not changed here, so it stays 0 and the close handler takes its
            // MainActivity branch.
            mInterstitialAd.show();
        } else {
            startActivity(getNameScreenIntent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees every loaded sample and stream. After this the rvNid and rvNlongid values no
        // longer refer to anything, and the pool cannot be used again.
        mySound.release();
    }
}
