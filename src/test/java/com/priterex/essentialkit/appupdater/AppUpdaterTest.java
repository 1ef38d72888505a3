/*
 * Robolectric tests of the in-app update feature against the Play Core fake update manager. The
 * test class is itself the callback for both info and prompt requests, and it records every value
 * it hears, in order, in heard, so each test compares one list. Tests that carry the shadow config
 * get the fake manager; the tests without it run with no fake and see the info request fail.
 */
package com.priterex.essentialkit.appupdater;

import static com.google.android.play.core.install.model.UpdateAvailability.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.ShadowAppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest implements IOnPromptUpdateComplete, IOnRequestUpdateInfoComplete {

    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();

    private final AppUpdater updater = new AppUpdater(game);

    private final List<Object> heard = new ArrayList<>();

    private final FakeAppUpdateManager store;

    {
        // Reset first, so the fake starts with no state left over from an earlier test.
        ShadowAppUpdateManagerFactory.reset();
        store = ShadowAppUpdateManagerFactory.getFakeAppUpdateManager(game);
    }

    @Override
    public void onDownloadProgressUpdate(float progress) {
        heard.add(progress);
    }

    @Override
    public void onSuccess(UpdateInfo updateInfo) {
        heard.add(updateInfo.status);
        heard.add(updateInfo.buildTag);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        heard.add(errorInfo.code);
    }

    /**
     * Builds options with no title or message, prompts, and then drains the main looper so queued
     * callbacks reach heard before the caller checks it.
     */
    private void prompt(boolean isForceUpdate, boolean allowInstallationIfDownloaded) {
        PromptUpdateOptions options = new PromptUpdateOptions();
        options.isForceUpdate = isForceUpdate;
        options.allowInstallationIfDownloaded = allowInstallationIfDownloaded;
        updater.promptUpdate(options, this);
        ShadowLooper.idleMainLooper();
    }

    @Test
    @Config(shadows = ShadowAppUpdateManagerFactory.class)
    public void requestUpdateInfoGivesStatusAndBuildTag() {
        // The available version code 42 comes back as buildTag.
        store.setUpdateAvailable(42);
        updater.requestUpdateInfo(this);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(UpdateStatus.UpdateAvailable, 42), heard);
    }

    @Test
    @Config(shadows = ShadowAppUpdateManagerFactory.class)
    public void flexibleUpdateReportsProgressThenInstallsOnlyWhenAllowed() {
        store.setUpdateAvailable(42);
        prompt(false, false);
        // Accepting the flexible prompt and driving the fake download gives four progress values:
        // 0, 0, then 0.25 for 25 of 100 bytes, then 1 at completion.
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.setTotalBytesToDownload(100);
        store.setBytesDownloaded(25);
        store.downloadCompletes();
        assertEquals(List.of(0f, 0f, 0.25f, 1f), heard);
        // Once the download has finished, a later prompt installs only when
        // allowInstallationIfDownloaded is true; with false the install screen stays hidden.
        prompt(false, false);
        assertFalse(store.isInstallSplashScreenVisible());
        prompt(false, true);
        assertTrue(store.isInstallSplashScreenVisible());
    }

    @Test
    @Config(shadows = ShadowAppUpdateManagerFactory.class)
    public void forcedUpdateStartsImmediateFlowAndNoUpdateFails() {
        store.setUpdateAvailable(42);
        // isForceUpdate opens the immediate flow instead of the flexible one.
        prompt(true, false);
        assertTrue(store.isImmediateFlowVisible());
        store.setUpdateNotAvailable();
        // With no update available, the prompt fails with UpdateNotAvailable, the only value heard
        // in this test.
        prompt(false, false);
        assertEquals(List.of(AppUpdaterErrorCode.UpdateNotAvailable), heard);
    }

    @Test
    @Config(shadows = ShadowAppUpdateManagerFactory.class)
    public void disallowedTypeShowsAlertThatOpensStoreOrCancels() {
        // The update allows only IMMEDIATE, so a non-forced prompt cannot use the flexible flow
        // and shows an alert instead.
        store.setUpdateAvailable(42, AppUpdateType.IMMEDIATE);
        prompt(false, false);
        // The positive button opens the store listing and reports progress 0; the negative button
        // and a cancelled dialog each report UpdateCancelled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        prompt(false, false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        prompt(false, false);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // Idling lets the cancel callback run before the assertions.
        ShadowLooper.idleMainLooper();
        // The started activity's data is the market details URI that openStorePage builds from the
        // package name.
        assertEquals("market://details?id=" + game.getPackageName(), shadowOf(game).getNextStartedActivity().getDataString());
        assertEquals(List.of(0f, AppUpdaterErrorCode.UpdateCancelled, AppUpdaterErrorCode.UpdateCancelled), heard);
    }

    @Test
    public void requestUpdateInfoWithoutPlayStoreFails() {
        updater.requestUpdateInfo(this);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(AppUpdaterErrorCode.UpdateInfoNotAvailable), heard);
    }

    @Test
    public void flowEndingOtherThanOkFails() {
        // The listener only reaches the handler's complete callback, here the test itself, so the
        // handler's second argument can be null.
        UpdateFlowCompleteListener listener = new UpdateFlowCompleteListener(new PromptUpdateHandler(updater, null, this));
        // RESULT_OK adds nothing, so heard gets only the cancelled code and then the failed-task
        // code.
        listener.onComplete(Tasks.forResult(Activity.RESULT_OK));
        listener.onComplete(Tasks.forResult(Activity.RESULT_CANCELED));
        listener.onComplete(Tasks.forException(new IllegalStateException()));
        assertEquals(List.of(AppUpdaterErrorCode.UpdateCancelled, AppUpdaterErrorCode.Unknown), heard);
    }

    @Test
    public void statusAndErrorCodeMappings() {
        // A DOWNLOADED install status takes precedence over availability, giving UpdateDownloaded
        // even when no update is listed.
        assertEquals(UpdateStatus.UpdateDownloaded, updater.getStatus(UPDATE_NOT_AVAILABLE, InstallStatus.DOWNLOADED));
        assertEquals(UpdateStatus.UpdateNotAvailable, updater.getStatus(UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN));
        assertEquals(UpdateStatus.UpdateInProgress, updater.getStatus(DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, InstallStatus.UNKNOWN));
        assertEquals(UpdateStatus.Unknown, updater.getStatus(UNKNOWN, InstallStatus.UNKNOWN));
        // An update that is already in progress gets its own prompt error code, while
        // UPDATE_AVAILABLE falls back to Unknown.
        assertEquals(AppUpdaterErrorCode.UpdateInProgress, updater.getErrorCodeForPromptUpdate(DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS));
        assertEquals(AppUpdaterErrorCode.Unknown, updater.getErrorCodeForPromptUpdate(UPDATE_AVAILABLE));
    }
}
