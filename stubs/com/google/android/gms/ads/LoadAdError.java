// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final int code;

    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The stand-in's load, on the main looper: it fills unless the ad unit id is empty.
     */
    public static void load(String adUnitId, Runnable onFilled, Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onFailed.accept(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "The ad unit id is empty."));
            } else {
                // Nothing is fetched, so any non-empty id fills, whereas the SDK sends a network
                // request that can come back with no fill.
                onFilled.run();
            }
        });
    }
}
