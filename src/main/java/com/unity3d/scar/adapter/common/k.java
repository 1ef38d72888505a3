/*
 * b_3 is public and final, so the same map stays in use for the adapter's whole life. The tests
 * read it to see which interstitial and rewarded ads loaded, keyed by placement id, and banners
 * never appear in it.
 */
package com.unity3d.scar.adapter.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter base: the ads SDK's error handler, the signals collector and the loaded ads by
 * placement id.
 */
public abstract class k {

    protected final d d;

    protected Object a_4;

    public final Map<String, Object> b_3 = new HashMap<>();

    public k(d scarManager) {
        this.d = scarManager;
    }
}
