package app.core;

import ads.BannerListener;
import logging.Logger;

public final class BannerAdListener implements BannerListener {
    /**
     * Shared with AppComponent, which uses it as the channel binding. The null char[] only selects
     * the constructor overload.
     */
    public static final ChannelFactory factory = new ChannelFactory((char[]) null);

    @Override
    public void onBannerAdLoaded() {
        Logger.log("banner loaded.");
    }

    @Override
    public void onBannerAdClicked() {
        Logger.log("banner clicked.");
    }

    @Override
    public void onBannerAdFailedToLoad() {
        Logger.log("banner failed to load : The Ad list is empty ! please check your json file.");
    }
}
