/*
 * Wraps a ScarInterstitialLoader in a Runnable, so the load happens on whatever thread runs the
 * task: run calls the loader's load.
 */
package ads.scar;

import ads.loaders.ScarInterstitialLoader;
import ads.request.AdRequestInfo;

/**
 * Runs a interstitial ad load for the adapter.
 */
final class LoadInterstitialTask implements Runnable {

  private final ScarInterstitialLoader loader;

  LoadInterstitialTask(ScarAdapter adapter, ScarInterstitialLoader loader, AdRequestInfo adRequestInfo) {
    this.loader = loader;
  }

  @Override
  public void run() {
    loader.load();
  }
}
