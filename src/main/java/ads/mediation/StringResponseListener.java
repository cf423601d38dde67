/*
 * Handles the Volley response body of the ad config: it parses the string as a JSON object, copies
 * five settings onto InterstitialMediator.networks, then starts the networks whose names appear in
 * selectedAd. A body that is not JSON is logged and ignored, leaving the mediator unchanged.
 * Networks are started with the SplashActivity given at construction.
 */
package ads.mediation;

import android.util.Log;

import com.android.volley.Response;
import com.seltatix.charactermod.screens.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the ad config (https://config.example/ads.json) into InterstitialMediator and starts each
 * network that selectedAd names. A key that is missing keeps the mediator's current value.
 */
public class StringResponseListener implements Response.Listener<String> {
    private final SplashActivity activity;

    public StringResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        InterstitialMediator.networks mediator = InterstitialMediator.networks;
        JSONObject config;
        try {
            config = new JSONObject(response);
        } catch (JSONException e) {
            Log.e("AD_MODULE", "Ad config is not JSON: " + e.getMessage());
            // Returning here skips every setter and init below, so a malformed body changes
            // nothing.
            return;
        }
        mediator.setSelectedAd(config.optString("selectedAd", mediator.getSelectedAd()));
        mediator.setInterval(config.optString("interval", mediator.getInterval()));
        mediator.setApplovinAdUnitId(config.optString("applovinAdUnitId", mediator.getApplovinAdUnitId()));
        mediator.setUnityGameId(config.optString("unityGameId", mediator.getUnityGameId()));
        mediator.setUnityPlacementId(config.optString("unityPlacementId", mediator.getUnityPlacementId()));

        // The ids are set above first: initApplovin and initUnity read them from the mediator.
        String selectedAd = mediator.getSelectedAd();
        // Each check is a separate contains test rather than an else-if chain, so a selectedAd
        // naming two networks, with any separator or none, starts both of them in this fixed
        // order.
        if (selectedAd.contains("admob")) {
            // This unit id is read straight from the config and not stored on the mediator; a
            // missing key passes optString's default.
            mediator.initAdmob(activity, config.optString("admobAdUnitId"));
        }
        if (selectedAd.contains("facebook")) {
            mediator.initFacebook(activity, config.optString("facebookAdUnitId"));
        }
        if (selectedAd.contains("applovin")) {
            mediator.initApplovin(activity);
        }
        if (selectedAd.contains("unity")) {
            mediator.initUnity(activity);
        }
        if (selectedAd.contains("ironsource")) {
            mediator.initIronSource(activity, config.optString("ironSourceAppKey"));
        }
    }
}
