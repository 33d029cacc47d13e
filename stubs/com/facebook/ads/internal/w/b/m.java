// Stand-in for a type of the ad SDK that com.facebook.ads.internal.b.a uses; not the SDK's code.
package com.facebook.ads.internal.w.b;

/** A size made from two ints. */
public class m {
    public final int width;
    public final int height;

    public m(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
