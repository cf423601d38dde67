// Stand-in for the promo SDK's interstitial listener interface: the calls its ad manager makes.
package promote;

public interface InterstitialListener {
    void onInterstitialAdClicked();

    void onInterstitialAdClosed();

    void onInterstitialAdLoaded();

    void onInterstitialAdFailedToLoad(String reason);
}
