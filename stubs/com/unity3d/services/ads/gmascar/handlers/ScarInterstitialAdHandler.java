// Stand-in for the ads SDK's SCAR interstitial handler: keeps what a load reports to it.
package com.unity3d.services.ads.gmascar.handlers;

import ads.cache.CachedAd;

public class ScarInterstitialAdHandler {
  public CachedAd loadedAd;
  public String failedAdId;

  public void onAdLoaded(CachedAd ad) {
    loadedAd = ad;
  }

  public void onAdFailedToLoad(String adId) {
    failedAdId = adId;
  }
}
