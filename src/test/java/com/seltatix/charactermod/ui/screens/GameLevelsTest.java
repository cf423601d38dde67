/*
 * Robolectric tests that play a level the way a user would. A menu tap starts the level, next()
 * checks and builds whichever screen was started, play() taps and moves the main looper's clock
 * forward, and prefs() reads the saved scores. Each test follows menu, level, then result screen,
 * and checks music, progress, the saved score and running total, and what pausing, stopping and
 * restarting do.
 */
package com.seltatix.charactermod.ui.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import com.seltatix.charactermod.AppTest;
import com.seltatix.charactermod.R;
import com.seltatix.charactermod.menus.CharacterSelectActivity;
import com.seltatix.charactermod.menus2.LevelSelectActivity;
import com.seltatix.charactermod.menus2.MainMenuActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameLevelsTest {

    @Before
    public void setUp() {
        AppTest.host();
    }

    /**
     * Takes the intent the activity started and fails unless it targets cls. It then builds cls
     * from that same intent, so its extras reach the new screen. If nothing was started, the
     * intent is null and getComponent() throws.
     */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * The taps happen at once. idleFor then runs every task that falls due within that many
     * seconds of fake time, so any timer the level posted fires as if the time had really passed.
     */
    private static void play(Activity level, int taps, int seconds) {
        for (int i = 0; i < taps; i++) {
            level.findViewById(R.id.tap).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static SharedPreferences prefs(Activity a, String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        return a.getSharedPreferences(name, 0);
    }

    @Test
    public void levelPlaysToItsEndThenSavesAndShowsTheScore() {
        LevelSelectActivity menu = Robolectric.setupActivity(LevelSelectActivity.class);
        // Seeds a running total of 120, so the end check can tell adding (120 + 30 = 150) from
        // overwriting (30).
        prefs(menu, "allscore").edit().putInt("allscore", 120).commit();
        menu.findViewById(R.id.timorous).performClick();
        GameActivity level = next(menu, GameActivity.class).get();

        // Five seconds in, with 30 taps, the level must still be running: progress is part way and
        // the music loops.
        play(level, 30, 5);
        assertTrue(GameActivity.music.isPlaying());
        assertTrue(GameActivity.music.isLooping());
        assertTrue(level.progressBar.getProgress() > 0);
        assertTrue(level.progressBar.getProgress() < level.progressBar.getMax());
        assertFalse(level.isFinishing());

        // Six more seconds, eleven in all, must pass the level's end, which triggers the save, the
        // finish and the start of the result screen.
        play(level, 0, 6);
        assertEquals(level.progressBar.getMax(), level.progressBar.getProgress());
        assertEquals(30, prefs(level, "score").getInt("score", -1));
        assertEquals(150, prefs(level, "allscore").getInt("allscore", -1));
        assertTrue(level.isFinishing());
        LevelActivity result = next(level, LevelActivity.class).get();
        assertEquals("30", ((TextView) result.findViewById(R.id.tvScore)).getText().toString());
    }

    @Test
    public void levelLeftBeforeItsEndSavesAndOpensNothing() {
        CharacterSelectActivity menu = Robolectric.setupActivity(CharacterSelectActivity.class);
        menu.findViewById(R.id.knuckle).performClick();
        ActivityController<SecondGameActivity> controller = next(menu, SecondGameActivity.class);
        SecondGameActivity level = controller.get();

        // Five taps in two seconds, then the level is left.
        play(level, 5, 2);
        controller.pause().stop();
        assertNull(SecondGameActivity.music);
        // Twenty more seconds with taps must still save nothing and start nothing, so the test
        // expects stopping to halt the level's timer.
        play(level, 5, 20);
        assertFalse(prefs(level, "score").contains("score"));
        assertFalse(prefs(level, "allscore").contains("allscore"));
        assertNull(shadowOf(level).getNextStartedActivity());
        assertFalse(level.isFinishing());
    }

    @Test
    public void levelLeftAndComeBackToPlaysOnAndShowsTheScore() {
        LevelSelectActivity menu = Robolectric.setupActivity(LevelSelectActivity.class);
        menu.findViewById(R.id.timorous).performClick();
        ActivityController<GameActivity> controller = next(menu, GameActivity.class);
        GameActivity level = controller.get();

        // Four taps before leaving and three after coming back (2 + 1 + 10 = 13 seconds in all).
        play(level, 4, 2);
        controller.pause().stop();
        assertNull(GameActivity.music);
        controller.restart().resume();
        play(level, 3, 1);
        assertTrue(GameActivity.music.isPlaying());
        play(level, 0, 10);
        // The score of 7 is 4 + 3, so taps made before the stop are kept through the restart.
        assertEquals(7, prefs(level, "score").getInt("score", -1));
        assertEquals("7", ((TextView) next(level, LevelActivity.class).get().findViewById(R.id.tvScore)).getText().toString());
    }

    @Test
    public void resultScreenShowsScoreRatesAndGoesToMenu() {
        CharacterSelectActivity menu = Robolectric.setupActivity(CharacterSelectActivity.class);
        menu.findViewById(R.id.knuckle).performClick();
        SecondGameActivity level = next(menu, SecondGameActivity.class).get();
        // Seven taps over eleven seconds reaches the end, as in the first test.
        play(level, 7, 11);
        SecondLevelActivity result = next(level, SecondLevelActivity.class).get();
        assertEquals("7", ((TextView) result.findViewById(R.id.tvScore)).getText().toString());

        // The rating dialog opens; a five-star submit must close it and open the app's store page.
        result.findViewById(R.id.rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(5);
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.seltatix.charactermod",
                shadowOf(result).getNextStartedActivity().getDataString());

        // The menu button must start MainMenuActivity.
        result.findViewById(R.id.menu).performClick();
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }
}
