// Stand-in for a type of the ad SDK that com.facebook.ads.internal.b.a uses; not the SDK's code.
package com.facebook.ads.internal.w.b;

/** Wraps the value that com.facebook.ads.internal.r.a.G gives. */
public class q {
    public final int value;

    private q(int value) {
        this.value = value;
    }

    public static q a(int value) {
        return new q(value);
    }
}
