// Stand-in for a type of the ad SDK that com.facebook.ads.internal.b.a uses; not the SDK's code.
package com.facebook.ads.internal.protocol;

/** The load settings. */
public class g {
}
