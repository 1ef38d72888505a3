/*
 * Robolectric tests of the shortcut feature. Adding a shortcut publishes a dynamic shortcut whose
 * intent targets the redirect activity, and icon names map to raw resources. Removing drops one
 * shortcut, and a tap either reaches a registered listener at once or waits for Initialize plus a
 * 100 ms delay. AppShortcuts keeps the listener and the pending identifier in static fields, so
 * each test instance resets them first.
 */
package com.priterex.essentialkit.appshortcuts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppShortcutsTest {

    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();

    private final AppShortcuts shortcuts = new AppShortcuts(game);

    private final List<String> clicks = new ArrayList<>();

    {
        // These fields are static and would otherwise carry over from an earlier test; JUnit makes
        // a new instance per test method, so this initializer clears them before each test.
        AppShortcuts.clickListener = null;
        AppShortcuts.launchedShortcut = null;
    }

    /**
     * Adds one shortcut built from the identifier and returns the dynamic shortcuts now published,
     * so the caller can inspect what was pushed.
     */
    private List<ShortcutInfoCompat> add(String identifier, String iconFileName) {
        AppShortcutItem item = new AppShortcutItem();
        item.identifier = identifier;
        item.title = identifier + " title";
        item.subtitle = identifier + " subtitle";
        item.iconFileName = iconFileName;
        shortcuts.Add(item);
        return ShortcutManagerCompat.getDynamicShortcuts(game);
    }

    private Activity click() {
        // Adds a play shortcut and starts the redirect activity with its intent, just as a tap in
        // the launcher would.
        return Robolectric.buildActivity(AppShortcutRedirectActivity.class, add("play", null).get(0).getIntent()).setup().get();
    }

    @Test
    public void addPushesShortcutWithLabelsAndRedirectIntent() {
        ShortcutInfoCompat shortcut = add("play", "Game-Icon.png").get(0);
        Intent intent = shortcut.getIntent();
        // All four values are joined into one string, so a failure shows every mismatch at once.
        assertEquals("play title, play subtitle, com.priterex.appshortcuts.OPEN, play", shortcut.getShortLabel() + ", "
                + shortcut.getLongLabel() + ", " + intent.getAction() + ", " + intent.getStringExtra(AppShortcuts.IDENTIFIER_KEY));
        // The intent names the redirect activity explicitly, so a tap opens that activity first.
        assertEquals(AppShortcutRedirectActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void iconNameMapsToRawResourceAndMissingOneThrows() {
        // The name is lowercased, its dash and space become underscores and the extension is cut.
        // "My-Lost Icon.PNG" therefore looks up raw/my_lost_icon, which does not exist, so Add
        // throws.
        RuntimeException error = assertThrows(RuntimeException.class, () -> add("lost", "My-Lost Icon.PNG"));
        assertTrue(error.getMessage(), error.getMessage().endsWith("/raw/my_lost_icon"));
        // An empty icon name does not throw; the list holds only plain, because the failed add
        // left nothing behind.
        assertEquals(1, add("plain", "").size());
    }

    @Test
    public void removeDropsThatShortcut() {
        add("play", null);
        add("shop", null);
        shortcuts.Remove("shop");
        // Remove takes the identifier and leaves the other shortcuts in place.
        assertEquals(List.of("play"), ShortcutManagerCompat.getDynamicShortcuts(game).stream().map(ShortcutInfoCompat::getId).toList());
    }

    @Test
    public void clickNotifiesListenerAndBringsGameUp() {
        ComponentName launcher = new ComponentName(game, Activity.class);
        // Registering a MAIN/LAUNCHER activity gives getLaunchIntentForPackage something to
        // return, so the redirect activity has a target to start.
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        shortcuts.Initialize(clicks::add);
        // The listener is already set here, so the tap is heard without idling the looper.
        Activity redirect = click();
        assertEquals(List.of("play"), clicks);
        assertEquals(launcher, shadowOf(redirect).getNextStartedActivity().getComponent());
        assertTrue(redirect.isFinishing());
    }

    @Test
    public void launchBeforeInitializeIsDeliveredOnceAfterDelay() {
        // The tap comes before any listener exists, so the identifier is left pending.
        click();
        shortcuts.Initialize(clicks::add);
        // At 99 ms nothing has been delivered; one more millisecond reaches the 100 ms delay and
        // the listener hears play once.
        ShadowLooper.idleMainLooper(99, TimeUnit.MILLISECONDS);
        assertTrue(clicks.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of("play"), clicks);
        // Delivery clears the pending identifier, so the second Initialize has nothing to send and
        // the count stays at 1.
        assertNull(AppShortcuts.launchedShortcut);
        shortcuts.Initialize(clicks::add);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1, clicks.size());
    }
}
