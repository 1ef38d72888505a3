// Stand-in for the Play Store's update service: create hands out one shared FakeAppUpdateManager
// (the app-update library's own); each run starts with reset().
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {

    private static FakeAppUpdateManager fakeAppUpdateManager;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        // Every call shares one fake built with the first caller's context, whereas the real
        // factory's manager talks to the Play Store.
        return getFakeAppUpdateManager(context);
    }

    public static FakeAppUpdateManager getFakeAppUpdateManager(Context context) {
        if (fakeAppUpdateManager == null) {
            fakeAppUpdateManager = new FakeAppUpdateManager(context);
        }
        return fakeAppUpdateManager;
    }

    public static void reset() {
        fakeAppUpdateManager = null;
    }
}
