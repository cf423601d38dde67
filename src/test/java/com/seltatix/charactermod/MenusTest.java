/*
 * Drives the menu screens under Robolectric as a user would, from tap-to-start onward. It checks
 * which screen each button starts and which starts pass through InterstitialMediator. It also
 * covers stored scores, the music player, the rating dialog, banner failures, and the worker
 * threads screens start and must end. AppTest.host resets the shared mediator and media shadows
 * before each test. AppTest.next takes the next started intent, checks its class and builds that
 * screen.
 */
package com.seltatix.charactermod;

import static com.seltatix.charactermod.AppTest.next;
import static com.seltatix.charactermod.AppTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RatingBar;
import android.widget.SeekBar;

import ads.mediation.InterstitialMediator;

import com.seltatix.charactermod.menus.CharacterSelectActivity;
import com.seltatix.charactermod.menus.LevelCompleteActivity;
import com.seltatix.charactermod.menus.MusicPlayerActivity;
import com.seltatix.charactermod.menus2.AppsActivity;
import com.seltatix.charactermod.menus2.LevelSelectActivity;
import com.seltatix.charactermod.menus2.MainMenuActivity;
import com.seltatix.charactermod.menus2.SecondMenuActivity;
import com.seltatix.charactermod.screens.TapToStartActivity;
import com.seltatix.charactermod.ui.screens.GameActivity;
import com.seltatix.charactermod.ui.screens.SecondGameActivity;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The menus, each reached from the tap-to-start screen as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * The same Application whose shadow records started activities and whose shared preferences
     * the screens read.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The mediator's settings are static, so they are reset before every test.
        AppTest.host();
    }

    MainMenuActivity mainMenu() {
        // Builds the tap-to-start screen and taps it, so the main menu is opened with the intent
        // that screen started.
        Robolectric.buildActivity(TapToStartActivity.class).setup().get().findViewById(R.id.taptobehin).performClick();
        return next(MainMenuActivity.class);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The threads running now that before does not hold. */
    static Set<Thread> startedSince(Set<Thread> before) {
        // A copy, so removeAll leaves the thread snapshot untouched; what remains are the threads
        // that appeared after before was taken.
        Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        return started;
    }

    /** The next screen is opened through the mediator, which keeps its target. */
    static <T extends Activity> T mediated(Class<T> expected) {
        // The mediator records the class it was asked to open. Matching it shows the start went
        // through the mediator, and next then takes the intent it started.
        assertSame(expected, InterstitialMediator.networks.getTargetActivity());
        return next(expected);
    }

    static boolean swallowsBack(Activity activity) {
        // True means the screen consumed the back key instead of closing.
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void mainMenu_showsTheTotalAndOpensItsScreens() {
        // commit writes before returning, so the menu finds 150 when it is created.
        app.getSharedPreferences("allscore", 0).edit().putInt("allscore", 150).commit();
        MainMenuActivity menu = mainMenu();
        assertEquals("150", text(menu, R.id.tvScore));
        tap(menu, R.id.playbtn);
        // Play goes through the mediator, while more apps starts its screen directly.
        mediated(SecondMenuActivity.class);
        tap(menu, R.id.moreapps);
        next(AppsActivity.class);
        assertTrue(swallowsBack(menu));
    }

    @Test
    public void secondMenu_levelSelectAndCharacterSelect() {
        MainMenuActivity menu = mainMenu();
        tap(menu, R.id.playbtn);
        // The second menu is started directly. Its music button opens level select, and fullweek
        // opens character select.
        SecondMenuActivity second = next(SecondMenuActivity.class);
        tap(second, R.id.music);
        LevelSelectActivity levels = next(LevelSelectActivity.class);
        tap(second, R.id.fullweek);
        CharacterSelectActivity characters = next(CharacterSelectActivity.class);
        tap(second, R.id.menu);
        next(MainMenuActivity.class);

        // Screens built earlier are still tapped after others open. Each tap starts exactly one
        // screen, which next takes off in order.
        tap(levels, R.id.timorous);
        mediated(GameActivity.class);
        tap(levels, R.id.antagonize);
        mediated(SecondGameActivity.class);
        tap(levels, R.id.minacious);
        mediated(MusicPlayerActivity.class);
        tap(levels, R.id.menu);
        next(MainMenuActivity.class);

        tap(characters, R.id.sonic2);
        mediated(GameActivity.class);
        tap(characters, R.id.knuckle);
        mediated(SecondGameActivity.class);
        tap(characters, R.id.menu);
        next(MainMenuActivity.class);
    }

    @Test
    public void levelComplete_showsTheScoreAndReplays() throws InterruptedException {
        app.getSharedPreferences("score", 0).edit().putInt("score", 30).commit();
        app.getSharedPreferences("timer", 0).edit().putInt("time", 12).commit();
        // The snapshot is taken before setup, so startedSince returns only threads this screen
        // started.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<LevelCompleteActivity> controller = Robolectric.buildActivity(LevelCompleteActivity.class).setup();
        Set<Thread> started = startedSince(before);
        LevelCompleteActivity done = controller.get();
        assertEquals("30", text(done, R.id.tvScore));
        tap(done, R.id.reply);
        mediated(GameActivity.class);
        // Replay resets the stored time from 12 to 0. The -1 default tells a missing key apart
        // from a stored 0.
        assertEquals(0, app.getSharedPreferences("timer", 0).getInt("time", -1));
        tap(done, R.id.menu);
        next(MainMenuActivity.class);
        tap(done, R.id.moreapps);
        next(AppsActivity.class);
        assertTrue(swallowsBack(done));
        // Its ad manager shows after its interval, and its listener is told that no ad loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds of main looper time lets the screen's ad manager show, and its listener
        // logs the failed load.
        assertTrue(ShadowLog.getLogsForTag("AdLog").stream().anyMatch(l -> l.msg.startsWith("Interstitial failed to load")));
        // Left, it stops its request queue's threads.
        controller.pause().stop().destroy();
        // Polls for up to about five seconds until every thread the screen started has ended.
        AppTest.await(() -> started.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void musicPlayer_playsSeeksAndLeaves() throws InterruptedException {
        MainMenuActivity menu = mainMenu();
        tap(menu, R.id.playbtn);
        tap(next(SecondMenuActivity.class), R.id.music);
        tap(next(LevelSelectActivity.class), R.id.minacious);
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // Built from the intent the level screen started, so whatever it carries reaches the
        // player.
        ActivityController<MusicPlayerActivity> controller = Robolectric.buildActivity(MusicPlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        Set<Thread> started = startedSince(before);
        MusicPlayerActivity player = controller.get();
        // Every player gets a 125500 ms duration from AppTest.host. That is 125 whole seconds,
        // shown as 2:05 with the remaining 500 ms dropped.
        assertEquals("2:05", text(player, R.id.tvDuration));
        // Seconds are padded to two digits: 5000 ms gives 0:05.
        assertEquals("0:05", player.formatTime(5000));
        tap(player, R.id.btnPlay);
        assertTrue(player.mp.isPlaying());
        // The button's background follows the state: ic_pause while playing, ic_play once paused.
        assertEquals(R.drawable.ic_pause, shadowOf(player.btnPlay.getBackground()).getCreatedFromResId());
        tap(player, R.id.btnPlay);
        assertFalse(player.mp.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(player.btnPlay.getBackground()).getCreatedFromResId());
        // Calls the listener as a user drag would, with fromUser true. The idle then runs anything
        // posted to the main looper before the position is read.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 60000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60000, player.mp.getCurrentPosition());

        // Back asks first. Its positive button opens the main menu with CLEAR_TOP and SINGLE_TOP
        // set.
        player.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next(MainMenuActivity.class).getIntent().getFlags());
        // The menu button, unlike the back dialog, goes through the mediator.
        tap(player, R.id.menu);
        mediated(MainMenuActivity.class);
        // Left while paused, with the update thread spinning in its loop: the track is released all the
        // same, and the thread ends.
        MediaPlayer track = player.mp;
        // A thread in a timed sleep or a wait is not RUNNABLE, so this holds the teardown until
        // the update loop is actually spinning.
        AppTest.await(() -> started.stream().allMatch(t -> t.getState() == Thread.State.RUNNABLE));
        controller.pause().stop().destroy();
        // Teardown drops the player field and releases the track, which leaves its shadow in the
        // END state.
        assertNull(player.mp);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(track).getState());
        AppTest.await(() -> started.stream().noneMatch(Thread::isAlive));
    }

    /**
     * Taps rate and returns the dialog it opened, the newest one shown.
     */
    Dialog rateDialog(Activity screen) {
        tap(screen, R.id.rate);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the stars on the dialog's rating bar, then taps submit.
     */
    static void submit(Dialog dialog, float stars) {
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(stars);
        dialog.findViewById(R.id.submit).performClick();
    }

    @Test
    public void rateDialog_toastBelowFourElseTheStore() {
        MainMenuActivity menu = mainMenu();
        String market = "market://details?id=" + app.getPackageName();
        String web = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        // With activity checking on, an intent that nothing resolves is not recorded as started.
        // Only the web store link can open until the market link is also registered.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());

        Dialog dialog = rateDialog(menu);
        // Three stars thanks the user with a toast, closes the dialog and starts nothing.
        submit(dialog, 3);
        assertEquals("Thanks for your valuable rating!!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        dialog = rateDialog(menu);
        submit(dialog, 4);
        // At four stars, with only the web link resolvable, the web store page is opened.
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), new ResolveInfo());
        // Once the market link resolves, it is chosen over the web link.
        submit(rateDialog(menu), 5);
        assertEquals(market, shadowOf(app).getNextStartedActivity().getDataString());

        // Later and the close icon each just dismiss the dialog.
        dialog = rateDialog(menu);
        dialog.findViewById(R.id.tvLater).performClick();
        assertFalse(dialog.isShowing());
        dialog = rateDialog(menu);
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void everyBanner_reportsToItsListenerWhichLogs() {
        Class<?>[] screens = {MainMenuActivity.class, SecondMenuActivity.class, LevelSelectActivity.class,
                CharacterSelectActivity.class, LevelCompleteActivity.class, MusicPlayerActivity.class, AppsActivity.class};
        for (Class<?> screen : screens) {
            // The log is cleared before each screen, so the match must come from that screen's own
            // banner.
            ShadowLog.clear();
            // Each screen is built and torn down fully, so its banner lifecycle runs from start to
            // end.
            Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().pause().stop().destroy();
            assertTrue(screen.getSimpleName(), ShadowLog.getLogsForTag("AdLog").stream()
                    .anyMatch(l -> l.msg.equals("banner failed to load : The Ad list is empty ! please check your json file.")));
        }
    }
}
