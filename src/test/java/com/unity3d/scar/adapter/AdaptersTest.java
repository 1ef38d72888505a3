/*
 * Runs every test over both adapters through the common f interface. One error handler and one
 * heard list are shared across the loop, so each list assertion expects every event twice, once
 * per adapter. kept drains the main looper before it reads b_3, so the map is checked only after
 * the pending load callbacks have run.
 */
package com.unity3d.scar.adapter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.d;
import com.unity3d.scar.adapter.common.f;
import com.unity3d.scar.adapter.common.k;
import com.unity3d.scar.adapter.common.scarads.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Each test runs over both adapters, GMA 21 and GMA 23.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();

    private final List<String> heard = new ArrayList<>();

    /**
     * Records only the placement id and the numeric code, so the assertions do not depend on the
     * SDK's message text.
     */
    private final d errorHandler = (adConfig, errorCode, errorMessage) -> heard.add(adConfig.c() + " failed " + errorCode);

    private final List<f> adapters = List.of(new com.unity3d.scar.adapter.v2100.a(errorHandler, "21.0.0"),
            new com.unity3d.scar.adapter.v2300.a(errorHandler, "23.0.0"));

    private static java.util.Map<String, Object> kept(f adapter) {
        ShadowLooper.idleMainLooper();
        // The cast works because each adapter extends k as well as implementing f.
        return ((k) adapter).b_3;
    }

    @Test
    public void bannerLoadsIntoLayoutAndIsNotKept() {
        for (f adapter : adapters) {
            RelativeLayout layout = new RelativeLayout(game);
            adapter.c(game, layout, new c("banner", "unit-banner"), 320, 50, () -> heard.add("banner loaded"));
            // A loaded banner is not put into b_3; the view is found in the layout instead.
            assertTrue(kept(adapter).isEmpty());
            AdView banner = (AdView) layout.getChildAt(0);
            // Unspecified measure specs let the view take its own size, which the AdSize set to
            // 320 by 50.
            banner.measure(0, 0);
            assertEquals("320x50", banner.getMeasuredWidth() + "x" + banner.getMeasuredHeight());
        }
        assertEquals(List.of("banner loaded", "banner loaded"), heard);
    }

    @Test
    public void interstitialIsKeptUnderPlacementOnceLoaded() {
        for (f adapter : adapters) {
            adapter.e(game, new c("interstitial", "unit-interstitial"), () -> heard.add("interstitial loaded"));
            // The interstitial is stored only once it has loaded, under its placement id.
            assertEquals(Set.of("interstitial"), kept(adapter).keySet());
        }
        assertEquals(List.of("interstitial loaded", "interstitial loaded"), heard);
    }

    @Test
    public void rewardedAdIsKeptUnderPlacementOnceLoaded() {
        for (f adapter : adapters) {
            adapter.f(game, new c("rewarded", "unit-rewarded"), () -> heard.add("rewarded loaded"));
            assertEquals(Set.of("rewarded"), kept(adapter).keySet());
        }
        assertEquals(List.of("rewarded loaded", "rewarded loaded"), heard);
    }

    @Test
    public void failedLoadReachesErrorHandlerAndIsNotKept() {
        for (f adapter : adapters) {
            // An empty ad unit id makes each load fail; the handler hears code 1 for each failure,
            // and nothing is stored.
            adapter.e(game, new c("interstitial", ""), () -> heard.add("interstitial loaded"));
            adapter.f(game, new c("rewarded", ""), () -> heard.add("rewarded loaded"));
            assertTrue(kept(adapter).isEmpty());
        }
        // Within each adapter the interstitial comes before the rewarded ad, matching the order of
        // the load calls.
        assertEquals(List.of("interstitial failed 1", "rewarded failed 1", "interstitial failed 1", "rewarded failed 1"), heard);
    }
}
