/*
 * Robolectric tests for the main screen. They drive it through touches, dialogs and simulated
 * looper time, and read results from shared preferences, toasts and started intents. The score
 * lives under "key" in "gameData". The Pad 2 and Pad 3 purchases are flagged in their own
 * preference files. Several tests expect the first tap of certain buttons to be taken by an
 * interstitial step, and online actions to be refused when no active network is reported.
 */
package com.blogspot.norvara.marshmellokeepitmellolaunchpad;

import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.counter;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.idle;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.nextStarted;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.prefs;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.score;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.setScore;
import static com.blogspot.norvara.marshmellokeepitmellolaunchpad.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Process;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String NEED_INTERNET = "Error, need internet connection.";
    private static final String OTHER_APP = "com.euro.wall.antistressrelaxationcattoys";

    /**
     * setup runs create, start and resume, so the counter and the background cycling are already
     * running.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the main screen's "Play the launchpads" button and then the given button of the dialog it opens. */
    private static void choosePad(MainActivity main, int button) {
        // getLatestDialog returns the dialog this tap just showed, so the button lookup reaches
        // that dialog's views.
        tap(main.findViewById(R.id.unityadsbutton));
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Compares class names only, because these intents are explicit and carry a component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void assertViews(String url, Intent intent) {
        // Checks an external view intent by its action and exact data URI string.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void mainScreenShowsTheSavedScoreAndCyclesTheBackgrounds() {
        // Written before launch, so onCreate must read it; the counter prints it after the label
        // and two spaces.
        setScore(1234);
        MainActivity main = launch();

        assertEquals("Marshmello's:  1234", counter(main));
        // The background changes every 1500 ms: mb1 after the first step, mb2 after the second.
        idle(1500);
        assertEquals(R.drawable.mb1, shadowOf(main.findViewById(R.id.tl2).getBackground()).getCreatedFromResId());
        idle(1500);
        assertEquals(R.drawable.mb2, shadowOf(main.findViewById(R.id.tl2).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aMainScreenThatIsLeftStopsCyclingTheBackgrounds() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Leaving through the listen button finishes the screen before it is destroyed.
        tap(controller.get().findViewById(R.id.ltmbutton));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();

        // 48 000 ms is thirty-two 1500 ms steps; the test expects the background to read mb6 at
        // that point.
        idle(48000);
        assertEquals(R.drawable.mb6, shadowOf(controller.get().findViewById(R.id.tl2).getBackground()).getCreatedFromResId());
    }

    @Test
    public void choosePadDialogOpensPad1OrCloses() {
        MainActivity main = launch();

        // "No" closes the dialog and starts nothing.
        choosePad(main, R.id.noButton);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(main));

        // Pad 1 is free: choosing it closes the dialog, opens Pad1Activity and finishes the main
        // screen.
        choosePad(main, R.id.dubsteppadA);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertOpens(Pad1Activity.class, nextStarted(main));
        assertTrue(main.isFinishing());
    }

    /** Too little: a toast and nothing spent; enough: 100 000 taken once and the pad opens; then it opens free. */
    private static void checkPrice(int button, String tooLittle, Class<?> pad) {
        // One short of the 100 000 price, so the purchase is refused and the score is left as it
        // was.
        setScore(99999);
        MainActivity main = launch();

        choosePad(main, button);
        assertEquals(tooLittle, ShadowToast.getTextOfLatestToast());
        assertEquals(99999, score());
        assertNull(nextStarted(main));

        // 250 000 minus the 100 000 price leaves 150 000.
        setScore(250000);
        choosePad(main, button);
        assertEquals(150000, score());
        assertOpens(pad, nextStarted(main));

        // Once bought, the pad opens again without another charge, so the score stays at 150 000.
        choosePad(main, button);
        assertEquals(150000, score());
        assertOpens(pad, nextStarted(main));
    }

    @Test
    public void pad2CostsOneHundredThousandOnceThenOpensFree() {
        checkPrice(R.id.dubsteppadB, "U need 100k Marshmello's to play this, you currently have 99999", Pad2Activity.class);
        // Buying Pad 2 sets pkey in pData to 1 and leaves Pad 3's p2key at 0, so each purchase is
        // recorded on its own.
        assertEquals(1, prefs("pData").getInt("pkey", 0));
        assertEquals(0, prefs("p2Data").getInt("p2key", 0));
    }

    @Test
    public void pad3CostsOneHundredThousandOnceThenOpensFree() {
        checkPrice(R.id.dubsteppadC, "U need 100k Mello's to play this", Pad3Activity.class);
        // The mirror case: buying Pad 3 sets only p2key in p2Data.
        assertEquals(1, prefs("p2Data").getInt("p2key", 0));
        assertEquals(0, prefs("pData").getInt("pkey", 0));
    }

    @Test
    public void otherAppGivesSeventyFiveThousandMellosOnlyOnceAndOnlyWhenInstalled() {
        setScore(10);
        MainActivity main = launch();

        // The getM button in the pad dialog opens a second dialog with download and open buttons.
        choosePad(main, R.id.getM);
        Dialog getM = ShadowDialog.getLatestDialog();
        // Download sends a store view intent for the other app's package.
        getM.findViewById(R.id.downloadG).performClick();
        assertViews("https://play.google.com/store/apps/details?id=" + OTHER_APP, nextStarted(main));
        // Before the app is installed, open shows a toast, closes the dialog and adds nothing.
        getM.findViewById(R.id.openG).performClick();
        assertEquals("Error, please download the app first!", ShadowToast.getTextOfLatestToast());
        assertFalse(getM.isShowing());
        assertEquals(10, score());

        // Registering a launcher activity for that package lets the package manager resolve a
        // launch intent for it.
        ComponentName game = new ComponentName(OTHER_APP, OTHER_APP + ".MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(game, launcher);
        choosePad(main, R.id.getM);
        ShadowDialog.getLatestDialog().findViewById(R.id.openG).performClick();
        // The reward is added at once: 10 + 75 000 = 75 010, in both preferences and the counter.
        assertEquals(game, nextStarted(main).getComponent());
        assertEquals(75010, score());
        assertEquals("Marshmello's:  75010", counter(main));
        // The confirming toast only appears after a delay; 6500 ms of looper time is enough for it
        // to show.
        idle(6500);
        assertEquals("75 000 Mellos have been added", ShadowToast.getTextOfLatestToast());

        // A second claim gets a toast instead of the dialog, starts nothing and leaves 75 010.
        choosePad(main, R.id.getM);
        assertEquals("You have already got 75 000 Mellos :)", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));
        assertEquals(75010, score());
    }

    @Test
    public void watchVideosOpensTheYouTubeSearch() {
        MainActivity main = launch();

        // The search opens as a view intent, and unlike the pad and music buttons it leaves the
        // main screen running.
        tap(main.findViewById(R.id.wvbutton));
        assertViews("https://www.youtube.com/results?search_query=marshmello", nextStarted(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void onlineOnlyButtonsNeedTheInternet() {
        // A null active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // The score is well above the pad price, so any refusal here comes from the connectivity
        // check rather than the cost.
        setScore(500000);
        MainActivity main = launch();

        for (int button : new int[] {R.id.ltmbutton, R.id.wvbutton, R.id.rlbutton, R.id.vmbutton}) {
            // Resetting before each tap ensures the asserted toast belongs to this button.
            ShadowToast.reset();
            tap(main.findViewById(button));
            assertEquals(NEED_INTERNET, ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted(main));
        }
        for (int pad : new int[] {R.id.dubsteppadB, R.id.dubsteppadC}) {
            ShadowToast.reset();
            choosePad(main, pad);
            assertEquals(NEED_INTERNET, ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted(main));
        }
        // Nothing was charged while offline.
        assertEquals(500000, score());
        assertFalse(main.isFinishing());
    }

    @Test
    public void onceTheInterstitialIsShownTheButtonsOpenTheirScreensDirectly() {
        MainActivity main = launch();
        // The first tap is taken by the interstitial step; whatever it started is discarded here.
        tap(main.findViewById(R.id.wvbutton));
        nextStarted(main);

        // From now on, each button is expected to open its screen on the first tap.
        tap(main.findViewById(R.id.wvbutton));
        assertViews("https://www.youtube.com/results?search_query=marshmello", nextStarted(main));
        choosePad(main, R.id.dubsteppadA);
        assertOpens(Pad1Activity.class, nextStarted(main));
        tap(main.findViewById(R.id.ltmbutton));
        assertOpens(ListenToMusicActivity.class, nextStarted(main));
        tap(main.findViewById(R.id.rlbutton));
        assertOpens(ReadLyricsActivity.class, nextStarted(main));
    }

    @Test
    public void sharingSendsTheLinkAddsThirteenThousandLaterAndIsThankedAfterwards() {
        setScore(5);
        MainActivity main = launch();

        // slbutton in the share dialog closes it without starting anything.
        tap(main.findViewById(R.id.smbutton));
        ShadowDialog.getLatestDialog().findViewById(R.id.slbutton).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(main));

        tap(main.findViewById(R.id.smbutton));
        // snbutton starts a chooser that wraps an ACTION_SEND carrying the developer's store link.
        ShadowDialog.getLatestDialog().findViewById(R.id.snbutton).performClick();
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/developer?id="));
        // The 13 000 reward lands exactly at 13 000 ms: at 12 999 the score is still 5, and one ms
        // later it is 5 + 13 000 = 13 005.
        idle(12999);
        assertEquals(5, score());
        idle(1);
        assertEquals(13005, score());
        assertEquals("Marshmello's:  13005", counter(main));

        // After sharing, the same button opens a thanks dialog with no share button, and its no
        // button closes it.
        tap(main.findViewById(R.id.smbutton));
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertNull(thanks.findViewById(R.id.snbutton));
        thanks.findViewById(R.id.noButton).performClick();
        assertFalse(thanks.isShowing());
    }

    @Test
    public void moreGamesLinksToTheStore() {
        MainActivity main = launch();
        ViewGroup links = main.findViewById(R.id.tl8);

        // The first child of tl8 opens a support-library AlertDialog of more games; picking one
        // opens its store page and closes the dialog.
        links.getChildAt(0).performClick();
        Dialog games = ShadowDialog.getLatestDialog();
        assertTrue(games instanceof android.support.v7.app.AlertDialog);
        games.findViewById(R.id.tskc).performClick();
        assertViews("https://play.google.com/store/apps/details?id=com.norvara.cutetalkingkittycat", nextStarted(main));
        assertFalse(games.isShowing());

        links.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.noButton).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(main));

        // The third child opens its store page directly, with no dialog.
        links.getChildAt(2).performClick();
        assertViews("https://play.google.com/store/apps/details?id=com.blogspot.norvara.marshmelloalonelauchpad", nextStarted(main));
    }

    @Test
    public void backOnTheMainScreenKillsTheProcess() {
        MainActivity main = launch();

        // Back on the main screen finishes it and kills the app process.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
