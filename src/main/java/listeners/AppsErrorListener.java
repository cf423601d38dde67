package listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed fetch of the apps list; the list stays empty.
 */
public final class AppsErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("AppsActivity", "apps.json failed to load", error);
    }
}
