/*
 * Robolectric tests of InterstitialMediator.networks, a static object shared by all tests, so
 * reset() puts its fields and UnityAds.gameId back to defaults before each test. The first test
 * checks that a failed config fetch leaves the defaults alone. It then checks that after
 * SplashActivity's create throws, the fetched config still fills in the networks. The second test
 * checks that openActivity opens the target on every call while counting calls against the
 * interval. assertOpened consumes one started intent at a time.
 */
package ads.mediation;

import static com.seltatix.charactermod.AppTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.seltatix.charactermod.screens.SplashActivity;
import com.seltatix.charactermod.screens.TapToStartActivity;
import com.unity3d.ads.UnityAds;

import confighost.ConfigHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialMediatorTest {
    static final InterstitialMediator.networks m = InterstitialMediator.networks;

    @Before
    public void reset() {
        // Without this, values set in one test, such as the interval or a loaded ad, would carry
        // into the next.
        m.setSelectedAd("");
        m.setInterval("1");
        m.setAdCount(1);
        m.setApplovinAdUnitId("");
        m.setUnityGameId(null);
        m.setAdMobInterstitial(null);
        m.setFacebookInterstitial(null);
        m.setApplovinInterstitial(null);
        UnityAds.gameId = null;
    }

    @Test
    public void splashFetchesTheAdConfigAndStartsTheNamedNetworks() throws Exception {
        ConfigHost.start();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        // A failed fetch (the host serves no such file) is logged; the defaults stay.
        Volley.newRequestQueue(splash.get()).add(new StringRequest("https://config.example/none.json",
                new StringResponseListener(splash.get()), ErrorListenerHolder.INSTANCE));
        // The request completes asynchronously; without this wait, the asserts below would race
        // the error listener.
        await(() -> ShadowLog.getLogsForTag("AD_MODULE").stream()
                .anyMatch(l -> l.msg.startsWith("Ad config fetch failed")));
        assertEquals("", m.getSelectedAd());
        assertEquals("1", m.getInterval());

        m.setInterval("2"); // so that ads.json's "1" shows
        // create must throw a NullPointerException; returning normally fails the test.
        try {
            splash.create();
            fail("the package check let the splash go on");
        } catch (NullPointerException expected) {
            // Checks the top frame, so a NullPointerException raised somewhere else does not count
            // as the expected one.
            assertEquals(SplashActivity.class.getName(), expected.getStackTrace()[0].getClassName());
        }
        // selectedAd was reset to empty, so it turns nonempty only once the fetched values have
        // been applied.
        await(() -> !m.getSelectedAd().isEmpty());
        assertEquals("admobunityfacebook", m.getSelectedAd());
        // The interval was set to "2" above, so "1" here shows that the fetched value replaced it.
        assertEquals("1", m.getInterval());
        assertEquals("applovin-interstitial-unit", m.getApplovinAdUnitId());
        assertEquals("unity-interstitial-placement", m.getUnityPlacementId());
        assertEquals("unity-game", UnityAds.gameId);
        assertNotNull(m.getFacebookInterstitial());
        assertNull(m.getApplovinInterstitial());
    }

    static void assertOpened(boolean opened) {
        // getNextStartedActivity removes the oldest pending start, so each call checks one
        // opening, and null means no start is pending.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!opened) {
            assertNull(next);
            return;
        }
        assertEquals(TapToStartActivity.class.getName(), next.getComponent().getClassName());
        // Flags are compared exactly, so any extra flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
    }

    @Test
    public void openActivityOpensTheTargetOnEveryCallAndShowsOnceEveryIntervalCalls() {
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        m.setInterval("3");
        m.openActivity(from, TapToStartActivity.class); // skipped: opens with no ad
        assertOpened(true);
        m.openActivity(from, TapToStartActivity.class);
        assertOpened(true);
        // Each call started exactly one activity, so none is left pending.
        assertOpened(false);
        // adCount starts at 1 from reset and rises by one per call, so after two calls it equals
        // the interval, 3.
        assertEquals(3, m.getAdCount());
        m.openActivity(from, TapToStartActivity.class); // the third call; no network named
        assertOpened(true);
        // The call made at count 3 brings it back to 1, and with no network selected the target
        // still opens directly.
        assertEquals(1, m.getAdCount());

        m.setInterval("1");
        m.setSelectedAd("admob");
        m.openActivity(from, TapToStartActivity.class); // no ad loaded
        assertOpened(true);

        // Hands the AdMob callback a loaded ad directly, as if a load had succeeded, so the next
        // call has an ad to show.
        new InterstitialMediator.networks.AdMobLoadCallback(from, "unit").onAdLoaded(new InterstitialAd());
        m.openActivity(from, TapToStartActivity.class);
        assertOpened(true); // opened by the ad's callback when it closed
        assertNull(m.getAdMobInterstitial()); // the next load ran: no fill

        m.setSelectedAd("applovin");
        m.initApplovin(from); // its load finds no fill, so no ad is ready
        m.openActivity(from, TapToStartActivity.class);
        // With no ad ready, the target still opens at once.
        assertOpened(true);
    }
}
