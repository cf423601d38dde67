/*
 * Builds SCAR interstitial and rewarded ad loads and runs each one as a background task. The
 * constructor creates one AdCache and hands the same instance to the AdCacheLoader, so ads stored
 * by the loader are the ones looked up here. Each load method fetches the cached ad for the
 * request's adId, wraps it with the request, context, adapter context and handler in a
 * type-specific loader, and passes a task holding this adapter to TaskRunner.
 */
package ads.scar;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.cache.AdCache;
import ads.cache.AdCacheLoader;
import ads.cache.CachedAd;
import ads.core.AdAdapterContext;
import ads.core.BaseAdAdapter;
import ads.loaders.ScarInterstitialLoader;
import ads.loaders.ScarRewardedLoader;
import ads.request.AdRequestInfo;

import shared.TaskRunner;

public final class ScarAdapter extends BaseAdAdapter {

  // Holds the loaded SCAR ads by id.
  public AdCache adCache;

  public ScarAdapter(AdAdapterContext adapterContext) {
    // The base constructor runs first, so adapterContext is set before the loaders below read it.
    super(adapterContext);
    adCache = new AdCache();
    // cacheLoader is declared in the base class; it shares this adCache instance rather than
    // holding a copy.
    cacheLoader = new AdCacheLoader(adCache);
  }

  @Override
  public final void loadInterstitialAd(Context context,
      AdRequestInfo adRequestInfo, ScarInterstitialAdHandler handler) {
    // The cached ad is read when the call is made, not when the task runs, so an ad cached after
    // this call is not seen by this load.
    LoadInterstitialTask loadTask = new LoadInterstitialTask(this,
        new ScarInterstitialLoader(
            context, adCache.ads.get(adRequestInfo.adId), adRequestInfo, adapterContext, handler),
        adRequestInfo);
    TaskRunner.execute(loadTask);
  }

  @Override
  public final void loadRewardedAd(Context context,
      AdRequestInfo adRequestInfo, ScarRewardedAdHandler handler) {
    LoadRewardedTask loadTask = new LoadRewardedTask(this,
        new ScarRewardedLoader(
            context, adCache.ads.get(adRequestInfo.adId), adRequestInfo, adapterContext, handler),
        adRequestInfo);
    TaskRunner.execute(loadTask);
  }
}
