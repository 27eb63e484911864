/*
 * Runs a sound-pad screen: fifteen buttons each play a streamed MediaPlayer sound, start a frame
 * animation on their background, and add 7 to a score kept in SharedPreferences. onCreate wires
 * the views and touch listeners at once, but the players are only created and prepared three
 * seconds later, and the button table stays invisible until every one of the fifteen prepare
 * callbacks has arrived. Once that happens, ads are requested after a further delay. Pressing back
 * releases the players and either shows the loaded interstitial, whose close returns to
 * MainActivity, or ends the process.
 */
package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

/**
 * Every player, handler and ad object lives on the main thread, so the listener counters and
 * fields below are never touched concurrently.
 */
public class Pad2Activity extends Activity {

    /**
     * Stream addresses for the pad sounds; the delayed loader passes those it uses to
     * setDataSource, so no sound can be prepared without network access.
     */
    final String kim1url = "http://www.soundpad.example/wp-content/uploads/2017/03/kim1.ogg";
    final String kim2url = "http://www.soundpad.example/wp-content/uploads/2017/03/kim2.ogg";
    final String kim3url = "http://www.soundpad.example/wp-content/uploads/2017/03/kim3.ogg";
    final String kim4url = "http://www.soundpad.example/wp-content/uploads/2017/03/kim4-1.ogg";
    final String kim5url = "http://www.soundpad.example/wp-content/uploads/2017/03/kim5.ogg";
    final String kim6url = "https://media.soundpad.example/items/pad_sounds/kim6.ogg";
    final String kim7url = "http://www.soundpad.example/wp-content/uploads/2017/03/kim7.ogg";
    final String kim8url = "http://www.soundpad.example/wp-content/uploads/2017/03/kim8.ogg";
    final String kim9url = "https://media.soundpad.example/items/pad_sounds/kim9.ogg";
    final String kim10url = "https://media.soundpad.example/items/pad_sounds/kim10.ogg";
    final String kim11url = "https://media.soundpad.example/items/pad_sounds/kim11.ogg";
    final String kim12url = "https://media.soundpad.example/items/pad_sounds/kim12.ogg";
    final String kim13url = "https://media.soundpad.example/items/pad_sounds/kim13.ogg";
    final String kim14url = "https://media.soundpad.example/items/pad_sounds/kim14.ogg";
    final String mkim1url = "http://www.soundpad.example/wp-content/uploads/2017/03/mkim1all.ogg";
    final String mkim2url = "https://media.soundpad.example/items/pad_sounds/mkim2.ogg";
    final String mkim3url = "https://media.soundpad.example/items/pad_sounds/mkim3.ogg";
    final String mkim4url = "https://media.soundpad.example/items/pad_sounds/mkim4.ogg";
    final String mkim5url = "https://media.soundpad.example/items/pad_sounds/mkim5.ogg";
    final String mkim6url = "https://media.soundpad.example/items/pad_sounds/mkim6.ogg";
    /**
     * Each timed-stop press listener overwrites these two fields with a fresh Handler and
     * Runnable; the posted Runnable still fires after later presses replace the fields.
     */
    Handler handler;
    Runnable delayedStop;
    /**
     * All players stay null until the delayed loader in onCreate assigns them. The pad listeners
     * call start() on them directly, so they must have been assigned before any press reaches a
     * listener.
     */
    private MediaPlayer mpkim1;
    private MediaPlayer mpkim2;
    private MediaPlayer mpkim3;
    private MediaPlayer mpkim4;
    private MediaPlayer mpkim5;
    private MediaPlayer mpkim6;
    private MediaPlayer mpkim7;
    private MediaPlayer mpkim8;
    private MediaPlayer mpkim9;
    private MediaPlayer mpkim10;
    private MediaPlayer mpkim11;
    private MediaPlayer mpkim12;
    private MediaPlayer mpkim13;
    private MediaPlayer mpkim14;
    private MediaPlayer mpmkim1;
    /**
     * Both delays are in milliseconds: SOUND_LOAD_DELAY postpones player creation after onCreate,
     * and AD_LOAD_DELAY postpones ad requests after the last sound is prepared.
     */
    private static int AD_LOAD_DELAY = 3000;
    private static int SOUND_LOAD_DELAY = 3000;
    /**
     * Created in onCreate but loaded only after all sounds are ready plus AD_LOAD_DELAY, so
     * onBackPressed may find it not yet loaded.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Sets up views, score text and listeners right away, then schedules player creation; the
     * animations are local finals so each anonymous listener can capture its own one.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AnimationDrawable anim;
        final AnimationDrawable anim2;
        final AnimationDrawable anim3;
        final AnimationDrawable anim4;
        final AnimationDrawable anim5;
        final AnimationDrawable anim6;
        final AnimationDrawable anim7;
        final AnimationDrawable anim8;
        final AnimationDrawable anim9;
        final AnimationDrawable anim10;
        final AnimationDrawable anim11;
        final AnimationDrawable anim12;
        final AnimationDrawable anim13;
        final AnimationDrawable anim14;
        final AnimationDrawable anim15;
        // The layout must be set before any findViewById below, otherwise the lookups return null.
        setContentView(R.layout.activity_pad2);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        final Intent getNameScreenIntent1 = new Intent(this, MainActivity.class);
        // Closing the interstitial is the only path shown that opens MainActivity; it also
        // finishes this screen so back does not return here.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(getNameScreenIntent1);
                finish();
            }
        });
        // Makes the hardware volume keys adjust the media stream, which is the stream every player
        // is set to, while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        TextView t = findViewById(R.id.counter);
        // Reads the same "gameData"/"key" preference that add7 increments, so the counter resumes
        // from the last saved total; on first run it shows 0.
        SharedPreferences prefs = this.getSharedPreferences("gameData", Context.MODE_PRIVATE);
        int score = prefs.getInt("key", 0); //0 is the default value.
        t.setText("Marshmello's:  " + score );
        // Keeps the pad table hidden until the prepared listener counts all fifteen players ready,
        // so the pads are not shown before their sounds can play.
        TableLayout smalltl = findViewById(R.id.smalltl);
        smalltl.setVisibility(View.INVISIBLE);
        final Button a1 = findViewById(R.id.kim1);
        final Button a2 = findViewById(R.id.kim2);
        final Button a3 = findViewById(R.id.kim3);
        final Button a4 = findViewById(R.id.kim4);
        final Button a5 = findViewById(R.id.kim5);
        final Button a6 = findViewById(R.id.kim6);
        final Button a7 = findViewById(R.id.kim7);
        final Button a8 = findViewById(R.id.kim8);
        final Button a9 = findViewById(R.id.kim9);
        final Button a10 = findViewById(R.id.kim10);
        final Button a11 = findViewById(R.id.kim11);
        final Button b1 = findViewById(R.id.kim12);
        final Button b2 = findViewById(R.id.kim13);
        final Button b3 = findViewById(R.id.kim14);
        final Button b4 = findViewById(R.id.mkim1);
        // Several buttons share one drawable resource, such as custom_button1 for four buttons and
        // custom_button8 for four others; each still receives its own drawable instance from
        // getBackground.
        a1.setBackgroundResource(R.drawable.custom_button1);
        a2.setBackgroundResource(R.drawable.custom_button1);
        a3.setBackgroundResource(R.drawable.custom_button1);
        a4.setBackgroundResource(R.drawable.custom_button1);
        a5.setBackgroundResource(R.drawable.custom_button2);
        a6.setBackgroundResource(R.drawable.custom_button3);
        a7.setBackgroundResource(R.drawable.custom_button4);
        a8.setBackgroundResource(R.drawable.custom_button5);
        a9.setBackgroundResource(R.drawable.custom_button6);
        a10.setBackgroundResource(R.drawable.custom_button7);
        a11.setBackgroundResource(R.drawable.custom_button8);
        b1.setBackgroundResource(R.drawable.custom_button8);
        b2.setBackgroundResource(R.drawable.custom_button8);
        b3.setBackgroundResource(R.drawable.custom_button8);
        b4.setBackgroundResource(R.drawable.custom_button9);
        // These casts succeed only if each custom_button resource is an animation-list; any other
        // drawable type throws ClassCastException during onCreate.
        anim = (AnimationDrawable) a1.getBackground();
        anim2 = (AnimationDrawable) a2.getBackground();
        anim3 = (AnimationDrawable) a3.getBackground();
        anim4 = (AnimationDrawable) a4.getBackground();
        anim5 = (AnimationDrawable) a5.getBackground();
        anim6 = (AnimationDrawable) a6.getBackground();
        anim7 = (AnimationDrawable) a7.getBackground();
        anim8 = (AnimationDrawable) a8.getBackground();
        anim9 = (AnimationDrawable) a9.getBackground();
        anim10 = (AnimationDrawable) a10.getBackground();
        anim11 = (AnimationDrawable) a11.getBackground();
        anim12 = (AnimationDrawable) b1.getBackground();
        anim13 = (AnimationDrawable) b2.getBackground();
        anim14 = (AnimationDrawable) b3.getBackground();
        anim15 = (AnimationDrawable) b4.getBackground();
        // Each pad listener follows the same pattern: on press it starts its animation and sound,
        // adds 7 to the score, and schedules the animation to stop after a fixed delay.
        a1.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN triggers playback, so holding, moving or lifting a finger does
                // nothing further, and each new touch on the button plays again.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim.start();
                    // Calling start() on a player that is already playing keeps it going rather
                    // than restarting from the beginning, so a quick second tap does not retrigger
                    // the sound.
                    mpkim1.start();
                    add7();
                    // new Handler() binds to the main thread's looper, so the stop Runnable runs
                    // on the UI thread where the animation may be stopped.
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim.stop();
                        }
                    };
                    // 14500 ms means the animation runs for 14.5 seconds after each press; a
                    // second press inside that time posts another stop, and the first stop still
                    // fires at its original time.
                    handler.postDelayed(delayedStop, 14500);

                    // Returning true consumes the down event, so the rest of the gesture comes to
                    // this listener and the button's own touch handling is skipped.
                    return true;
                }
                // Returning false for the down check's other branch leaves non-down events to the
                // button's default handling.
                return false;
            }
        });
        a2.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim2.start();
                    mpkim2.start();
                    add7();
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim2.stop();
                        }
                    };
                    handler.postDelayed(delayedStop, 14500);
                    return true;
                }
                return false;
            }
        });
        a3.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim3.start();
                    mpkim3.start();
                    add7();
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim3.stop();
                        }
                    };
                    // This pad uses a slightly shorter stop delay, 14300 ms, than the first four
                    // pads.
                    handler.postDelayed(delayedStop, 14300);
                    return true;
                }
                return false;
            }
        });
        a4.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim4.start();
                    mpkim4.start();
                    add7();
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim4.stop();
                        }
                    };
                    handler.postDelayed(delayedStop, 14500);
                    return true;
                }
                return false;
            }
        });
        a5.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim5.start();
                    mpkim5.start();
                    add7();
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim5.stop();
                        }
                    };
                    // At 800 ms this is the shortest animation run; each pad's delay is set
                    // independently.
                    handler.postDelayed(delayedStop, 800);
                    return true;
                }
                return false;
            }
        });
        a6.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim6.start();
                    mpkim6.start();
                    add7();
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim6.stop();
                        }
                    };
                    handler.postDelayed(delayedStop, 1900);
                    return true;
                }
                return false;
            }
        });
        a7.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim7.start();
                    mpkim7.start();
                    add7();
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim7.stop();
                        }
                    };
                    handler.postDelayed(delayedStop, 5200);
                    return true;
                }
                return false;
            }
        });
        a8.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim8.start();
                    mpkim8.start();
                    add7();
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim8.stop();
                        }
                    };
                    handler.postDelayed(delayedStop, 13000);
                    return true;
                }
                return false;
            }
        });
        a9.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim9.start();
                    mpkim9.start();
                    add7();
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim9.stop();
                        }
                    };
                    handler.postDelayed(delayedStop, 8000);
                    return true;
                }
                return false;
            }
        });
        a10.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim10.start();
                    mpkim10.start();
                    add7();
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim10.stop();
                        }
                    };
                    handler.postDelayed(delayedStop, 6400);
                    return true;
                }
                return false;
            }
        });
        a11.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim11.start();
                    mpkim11.start();
                    add7();
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim11.stop();
                        }
                    };
                    handler.postDelayed(delayedStop, 6950);
                    return true;
                }
                return false;
            }
        });
        b1.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim12.start();
                    mpkim12.start();
                    add7();
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim12.stop();
                        }
                    };
                    handler.postDelayed(delayedStop, 6950);
                    return true;
                }
                return false;
            }
        });
        b2.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim13.start();
                    mpkim13.start();
                    add7();
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim13.stop();
                        }
                    };
                    handler.postDelayed(delayedStop, 6950);
                    return true;
                }
                return false;
            }
        });
        b3.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim14.start();
                    mpkim14.start();
                    add7();
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim14.stop();
                        }
                    };
                    handler.postDelayed(delayedStop, 6950);
                    return true;
                }
                return false;
            }
        });
        b4.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mpmkim1.start();
                        add7();
                        b4.setBackgroundResource(R.drawable.mello12);
                        add7();
                        break;

                    case MotionEvent.ACTION_UP:
                        b4.setBackgroundResource(R.drawable.mello1);
                        break;
                }
                return false;
            }
        });
        // The b4 pad plays mpmkim1 and runs anim15 for 6900 ms, following the same pattern as the
        // other pads.
        b4.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    anim15.start();
                    mpmkim1.start();
                    add7();
                    handler = new Handler();
                    delayedStop = new Runnable() {
                        @Override
                        public void run() {
                            anim15.stop();
                        }
                    };
                    handler.postDelayed(delayedStop, 6900);
                    return true;
                }
                return false;
            }
        });
        // Creating and preparing the fifteen players is deferred by SOUND_LOAD_DELAY, so the
        // layout and the loading text appear first.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // If the activity was destroyed during the 3-second wait, no players are created,
                // so onDestroy has nothing left to release.
                if (isDestroyed()) {
                    return;
                }
                // One shared listener is attached to all fifteen players, so its counter tallies
                // the ready callbacks from every one of them.
                final MediaPlayer.OnPreparedListener ready = new MediaPlayer.OnPreparedListener() {
                    // This counter lives in the anonymous listener instance rather than the
                    // activity; it starts at 0 and is only changed on the main thread.
                    int prepared;
                    public void onPrepared(MediaPlayer mp) {
                        // The pre-increment makes the fifteenth callback the first to pass. For
                        // example, after fourteen ready players prepared is 14, which is below 15,
                        // so the call returns; the next callback makes it 15 and the pads are
                        // shown.
                        if (++prepared < 15) {
                            return;
                        }
                        // Hides the loading text that prepareAsync's error listener writes into,
                        // so an error message set earlier would disappear here.
                        TextView loading = findViewById(R.id.ltv);
                        loading.setVisibility(View.GONE);
                        TableLayout smalltl = findViewById(R.id.smalltl);
                        smalltl.setVisibility(View.VISIBLE);
                        // Ads are requested only after all sounds are ready plus AD_LOAD_DELAY,
                        // which here is 3000 ms, keeping ad loading off the network while the
                        // sounds download.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                AdView mAdView = findViewById(R.id.adView);
                                AdRequest adRequest = new AdRequest.Builder().build();
                                mAdView.loadAd(adRequest);
                                // The interstitial uses its own request built with a test device
                                // id, separate from the plain request used for the banner.
                                AdRequest addAds = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID").build();
                                mInterstitialAd.loadAd(addAds);
                            }
                        }, AD_LOAD_DELAY);
                    }
                };
                // Each player is created, set to the music stream, given its address and prepared
                // asynchronously; the stream type has to be set before preparing to take effect.
                mpkim7 = new MediaPlayer();
                mpkim7.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim7.setDataSource(kim7url);
                    prepareAsync(mpkim7, ready);
                } catch (IOException e) {
                    // If setDataSource throws, this player is never prepared, so the counter stays
                    // below 15 and the pad table stays hidden.
                    e.printStackTrace();
                }
                mpkim6 = new MediaPlayer();
                mpkim6.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim6.setDataSource(kim6url);
                    prepareAsync(mpkim6, ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpmkim1 = new MediaPlayer();
                mpmkim1.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpmkim1.setDataSource(mkim1url);
                    prepareAsync(mpmkim1, ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim14 = new MediaPlayer();
                mpkim14.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim14.setDataSource(kim14url);
                    prepareAsync(mpkim14, ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim5 = new MediaPlayer();
                mpkim5.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim5.setDataSource(kim5url);
                    prepareAsync(mpkim5, ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim9 = new MediaPlayer();
                mpkim9.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim9.setDataSource(kim9url);
                    prepareAsync(mpkim9, ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim10 = new MediaPlayer();
                mpkim10.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim10.setDataSource(kim10url);
                    prepareAsync(mpkim10, ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim11 = new MediaPlayer();
                mpkim11.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim11.setDataSource(kim11url);
                    prepareAsync(mpkim11, ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim12 = new MediaPlayer();
                mpkim12.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim12.setDataSource(kim12url);
                    prepareAsync(mpkim12, ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim13 = new MediaPlayer();
                mpkim13.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim13.setDataSource(kim13url);
                    prepareAsync(mpkim13, ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The creation order has no effect on readiness, because the counter only checks
                // the total number of callbacks.
                mpkim1 = new MediaPlayer();
                mpkim1.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim1.setDataSource(kim1url);
                    prepareAsync(mpkim1, ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim2 = new MediaPlayer();
                mpkim2.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim2.setDataSource(kim2url);
                    prepareAsync(mpkim2, ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim3 = new MediaPlayer();
                mpkim3.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim3.setDataSource(kim3url);
                    prepareAsync(mpkim3, ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim4 = new MediaPlayer();
                mpkim4.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim4.setDataSource(kim4url);
                    prepareAsync(mpkim4, ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim8 = new MediaPlayer();
                mpkim8.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim8.setDataSource(kim8url);
                    prepareAsync(mpkim8, ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, SOUND_LOAD_DELAY);
    }
    /**
     * Attaches the shared ready listener and an error listener, then starts preparing without
     * blocking the main thread; setDataSource must already have been called on the player.
     */
    private void prepareAsync(MediaPlayer player, MediaPlayer.OnPreparedListener ready) {
        player.setOnPreparedListener(ready);
        // A failed prepare writes the error text into the loading view instead of counting toward
        // the fifteen, so a single failure keeps the pads hidden.
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                TextView loading = findViewById(R.id.ltv);
                loading.setText("Error, need internet connection.");
                // Returning true marks the error as handled, which stops MediaPlayer from also
                // calling an OnCompletionListener, though none is set here.
                return true;
            }
        });
        // Preparation runs in the background, and the result arrives later through onPrepared or
        // onError.
        player.prepareAsync();
    }
    /**
     * Adds 7 to the stored score and shows it. For example, a stored 14 becomes 21, which is
     * displayed as "Marshmello's:  21" and saved under "key". No upper limit is applied, so Java
     * int arithmetic wraps the sum past Integer.MAX_VALUE.
     */
    private void add7() {
        // The stored value is read again on each call rather than cached, so the running total
        // stays in step with what onCreate displayed.
        SharedPreferences prefs = this.getSharedPreferences("gameData", Context.MODE_PRIVATE);
        int score = prefs.getInt("key", 0); //0 is the default value.
        TextView t = findViewById(R.id.counter);
        // Displayed and saved values come from the same sum, so the text and the stored score
        // always match.
        score = score + 7;
        t.setText("Marshmello's:  " + score);
        // getSharedPreferences returns the same instance for the same name, so this edits the
        // store read above.
        SharedPreferences preferences = getSharedPreferences("gameData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("key", score);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next add7 reads the new total straight away.
        editor.apply();
    }
    /**
     * Releases the players, then either shows the interstitial or terminates the process;
     * super.onBackPressed has already asked the activity to finish.
     */
    public void onBackPressed() {
        super.onBackPressed();
        // the players are all created together in the delayed runnable
        if (mpkim8 != null) {
            // mpkim8 is assigned last in the delayed loader, so a non-null mpkim8 means every
            // other player field was assigned before this point.
            mpkim1.release();
            mpkim2.release();
            mpkim3.release();
            mpkim4.release();
            mpkim5.release();
            mpkim6.release();
            mpkim7.release();
            mpkim8.release();
            mpkim9.release();
            mpkim10.release();
            mpkim11.release();
            mpkim12.release();
            mpkim13.release();
            mpkim14.release();
            mpmkim1.release();
        }
        // When the interstitial is loaded, its close callback opens MainActivity; when it is not,
        // there is no ad to wait for.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // System.exit(0) ends the whole process, so no other screen of the app is resumed.
            System.exit(0);
        }
    }
    /**
     * Releases whichever players exist, covering exits other than back, such as the ad close path
     * that calls finish.
     */
    protected void onDestroy() {
        super.onDestroy();
        for (MediaPlayer mp : new MediaPlayer[] {mpkim1, mpkim2, mpkim3, mpkim4, mpkim5, mpkim6, mpkim7, mpkim8, mpkim9,
                mpkim10, mpkim11, mpkim12, mpkim13, mpkim14, mpmkim1}) {
            // Players stay null when the activity is destroyed before the delayed loader runs, so
            // each one is checked individually.
            if (mp != null) {
                mp.release();
            }
        }
    }
}
