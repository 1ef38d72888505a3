/*
 * Turns Play Core install state events into calls on an IOnPromptUpdateComplete callback while an
 * update flow started by PromptUpdateHandler runs. Downloading reports a progress fraction, a
 * finished download reports 1 and may install, and failure or cancellation reports an error code.
 * On each of those three terminal states it unregisters the listener held by the AppUpdater; other
 * states are only logged and keep it registered.
 */
package com.priterex.essentialkit.appupdater;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.priterex.essentialkit.utilities.Logger;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

public final class InstallStateListener implements InstallStateUpdatedListener {

    public final AppUpdater updater;

    public final IOnPromptUpdateComplete complete;

    public final AppUpdateManager appUpdateManager;

    public final boolean completeOnDownload;

    public InstallStateListener(AppUpdater updater, AppUpdateManager appUpdateManager, boolean completeOnDownload, IOnPromptUpdateComplete complete) {
        this.updater = updater;
        this.complete = complete;
        this.appUpdateManager = appUpdateManager;
        this.completeOnDownload = completeOnDownload;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        // Downloaded comes first: progress 1 is reported and the listener removed before any
        // install, and completeUpdate runs only if completeOnDownload, which PromptUpdateHandler
        // sets when the update is forced or installation is allowed.
        int installStatus = installState.installStatus();
        if (installStatus == InstallStatus.DOWNLOADED) {
            Logger.debug("Successfully downloaded the install and ready for restart!");
            complete.onDownloadProgressUpdate(1);
            appUpdateManager.unregisterListener(updater.installStateUpdatedListener);
            if (completeOnDownload) {
                appUpdateManager.completeUpdate();
            }
        } else if (installStatus == InstallStatus.DOWNLOADING) {
            Logger.debug("Download progress " + installState.bytesDownloaded() + " bytes" + "/" + installState.totalBytesToDownload() + " bytes");
            // Progress is bytes divided by total, e.g. 5,000,000 of 20,000,000 bytes gives 0.25;
            // while the total is still 0 it stays 0 instead of NaN.
            float progress = 0f;
            if (installState.totalBytesToDownload() > 0) progress = (installState.bytesDownloaded() * 1f) / installState.totalBytesToDownload();
            complete.onDownloadProgressUpdate(progress);
        } else if (installStatus == InstallStatus.FAILED) {
            // Failure and cancellation both report first and then unregister, ending this flow's
            // callbacks.
            complete.onFailure(new ErrorInfo(AppUpdaterErrorCode.Unknown, "Installation failed due to unknown error."));
            appUpdateManager.unregisterListener(updater.installStateUpdatedListener);
        } else if (installStatus == InstallStatus.CANCELED) {
            complete.onFailure(new ErrorInfo(AppUpdaterErrorCode.UpdateCancelled, "Installation cancelled by the user."));
            appUpdateManager.unregisterListener(updater.installStateUpdatedListener);
        } else {
            Logger.debug("Unhandled install status : " + installStatus);
        }
    }

}
