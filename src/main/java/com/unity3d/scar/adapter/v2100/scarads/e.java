/*
 * Interstitial loader: b() asks InterstitialAd.load for the metadata's ad unit with a freshly
 * built request, and the load callback reports back through the base class.
 */
package com.unity3d.scar.adapter.v2100.scarads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.scar.adapter.common.d;
import com.unity3d.scar.adapter.common.h;
import com.unity3d.scar.adapter.common.scarads.b;
import com.unity3d.scar.adapter.common.scarads.c;

public class e extends a {

    /**
     * Stays null until a load succeeds; any later successful load replaces it.
     */
    private InterstitialAd interstitialAd;

    public e(Context context, com.unity3d.scar.adapter.v2100.requests.a requestBuilder, c adConfig, d errorHandler, h scarListener) {
        super(context, requestBuilder, adConfig, errorHandler, scarListener);
    }

    @Override
    public void b(final b loadCallback) {
        InterstitialAd.load(context, adConfig.a(), requestBuilder.b(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The ad is stored before the listeners run, so anything they trigger already
                // finds it here.
                interstitialAd = ad;
                e.this.onAdLoaded(loadCallback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                e.this.onAdFailedToLoad(error);
            }
        });
    }
}
