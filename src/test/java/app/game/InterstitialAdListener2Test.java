/*
 * Checks the lines InterstitialAdListener2's callbacks log under "AdLog". onInitializeFailed logs
 * only while AdSignalsProvider.listener is set.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import com.seltatix.charactermod.AdsManager;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdListener2Test {
  /**
   * The listener is a static field, so it is reset so it does not carry into other tests in the
   * same run.
   */
  @After
  public void clearListener() {
    AdSignalsProvider.listener = null;
  }

  @Test
  public void callbacksLogAndInitFailureGoesToTheHandlerOnlyWhenOneIsSet() {
    InterstitialAdListener2 listener = new InterstitialAdListener2();
    listener.onInterstitialAdLoaded();
    listener.onInterstitialAdClicked();
    listener.onInterstitialAdClosed();
    listener.onInterstitialAdFailedToLoad("no fill");
    // No listener is set yet, so "dropped" leaves no log line; only "timeout" appears in the
    // expected list.
    listener.onInitializeFailed("dropped");
    AdSignalsProvider.listener = new AdsManager.InitHandler();
    listener.onInitializeFailed("timeout");
    assertEquals(Arrays.asList("interstitialAd loaded.", "interstitialAd clicked.",
            "interstitialAd closed.", "Interstitial failed to load : no fill",
            "AppPromote onInitializeFailed : timeout"),
        ShadowLog.getLogsForTag("AdLog").stream().map(l -> l.msg).collect(Collectors.toList()));
  }
}
