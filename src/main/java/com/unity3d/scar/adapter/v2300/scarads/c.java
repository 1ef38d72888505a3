/*
 * Banner subclass that only narrows the request builder to the v2300 type; view creation, sizing,
 * attaching and load reporting are all inherited unchanged.
 */
package com.unity3d.scar.adapter.v2300.scarads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.d;
import com.unity3d.scar.adapter.common.g;
import com.unity3d.scar.adapter.v2300.requests.a;

/**
 * Banner ad of GMA 23: loads as GMA 21's does.
 */
public class c extends com.unity3d.scar.adapter.v2100.scarads.c {

    public c(Context context, RelativeLayout layout, a requestBuilder, com.unity3d.scar.adapter.common.scarads.c adConfig,
             int width, int height, d errorHandler, g scarListener) {
        super(context, layout, requestBuilder, adConfig, width, height, errorHandler, scarListener);
    }
}
