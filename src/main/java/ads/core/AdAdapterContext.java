package ads.core;

/**
 * What an ad adapter hands on to its loaders along with each request.
 */
public final class AdAdapterContext {
}
