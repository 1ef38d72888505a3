/*
 * A single Robolectric run that hosts every feature and prints each callback, so the output reads
 * as a walkthrough. The class is itself the shortcut listener, both update callbacks and the ads
 * error handler. It adds, removes and taps shortcuts, drives fresh update fakes through the info,
 * flexible, forced, no-update and alert cases, and then loads each ad type through both adapters.
 * Steps idle the main looper so that queued callbacks print before the next step.
 */
package example;

import static java.lang.System.out;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.RelativeLayout;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.google.android.play.core.appupdate.ShadowAppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.priterex.essentialkit.appshortcuts.*;
import com.priterex.essentialkit.appupdater.*;
import com.priterex.essentialkit.utilities.common.ErrorInfo;
import com.unity3d.scar.adapter.common.d;
import com.unity3d.scar.adapter.common.f;
import com.unity3d.scar.adapter.common.k;
import com.unity3d.scar.adapter.common.scarads.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: plays the game engine, which calls the essentialkit features, and the ads SDK, which
 * calls the ad adapters, and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppUpdateManagerFactory.class)
public class HostExample implements IAppShortcutClickListener, IOnRequestUpdateInfoComplete, IOnPromptUpdateComplete, d {

    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();

    private final AppShortcuts shortcuts = new AppShortcuts(game);

    private final AppUpdater updater = new AppUpdater(game);

    @Test
    public void run() {
        out.println("== app shortcuts");
        ComponentName launcher = new ComponentName(game, Activity.class);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // A launcher activity is registered so that the redirect activity finds a launch intent to
        // start.
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // This icon name maps to an existing raw resource, unlike lost below, so Add succeeds.
        add("play", "Game-Icon.png");
        add("shop", null);
        printShortcuts();
        shortcuts.Remove("shop");
        printShortcuts();
        // The tap comes before any listener is set, so its identifier waits for Initialize.
        click();
        shortcuts.Initialize(this);
        // Nothing is delivered at 99 ms; one more millisecond reaches the 100 ms delay, and the
        // listener prints play.
        ShadowLooper.idleMainLooper(99, TimeUnit.MILLISECONDS);
        out.println("99 ms after Initialize");
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        // This second Initialize delivers nothing, because the first delivery cleared the pending
        // identifier.
        shortcuts.Initialize(this);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        out.println("Initialize again, then a click:");
        // A listener is registered now, so this tap reaches it right away.
        click();
        shortcuts.Initialize(this);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        try {
            // No raw resource matches this name, so Add throws a RuntimeException that names the
            // resource path it looked up.
            add("lost", "Missing Icon.png");
        } catch (RuntimeException e) {
            out.println("icon with no raw resource: " + e);
        }

        out.println("== in-app updates");
        // Each scenario gets a fresh fake, so download and install state never leaks from one
        // scenario into the next.
        FakeAppUpdateManager store = newStore();
        store.setUpdateAvailable(42);
        // The info result, UpdateAvailable with build 42, prints when prompt idles the looper on
        // entry.
        updater.requestUpdateInfo(this);
        prompt(false, false);
        // The download steps print progress as bytes downloaded over the total, so 25 of 100 bytes
        // gives 0.25.
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.setTotalBytesToDownload(100);
        store.setBytesDownloaded(25);
        store.setBytesDownloaded(100);
        store.downloadCompletes();
        // With the download done and installation allowed, this prompt starts the install, which
        // the splash check confirms.
        prompt(false, true);
        out.println("installing: " + store.isInstallSplashScreenVisible());
        store = newStore();
        store.setUpdateAvailable(42);
        // A forced prompt opens the immediate flow.
        prompt(true, false);
        out.println("immediate flow shown: " + store.isImmediateFlowVisible());
        store.setUpdateNotAvailable();
        // With no update available, a failure with UpdateNotAvailable is printed.
        prompt(false, false);
        store.setUpdateAvailable(42, AppUpdateType.IMMEDIATE);
        // Only IMMEDIATE is allowed, so this non-forced prompt shows an alert whose buttons are
        // then tried in turn.
        prompt(false, false);
        // The positive button starts the market page, whose URI the next line prints.
        alertButton(AlertDialog.BUTTON_POSITIVE);
        out.println("alert's Update started " + shadowOf(game).getNextStartedActivity().getDataString());
        prompt(false, false);
        // The negative button prints a failure with UpdateCancelled.
        alertButton(AlertDialog.BUTTON_NEGATIVE);
        prompt(false, false);
        ShadowAlertDialog.getLatestAlertDialog().cancel();

        // Both adapters go through the same steps, so their two blocks of output can be compared
        // line by line.
        ads(new com.unity3d.scar.adapter.v2100.a(this, "21.0.0"));
        ads(new com.unity3d.scar.adapter.v2300.a(this, "23.0.0"));
    }

    /**
     * Fills an item from the identifier, as the engine would, and adds it.
     */
    private void add(String identifier, String iconFileName) {
        AppShortcutItem item = new AppShortcutItem();
        item.identifier = identifier;
        item.title = identifier + " title";
        item.subtitle = identifier + " subtitle";
        item.iconFileName = iconFileName;
        shortcuts.Add(item);
    }

    private void printShortcuts() {
        for (ShortcutInfoCompat shortcut : ShortcutManagerCompat.getDynamicShortcuts(game)) {
            out.println("shortcut " + shortcut.getId() + ": " + shortcut.getShortLabel() + " / " + shortcut.getLongLabel()
                    + ", " + shortcut.getIntent().getAction() + " " + shortcut.getIntent().getStringExtra(AppShortcuts.IDENTIFIER_KEY));
        }
    }

    /**
     * Starts the redirect activity with the first dynamic shortcut's intent, then prints the
     * launcher it started and whether it is finishing.
     */
    private void click() {
        Intent shortcutIntent = ShortcutManagerCompat.getDynamicShortcuts(game).get(0).getIntent();
        Activity redirect = Robolectric.buildActivity(AppShortcutRedirectActivity.class, shortcutIntent).setup().get();
        out.println("clicked; started " + shadowOf(redirect).getNextStartedActivity().getComponent().getClassName()
                + ", finishing " + redirect.isFinishing());
    }

    @Override
    public void onClick(String identifier) {
        out.println("listener heard " + identifier);
    }

    /**
     * reset clears the fake, so the next scenario starts with no update listed.
     */
    private FakeAppUpdateManager newStore() {
        ShadowAppUpdateManagerFactory.reset();
        return ShadowAppUpdateManagerFactory.getFakeAppUpdateManager(game);
    }

    private void prompt(boolean isForceUpdate, boolean allowInstallationIfDownloaded) {
        // Idling first flushes the previous step's callbacks, so their output appears above this
        // prompt's header.
        ShadowLooper.idleMainLooper();
        out.println("prompt, forced " + isForceUpdate + ", install allowed " + allowInstallationIfDownloaded + ":");
        PromptUpdateOptions options = new PromptUpdateOptions();
        // Only a title is set; the message stays null.
        options.title = "New version";
        options.isForceUpdate = isForceUpdate;
        options.allowInstallationIfDownloaded = allowInstallationIfDownloaded;
        updater.promptUpdate(options, this);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks a button on the newest alert and idles the looper so that its callback prints
     * straight away.
     */
    private static void alertButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Override
    public void onSuccess(UpdateInfo updateInfo) {
        out.println("update info " + updateInfo.status + ", build " + updateInfo.buildTag);
    }

    @Override
    public void onDownloadProgressUpdate(float progress) {
        out.println("progress " + progress);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        out.println("failure " + errorInfo.code + ": " + errorInfo.description);
    }

    @Override
    public void handleError(c adConfig, int errorCode, String errorMessage) {
        out.println(adConfig.c() + " failed: " + errorCode + " " + errorMessage);
    }

    /**
     * The bound A extends k and f lets one object both load ads and expose b_3.
     */
    private <A extends k & f> void ads(A adapter) {
        out.println("== ads, " + adapter.getClass().getName());
        RelativeLayout layout = new RelativeLayout(game);
        adapter.c(game, layout, new c("banner", "unit-banner"), 320, 50, () -> out.println("banner loaded"));
        adapter.e(game, new c("interstitial", "unit-interstitial"), () -> out.println("interstitial loaded"));
        adapter.f(game, new c("rewarded", "unit-rewarded"), () -> out.println("rewarded ad loaded"));
        // An empty ad unit makes this load fail, so handleError prints no-unit and nothing is kept
        // for it.
        adapter.e(game, new c("no-unit", ""), () -> out.println("no-unit loaded"));
        // A single idle lets all four loads report before the layout and b_3 are read.
        ShadowLooper.idleMainLooper();
        layout.measure(0, 0);
        // Prints the banner's AdView at 320x50 and the keys of b_3, which hold interstitial and
        // rewarded but neither banner nor no-unit.
        out.println("layout holds " + layout.getChildAt(0).getClass().getSimpleName() + " " + layout.getChildAt(0).getMeasuredWidth()
                + "x" + layout.getChildAt(0).getMeasuredHeight() + "; kept in b_3: " + adapter.b_3.keySet());
    }
}
