// Stand-in for the push SDK's entry point: keeps what it is given.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static int g;
    public static int f;
    public static Context context;
    public static String appId;

    public static void A(Context context) {
        OneSignal.context = context;
    }

    public static void R(String appId) {
        OneSignal.appId = appId;
    }
}
