// Stand-in for the Audience Network entry point: no network, so there is nothing to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        // Nothing to start: the stand-in has no network and no inventory.
    }
}
