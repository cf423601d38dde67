// Stand-in for the Unity Ads SDK's entry point: keeps the game id it is given; no network and no inventory, so no ad is ever ready and a show reports its failure.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY }

    public static String gameId;
    public static boolean testMode;

    public static void initialize(Context context, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.testMode = testMode;
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (gameId == null) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "Unity Ads is not initialized");
        } else {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad is loaded for " + placementId);
        }
    }
}
