/*
 * Holds a Context for the dependency graph and reads the local_testing_dir entry from the app's
 * manifest meta-data.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.annotation.Nullable;

public final class LocalTestingDirReader {
    public final Context context;

    public LocalTestingDirReader(Context context) {
        this.context = context;
    }

    @Nullable
    public static String getLocalTestingDir(Context context) {
        BaseBundle bundle;
        try {
            bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (bundle == null) {
            return null;
        }
        return bundle.getString("local_testing_dir");
    }
}
