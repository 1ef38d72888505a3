package com.unity3d.scar.adapter.common;

import com.unity3d.scar.adapter.common.scarads.b;

/**
 * Listener wrapper of an interstitial, handed in by the ads SDK: hears onAdLoaded.
 */
public interface h extends b {
}
