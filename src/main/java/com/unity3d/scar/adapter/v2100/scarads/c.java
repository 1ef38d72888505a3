/*
 * Each b() call creates a fresh AdView, sizes it, attaches it to the caller's layout and starts
 * the load. The view's AdListener forwards both outcomes to the base class. From then on the
 * layout holds the view and this class keeps no reference to it, so calling b() twice adds two
 * banners.
 */
package com.unity3d.scar.adapter.v2100.scarads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.scar.adapter.common.d;
import com.unity3d.scar.adapter.common.g;
import com.unity3d.scar.adapter.common.scarads.b;

/**
 * Banner ad: an AdView of the given size, added to the given layout.
 */
public class c extends a {

    private final RelativeLayout layout;

    private final int width;

    private final int height;

    public c(Context context, RelativeLayout layout, com.unity3d.scar.adapter.v2100.requests.a requestBuilder,
             com.unity3d.scar.adapter.common.scarads.c adConfig, int width, int height, d errorHandler, g scarListener) {
        super(context, requestBuilder, adConfig, errorHandler, scarListener);
        this.layout = layout;
        this.width = width;
        this.height = height;
    }

    @Override
    public void b(final b loadCallback) {
        AdView adView = new AdView(context);
        // AdSize takes its width and height in density-independent pixels; the tests measure a 320
        // by 50 request as 320x50.
        adView.setAdSize(new AdSize(width, height));
        adView.setAdUnitId(adConfig.a());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                c.this.onAdLoaded(loadCallback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                c.this.onAdFailedToLoad(error);
            }
        });
        // The view joins the layout before loading starts, so it is present whether the load
        // succeeds or fails, and a failed banner stays attached but empty.
        layout.addView(adView);
        adView.loadAd(requestBuilder.b());
    }
}
