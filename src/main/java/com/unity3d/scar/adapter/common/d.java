/*
 * Receives the failed ad's metadata together with the LoadAdError's numeric code and message.
 */
package com.unity3d.scar.adapter.common;

import com.unity3d.scar.adapter.common.scarads.c;

/**
 * The ads SDK's error handler, handed in by the ads SDK: hears each ad that failed to load.
 */
public interface d {

    void handleError(c adConfig, int errorCode, String errorMessage);
}
