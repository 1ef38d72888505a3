/*
 * Adapter class a builds banner, interstitial and rewarded objects from the v2100 package, giving
 * each the same request builder, its context, the ad config, the listener and the inherited d.
 * Each builder method constructs the object on the calling thread and passes a Runnable to l.a
 * that calls b on it. Interstitial and rewarded objects are stored in the inherited b_3 map, keyed
 * by adConfig.c(), only when their onAdLoaded callback fires; the banner is given null, so it is
 * never stored there.
 */
package com.unity3d.scar.adapter.v2100;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.d;
import com.unity3d.scar.adapter.common.f;
import com.unity3d.scar.adapter.common.g;
import com.unity3d.scar.adapter.common.h;
import com.unity3d.scar.adapter.common.i;
import com.unity3d.scar.adapter.common.k;
import com.unity3d.scar.adapter.common.l;
import com.unity3d.scar.adapter.common.scarads.c;
import com.unity3d.scar.adapter.v2100.scarads.e;
import com.unity3d.scar.adapter.v2100.signals.b;

/**
 * Adapter creating banner, interstitial and rewarded ads; all three share the single request
 * builder.
 */
public class a extends k implements f
{
    /**
     * Built once in the constructor and passed to every ad object and to a_4.
     */
    private com.unity3d.scar.adapter.v2100.requests.a requestBuilder;

    public a(d scarManager, String gmaAdapterVersion)
    {
        super(scarManager);
        // The gmaAdapterVersion string goes into the common builder, which this package's builder
        // wraps.
        this.requestBuilder = new com.unity3d.scar.adapter.v2100.requests.a(new com.unity3d.scar.adapter.common.requests.a(gmaAdapterVersion));
        // a_4 is built on the same builder, so signals and ad loads share one request builder.
        this.a_4 = new b(this.requestBuilder);
    }

    @Override
    public void c(Context context, RelativeLayout layout, final c adConfig,
                  int bannerWidth, int bannerHeight, final g scarListener)
    {
        // The banner gets the caller's layout and the width and height as given.
        final com.unity3d.scar.adapter.v2100.scarads.c banner = new com.unity3d.scar.adapter.v2100.scarads.c(context, layout, this.requestBuilder,
                adConfig, bannerWidth, bannerHeight, this.d, scarListener);

        // Only the call to b is deferred through l.a; construction happens immediately.
        l.a(new Runnable()
        {
            @Override
            public void run()
            {
                // A null callback here means no onAdLoaded step, so the banner is never put into
                // b_3.
                banner.b(null);
            }
        });
    }

    @Override
    public void e(Context context, final c adConfig, final h scarListener)
    {
        final e interstitial = new e(context, this.requestBuilder, adConfig, this.d, scarListener);

        l.a(new Runnable()
        {
            @Override
            public void run()
            {
                // The store into b_3 waits for onAdLoaded, so an interstitial appears in the map
                // only after that callback.
                interstitial.b(new com.unity3d.scar.adapter.common.scarads.b()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        // A second load under the same adConfig.c() key replaces the earlier
                        // interstitial in b_3.
                        a.this.b_3.put(adConfig.c(), interstitial);
                    }
                });
            }
        });
    }

    @Override
    public void f(Context context, final c adConfig, final i scarListener)
    {
        // Built with the same arguments as the interstitial, minus a layout or size.
        final com.unity3d.scar.adapter.v2100.scarads.g rewardedAd =
                new com.unity3d.scar.adapter.v2100.scarads.g(context, this.requestBuilder, adConfig, this.d, scarListener);
        l.a(new Runnable()
        {
            @Override
            public void run()
            {
                // As with the interstitial, the map entry waits for onAdLoaded.
                rewardedAd.b(new com.unity3d.scar.adapter.common.scarads.b()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        // Shares b_3 with interstitials, so the same key from both kinds keeps
                        // only the later one.
                        a.this.b_3.put(adConfig.c(), rewardedAd);
                    }
                });
            }
        });
    }
}
