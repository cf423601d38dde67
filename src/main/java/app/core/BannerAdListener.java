/*
 * Logs banner load, click and load-failure events through AdLog.
 */
package app.core;

import logs.AdLog;
import promote.BannerListener;

public final class BannerAdListener implements BannerListener {
    /**
     * Shared ChannelFactory that AppComponent's channelProvider is built from.
     */
    public static final ChannelFactory factory = new ChannelFactory((char[]) null);

    @Override
    public void onBannerAdLoaded() {
        AdLog.log("banner loaded.");
    }

    @Override
    public void onBannerAdClicked() {
        AdLog.log("banner clicked.");
    }

    @Override
    public void onBannerAdFailedToLoad() {
        AdLog.log("banner failed to load : The Ad list is empty ! please check your json file.");
    }
}
