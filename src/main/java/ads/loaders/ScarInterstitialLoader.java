package ads.loaders;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import ads.cache.CachedAd;
import ads.core.AdAdapterContext;
import ads.request.AdRequestInfo;

/**
 * Hands the cached ad for a request to the handler, or tells the handler that none is cached.
 */
public final class ScarInterstitialLoader {

  private final CachedAd cachedAd;
  private final AdRequestInfo adRequestInfo;
  private final ScarInterstitialAdHandler handler;

  public ScarInterstitialLoader(Context context, CachedAd cachedAd,
      AdRequestInfo adRequestInfo, AdAdapterContext adapterContext, ScarInterstitialAdHandler handler) {
    this.cachedAd = cachedAd;
    this.adRequestInfo = adRequestInfo;
    this.handler = handler;
  }

  public void load() {
    if (cachedAd == null) {
      handler.onAdFailedToLoad(adRequestInfo.adId);
    } else {
      handler.onAdLoaded(cachedAd);
    }
  }
}
