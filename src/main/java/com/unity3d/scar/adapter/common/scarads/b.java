/*
 * Load listener whose onAdLoaded fires once an ad has finished loading.
 */
package com.unity3d.scar.adapter.common.scarads;

public interface b {

    void onAdLoaded();
}
