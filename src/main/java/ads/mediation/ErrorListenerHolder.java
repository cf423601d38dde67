package ads.mediation;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed fetch of the ad config. InterstitialMediator then keeps its defaults: an empty
 * selectedAd, so each openActivity call opens its target directly.
 */
public final class ErrorListenerHolder implements Response.ErrorListener {
    public static final ErrorListenerHolder INSTANCE = new ErrorListenerHolder();

    private ErrorListenerHolder() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("AD_MODULE", "Ad config fetch failed: " + error);
    }
}
