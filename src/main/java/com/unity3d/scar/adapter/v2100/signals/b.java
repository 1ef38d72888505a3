/*
 * Stores the request builder passed in at construction, which the adapter's ads also use.
 */
package com.unity3d.scar.adapter.v2100.signals;

import com.unity3d.scar.adapter.v2100.requests.a;

/**
 * Signals collector; it shares the adapter's request builder.
 */
public class b {

    private final a requestBuilder;

    public b(a requestBuilder) {
        this.requestBuilder = requestBuilder;
    }
}
