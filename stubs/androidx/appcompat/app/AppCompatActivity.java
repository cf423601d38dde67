// Stand-in for AndroidX AppCompat's activity (served only as an AAR whose resources aapt here cannot link): a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
