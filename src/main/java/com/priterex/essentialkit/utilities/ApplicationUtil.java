/*
 * Static helpers that post work to the main thread after a delay and open the app's store listing.
 */
package com.priterex.essentialkit.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class ApplicationUtil {

    /**
     * Runs the runnable on the main thread after the given delay.
     */
    public static void fireAfterDelay(Runnable runnable, int milliseconds) {
        // Because the Handler is bound to the main looper, the runnable runs on the UI thread
        // whichever thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, milliseconds);
    }

    public static void openStorePage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Android requires NEW_TASK when an activity is started from a context that is not itself
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
