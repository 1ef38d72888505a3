/*
 * Only narrows the accepted request builder to the v2300 type.
 */
package com.unity3d.scar.adapter.v2300.signals;

import com.unity3d.scar.adapter.v2300.requests.a;

/**
 * Signals collector of GMA 23: the same as GMA 21's.
 */
public class b extends com.unity3d.scar.adapter.v2100.signals.b {

    public b(a requestBuilder) {
        super(requestBuilder);
    }
}
