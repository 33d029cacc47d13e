// Stand-in for a type of the ad SDK that com.facebook.ads.internal.b.a uses; not the SDK's code.
package com.facebook.ads.internal.r;

import android.content.Context;

/** A setting kept as a plain value in this class, 0 at the start. */
public class a {
    private static int setting = 0;

    public static int G(Context context) {
        return setting;
    }
}
