// Stand-in for a type of the ad SDK that com.facebook.ads.internal.b.a uses; not the SDK's code.
package com.facebook.ads;

import android.content.Context;

/** The ad settings, kept as plain values in this class. */
public class AdSettings {

    public enum TestAdType {
        DEFAULT, IMAGE;

        public String getAdTypeString() {
            return name();
        }
    }

    private static TestAdType testAdType = TestAdType.DEFAULT;
    private static boolean testMode = false;
    private static boolean childDirected = false;

    public static TestAdType getTestAdType() {
        return testAdType;
    }

    public static void setTestAdType(TestAdType type) {
        testAdType = type;
    }

    public static boolean isTestMode(Context context) {
        return testMode;
    }

    public static boolean isChildDirected() {
        return childDirected;
    }
}
