package ads.cache;

/**
 * Stores loaded ads into the AdCache it was given.
 */
public final class AdCacheLoader {

  private final AdCache adCache;

  public AdCacheLoader(AdCache adCache) {
    this.adCache = adCache;
  }

  public void store(String adId, CachedAd ad) {
    adCache.ads.put(adId, ad);
  }
}
