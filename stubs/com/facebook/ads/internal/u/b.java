// Stand-in for a type of the ad SDK that com.facebook.ads.internal.b.a uses; not the SDK's code.
package com.facebook.ads.internal.u;

import android.content.Context;

import com.facebook.ads.internal.protocol.e;
import com.facebook.ads.internal.protocol.g;
import com.facebook.ads.internal.w.b.m;
import com.facebook.ads.internal.w.b.q;

/** The request object: keeps the values it is made from. */
public class b {
    public final Context context;
    public final com.facebook.ads.internal.n.d session;
    public final String placementId;
    public final m size;
    public final e requestType;
    public final String testAdType;
    public final int adCount;
    public final boolean testMode;
    public final boolean childDirected;
    public final g loadSettings;
    public final q value;
    public final String extra;

    public b(Context context, com.facebook.ads.internal.n.d session, String placementId, m size,
             e requestType, String testAdType, int adCount, boolean testMode, boolean childDirected,
             g loadSettings, q value, String extra) {
        this.context = context;
        this.session = session;
        this.placementId = placementId;
        this.size = size;
        this.requestType = requestType;
        this.testAdType = testAdType;
        this.adCount = adCount;
        this.testMode = testMode;
        this.childDirected = childDirected;
        this.loadSettings = loadSettings;
        this.value = value;
        this.extra = extra;
    }
}
