/*
 * Checks what a's no-argument a() returns for each mix of its third and fourth constructor
 * arguments, and that a(Context, g) builds a b whose fields carry the values given. The test ad
 * type lives in a static AdSettings field, so the @After step restores DEFAULT and the next test
 * starts from the same state.
 */
package com.facebook.ads.internal.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.protocol.d;
import com.facebook.ads.internal.protocol.e;
import com.facebook.ads.internal.protocol.g;
import com.facebook.ads.internal.u.b;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestParametersTest {

    @After
    public void resetSettings() {
        AdSettings.setTestAdType(AdSettings.TestAdType.DEFAULT);
    }

    @Test
    public void placementTypeAndRequestFollowTheParameters() {
        // An explicit placement type comes back as given; when it is null the type follows d:
        // INTERSTITIAL gives INTERSTITIAL, BANNER_320_50 gives BANNER, and a null d gives NATIVE.
        assertEquals(AdPlacementType.BANNER, new a("p", null, AdPlacementType.BANNER, null, 1).a());
        assertEquals(AdPlacementType.NATIVE, new a("p", null, null, null, 1).a());
        assertEquals(AdPlacementType.INTERSTITIAL, new a("p", null, null, d.INTERSTITIAL, 1).a());
        assertEquals(AdPlacementType.BANNER, new a("p", null, null, d.BANNER_320_50, 1).a());

        Context context = RuntimeEnvironment.getApplication();
        e requestType = new e();
        g loadSettings = new g();
        a params = new a("placement", requestType, null, d.BANNER_320_50, 3);
        // The string set through a(String) comes back as the request's extra.
        params.a("extra");
        b request = params.a(context, loadSettings);
        assertSame(context, request.context);
        assertEquals("placement", request.placementId);
        // The size comes from d's b() and a(), which are 320 and 50 for BANNER_320_50.
        assertEquals(320, request.size.width);
        assertEquals(50, request.size.height);
        assertSame(requestType, request.requestType);
        // With the DEFAULT test ad type, the request carries no test ad type string.
        assertNull(request.testAdType);
        assertEquals(3, request.adCount);
        assertSame(loadSettings, request.loadSettings);
        assertEquals("extra", request.extra);

        // With IMAGE set, the request carries "IMAGE"; a null d leaves the size null.
        AdSettings.setTestAdType(AdSettings.TestAdType.IMAGE);
        request = new a("placement", requestType, null, null, 1).a(context, loadSettings);
        assertNull(request.size);
        assertEquals("IMAGE", request.testAdType);
    }
}
