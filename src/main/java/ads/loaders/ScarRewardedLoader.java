package ads.loaders;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.cache.CachedAd;
import ads.core.AdAdapterContext;
import ads.request.AdRequestInfo;

/**
 * Hands the cached ad for a request to the handler, or tells the handler that none is cached.
 */
public final class ScarRewardedLoader {

  private final CachedAd cachedAd;
  private final AdRequestInfo adRequestInfo;
  private final ScarRewardedAdHandler handler;

  public ScarRewardedLoader(Context context, CachedAd cachedAd,
      AdRequestInfo adRequestInfo, AdAdapterContext adapterContext, ScarRewardedAdHandler handler) {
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
