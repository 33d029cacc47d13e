// Stand-in for a type of the ad SDK that com.facebook.ads.internal.b.a uses; not the SDK's code.
package com.facebook.ads.internal.protocol;

/** An ad size: b() is its width, a() its height. */
public enum d {
    INTERSTITIAL(0, 0),
    BANNER_320_50(320, 50);

    private final int width;
    private final int height;

    d(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int b() {
        return width;
    }

    public int a() {
        return height;
    }
}
