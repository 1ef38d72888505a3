/*
 * Narrows the constructor to the v2300 request builder; loading, storing the ad and reporting are
 * inherited from the v2100 interstitial.
 */
package com.unity3d.scar.adapter.v2300.scarads;

import android.content.Context;

import com.unity3d.scar.adapter.common.d;
import com.unity3d.scar.adapter.common.h;
import com.unity3d.scar.adapter.common.scarads.c;
import com.unity3d.scar.adapter.v2300.requests.a;

/**
 * Interstitial ad of GMA 23: loads as GMA 21's does.
 */
public class e extends com.unity3d.scar.adapter.v2100.scarads.e {

    public e(Context context, a requestBuilder, c adConfig, d errorHandler, h scarListener) {
        super(context, requestBuilder, adConfig, errorHandler, scarListener);
    }
}
