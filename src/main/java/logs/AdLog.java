package logs;

import android.util.Log;

/**
 * The ad listeners' one log: each line goes to the Android log under the tag "AdLog".
 */
public final class AdLog {
    public static void log(String message) {
        Log.d("AdLog", message);
    }
}
