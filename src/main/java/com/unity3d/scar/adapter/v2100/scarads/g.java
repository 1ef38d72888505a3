/*
 * Rewarded loader: b() calls RewardedAd.load with the metadata's ad unit and a new request, and
 * passes either outcome to the base class for reporting.
 */
package com.unity3d.scar.adapter.v2100.scarads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.scar.adapter.common.d;
import com.unity3d.scar.adapter.common.i;
import com.unity3d.scar.adapter.common.scarads.b;
import com.unity3d.scar.adapter.common.scarads.c;

public class g extends a {

    /**
     * Stays null until a load succeeds; a later successful load overwrites it.
     */
    private RewardedAd rewardedAd;

    public g(Context context, com.unity3d.scar.adapter.v2100.requests.a requestBuilder, c adConfig, d errorHandler, i scarListener) {
        super(context, requestBuilder, adConfig, errorHandler, scarListener);
    }

    @Override
    public void b(final b loadCallback) {
        RewardedAd.load(context, adConfig.a(), requestBuilder.b(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // The ad is assigned before the listeners are told, so code they start can already
                // reach it.
                rewardedAd = ad;
                g.this.onAdLoaded(loadCallback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                g.this.onAdFailedToLoad(error);
            }
        });
    }
}
