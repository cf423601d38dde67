package com.seltatix.charactermod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import ads.mediation.InterstitialMediator;

import com.seltatix.charactermod.menus2.MainMenuActivity;
import com.seltatix.charactermod.screens.TapToStartActivity;

import confighost.ConfigHost;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The tap-to-start screen, where a try begins behind the splash's package check. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final List<MediaPlayer> players = new ArrayList<>();

    /** The host's part, as the README's start does it; the mediator back at its defaults. */
    public static void host() {
        players.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(125500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ConfigHost.start();
        InterstitialMediator.networks.setSelectedAd("");
        InterstitialMediator.networks.setInterval("1");
        InterstitialMediator.networks.setAdCount(1);
    }

    /** The screen that the app asked to open next, checked against the type expected, and opened. */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Polls until done: Volley answers on its own threads and posts the answer to the main looper. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() {
        host();
    }

    @Test
    public void tapToStartOpensTheMainMenuWithThePressSound() {
        TapToStartActivity start = Robolectric.buildActivity(TapToStartActivity.class).setup().get();
        start.findViewById(R.id.taptobehin).performClick();
        assertTrue(next(MainMenuActivity.class) != null);
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
    }
}
