package ads.core;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.cache.AdCacheLoader;
import ads.request.AdRequestInfo;

/**
 * Base of the ad adapters: holds the adapter's context and the loader that stores loaded ads.
 */
public abstract class BaseAdAdapter {

  public final AdAdapterContext adapterContext;
  // Stores the ads loaded for this adapter; set by the adapter.
  public AdCacheLoader cacheLoader;

  protected BaseAdAdapter(AdAdapterContext adapterContext) {
    this.adapterContext = adapterContext;
  }

  public abstract void loadInterstitialAd(Context context,
      AdRequestInfo adRequestInfo, ScarInterstitialAdHandler handler);

  public abstract void loadRewardedAd(Context context,
      AdRequestInfo adRequestInfo, ScarRewardedAdHandler handler);
}
