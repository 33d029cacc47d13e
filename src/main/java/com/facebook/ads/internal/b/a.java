/*
 * Holds the parameters of one ad request and turns them into a request object through a(Context,
 * g). The constructors fix the placement id, request type, placement type, size, ad count and
 * cache flags. The overloads of a then fill the mutable fields g, h, e and f. a() derives the
 * placement type when none was given, and a(Context, g) combines the stored fields with global
 * AdSettings values.
 */
package com.facebook.ads.internal.b;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.w.b.m;
import com.facebook.ads.internal.w.b.q;

import java.util.EnumSet;

public class a {
    final com.facebook.ads.internal.protocol.d c;
    private final int adCount;
    final EnumSet<CacheFlag> d_3;
    String e;
    final String a_3;
    boolean f;
    com.facebook.ads.internal.t.d h;
    private final AdPlacementType placementType;
    final com.facebook.ads.internal.protocol.e b;
    int g;

    public a(String placementId, com.facebook.ads.internal.protocol.e requestType,
                           AdPlacementType placementType, com.facebook.ads.internal.protocol.d adSize, int adCount) {
        // The short form sets the cache flags to CacheFlag.NONE alone.
        this(placementId, requestType, placementType, adSize, adCount, EnumSet.of(CacheFlag.NONE));
    }

    public a(String placementId, com.facebook.ads.internal.protocol.e requestType,
                           AdPlacementType placementType, com.facebook.ads.internal.protocol.d adSize,
                           int adCount, EnumSet<CacheFlag> cacheFlags) {
        this.a_3 = placementId;
        this.placementType = placementType;
        this.c = adSize;
        this.adCount = adCount;
        this.d_3 = cacheFlags;
        this.b = requestType;
        // g starts at -1 until a(int) stores a request index.
        this.g = -1;
    }

    /**
     * An explicit placement type wins; otherwise a null size gives NATIVE, the INTERSTITIAL size
     * gives INTERSTITIAL, and any other size gives BANNER.
     */
    AdPlacementType a() {
        if (placementType != null) {
            return placementType;
        } else if (c == null) {
            return AdPlacementType.NATIVE;
        } else if (c == com.facebook.ads.internal.protocol.d.INTERSTITIAL) {
            return AdPlacementType.INTERSTITIAL;
        } else {
            return AdPlacementType.BANNER;
        }
    }

    com.facebook.ads.internal.u.b a(Context context, com.facebook.ads.internal.protocol.g loadSettings) {
        // The size is passed as an m built from c.b() and c.a(), or as null when there is no size;
        // the test ad type string is null when the type is DEFAULT, and e is passed last.
        return new com.facebook.ads.internal.u.b(context,
                new com.facebook.ads.internal.n.d(context, false),
                a_3,
                (c != null ? new m(c.b(), c.a()) : null),
                b,
                AdSettings.getTestAdType() == AdSettings.TestAdType.DEFAULT ? null : AdSettings.getTestAdType().getAdTypeString(),
                adCount,
                AdSettings.isTestMode(context),
                AdSettings.isChildDirected(),
                loadSettings, q.a(com.facebook.ads.internal.r.a.G(context)), e);
    }

    public void a(int requestIndex) {
        this.g = requestIndex;
    }

    public void a(com.facebook.ads.internal.t.d listener) {
        this.h = listener;
    }

    public void a(String extra) {
        this.e = extra;
    }

    public void a(boolean enabled) {
        this.f = enabled;
    }
}
