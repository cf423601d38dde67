package ads.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loaded ads by ad id.
 */
public final class AdCache {

  public final Map<String, CachedAd> ads = new ConcurrentHashMap<>();
}
