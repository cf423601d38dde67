package diagnostics;

import android.util.Log;

/**
 * Warnings about animations, written to the Android log under the tag "Warnings".
 */
public final class Warnings {
  public static void warn(String message) {
    Log.w("Warnings", message);
  }
}
