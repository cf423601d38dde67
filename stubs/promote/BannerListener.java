// Stand-in for the promo SDK's banner listener interface: the calls its banner view makes.
package promote;

public interface BannerListener {
    void onBannerAdLoaded();

    void onBannerAdClicked();

    void onBannerAdFailedToLoad();
}
