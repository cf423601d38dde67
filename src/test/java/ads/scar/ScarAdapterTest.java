/*
 * Checks that ScarAdapter answers interstitial and rewarded loads through the given handler. It
 * hands over the CachedAd stored in its cacheLoader under the request's id, or reports the id to
 * onAdFailedToLoad when nothing is stored. Each callback records its value with the thread it ran
 * on, and expect takes those records in order.
 */
package ads.scar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import ads.cache.CachedAd;
import ads.core.AdAdapterContext;
import ads.request.AdRequestInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ScarAdapterTest {
  /**
   * The handlers fill this queue on their own threads and the test thread drains it, so it has to
   * be a blocking queue the reader can wait on.
   */
  private final BlockingQueue<List<Object>> reports = new LinkedBlockingQueue<>();

  private void report(Object what) {
    reports.add(Arrays.asList(what, Thread.currentThread()));
  }

  private void expect(Object what) throws InterruptedException {
    // If no callback comes within five seconds, poll returns null and got.get(0) throws, so a load
    // that never answers fails the test instead of hanging it.
    List<Object> got = reports.poll(5, TimeUnit.SECONDS);
    assertEquals(what, got.get(0));
    // A handler called synchronously would record the test thread and fail here.
    assertNotSame(Thread.currentThread(), got.get(1));
  }

  @Test
  public void loadsHandTheAdCachedForTheIdOffTheCallersThread() throws Exception {
    ScarAdapter adapter = new ScarAdapter(new AdAdapterContext());
    CachedAd ad = new CachedAd();
    adapter.cacheLoader.store("a1", ad);
    ScarInterstitialAdHandler interstitial = new ScarInterstitialAdHandler() {
      @Override public void onAdLoaded(CachedAd loaded) { report(loaded); }
      @Override public void onAdFailedToLoad(String adId) { report(adId); }
    };
    ScarRewardedAdHandler rewarded = new ScarRewardedAdHandler() {
      @Override public void onAdLoaded(CachedAd loaded) { report(loaded); }
      @Override public void onAdFailedToLoad(String adId) { report(adId); }
    };

    adapter.loadInterstitialAd(null, new AdRequestInfo("a1"), interstitial);
    expect(ad);
    adapter.loadRewardedAd(null, new AdRequestInfo("a1"), rewarded);
    expect(ad);
    // Nothing is stored under "none", so the failure callback gets that id for both ad kinds.
    adapter.loadInterstitialAd(null, new AdRequestInfo("none"), interstitial);
    expect("none");
    adapter.loadRewardedAd(null, new AdRequestInfo("none"), rewarded);
    expect("none");
  }
}
