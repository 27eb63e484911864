/*
 * Runs one launchpad screen of 18 pad buttons, each of which plays a streamed sound when touched,
 * runs a frame animation on its background for a fixed time, and adds 7 to a score kept in shared
 * preferences. onCreate wires up the buttons, animations and touch listeners but keeps the pad
 * hidden. Three seconds later a posted runnable creates the 18 MediaPlayer fields and prepares
 * them asynchronously; only when all 18 report prepared does the pad become visible, and three
 * seconds after that the ads load. The player fields are shared state: the loading runnable
 * assigns them, the touch listeners read them, and onBackPressed and onDestroy release them.
 * Pressing back shows a loaded interstitial and ends the process when it closes, or ends the
 * process at once.
 */
package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

/**
 * The players are fields rather than locals because they are assigned in a runnable that runs
 * after onCreate returns, read by the touch listeners, and released from two separate lifecycle
 * methods.
 */
public class Pad3Activity extends Activity {

    /* players for the pad sounds */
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
    /**
     * The four mpmkim players are set from the mkim URLs and back buttons b4 to b7, while the
     * fourteen mpkim players back a1 to a11 and then b1 to b3, in that order.
     */
    private MediaPlayer mpmkim1;
    private MediaPlayer mpmkim2;
    private MediaPlayer mpmkim3;
    private MediaPlayer mpmkim4;

    /**
     * Each URL goes to setDataSource of the player with the same suffix, so kim3url feeds mpkim3.
     * The sounds are streamed over the network, which is why preparation is asynchronous and can
     * fail without a connection.
     */
    final String kim1url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc1.ogg";
    final String kim2url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc2.ogg";
    final String kim3url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc3.ogg";
    final String kim4url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc4.ogg";
    final String kim5url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc5.ogg";
    final String kim6url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc6.ogg";
    final String kim7url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc7.ogg";
    final String kim8url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc8.ogg";
    final String kim9url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc9.ogg";
    final String kim10url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc10.ogg";
    final String kim11url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc11.ogg";
    final String kim12url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc12.ogg";
    final String kim13url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc13.ogg";
    final String kim14url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc14.ogg";
    /**
     * The mkim URLs continue the same numbered file series as the kim ones, but they are held by
     * the separate mpmkim players.
     */
    final String mkim1url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc15.ogg";
    final String mkim2url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc16.ogg";
    final String mkim3url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc17.ogg";
    final String mkim4url = "http://www.pad-sounds.example/wp-content/uploads/2017/03/mc18.ogg";

//handle delay in Button animation
    Handler handler;
    /**
     * Both fields are replaced with a fresh Handler and Runnable on every touch. Runnables posted
     * earlier stay queued on the main looper and still fire, so the fields only point at the most
     * recent stop request.
     */
    Runnable stopRunnable;

 //delays before loading the sounds and the ads
    private static int SOUND_LOAD_DELAY=3000;
    /**
     * Both delays are in milliseconds. Sounds start loading 3000 ms after onCreate, and ads load
     * 3000 ms after the last of the 18 players is prepared, so ads are requested at least 6000 ms
     * after the screen opens.
     */
    private static int AD_LOAD_DELAY=3000;

    /**
     * The interstitial is created in onCreate but loaded only after every sound is ready, so
     * isLoaded in onBackPressed is false for any back press before that point.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below; otherwise those lookups would
        // find no views.
        setContentView(R.layout.activity_pad3);

        //Interstitial unit ad for the back button
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // This listener is registered once here and matters only when onBackPressed calls show on
        // a loaded ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Closing the interstitial ends the whole process, not just this activity. This
                // pairs with onBackPressed, which shows the ad instead of exiting whenever one is
                // loaded.
                System.exit(0);
            }
        });

        //volume buttons control the music stream
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        TextView t=findViewById(R.id.counter);
        // This reads the same preferences file and key that add7 writes, so the counter opens on
        // the stored total, or on 0 when nothing has been stored yet.
        SharedPreferences prefs=this.getSharedPreferences("gameData",MODE_PRIVATE);
        int score=prefs.getInt("key",0);
        // The label and format match add7, so the counter reads the same before and after the
        // first tap.
        t.setText("Animals:  "+score);


        //pad stays hidden until the sounds are prepared
        TableLayout smalltl=findViewById(R.id.smalltl);

        // Invisible views receive no touches, so hiding the table keeps the listeners below from
        // calling start on a player field that is still null or not yet prepared. INVISIBLE rather
        // than GONE keeps the table's layout space reserved while it waits.
        smalltl.setVisibility(View.INVISIBLE);

        //creating variables for the buttons
        final Button a1=findViewById(R.id.kim1);
        final Button a2=findViewById(R.id.kim2);
        final Button a3=findViewById(R.id.kim3);
        final Button a4=findViewById(R.id.kim4);
        final Button a5=findViewById(R.id.kim5);
        final Button a6=findViewById(R.id.kim6);
        final Button a7=findViewById(R.id.kim7);
        final Button a8=findViewById(R.id.kim8);
        final Button a9=findViewById(R.id.kim9);
        final Button a10=findViewById(R.id.kim10);
        final Button a11=findViewById(R.id.kim11);

        // The b buttons take ids kim12 to kim14 and then mkim1 to mkim4, so b1 to b3 continue the
        // kim series and b4 to b7 map to the mkim players.
        final Button b1=findViewById(R.id.kim12);
        final Button b2=findViewById(R.id.kim13);
        final Button b3=findViewById(R.id.kim14);
        final Button b4=findViewById(R.id.mkim1);
        final Button b5=findViewById(R.id.mkim2);
        final Button b6=findViewById(R.id.mkim3);
        final Button b7=findViewById(R.id.mkim4);

        //set backgrounds of the buttons
        a1.setBackgroundResource(R.drawable.custom_button_600);
        a2.setBackgroundResource(R.drawable.custom_button_467);
        a3.setBackgroundResource(R.drawable.custom_button_533);
        a4.setBackgroundResource(R.drawable.custom_button_533);
        a5.setBackgroundResource(R.drawable.custom_button_533);
        a6.setBackgroundResource(R.drawable.custom_button_533);
        a7.setBackgroundResource(R.drawable.custom_button_488);
        a8.setBackgroundResource(R.drawable.custom_button_577);
        a9.setBackgroundResource(R.drawable.custom_button_533);
        a10.setBackgroundResource(R.drawable.custom_button_533);
        a11.setBackgroundResource(R.drawable.custom_button_533);

        b1.setBackgroundResource(R.drawable.custom_button_533);
        b2.setBackgroundResource(R.drawable.custom_button_577);
        b3.setBackgroundResource(R.drawable.custom_button_488);
        b4.setBackgroundResource(R.drawable.custom_button_533);
        b5.setBackgroundResource(R.drawable.custom_button_533);
        b6.setBackgroundResource(R.drawable.custom_button_533);
        b7.setBackgroundResource(R.drawable.custom_button_533);



        // Each cast succeeds only if the background just set is an animation-list drawable;
        // otherwise it throws ClassCastException here, during onCreate. Backgrounds must be set
        // before these reads so the cast sees the new drawable. anim12 to anim18 belong to b1 to
        // b7.
        final AnimationDrawable anim = (AnimationDrawable) a1.getBackground();
        final AnimationDrawable anim2 = (AnimationDrawable) a2.getBackground();
        final AnimationDrawable anim3 = (AnimationDrawable) a3.getBackground();
        final AnimationDrawable anim4 = (AnimationDrawable) a4.getBackground();
        final AnimationDrawable anim5 = (AnimationDrawable) a5.getBackground();
        final AnimationDrawable anim6 = (AnimationDrawable) a6.getBackground();
        final AnimationDrawable anim7 = (AnimationDrawable) a7.getBackground();
        final AnimationDrawable anim8 = (AnimationDrawable) a8.getBackground();
        final AnimationDrawable anim9 = (AnimationDrawable) a9.getBackground();
        final AnimationDrawable anim10 = (AnimationDrawable) a10.getBackground();
        final AnimationDrawable anim11 = (AnimationDrawable) a11.getBackground();
        final AnimationDrawable anim12 = (AnimationDrawable) b1.getBackground();
        final AnimationDrawable anim13 = (AnimationDrawable) b2.getBackground();
        final AnimationDrawable anim14 = (AnimationDrawable) b3.getBackground();
        final AnimationDrawable anim15 = (AnimationDrawable) b4.getBackground();
        final AnimationDrawable anim16 = (AnimationDrawable) b5.getBackground();
        final AnimationDrawable anim17 = (AnimationDrawable) b6.getBackground();
        final AnimationDrawable anim18 = (AnimationDrawable) b7.getBackground();

        // setting button response to touch, button starts animation after user touches the button
        //and stops animation after the given time
        a1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is acted on. Returning true there claims the rest of the
                // gesture for this listener, while moves and the release fall through and return
                // false, so a sound starts on finger down and nothing stops it on release.
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim.start();
                    // mpkim1 is non-null and prepared here only because the pad becomes visible
                    // after every player, including this one, has reported prepared.
                    mpkim1.start();
                    // Every pad adds the same 7 points, whatever its sound or animation length.
                    add7();

                    // This starts a one-shot "timer" of 7500 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim.stop();
                        }};
                    // Each tap posts its own stop, so tapping this pad twice within 7500 ms leaves
                    // two pending stops, and the first one stops the animation 7500 ms after the
                    // first tap.
                    handler.postDelayed(stopRunnable, 7500);
                    handled = true;
                }
                return handled;
            }
        });

        // a2 follows the same pattern with anim2 and mpkim2. Only the stop delay differs, 5900 ms
        // instead of 7500.
        a2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim2.start();
                    mpkim2.start();
                    add7();

                    // This starts a one-shot "timer" of 5900 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim2.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 5900);
                    handled = true;
                }
                return handled;
            }
        });
        // Stop delays vary by pad: a7 and b3 use 6150 ms, a8 and b2 use 7300 ms, a1 and a2 have
        // their own values, and every other pad uses 6750 ms.
        a3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim3.start();
                    mpkim3.start();
                    add7();

                    // This starts a one-shot "timer" of 6750 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim3.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 6750);
                    handled = true;
                }
                return handled;
            }
        });

        // a4 pairs anim4 with mpkim4. As in every listener, the anonymous Runnable captures the
        // final local anim4, so the stop always targets this button's own drawable.
        a4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim4.start();
                    mpkim4.start();
                    add7();

                    // This starts a one-shot "timer" of 6750 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim4.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable,6750);
                    handled = true;
                }
                return handled;
            }
        });
        // a5 reuses the shared handler and stopRunnable fields, so after this tap they refer to
        // a5's stop even if another pad's stop is still pending.
        a5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim5.start();
                    mpkim5.start();
                    add7();

                    // This starts a one-shot "timer" of 6750 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim5.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 6750);
                    handled = true;
                }
                return handled;
            }
        });
        a6.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim6.start();
                    mpkim6.start();
                    add7();

                    // This starts a one-shot "timer" of 6750 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim6.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 6750);
                    handled = true;
                }
                return handled;
            }
        });
        // a7 is one of the two pads with the 6150 ms delay; its background drawable also differs
        // from the common one used by most pads.
        a7.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim7.start();
                    mpkim7.start();
                    add7();

                    // This starts a one-shot "timer" of 6150 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim7.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 6150);
                    handled = true;
                }
                return handled;
            }
        });
        // a8 stops its animation after 7300 ms, the same delay as b2, which also has the same
        // background drawable.
        a8.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim8.start();
                    mpkim8.start();
                    add7();

                    // This starts a one-shot "timer" of 7300 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim8.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 7300);
                    handled = true;
                }
                return handled;
            }
        });
        a9.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim9.start();
                    mpkim9.start();
                    add7();

                    // This starts a one-shot "timer" of 6750 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim9.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 6750);
                    handled = true;
                }
                return handled;
            }
        });
        a10.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim10.start();
                    mpkim10.start();
                    add7();

                    // This starts a one-shot "timer" of 6750 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim10.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 6750);
                    handled = true;
                }
                return handled;
            }
        });
        a11.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim11.start();
                    mpkim11.start();
                    add7();

                    // This starts a one-shot "timer" of 6750 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim11.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 6750);
                    handled = true;
                }
                return handled;
            }
        });

        // b1 still plays from the kim series, through mpkim12, even though it belongs to the
        // second button group.
        b1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim12.start();
                    mpkim12.start();
                    add7();

                    // This starts a one-shot "timer" of 6750 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim12.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 6750);
                    handled = true;
                }
                return handled;
            }
        });

        // b2 plays mpkim13 and shares the 7300 ms stop delay with a8.
        b2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim13.start();
                    mpkim13.start();
                    add7();

                    // This starts a one-shot "timer" of 7300 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim13.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 7300);
                    handled = true;
                }
                return handled;
            }
        });
        // b3 plays mpkim14, the last of the kim players, with the 6150 ms delay shared with a7.
        b3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim14.start();
                    mpkim14.start();
                    add7();

                    // This starts a one-shot "timer" of 6150 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim14.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 6150);
                    handled = true;
                }
                return handled;
            }
        });
        // b4 is the first pad driven by an mpmkim player; the touch handling is otherwise
        // unchanged.
        b4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim15.start();
                    // mpmkim1 is assigned third in the loading runnable, but the pad-order
                    // mismatch is harmless because no button can be touched until all 18 are
                    // prepared.
                    mpmkim1.start();
                    add7();

                    // This starts a one-shot "timer" of 6750 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim15.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 6750);
                    handled = true;
                }
                return handled;
            }
        });

        b5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim16.start();
                    mpmkim2.start();
                    add7();

                    // This starts a one-shot "timer" of 6750 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim16.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 6750);
                    handled = true;
                }
                return handled;
            }
        });
        b6.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim17.start();
                    mpmkim3.start();
                    add7();

                    // This starts a one-shot "timer" of 6750 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim17.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 6750);
                    handled = true;
                }
                return handled;
            }
        });
        // b7 is the last pad and plays mpmkim4; its listener follows the same pattern as the other
        // seventeen.
        b7.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled=false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    anim18.start();
                    mpmkim4.start();
                    add7();

                    // This starts a one-shot "timer" of 6750 milliseconds.
                    handler = new Handler();
                    stopRunnable = new Runnable() {
                        @Override
                        public void run() {
                            anim18.stop();
                        }
                    };
                    handler.postDelayed(stopRunnable, 6750);
                    handled = true;
                }
                return handled;
            }
        });



        //prepare the sounds after a delay, then show the pad

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable fires 3000 ms after onCreate, so the activity may already be gone.
                // Returning early avoids creating 18 network players for a destroyed screen;
                // onDestroy has already run and would never release them.
                if (isDestroyed()) {
                    return;
                }
                // One listener instance is shared by all 18 players, so its prepared field counts
                // completions across all of them. The callbacks arrive through the main thread's
                // looper, because the players are created on that thread, so the increments never
                // run concurrently.
                final MediaPlayer.OnPreparedListener ready=new MediaPlayer.OnPreparedListener() {
                    int prepared;

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Pre-increment lets the 18th callback through first: callbacks 1 to 17
                        // return early, and callback 18 sees 18 and shows the pad. If any player
                        // reports an error or its setDataSource throws, the count stops short of
                        // 18 and the pad stays hidden.
                        if (++prepared<18) {
                            return;
                        }

                        // The loading text is removed with GONE so it also gives up its layout
                        // space once the pad appears.
                        TextView l=findViewById(R.id.ltv);
                        l.setVisibility(View.GONE);

                        TableLayout smalltl=findViewById(R.id.smalltl);
                        smalltl.setVisibility(View.VISIBLE);

                        // This is posted from the callback that reaches 18, so it runs at most
                        // once per activity, and never if preparation does not complete.
                        new Handler().postDelayed(new Runnable() {


                            @Override
                            public void run() {


                                //load the banner and the interstitial ad
                                AdView mAdView = findViewById(R.id.adView);
                                // The banner gets a plain request. The variable is then reassigned
                                // to a second request with a test device added, and that second
                                // request is the one the interstitial loads.
                                AdRequest adRequest = new AdRequest.Builder().build();
                                mAdView.loadAd(adRequest);
                                adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID").build();

                                mInterstitialAd.loadAd(adRequest);
                            }
                        }, AD_LOAD_DELAY);
                    }
                };
                // Players are created in no pad order; order is irrelevant because readiness is
                // judged by the shared count. The music stream type is set before preparation, as
                // MediaPlayer requires, so the volume keys configured in onCreate control these
                // sounds.
                mpkim7 = new MediaPlayer();
                mpkim7.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim7.setDataSource(kim7url);
                    // setDataSource with a URL can throw IOException. If it does, the stack trace
                    // is printed, prepareAsync is skipped for that player, and the shared count
                    // can no longer reach 18.
                    prepareAsync(mpkim7,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim6 = new MediaPlayer();
                mpkim6.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim6.setDataSource(kim6url);
                    prepareAsync(mpkim6,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The mpmkim players are prepared in the middle of the sequence; each still gets
                // its own error listener through prepareAsync.
                mpmkim1 = new MediaPlayer();
                mpmkim1.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpmkim1.setDataSource(mkim1url);
                    prepareAsync(mpmkim1,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpmkim2 = new MediaPlayer();
                mpmkim2.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpmkim2.setDataSource(mkim2url);
                    prepareAsync(mpmkim2,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpmkim3 = new MediaPlayer();
                mpmkim3.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpmkim3.setDataSource(mkim3url);
                    prepareAsync(mpmkim3,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpmkim4 = new MediaPlayer();
                mpmkim4.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpmkim4.setDataSource(mkim4url);
                    prepareAsync(mpmkim4,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // mpkim14 is prepared before most of the lower-numbered kim players; nothing
                // depends on that order.
                mpkim14 = new MediaPlayer();
                mpkim14.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim14.setDataSource(kim14url);
                    prepareAsync(mpkim14,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim5 = new MediaPlayer();
                mpkim5.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim5.setDataSource(kim5url);
                    prepareAsync(mpkim5,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim9 = new MediaPlayer();
                mpkim9.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim9.setDataSource(kim9url);
                    prepareAsync(mpkim9,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim10 = new MediaPlayer();
                mpkim10.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim10.setDataSource(kim10url);
                    prepareAsync(mpkim10,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim11 = new MediaPlayer();
                mpkim11.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim11.setDataSource(kim11url);
                    prepareAsync(mpkim11,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim12 = new MediaPlayer();
                mpkim12.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim12.setDataSource(kim12url);
                    prepareAsync(mpkim12,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim13 = new MediaPlayer();
                mpkim13.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim13.setDataSource(kim13url);
                    prepareAsync(mpkim13,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // mpkim1 is assigned near the end, after twelve other players, so its field stays
                // null for part of this runnable.
                mpkim1 = new MediaPlayer();
                mpkim1.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim1.setDataSource(kim1url);
                    prepareAsync(mpkim1,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim2 = new MediaPlayer();
                mpkim2.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim2.setDataSource(kim2url);
                    prepareAsync(mpkim2,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim3 = new MediaPlayer();
                mpkim3.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim3.setDataSource(kim3url);
                    prepareAsync(mpkim3,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mpkim4 = new MediaPlayer();
                mpkim4.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim4.setDataSource(kim4url);
                    prepareAsync(mpkim4,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // mpkim8 is assigned last, which is why onBackPressed treats a non-null mpkim8 as
                // a sign that all 18 player fields are set.
                mpkim8 = new MediaPlayer();
                mpkim8.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mpkim8.setDataSource(kim8url);
                    prepareAsync(mpkim8,ready);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        },SOUND_LOAD_DELAY);




    }

    /**
     * Attaches the shared ready listener and a per-player error listener, then starts asynchronous
     * preparation. prepareAsync returns at once, and the outcome arrives later through one of the
     * two listeners on the main thread.
     */
    private void prepareAsync(MediaPlayer player,MediaPlayer.OnPreparedListener ready) {
        player.setOnPreparedListener(ready);
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                TextView l=findViewById(R.id.ltv);
                l.setText("Error, need internet connection.");
                return true;
            }
        });
        player.prepareAsync();
    }

    /**
     * Reads the stored score, adds 7, shows it and writes it back: a stored 14 becomes 21 on
     * screen and in preferences. Touch handlers call this on the main thread, so two taps never
     * interleave their read and write.
     */
    private void add7() {

        SharedPreferences prefs=this.getSharedPreferences("gameData",MODE_PRIVATE);
        int score=prefs.getInt("key",0);

        TextView t=findViewById(R.id.counter);
        score+=7;
        t.setText("Animals:  "+score);

        // This opens the same gameData file again, so the write lands where onCreate and the next
        // add7 call read it.
        SharedPreferences preferences=this.getSharedPreferences("gameData",MODE_PRIVATE);
        SharedPreferences.Editor edit=preferences.edit();
        edit.putInt("key",score);
        // apply updates the in-memory preferences immediately and writes to disk in the
        // background, so the next tap reads 21 even before the write finishes.
        edit.apply();

    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity, and the releases and exit below still
        // run within this same call.
        super.onBackPressed();

        // the players are all created together in the delayed runnable
        if (mpkim8 != null) {
            // A non-null mpkim8 means the loading runnable has assigned all 18 players, because
            // mpkim8 is the last field it sets.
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
            mpmkim2.release();
            mpmkim3.release();
            mpmkim4.release();
        }

        // Showing the ad defers the exit to onAdClosed. When no ad is loaded, including any back
        // press before the sounds finish preparing, the process ends immediately.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else{
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy also covers ways of leaving other than back. The array is built from the
        // fields at this moment, and the null check skips players that were never created because
        // the screen closed before the loading runnable assigned them.
        for (MediaPlayer mp : new MediaPlayer[] {mpkim1, mpkim2, mpkim3, mpkim4, mpkim5, mpkim6, mpkim7, mpkim8, mpkim9,
                mpkim10, mpkim11, mpkim12, mpkim13, mpkim14, mpmkim1, mpmkim2, mpmkim3, mpmkim4}) {
            if (mp != null) {
                mp.release();
            }
        }
    }
}
