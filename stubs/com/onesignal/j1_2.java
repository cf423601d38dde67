// Stand-in for the push SDK's binding that the asset-pack worker receives: each get() makes one of these.
package com.onesignal;

import inject.Source;

public final class j1_2 {
    public static final Source<j1_2> a = j1_2::new;
}
