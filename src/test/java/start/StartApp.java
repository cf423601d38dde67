package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltatix.charactermod.screens.SplashActivity;

import confighost.ConfigHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric, its host here, and prints the screen it reaches: at the launcher
 * activity, or at the screen that -Dscreen names (a class name below com.seltatix.charactermod,
 * such as screens.TapToStartActivity). Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The host's part: media info for MediaPlayer, and the config host routed to its stand-in.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ConfigHost.start();
        String screen = System.getProperty("screen", "");
        Class<? extends Activity> type = screen.isEmpty() ? SplashActivity.class
                : Class.forName("com.seltatix.charactermod." + screen).asSubclass(Activity.class);
        Activity activity;
        try {
            activity = Robolectric.buildActivity(type).setup().get();
        } catch (RuntimeException e) {
            System.out.println(type.getSimpleName() + " stopped: " + e);
            return;
        }
        // A second for what the screen fetches: Volley posts its answer to the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + type.getSimpleName());
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
