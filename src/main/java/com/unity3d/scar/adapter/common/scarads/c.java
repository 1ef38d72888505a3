/*
 * Immutable ad metadata: c() gives the placement id that the error handler and b_3 use, and a()
 * gives the ad unit id that the loaders request.
 */
package com.unity3d.scar.adapter.common.scarads;

/**
 * Ad metadata: the placement id and the ad unit id that the ad loads.
 */
public class c {

    private final String placementId;

    private final String adUnitId;

    public c(String placementId, String adUnitId) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
    }

    public String c() {
        return placementId;
    }

    public String a() {
        return adUnitId;
    }
}
