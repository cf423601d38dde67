package inject;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class Util {
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Sets the component's enabled state (a PackageManager COMPONENT_ENABLED_STATE_ value) without
     * killing the app.
     */
    public static void setComponentState(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
