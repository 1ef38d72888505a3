/*
 * Entry points that the ads SDK calls to load an ad. Each takes the ad metadata and a listener
 * wrapper for its type, and the banner also takes a target layout and a size.
 */
package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.scarads.c;

/**
 * Adapter, as the ads SDK calls it: loads a banner (c), an interstitial (e) or a rewarded ad (f).
 */
public interface f {

    void c(Context context, RelativeLayout layout, c adConfig, int bannerWidth, int bannerHeight, g scarListener);

    void e(Context context, c adConfig, h scarListener);

    void f(Context context, c adConfig, i scarListener);
}
