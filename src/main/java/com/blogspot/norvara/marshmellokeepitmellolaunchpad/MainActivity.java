/*
 * Runs the home screen. It shows a saved points balance, plays a looping background animation, and
 * turns button presses into moves to pad, music, lyrics and video screens, store pages and a share
 * sheet. The pad, music, lyrics and video-search routes first store a destination code in
 * AdIndexMainActivity. If the preloaded interstitial is ready, they show it, and the ad listener's
 * close callback reads that code to start the matching screen; otherwise the screen starts at
 * once. The balance lives in the "gameData" preferences under "key". Sharing adds 13000, the
 * other-app dialog adds 75000 once, and each of two pads costs 100000 to unlock once, with each
 * one-shot flag kept in its own preferences file.
 */
package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Each instance holds one interstitial ad and one destination code. Every dialog, touch handler
 * and delayed task below is an anonymous class that reads and writes these through the enclosing
 * instance. Touch, click and Handler callbacks all run on the main thread, so the fields are used
 * without locking.
 */
public class MainActivity extends Activity {

    /**
     * Wait in milliseconds (13000, so 13 s) between tapping share in the first share dialog and
     * add13 running. Only the timing depends on this value. The number of points added is a
     * separate literal inside add13, so changing one leaves the other as it is. It is read only
     * when the reward is scheduled.
     */
    private static int SHARE_REWARD_DELAY = 13000;
    /**
     * Gap in milliseconds between animation frames in crazyanimation. One cycle posts 31 delays:
     * 30 frames plus a restart step. Worked through, the restart runs at 31 × 1500 = 46500 ms
     * after the call, and the next cycle's first frame appears 1500 ms after that.
     */
    private static int BACKGROUND_FRAME_TIME = 1500;
    /**
     * The one interstitial for this screen, created and loaded once in onCreate. Handlers call
     * show() only after isLoaded() returns true. Otherwise they move on directly, so a slow or
     * failed load just skips the ad instead of blocking navigation.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Destination code that onAdClosed reads: 1 Pad1Activity, 2 Pad2Activity, 3
     * ListenToMusicActivity, 4 the video search link, 5 ReadLyricsActivity, 6 Pad3Activity. It
     * must be set before show(), because the close callback has no other way to know which button
     * led to the ad. The default 0 matches no branch, so closing an ad with 0 goes nowhere. Each
     * press overwrites it, so the last handler to run decides the route.
     */
    int AdIndexMainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The framework requires this call before the activity does its own setup; leaving it out
        // makes the framework throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // The layout must be in place before any findViewById below. Without it those lookups
        // return null and the listener setup that follows throws.
        setContentView(R.layout.activity_main);

        // The ad object is created before any listener is attached, because every navigation
        // handler below reads it when touched.
        mInterstitialAd = new InterstitialAd(this);
        // The ads library needs the ad unit id set before loadAd, which is called at the end of
        // onCreate.
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Shows the stored balance at start. add13, getM, openpad2 and openpad3 rewrite this same
        // label with the same text prefix whenever they change the balance, so the screen and the
        // stored value stay in step.
        TextView t = findViewById(R.id.counter);
        SharedPreferences sharedPref = getSharedPreferences("gameData", MODE_PRIVATE);
        // getInt returns the default 0 when nothing is stored yet, so a first launch shows a
        // balance of 0 rather than failing.
        int score = sharedPref.getInt("key", 0);
        t.setText("Marshmello's:  " + score);

        // Each lookup relies on activity_main defining the id. A missing id gives null, and the
        // setOnTouchListener call on it would throw during onCreate.
        final Button pwp = findViewById(R.id.unityadsbutton);
        final Button ltm = findViewById(R.id.ltmbutton);
        final Button wv = findViewById(R.id.wvbutton);
        final Button rl = findViewById(R.id.rlbutton);
        final Button v4m = findViewById(R.id.vmbutton);
        final Button s4m = findViewById(R.id.smbutton);
        // Starts the background animation loop. It schedules its own first frame 1500 ms later and
        // then keeps rescheduling itself until the activity is destroyed, so it must be started
        // only once per instance.
        crazyanimation();

        // These buttons use touch listeners, not click listeners, so each action fires on
        // ACTION_DOWN, as soon as the finger lands, not when it lifts. Returning false leaves the
        // event unconsumed, so the button's own pressed state and click handling still run after
        // this.
        pwp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN acts. MOVE and UP events from the same gesture fall through, so
                // one press opens the pad dialog once.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    paddialogas();
                }
                return false;
            }
        });

        // Offline, a toast is the only effect. Online, it sets code 3 and either shows the ad,
        // leaving the move to onAdClosed, or starts the music screen directly and finishes. Both
        // paths end the same way, with this activity finished.
        ltm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isOnline()) {
                        // This intent is used only in the no-ad branch. The ad path uses the
                        // intent built further down in onCreate and captured by the listener.
                        Intent getNameScreenIntent = new Intent(getApplicationContext(), ListenToMusicActivity.class);
                        // Set before show() so that the close callback opens the music screen and
                        // finishes this one.
                        AdIndexMainActivity = 3;
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else{
                            // finish() after startActivity takes this screen off the back stack,
                            // so it does not stay underneath the music screen.
                            startActivity(getNameScreenIntent);
                            finish();
                        }
                    } else {
                        // Nothing is recorded or started offline, and AdIndexMainActivity keeps
                        // its previous value.
                        Toast.makeText(getApplicationContext(), "Error, need internet connection.", Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            }
        });

        // Opens an external video search page through ACTION_VIEW. Unlike the music and lyrics
        // buttons, this keeps the activity alive in both paths. onAdClosed branch 4 does not
        // finish either, so leaving the viewer returns here.
        wv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isOnline()) {
                        // Built fresh on each press. The ad path uses the identical intent held
                        // from onCreate, so the two must be changed together.
                        final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query=marshmello"));
                        AdIndexMainActivity = 4;
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else{
                            // There is no finish() in this path, so this screen stays underneath
                            // the viewer.
                            startActivity(in);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Error, need internet connection.", Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            }
        });

        // Same flow as the music button, but with code 5 and ReadLyricsActivity: offline toast,
        // otherwise ad-then-callback or a direct start followed by finish().
        rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isOnline()) {
                        Intent getNameScreenIntent = new Intent(getApplicationContext(), ReadLyricsActivity.class);
                        AdIndexMainActivity = 5;
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else{
                            startActivity(getNameScreenIntent);
                            finish();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Error, need internet connection.", Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            }
        });

        // This button never shows the interstitial and never touches AdIndexMainActivity. Online,
        // it starts VideoAdsActivity and finishes at once; offline, it only shows the toast.
        v4m.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isOnline()) {
                        Intent getNameScreenIntent = new Intent(getApplicationContext(), VideoAdsActivity.class);
                        startActivity(getNameScreenIntent);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Error, need internet connection.", Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            }
        });

        // Picks between the two share dialogs using a counter in the "shareData" preferences. A
        // counter of 0 means the share button in sharedialogas has not been used yet, so the offer
        // is shown. Any nonzero value gets sharedialogas2, which has no share action.
        s4m.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SharedPreferences shareData = getApplicationContext().getSharedPreferences("shareData", Context.MODE_PRIVATE);
                    // Only sharedialogas raises this counter, and it does so by one each time its
                    // share button is tapped. Absent data reads as 0.
                    int shareindex = shareData.getInt("sharekey", 0);
                    if (shareindex == 0) {
                        sharedialogas();
                    } else {
                        sharedialogas2();
                    }
                }
                return false;
            }
        });

        // These intents are captured by the ad listener and reused for every ad close. They are
        // built once here with the activity as context, separate from the per-press intents inside
        // the handlers.
        final Intent getNameScreenIntent1 = new Intent(this, Pad1Activity.class);
        final Intent getNameScreenIntent2 = new Intent(this, Pad2Activity.class);
        final Intent getNameScreenIntent3 = new Intent(this, ListenToMusicActivity.class);
        // Same view intent that the wv handler builds. It is kept here for onAdClosed branch 4.
        final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query=marshmello"));
        final Intent getNameScreenIntent5 = new Intent(this, ReadLyricsActivity.class);
        final Intent getNameScreenIntent6 = new Intent(this, Pad3Activity.class);

        // Defines a new ad listener to receive a callback when the user return to your app
        mInterstitialAd.setAdListener(new AdListener() {
            // Routes after the ad is dismissed. Codes 1, 3 and 5 start their screen and finish
            // this one; codes 2, 4 and 6 start theirs and leave this activity in place; 0 or any
            // other value does nothing. Example: tapping lyrics online with an ad loaded sets 5,
            // the ad shows, and closing it starts ReadLyricsActivity and then finishes this
            // screen.
            @Override
            //Ad has been dismissed from the screen.
            public void onAdClosed() {
                if (AdIndexMainActivity == 1) {
                    startActivity(getNameScreenIntent1);
                    finish();
                } else if (AdIndexMainActivity == 2) {
                    // No finish() for code 2. Pad2Activity opens on top and this activity stays in
                    // the back stack beneath it, matching the direct path in openpad2.
                    startActivity(getNameScreenIntent2);
                } else if (AdIndexMainActivity == 3) {
                    startActivity(getNameScreenIntent3);
                    finish();
                } else if (AdIndexMainActivity == 4) {
                    startActivity(in);
                } else if (AdIndexMainActivity == 5) {
                    startActivity(getNameScreenIntent5);
                    finish();
                } else if (AdIndexMainActivity == 6) {
                    startActivity(getNameScreenIntent6);
                }
            }
        });
        // The request is built once with a test-device entry and loaded once per onCreate. Until
        // the load completes, isLoaded() stays false and every handler takes its direct path.
        AdRequest adRequest2 = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        // Loading runs asynchronously and starts after the listener is attached, so the close
        // callback is in place before any show(). Because show() is reached only from touch or
        // click events, it cannot run before onCreate returns.
        mInterstitialAd.loadAd(adRequest2);
    }

    /**
     * Second share dialog, used once the share counter is nonzero. It offers only a close button,
     * so the 13000-point reward cannot be started again from here.
     */
    private void sharedialogas2() {
        // The parent is null because the dialog supplies its own container through setView after
        // creation.
        View exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_share2, null);
        final AlertDialog dialogExit = new AlertDialog.Builder(this).create();
        dialogExit.setView(exitDialogView);
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout's own drawing shows. getWindow() is available here because create() has already
        // run.
        dialogExit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Buttons
        exitDialogView.findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            // Closing only; no preferences are read or written.
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        // Show dialog
        dialogExit.show();
    }

    /**
     * First share dialog. Its share button opens the system chooser, raises the share counter so
     * later presses get sharedialogas2, and schedules add13 after SHARE_REWARD_DELAY. The other
     * two buttons only close the dialog and leave the counter at 0.
     */
    private void sharedialogas() {
        View exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        final AlertDialog dialogExit = new AlertDialog.Builder(this).create();
        dialogExit.setView(exitDialogView);
        dialogExit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Buttons
        exitDialogView.findViewById(R.id.snbutton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismissed first, so the dialog is gone before the chooser covers the screen.
                dialogExit.dismiss();

                // ACTION_SEND with type text/plain lists every installed app that accepts shared
                // text. createChooser shows the picker even when the user has set a default
                // handler.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Check out this awesome Marshmello Keep It Mello Launchpad here: https://play.google.com/store/apps/developer?id=Example+Studio&hl=en";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));

                SharedPreferences shareData = getApplicationContext().getSharedPreferences("shareData", Context.MODE_PRIVATE);
                int shareindex = shareData.getInt("sharekey", 0);
                // Read-increment-write: 0 becomes 1, which is enough for the s4m handler to route
                // to sharedialogas2 from then on. apply() updates the in-memory preferences at
                // once and writes to disk later, so the next read already sees 1.
                shareindex++;
                // getSharedPreferences returns the same preferences object for the same name
                // within the process, so this editor writes to the values just read.
                SharedPreferences.Editor shareedit = getApplicationContext().getSharedPreferences("shareData", Context.MODE_PRIVATE).edit();
                shareedit.putInt("sharekey", shareindex);
                shareedit.apply();

                // The reward runs 13 s later on the main thread, whatever the user does or cancels
                // in the chooser. The counter is raised before the wait, so a second tap on s4m
                // during those 13 s already opens sharedialogas2. If the process ends first, for
                // example through onBackPressed, the pending reward never runs while the counter
                // stays at 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        add13();
                    }
                }, SHARE_REWARD_DELAY);


            }
        });
        // Closes without sharing. The counter stays 0, so the same offer appears on the next
        // press.
        exitDialogView.findViewById(R.id.slbutton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        // Also closes without sharing and leaves the counter untouched.
        exitDialogView.findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });

        // Show dialog
        dialogExit.show();
    }

    /**
     * Adds 13000 to the stored balance, refreshes the counter label and saves. Example: a stored
     * 4500 becomes 17500, both on screen and in "gameData". The balance is read fresh instead of
     * taken from a cached copy, so points granted during the 13 s wait are kept. The sum uses int
     * arithmetic, so a balance within 13000 of Integer.MAX_VALUE would wrap to a negative number.
     */
    private void add13() {
        SharedPreferences sharedPref = getSharedPreferences("gameData", MODE_PRIVATE);
        int score = sharedPref.getInt("key", 0);
        // Looked up again because this runs from a delayed callback, long after onCreate, and no
        // view reference is kept in a field.
        TextView t = findViewById(R.id.counter);
        score += 13000;
        t.setText("Marshmello's:  " + score);
        SharedPreferences.Editor editor = getSharedPreferences("gameData", MODE_PRIVATE).edit();
        editor.putInt("key", score);
        // apply() makes the new value visible to later reads at once; the disk write happens in
        // the background.
        editor.apply();
    }

    /**
     * Pad chooser. Pad A opens directly at no cost and without a connectivity check. Pads B and C
     * go through openpad2 and openpad3, which check connectivity and charge the 100000 unlock
     * once. The getM button offers the 75000 bonus while the flag in "getMData" is still 0.
     */
    private void paddialogas() {
        View exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choosepad, null);
        final AlertDialog dialogExit = new AlertDialog.Builder(this).create();
        dialogExit.setView(exitDialogView);
        dialogExit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Buttons
        exitDialogView.findViewById(R.id.dubsteppadA).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                // Code 1 makes onAdClosed start Pad1Activity and finish. With no loaded ad, the
                // same start-and-finish happens here directly.
                AdIndexMainActivity = 1;
                Intent getNameScreenIntent = new Intent(getApplicationContext(), Pad1Activity.class);
                // isLoaded() is checked at the moment of the tap; an ad that finishes loading
                // later is used only on a later press.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else{
                    startActivity(getNameScreenIntent);
                    finish();
                }

            }
        });
        exitDialogView.findViewById(R.id.dubsteppadB).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                AdIndexMainActivity = 2;
                // openpad2 handles the connectivity check, the one-time 100000 charge, the code
                // and the ad-or-direct start.
                openpad2();
            }
        });

        exitDialogView.findViewById(R.id.dubsteppadC).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                AdIndexMainActivity = 6;
                // openpad3 does the same for the third pad, with its own unlock flag, so unlocking
                // one pad does not unlock the other.
                openpad3();
            }
        });

        exitDialogView.findViewById(R.id.getM).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                SharedPreferences getMData = getApplicationContext().getSharedPreferences("getMData", Context.MODE_PRIVATE);
                // getMkey stays 0 until getM's open button succeeds once. After that this button
                // only shows the toast, so the 75000 bonus cannot be claimed twice through this
                // dialog.
                int getMscore = getMData.getInt("getMkey", 0);
                if (getMscore == 0) {
                    // getM opens its own dialog; this one has already been dismissed above.
                    getM();
                } else {
                    dialogExit.dismiss();
                    Toast.makeText(getApplicationContext(), "You have already got 75 000 Mellos :)",
                            Toast.LENGTH_LONG).show();
                }

            }
        });
        exitDialogView.findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        // Show dialog
        dialogExit.show();
    }

    /**
     * Dialog for the other-app bonus. Its download button opens a store listing and leaves the
     * dialog up. Its open button asks the package manager for a launch intent for the named
     * package, and only if one exists does it launch the app, add 75000 points and set the
     * one-time flag. Being final and package-private, it can be called from the whole package but
     * not overridden.
     */
    final void getM() {
        View exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_getm, null);
        final AlertDialog dialogExit = new AlertDialog.Builder(this).create();
        dialogExit.setView(exitDialogView);
        dialogExit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Buttons
        exitDialogView.findViewById(R.id.downloadG).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog stays open after this, so the user can return and press open once the
                // app is installed.
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.euro.wall.antistressrelaxationcattoys"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.openG).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry. That null result is the only test deciding whether points are
                // granted.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.euro.wall.antistressrelaxationcattoys");
                if (launchIntent != null) {
                    startActivity(launchIntent);
                    SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("gameData", MODE_PRIVATE);
                    int score = sharedPref.getInt("key", 0);
                    // Example: a balance of 30000 becomes 105000, enough for one 100000 pad unlock
                    // with 5000 left over.
                    score += 75000;
                    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("gameData", MODE_PRIVATE).edit();
                    editor.putInt("key", score);
                    editor.apply();
                    TextView t = findViewById(R.id.counter);
                    // The label is updated right after saving, so the screen shows the new total
                    // when the user comes back from the launched app.
                    t.setText("Marshmello's:  " + score);
                    // The confirmation toast is delayed 6500 ms. The points are already saved and
                    // on screen before it appears, so the delay affects only the message.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This method will be executed once the timer is over
                            Toast.makeText(getApplicationContext(), "75 000 Mellos have been added",
                                    Toast.LENGTH_LONG).show();
                        }
                    }, 6500);
                    SharedPreferences getMData = getApplicationContext().getSharedPreferences("getMData", Context.MODE_PRIVATE);
                    int getMscore = getMData.getInt("getMkey", 0);
                    // Raising getMkey from 0 to 1 is what paddialogas checks, so the bonus path
                    // closes after this single success.
                    getMscore++;
                    SharedPreferences.Editor getMedit = getApplicationContext().getSharedPreferences("getMData", Context.MODE_PRIVATE).edit();
                    getMedit.putInt("getMkey", getMscore);
                    getMedit.apply();
                    dialogExit.dismiss();
                } else {
                    // Nothing is granted and the flag stays 0, so the user can install the app and
                    // try again.
                    Toast.makeText(getApplicationContext(), "Error, please download the app first!",
                            Toast.LENGTH_LONG).show();
                    dialogExit.dismiss();
                }

            }
        });

        exitDialogView.findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        // Show dialog
        dialogExit.show();
    }


    /**
     * Opens Pad2Activity and charges 100000 points the first time. Offline, only the toast appears
     * and nothing is charged. Online with "pData"/"pkey" at 0, a balance of 99999 or less gets a
     * toast showing the balance, while 100000 or more is charged, the flag is set, and the pad
     * opens. Online with the flag nonzero, the pad opens without a charge. Every opening path
     * leaves this activity alive, matching onAdClosed branch 2.
     */
    private boolean openpad2() {
        if (isOnline()) {
            SharedPreferences sharedPref = getSharedPreferences("gameData", MODE_PRIVATE);
            int score = sharedPref.getInt("key", 0);
            TextView t = findViewById(R.id.counter);
            SharedPreferences pData = getSharedPreferences("pData", MODE_PRIVATE);
            int pscore = pData.getInt("pkey", 0);
            // Only zero means locked, so any positive value written below counts as unlocked on
            // every later visit.
            if (pscore == 0) {
                // These two tests split all ints with no gap: at most 99999 versus at least
                // 100000, so exactly one branch runs. Example: 99999 gets the toast, 100000 is
                // charged down to 0.
                if (score <= 99999) {
                    Toast.makeText(getApplicationContext(), "U need 100k Marshmello's to play this, you currently have " + score + "",
                            Toast.LENGTH_LONG).show();
                } else if (score >= 100000) {
                    // Example: 130000 becomes 30000. The new balance is written and shown before
                    // the flag is set and before the pad opens.
                    score -= 100000;
                    SharedPreferences.Editor editor = getSharedPreferences("gameData", MODE_PRIVATE).edit();
                    editor.putInt("key", score);
                    editor.apply();
                    t.setText("Marshmello's:  " + score);
                    // The flag goes from 0 to 1. It is saved in its own file, so the share counter
                    // and the other pad's flag are not affected.
                    pscore++;
                    SharedPreferences.Editor pedit = getSharedPreferences("pData", MODE_PRIVATE).edit();
                    pedit.putInt("pkey", pscore);
                    pedit.apply();
                    Intent getNameScreenIntent = new Intent(getApplicationContext(), Pad2Activity.class);
                    // Code 2 leaves this activity in place after the pad opens, in both the ad
                    // path and the direct path.
                    AdIndexMainActivity = 2;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else{
                        startActivity(getNameScreenIntent);
                    }

                }
            } else {
                // Already unlocked: no balance check and no charge.
                Intent getNameScreenIntent = new Intent(getApplicationContext(), Pad2Activity.class);
                AdIndexMainActivity = 2;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else{
                    startActivity(getNameScreenIntent);
                }

            }
        } else {
            // Offline leaves both the balance and the unlock flag untouched, so the user can retry
            // later at no cost.
            Toast.makeText(getApplicationContext(), "Error, need internet connection.", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Same steps as openpad2, but for Pad3Activity, with its own flag in "p2Data" under "p2key"
     * and destination code 6. The two unlocks are independent and each costs 100000. Example: a
     * balance of 250000 unlocks both, leaving 50000.
     */
    private boolean openpad3() {
        if (isOnline()) {
            SharedPreferences sharedPref = getSharedPreferences("gameData", MODE_PRIVATE);
            int score = sharedPref.getInt("key", 0);
            TextView t = findViewById(R.id.counter);
            SharedPreferences p2Data = getSharedPreferences("p2Data", MODE_PRIVATE);
            int p2score = p2Data.getInt("p2key", 0);
            if (p2score == 0) {
                if (score <= 99999) {
                    // Unlike the message in openpad2, this toast does not include the current
                    // balance.
                    Toast.makeText(getApplicationContext(), "U need 100k Mello's to play this",
                            Toast.LENGTH_LONG).show();
                } else if (score >= 100000) {
                    // Example: 100000 becomes 0. The exact threshold is enough, because the test
                    // above is >= 100000.
                    score -= 100000;
                    SharedPreferences.Editor editor = getSharedPreferences("gameData", MODE_PRIVATE).edit();
                    editor.putInt("key", score);
                    editor.apply();
                    t.setText("Marshmello's:  " + score);
                    // The flag goes from 0 to 1 in "p2Data". It is kept apart from the "pData"
                    // flag used by openpad2.
                    p2score++;
                    SharedPreferences.Editor p2edit = getSharedPreferences("p2Data", MODE_PRIVATE).edit();
                    p2edit.putInt("p2key", p2score);
                    p2edit.apply();
                    Intent getNameScreenIntent = new Intent(getApplicationContext(), Pad3Activity.class);
                    // Code 6 leaves this activity in place whether the pad opens after the ad or
                    // directly.
                    AdIndexMainActivity = 6;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else{
                        startActivity(getNameScreenIntent);
                    }

                }
            } else {
                Intent getNameScreenIntent = new Intent(getApplicationContext(), Pad3Activity.class);
                AdIndexMainActivity = 6;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else{
                    startActivity(getNameScreenIntent);
                }

            }
        } else {
            // Offline changes neither the balance nor the flag.
            Toast.makeText(getApplicationContext(), "Error, need internet connection.", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * Dialog listing other store pages. The single View parameter is the signature that a layout's
     * android:onClick attribute requires. Every entry closes the dialog first and then fires an
     * ACTION_VIEW intent; startActivity throws ActivityNotFoundException if nothing on the device
     * can open the link. This dialog uses the support-library AlertDialog, while the others here
     * use the framework one; both take setView and getWindow the same way.
     */
    public void moreGames(View view) {

        View exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_othergames, null);
        final android.support.v7.app.AlertDialog dialogExit = new android.support.v7.app.AlertDialog.Builder(this).create();
        dialogExit.setView(exitDialogView);
        // Same transparent-window step as the other dialogs, so only the inflated layout is drawn.
        dialogExit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Buttons
        exitDialogView.findViewById(R.id.mallwall3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmellowallpapersfinal"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.mksl).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmellokhalidsilencemusiclaunchpadapp"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.mw).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmellowallpapers"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.aviciilevelslaunchpad"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.sel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.skrillexequinoxlaunchpad"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.mal4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmelloalonelauchpad"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.mamp2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmelloalonelaunchpadtwo"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.mal3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmelloalonelaunchpad"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.sbl).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.skrillexbangaranglaunchpad"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.mgitnol).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.garrixinthenameoflove"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.tbw).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmelloslushiitwinbowlaunchpad"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.gal).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.garrixanimalslaunchpad"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.mal).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmelloalonemusicpad"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.msl).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmelloalonemusicpad2"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.dmmpj).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.dubsteppadrelax"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.emg).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                // The only entry here that opens a plain http web page instead of a store link. It
                // goes to whatever app handles that scheme, usually a browser.
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps-blog.example/2016/02/here-you-can-download-all-of-my-games.html"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.mlgultra).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.mlgmemesoundboard"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.sddp).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvara.dubstepdrumpad"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.sdmp).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.skrillexdubstepmusicpad"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.sddp2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvara.dubstepdrumpads2"));
                startActivity(in);
            }
        });

        exitDialogView.findViewById(R.id.tskc).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
                final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvara.cutetalkingkittycat"));
                startActivity(in);
            }
        });

        // Closes without opening anything.
        exitDialogView.findViewById(R.id.noButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        // Show dialog
        dialogExit.show();

    }

    /**
     * super.onBackPressed() finishes the activity, and killProcess then ends the whole app process
     * at once. That also drops every pending Handler callback: the animation chain, a waiting
     * share reward from sharedialogas and the delayed 75000 toast from getM.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    /**
     * True only when an active network exists and reports itself as connecting-or-connected,
     * available and connected. Because a connected network also satisfies the first test, the
     * combined result means an available, connected network. The null check comes first, so the &&
     * chain does not call methods on a missing result from the first lookup.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, for example with
        // every radio turned off.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting()
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Openers for single store pages, each with the View-parameter signature that a layout onClick
     * attribute uses. This one and the seven after it open the same links as the matching
     * moreGames entries, but without a dialog.
     */
    public void mallwall3(View view) {
        final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmellowallpapersfinal"));
        startActivity(in);
    }

    public void mal4(View view) {
        final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmelloalonelauchpad"));
        startActivity(in);
    }

    public void mamp2(View view) {
        final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmelloalonelaunchpadtwo"));
        startActivity(in);
    }

    public void mal3(View view) {
        final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmelloalonelaunchpad"));
        startActivity(in);
    }

    public void mtbw(View view) {
        final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmelloslushiitwinbowlaunchpad"));
        startActivity(in);
    }

    public void msl(View view) {
        final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmelloalonemusicpad2"));
        startActivity(in);
    }

    public void mal(View view) {
        final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmelloalonemusicpad"));
        startActivity(in);
    }

    public void mksl(View view) {
        final Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmellokhalidsilencemusiclaunchpadapp"));
        startActivity(in);
    }

    /**
     * Plays a 30-frame background animation on seven table layouts by nesting one postDelayed per
     * frame. Each runnable sets every layout's background and then posts the next one
     * BACKGROUND_FRAME_TIME later. The last step calls crazyanimation again if the activity is not
     * destroyed, so the loop runs until destruction. A second call while a cycle is running would
     * start a parallel chain, and the two would overwrite each other's backgrounds.
     */
    private void crazyanimation() {
        // Looked up once per cycle and captured as finals by every nested runnable; each restart
        // looks them up again from the current layout.
        final TableLayout tl2 = findViewById(R.id.tl2);
        final TableLayout tl3 = findViewById(R.id.tl3);
        final TableLayout tl4 = findViewById(R.id.tl4);
        final TableLayout tl5 = findViewById(R.id.tl5);
        final TableLayout tl6 = findViewById(R.id.tl6);
        final TableLayout tl7 = findViewById(R.id.tl7);
        final TableLayout tl8 = findViewById(R.id.tl8);


        // Frame 1, at 1500 ms after the call: each layout gets its drawable ending in 1 (mb1,
        // mb21, mb31, up to mb71). Every later frame is posted from inside the frame before it, so
        // the frames cannot reorder or overlap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                tl2.setBackgroundResource(R.drawable.mb1);
                tl3.setBackgroundResource(R.drawable.mb21);
                tl4.setBackgroundResource(R.drawable.mb31);
                tl5.setBackgroundResource(R.drawable.mb41);
                tl6.setBackgroundResource(R.drawable.mb51);
                tl7.setBackgroundResource(R.drawable.mb61);
                tl8.setBackgroundResource(R.drawable.mb71);
                // Frame 2, at 3000 ms: every layout moves to its drawable ending in 2 (mb2, mb22
                // up to mb72).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        tl2.setBackgroundResource(R.drawable.mb2);
                        tl3.setBackgroundResource(R.drawable.mb22);
                        tl4.setBackgroundResource(R.drawable.mb32);
                        tl5.setBackgroundResource(R.drawable.mb42);
                        tl6.setBackgroundResource(R.drawable.mb52);
                        tl7.setBackgroundResource(R.drawable.mb62);
                        tl8.setBackgroundResource(R.drawable.mb72);
                        // Frame 3, at 4500 ms: all seven layouts move together to mb3, mb23 up to
                        // mb73.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // This method will be executed once the timer is over
                                tl2.setBackgroundResource(R.drawable.mb3);
                                tl3.setBackgroundResource(R.drawable.mb23);
                                tl4.setBackgroundResource(R.drawable.mb33);
                                tl5.setBackgroundResource(R.drawable.mb43);
                                tl6.setBackgroundResource(R.drawable.mb53);
                                tl7.setBackgroundResource(R.drawable.mb63);
                                tl8.setBackgroundResource(R.drawable.mb73);
                                // Frame 4, at 6000 ms: all seven layouts move to mb4, mb24 up to
                                // mb74.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This method will be executed once the timer is over
                                        tl2.setBackgroundResource(R.drawable.mb4);
                                        tl3.setBackgroundResource(R.drawable.mb24);
                                        tl4.setBackgroundResource(R.drawable.mb34);
                                        tl5.setBackgroundResource(R.drawable.mb44);
                                        tl6.setBackgroundResource(R.drawable.mb54);
                                        tl7.setBackgroundResource(R.drawable.mb64);
                                        tl8.setBackgroundResource(R.drawable.mb74);
                                        // Frame 5, at 7500 ms: all seven layouts move to mb5, mb25
                                        // up to mb75.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // This method will be executed once the timer is over
                                                tl2.setBackgroundResource(R.drawable.mb5);
                                                tl3.setBackgroundResource(R.drawable.mb25);
                                                tl4.setBackgroundResource(R.drawable.mb35);
                                                tl5.setBackgroundResource(R.drawable.mb45);
                                                tl6.setBackgroundResource(R.drawable.mb55);
                                                tl7.setBackgroundResource(R.drawable.mb65);
                                                tl8.setBackgroundResource(R.drawable.mb75);
                                                // Frame 6, at 9000 ms: all seven layouts move to
                                                // mb6, mb26 up to mb76. Most later frames come back
                                                // to this set and change only one layout at a time.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // This method will be executed once the timer is over
                                                        tl2.setBackgroundResource(R.drawable.mb6);
                                                        tl3.setBackgroundResource(R.drawable.mb26);
                                                        tl4.setBackgroundResource(R.drawable.mb36);
                                                        tl5.setBackgroundResource(R.drawable.mb46);
                                                        tl6.setBackgroundResource(R.drawable.mb56);
                                                        tl7.setBackgroundResource(R.drawable.mb66);
                                                        tl8.setBackgroundResource(R.drawable.mb76);
                                                        // Frame 7, at 10500 ms: tl2 steps back to mb5 while
                                                        // the other six stay on mb26 through mb76.
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // This method will be executed once the timer is over
                                                                tl2.setBackgroundResource(R.drawable.mb5);
                                                                tl3.setBackgroundResource(R.drawable.mb26);
                                                                tl4.setBackgroundResource(R.drawable.mb36);
                                                                tl5.setBackgroundResource(R.drawable.mb46);
                                                                tl6.setBackgroundResource(R.drawable.mb56);
                                                                tl7.setBackgroundResource(R.drawable.mb66);
                                                                tl8.setBackgroundResource(R.drawable.mb76);
                                                                // Frame 8, at 12000 ms: tl2 returns to mb6 and tl3
                                                                // drops to mb25. This begins a pass in which one
                                                                // layout at a time, tl3 through tl8, shows its
                                                                // drawable ending in 5 for a single frame.
                                                                new Handler().postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // This method will be executed once the timer is over
                                                                        tl2.setBackgroundResource(R.drawable.mb6);
                                                                        tl3.setBackgroundResource(R.drawable.mb25);
                                                                        tl4.setBackgroundResource(R.drawable.mb36);
                                                                        tl5.setBackgroundResource(R.drawable.mb46);
                                                                        tl6.setBackgroundResource(R.drawable.mb56);
                                                                        tl7.setBackgroundResource(R.drawable.mb66);
                                                                        tl8.setBackgroundResource(R.drawable.mb76);
                                                                        // Frame 9, at 13500 ms: tl3 returns to mb26 and tl4
                                                                        // shows mb35.
                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                // This method will be executed once the timer is over
                                                                                tl2.setBackgroundResource(R.drawable.mb6);
                                                                                tl3.setBackgroundResource(R.drawable.mb26);
                                                                                tl4.setBackgroundResource(R.drawable.mb35);
                                                                                tl5.setBackgroundResource(R.drawable.mb46);
                                                                                tl6.setBackgroundResource(R.drawable.mb56);
                                                                                tl7.setBackgroundResource(R.drawable.mb66);
                                                                                tl8.setBackgroundResource(R.drawable.mb76);
                                                                                // Frame 10, at 15000 ms: tl4 returns to mb36 and tl5
                                                                                // shows mb45.
                                                                                new Handler().postDelayed(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        // This method will be executed once the timer is over
                                                                                        tl2.setBackgroundResource(R.drawable.mb6);
                                                                                        tl3.setBackgroundResource(R.drawable.mb26);
                                                                                        tl4.setBackgroundResource(R.drawable.mb36);
                                                                                        tl5.setBackgroundResource(R.drawable.mb45);
                                                                                        tl6.setBackgroundResource(R.drawable.mb56);
                                                                                        tl7.setBackgroundResource(R.drawable.mb66);
                                                                                        tl8.setBackgroundResource(R.drawable.mb76);
                                                                                        // Frame 11, at 16500 ms: tl5 returns to mb46 and tl6
                                                                                        // shows mb55.
                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                                // This method will be executed once the timer is over
                                                                                                tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                tl6.setBackgroundResource(R.drawable.mb55);
                                                                                                tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                // Frame 12, at 18000 ms: tl6 returns to mb56 and tl7
                                                                                                // shows mb65.
                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                    @Override
                                                                                                    public void run() {
                                                                                                        // This method will be executed once the timer is over
                                                                                                        tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                        tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                        tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                        tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                        tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                        tl7.setBackgroundResource(R.drawable.mb65);
                                                                                                        tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                        // Frame 13, at 19500 ms: tl7 returns to mb66 and tl8
                                                                                                        // shows mb75, ending the single-layout pass.
                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                            @Override
                                                                                                            public void run() {
                                                                                                                // This method will be executed once the timer is over
                                                                                                                tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                                tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                                tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                                tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                                tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                                tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                                tl8.setBackgroundResource(R.drawable.mb75);
                                                                                                                // Frame 14, at 21000 ms: all seven layouts back on
                                                                                                                // mb6, mb26 up to mb76.
                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                    @Override
                                                                                                                    public void run() {
                                                                                                                        // This method will be executed once the timer is over
                                                                                                                        tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                                        tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                                        tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                                        tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                                        tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                                        tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                                        tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                                        // Frame 15, at 22500 ms: tl2 shows mb1. This begins
                                                                                                                        // a pass in which each layout in turn, tl2 through
                                                                                                                        // tl8, shows its drawable ending in 1 for one frame.
                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                            @Override
                                                                                                                            public void run() {
                                                                                                                                // This method will be executed once the timer is over
                                                                                                                                tl2.setBackgroundResource(R.drawable.mb1);
                                                                                                                                tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                                                tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                                                tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                                                tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                                                tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                                                tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                                                // Frame 16, at 24000 ms: tl2 returns to mb6 and tl3
                                                                                                                                // shows mb21.
                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                    @Override
                                                                                                                                    public void run() {
                                                                                                                                        // This method will be executed once the timer is over
                                                                                                                                        tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                                                        tl3.setBackgroundResource(R.drawable.mb21);
                                                                                                                                        tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                                                        tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                                                        tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                                                        tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                                                        tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                                                        // Frame 17, at 25500 ms: tl3 returns to mb26 and tl4
                                                                                                                                        // shows mb31.
                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                            @Override
                                                                                                                                            public void run() {
                                                                                                                                                // This method will be executed once the timer is over
                                                                                                                                                tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                                                                tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                                                                tl4.setBackgroundResource(R.drawable.mb31);
                                                                                                                                                tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                                                                tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                                                                tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                                                                tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                                                                // Frame 18, at 27000 ms: tl4 returns to mb36 and tl5
                                                                                                                                                // shows mb41.
                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                    @Override
                                                                                                                                                    public void run() {
                                                                                                                                                        // This method will be executed once the timer is over
                                                                                                                                                        tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                                                                        tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                                                                        tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                                                                        tl5.setBackgroundResource(R.drawable.mb41);
                                                                                                                                                        tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                                                                        tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                                                                        tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                                                                        // Frame 19, at 28500 ms: tl5 returns to mb46 and tl6
                                                                                                                                                        // shows mb51.
                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                            @Override
                                                                                                                                                            public void run() {
                                                                                                                                                                // This method will be executed once the timer is over
                                                                                                                                                                tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                                                                                tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                                                                                tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                                                                                tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                                                                                tl6.setBackgroundResource(R.drawable.mb51);
                                                                                                                                                                tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                                                                                tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                                                                                // Frame 20, at 30000 ms: tl6 returns to mb56 and tl7
                                                                                                                                                                // shows mb61.
                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                    @Override
                                                                                                                                                                    public void run() {
                                                                                                                                                                        // This method will be executed once the timer is over
                                                                                                                                                                        tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                                                                                        tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                                                                                        tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                                                                                        tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                                                                                        tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                                                                                        tl7.setBackgroundResource(R.drawable.mb61);
                                                                                                                                                                        tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                                                                                        // Frame 21, at 31500 ms: tl7 returns to mb66 and tl8
                                                                                                                                                                        // shows mb71, ending the pass.
                                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                                            @Override
                                                                                                                                                                            public void run() {
                                                                                                                                                                                // This method will be executed once the timer is over
                                                                                                                                                                                tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                                                                                                tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                                                                                                tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                                                                                                tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                                                                                                tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                                                                                                tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                                                                                                tl8.setBackgroundResource(R.drawable.mb71);
                                                                                                                                                                                // Frame 22, at 33000 ms: every layout gets the
                                                                                                                                                                                // transparent drawable.
                                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                    @Override
                                                                                                                                                                                    public void run() {
                                                                                                                                                                                        // This method will be executed once the timer is over
                                                                                                                                                                                        tl2.setBackgroundResource(R.drawable.transparent);
                                                                                                                                                                                        tl3.setBackgroundResource(R.drawable.transparent);
                                                                                                                                                                                        tl4.setBackgroundResource(R.drawable.transparent);
                                                                                                                                                                                        tl5.setBackgroundResource(R.drawable.transparent);
                                                                                                                                                                                        tl6.setBackgroundResource(R.drawable.transparent);
                                                                                                                                                                                        tl7.setBackgroundResource(R.drawable.transparent);
                                                                                                                                                                                        tl8.setBackgroundResource(R.drawable.transparent);
                                                                                                                                                                                        // Frame 23, at 34500 ms: transparent again, so the
                                                                                                                                                                                        // blank lasts two frames, 3000 ms in all.
                                                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                            @Override
                                                                                                                                                                                            public void run() {
                                                                                                                                                                                                // This method will be executed once the timer is over
                                                                                                                                                                                                tl2.setBackgroundResource(R.drawable.transparent);
                                                                                                                                                                                                tl3.setBackgroundResource(R.drawable.transparent);
                                                                                                                                                                                                tl4.setBackgroundResource(R.drawable.transparent);
                                                                                                                                                                                                tl5.setBackgroundResource(R.drawable.transparent);
                                                                                                                                                                                                tl6.setBackgroundResource(R.drawable.transparent);
                                                                                                                                                                                                tl7.setBackgroundResource(R.drawable.transparent);
                                                                                                                                                                                                tl8.setBackgroundResource(R.drawable.transparent);
                                                                                                                                                                                                // Frame 24, at 36000 ms: tl2 shows mb1 and the rest
                                                                                                                                                                                                // show mb26 up to mb76. This starts a second run of
                                                                                                                                                                                                // the one-at-a-time pass from frames 15 to 21.
                                                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                                    @Override
                                                                                                                                                                                                    public void run() {
                                                                                                                                                                                                        // This method will be executed once the timer is over
                                                                                                                                                                                                        tl2.setBackgroundResource(R.drawable.mb1);
                                                                                                                                                                                                        tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                                                                                                                        tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                                                                                                                        tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                                                                                                                        tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                                                                                                                        tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                                                                                                                        tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                                                                                                                        // Frame 25, at 37500 ms: tl2 returns to mb6 and tl3
                                                                                                                                                                                                        // shows mb21.
                                                                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                                            @Override
                                                                                                                                                                                                            public void run() {
                                                                                                                                                                                                                // This method will be executed once the timer is over
                                                                                                                                                                                                                tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                                                                                                                                tl3.setBackgroundResource(R.drawable.mb21);
                                                                                                                                                                                                                tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                                                                                                                                tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                                                                                                                                tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                                                                                                                                tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                                                                                                                                tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                                                                                                                                // Frame 26, at 39000 ms: tl3 returns to mb26 and tl4
                                                                                                                                                                                                                // shows mb31.
                                                                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                                                    @Override
                                                                                                                                                                                                                    public void run() {
                                                                                                                                                                                                                        // This method will be executed once the timer is over
                                                                                                                                                                                                                        tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                                                                                                                                        tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                                                                                                                                        tl4.setBackgroundResource(R.drawable.mb31);
                                                                                                                                                                                                                        tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                                                                                                                                        tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                                                                                                                                        tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                                                                                                                                        tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                                                                                                                                        // Frame 27, at 40500 ms: tl4 returns to mb36 and tl5
                                                                                                                                                                                                                        // shows mb41.
                                                                                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                                                            @Override
                                                                                                                                                                                                                            public void run() {
                                                                                                                                                                                                                                // This method will be executed once the timer is over
                                                                                                                                                                                                                                tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                                                                                                                                                tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                                                                                                                                                tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                                                                                                                                                tl5.setBackgroundResource(R.drawable.mb41);
                                                                                                                                                                                                                                tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                                                                                                                                                tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                                                                                                                                                tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                                                                                                                                                // Frame 28, at 42000 ms: tl5 returns to mb46 and tl6
                                                                                                                                                                                                                                // shows mb51.
                                                                                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                                                                    @Override
                                                                                                                                                                                                                                    public void run() {
                                                                                                                                                                                                                                        // This method will be executed once the timer is over
                                                                                                                                                                                                                                        tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                                                                                                                                                        tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                                                                                                                                                        tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                                                                                                                                                        tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                                                                                                                                                        tl6.setBackgroundResource(R.drawable.mb51);
                                                                                                                                                                                                                                        tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                                                                                                                                                        tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                                                                                                                                                        // Frame 29, at 43500 ms: tl6 returns to mb56 and tl7
                                                                                                                                                                                                                                        // shows mb61.
                                                                                                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                                                                            @Override
                                                                                                                                                                                                                                            public void run() {
                                                                                                                                                                                                                                                // This method will be executed once the timer is over
                                                                                                                                                                                                                                                tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                                                                                                                                                                tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                                                                                                                                                                tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                                                                                                                                                                tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                                                                                                                                                                tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                                                                                                                                                                tl7.setBackgroundResource(R.drawable.mb61);
                                                                                                                                                                                                                                                tl8.setBackgroundResource(R.drawable.mb76);
                                                                                                                                                                                                                                                // Frame 30, at 45000 ms: tl7 returns to mb66 and tl8
                                                                                                                                                                                                                                                // shows mb71. This frame stays up until the next
                                                                                                                                                                                                                                                // cycle's frame 1 at 48000 ms, a hold of 3000 ms.
                                                                                                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                                                                                    @Override
                                                                                                                                                                                                                                                    public void run() {
                                                                                                                                                                                                                                                        // This method will be executed once the timer is over
                                                                                                                                                                                                                                                        tl2.setBackgroundResource(R.drawable.mb6);
                                                                                                                                                                                                                                                        tl3.setBackgroundResource(R.drawable.mb26);
                                                                                                                                                                                                                                                        tl4.setBackgroundResource(R.drawable.mb36);
                                                                                                                                                                                                                                                        tl5.setBackgroundResource(R.drawable.mb46);
                                                                                                                                                                                                                                                        tl6.setBackgroundResource(R.drawable.mb56);
                                                                                                                                                                                                                                                        tl7.setBackgroundResource(R.drawable.mb66);
                                                                                                                                                                                                                                                        tl8.setBackgroundResource(R.drawable.mb71);
                                                                                                                                                                                                                                                        // Restart step, at 46500 ms: it sets no backgrounds
                                                                                                                                                                                                                                                        // and only decides whether another cycle begins.
                                                                                                                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                                                                                            @Override
                                                                                                                                                                                                                                                            public void run() {
                                                                                                                                                                                                                                                                // This method will be executed once the timer is over
                                                                                                                                                                                                                                                                if (!isDestroyed()) {
                                                                                                                                                                                                                                                                    crazyanimation();
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }, BACKGROUND_FRAME_TIME);
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }, BACKGROUND_FRAME_TIME);
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }, BACKGROUND_FRAME_TIME);
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }, BACKGROUND_FRAME_TIME);
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }, BACKGROUND_FRAME_TIME);
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }, BACKGROUND_FRAME_TIME);
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }, BACKGROUND_FRAME_TIME);
                                                                                                                                                                                                    }
                                                                                                                                                                                                }, BACKGROUND_FRAME_TIME);
                                                                                                                                                                                            }
                                                                                                                                                                                        }, BACKGROUND_FRAME_TIME);
                                                                                                                                                                                    }
                                                                                                                                                                                }, BACKGROUND_FRAME_TIME);
                                                                                                                                                                            }
                                                                                                                                                                        }, BACKGROUND_FRAME_TIME);
                                                                                                                                                                    }
                                                                                                                                                                }, BACKGROUND_FRAME_TIME);
                                                                                                                                                            }
                                                                                                                                                        }, BACKGROUND_FRAME_TIME);
                                                                                                                                                    }
                                                                                                                                                }, BACKGROUND_FRAME_TIME);
                                                                                                                                            }
                                                                                                                                        }, BACKGROUND_FRAME_TIME);
                                                                                                                                    }
                                                                                                                                }, BACKGROUND_FRAME_TIME);
                                                                                                                            }
                                                                                                                        }, BACKGROUND_FRAME_TIME);
                                                                                                                    }
                                                                                                                }, BACKGROUND_FRAME_TIME);
                                                                                                            }
                                                                                                        }, BACKGROUND_FRAME_TIME);
                                                                                                    }
                                                                                                }, BACKGROUND_FRAME_TIME);
                                                                                            }
                                                                                        }, BACKGROUND_FRAME_TIME);
                                                                                    }
                                                                                }, BACKGROUND_FRAME_TIME);
                                                                            }
                                                                        }, BACKGROUND_FRAME_TIME);
                                                                    }
                                                                }, BACKGROUND_FRAME_TIME);
                                                            }
                                                        }, BACKGROUND_FRAME_TIME);
                                                    }
                                                }, BACKGROUND_FRAME_TIME);
                                            }
                                        }, BACKGROUND_FRAME_TIME);
                                    }
                                }, BACKGROUND_FRAME_TIME);
                            }
                        }, BACKGROUND_FRAME_TIME);
                    }
                }, BACKGROUND_FRAME_TIME);
            }
        }, BACKGROUND_FRAME_TIME);


    }


}
