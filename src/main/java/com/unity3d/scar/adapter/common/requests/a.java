/*
 * Stores the adapter version string given at construction and returns it from a(); the v2100
 * request builder sets it as each request's agent.
 */
package com.unity3d.scar.adapter.common.requests;

/**
 * Holds the GMA adapter version that the ad requests carry.
 */
public class a {

    private final String gmaAdapterVersion;

    public a(String gmaAdapterVersion) {
        this.gmaAdapterVersion = gmaAdapterVersion;
    }

    public String a() {
        return gmaAdapterVersion;
    }
}
