// Stand-in for the ads SDK's log call: writes to the Android log.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
  public static void zza(String message) {
    Log.v("Ads", message);
  }
}
