package com.priterex.essentialkit.appshortcuts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.priterex.essentialkit.utilities.ApplicationUtil;
import com.priterex.essentialkit.utilities.StringUtil;
import com.priterex.essentialkit.utilities.common.annotations.RunOnUiThread;
import com.priterex.essentialkit.utilities.common.interfaces.IFeature;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The listener and the launched shortcut are static, so a launch recorded before Initialize is
 * kept and delivered once a listener is set.
 */
public class AppShortcuts implements IFeature {

    /**
     * Identifier the key name.
     */
    public static final String IDENTIFIER_KEY = "identifier";

    /**
     * App shortcut click listener object.
     */
    public static IAppShortcutClickListener clickListener = null;

    /**
     * ACTION APP SHORTCUT OPEN
     */
    private final String ACTION_APP_SHORTCUT_OPEN = "com.priterex.appshortcuts.OPEN";

    /**
     * Application context.
     */
    private Context context;

    /**
     * Current shortcut item launched.
     */
    static String launchedShortcut;

    /**
     * Instantiates a new App shortcuts.
     *
     * @param context Context object
     */
    public AppShortcuts(Activity context) {
        this.context = context;
    }

    /**
     * Sets launched shortcut and notifies the click listener, if any.
     *
     * @param launchedShortcut the launched shortcut
     */
    public static void setLaunchedShortcut(String launchedShortcut) {
        // The value is cleared once the listener is called, so each launch is reported once.
        AppShortcuts.launchedShortcut = launchedShortcut;
        if (clickListener != null) {
            clickListener.onClick(launchedShortcut);
            AppShortcuts.launchedShortcut = null;
        }
    }

    /**
     * Adds an App Shortcut.
     *
     * @param appShortcutItem AppShortcutItem object
     */
    @RunOnUiThread
    public void Add(AppShortcutItem appShortcutItem) {
        Intent redirectIntent = new Intent(context, AppShortcutRedirectActivity.class);
        redirectIntent.setAction(ACTION_APP_SHORTCUT_OPEN);
        // The shortcut identifier travels in the intent extras under IDENTIFIER_KEY.
        redirectIntent.putExtra(IDENTIFIER_KEY, appShortcutItem.identifier);
        //prepare icon
        Uri uri = null;
        if (!StringUtil.isNullOrEmpty(appShortcutItem.iconFileName)) {
            // The name is lower-cased, then '-' and ' ' become '_' to form a raw resource name,
            // e.g. a base name "My-Icon" becomes "my_icon".
            String fileURI = "android.resource://" + context.getPackageName() + "/raw/" +
                    StringUtil.getFileNameWithoutExtension(appShortcutItem.iconFileName.toLowerCase()).replace("-", "_").replace(" ", "_");
            uri = Uri.parse(fileURI);
        }
        //Build shortcut model
        ShortcutInfoCompat.Builder shortcutBuilder = new ShortcutInfoCompat.Builder(context, appShortcutItem.identifier)
                .setShortLabel(appShortcutItem.title).setLongLabel(appShortcutItem.subtitle).setIntent(redirectIntent);
        if (uri != null) {
            try (InputStream iconStream = context.getContentResolver().openInputStream(uri)) {
                // A missing raw resource makes Add throw a RuntimeException instead of adding the
                // shortcut without an icon.
                shortcutBuilder.setIcon(IconCompat.createWithBitmap(
                        BitmapFactory.decodeStream(iconStream)));
            } catch (IOException e) {
                //file not found
                throw new RuntimeException(e);
            }
        }
        ShortcutInfoCompat shortcut = shortcutBuilder.build();
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut);
    }

    /**
     * Initializes the App shortcuts.
     *
     * @param clickListener IAppShortcutClickListener object
     */
    public void Initialize(IAppShortcutClickListener clickListener) {
        AppShortcuts.clickListener = clickListener;
        // if there are some shortcuts pending to notify.
        if (launchedShortcut != null) {
            // The pending shortcut is delivered after 100 ms and then cleared, so each launch is
            // reported once by this path.
            ApplicationUtil.fireAfterDelay(new Runnable() {
                @Override
                public void run() {
                    // clickListener is read when the runnable runs, so a listener set within the
                    // delay is the one called.
                    AppShortcuts.clickListener.onClick(launchedShortcut);
                    launchedShortcut = null;
                }
            }, 100);
        }
    }

    /**
     * Removes an App Shortcut.
     *
     * @param appShortcutItemId ID of shortcut item to be removed
     */
    @RunOnUiThread
    public void Remove(String appShortcutItemId) {
        ArrayList<String> shortcutIds = new ArrayList<String>();
        // Only one id is removed per call.
        shortcutIds.add(appShortcutItemId);
        ShortcutManagerCompat.removeDynamicShortcuts(context, shortcutIds);
    }

    @Override
    public String getFeatureName() {
        return "App Shortcuts";
    }

}
