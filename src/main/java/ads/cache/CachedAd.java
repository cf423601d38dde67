package ads.cache;

/**
 * A loaded ad, kept in an AdCache under its ad id.
 */
public final class CachedAd {
}
