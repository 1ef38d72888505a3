/*
 * Narrows the constructor to the v2300 request builder; loading, storing the ad and reporting are
 * inherited from the v2100 rewarded ad.
 */
package com.unity3d.scar.adapter.v2300.scarads;

import android.content.Context;

import com.unity3d.scar.adapter.common.d;
import com.unity3d.scar.adapter.common.i;
import com.unity3d.scar.adapter.common.scarads.c;
import com.unity3d.scar.adapter.v2300.requests.a;

/**
 * Rewarded ad of GMA 23: loads as GMA 21's does.
 */
public class g extends com.unity3d.scar.adapter.v2100.scarads.g {

    public g(Context context, a requestBuilder, c adConfig, d errorHandler, i scarListener) {
        super(context, requestBuilder, adConfig, errorHandler, scarListener);
    }
}
