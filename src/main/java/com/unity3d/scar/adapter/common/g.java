package com.unity3d.scar.adapter.common;

import com.unity3d.scar.adapter.common.scarads.b;

/**
 * Listener wrapper of a banner, handed in by the ads SDK: hears onAdLoaded.
 */
public interface g extends b {
}
