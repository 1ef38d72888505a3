/*
 * Subclasses implement b() to start the SDK load and then route its two outcomes back into
 * onAdLoaded or onAdFailedToLoad here, so the reporting rules live in one place. On success the
 * wrapper hears first and the per-load callback second. A failure passes this ad's metadata with
 * the LoadAdError's code and message, and neither listener is told.
 */
package com.unity3d.scar.adapter.v2100.scarads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.unity3d.scar.adapter.common.d;
import com.unity3d.scar.adapter.common.scarads.b;
import com.unity3d.scar.adapter.common.scarads.c;

/**
 * Base of the banner, interstitial and rewarded ads: a load reports to the listener wrapper and
 * the load callback, a failure to the ads SDK's error handler.
 */
public abstract class a {

    protected final Context context;

    protected final com.unity3d.scar.adapter.v2100.requests.a requestBuilder;

    protected final c adConfig;

    private final d errorHandler;

    private final b scarListener;

    protected a(Context context, com.unity3d.scar.adapter.v2100.requests.a requestBuilder, c adConfig, d errorHandler, b scarListener) {
        this.context = context;
        this.requestBuilder = requestBuilder;
        this.adConfig = adConfig;
        this.errorHandler = errorHandler;
        this.scarListener = scarListener;
    }

    /**
     * Loads the ad; loadCallback, when given, hears that it loaded.
     */
    public abstract void b(b loadCallback);

    protected void onAdLoaded(b loadCallback) {
        scarListener.onAdLoaded();
        // A null callback is allowed: the wrapper is told in every case, and the per-load callback
        // only when one was passed.
        if (loadCallback != null) {
            loadCallback.onAdLoaded();
        }
    }

    protected void onAdFailedToLoad(LoadAdError error) {
        errorHandler.handleError(adConfig, error.getCode(), error.getMessage());
    }
}
