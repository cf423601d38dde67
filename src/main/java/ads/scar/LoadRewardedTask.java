package ads.scar;

import ads.loaders.ScarRewardedLoader;
import ads.request.AdRequestInfo;

/**
 * Runs a rewarded ad load for the adapter.
 */
final class LoadRewardedTask implements Runnable {

  private final ScarRewardedLoader loader;

  LoadRewardedTask(ScarAdapter adapter, ScarRewardedLoader loader, AdRequestInfo adRequestInfo) {
    this.loader = loader;
  }

  @Override
  public void run() {
    loader.load();
  }
}
