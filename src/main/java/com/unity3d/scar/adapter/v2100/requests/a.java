/*
 * b() builds a new AdRequest on every call, tagged with the request agent from the common
 * metadata. The banner, interstitial and rewarded loaders each call b() at load time, so every
 * load gets a fresh request.
 */
package com.unity3d.scar.adapter.v2100.requests;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the GMA ad requests; each carries the GMA adapter version as its request agent.
 */
public class a {

    private final com.unity3d.scar.adapter.common.requests.a requestMetadata;

    public a(com.unity3d.scar.adapter.common.requests.a requestMetadata) {
        this.requestMetadata = requestMetadata;
    }

    public AdRequest b() {
        return new AdRequest.Builder().setRequestAgent(requestMetadata.a()).build();
    }
}
