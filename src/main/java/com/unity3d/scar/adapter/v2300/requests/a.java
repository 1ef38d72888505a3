/*
 * Subclass that adds nothing, so its requests are the same agent-tagged AdRequest that the v2100
 * builder makes.
 */
package com.unity3d.scar.adapter.v2300.requests;

/**
 * Request builder of GMA 23: the same requests as GMA 21's.
 */
public class a extends com.unity3d.scar.adapter.v2100.requests.a {

    public a(com.unity3d.scar.adapter.common.requests.a requestMetadata) {
        super(requestMetadata);
    }
}
