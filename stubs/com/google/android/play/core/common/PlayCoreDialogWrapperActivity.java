// Stand-in for the asset-pack SDK's dialog wrapper activity: only the static field read here.
package com.google.android.play.core.common;

public class PlayCoreDialogWrapperActivity {
    public static int b;
}
