// Stand-in for the promo SDK's interstitial manager: it has no ad list, so a show tells the listener, when one is set, that the ad failed to load.
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import promote.InterstitialListener;

public class AdManager {
    public final Activity activity;
    /** Seconds from start() to the next show. */
    public int interval;
    public InterstitialListener adListener;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        // No ad list to read.
    }

    public void load() {
        // No ad list to load from.
    }

    public void show() {
        if (adListener != null) {
            adListener.onInterstitialAdFailedToLoad("The Ad list is empty !");
        }
    }

    public void start() {
        new Handler(Looper.getMainLooper()).postDelayed(this::show, interval * 1000L);
    }
}
