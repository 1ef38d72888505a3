/*
 * Wraps the Play Core in-app update API for one activity. Both public entry points, promptUpdate
 * and requestUpdateInfo, fetch the current AppUpdateInfo through requestUpdateInfoInternal and
 * hand the outcome to a handler object, PromptUpdateHandler or UpdateInfoRequestHandler. Those
 * handlers call back into the package-private helpers here to map Play Core constants to status
 * and error codes, register an install listener, or fall back to a store dialog. The
 * installStateUpdatedListener field is shared state: InstallStateListener reads it to unregister
 * itself, so it must be set before download events arrive.
 */
package com.priterex.essentialkit.appupdater;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ContextThemeWrapper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.priterex.essentialkit.utilities.ApplicationUtil;
import com.priterex.essentialkit.utilities.common.ErrorInfo;
import com.priterex.essentialkit.utilities.common.interfaces.IFeature;

public class AppUpdater implements IFeature {

    /**
     * current activity context
     */
    Activity context;

    /**
     * Install state update listener reference
     */
    InstallStateUpdatedListener installStateUpdatedListener = null;

    public AppUpdater(Activity context) {
        this.context = context;
    }

    /**
     * Returns an AppUpdateInfo Task object
     */
    private Task<AppUpdateInfo> getAppUpdateInfoTask() {
        // The factory is asked for a manager on every info request; PromptUpdateHandler asks it
        // again for the manager it starts the flow and registers the listener on.
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        return appUpdateManager.getAppUpdateInfo();
    }

    /**
     * Get Error code against update availability
     */
    final AppUpdaterErrorCode getErrorCodeForPromptUpdate(int updateAvailability) {
        // Only called when prompting cannot proceed, so UPDATE_AVAILABLE has no case here; it and
        // any other unlisted value fall through to Unknown.
        switch (updateAvailability) {
            case UpdateAvailability.UNKNOWN:
                return AppUpdaterErrorCode.Unknown;
            case UpdateAvailability.UPDATE_NOT_AVAILABLE:
                return AppUpdaterErrorCode.UpdateNotAvailable;
            case UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS:
                return AppUpdaterErrorCode.UpdateInProgress;
        }
        return AppUpdaterErrorCode.Unknown;
    }

    /**
     * Returns status against update and install availability
     */
    final UpdateStatus getStatus(int updateAvailability, int installStatus) {
        // A finished download outranks availability, e.g. availability UPDATE_AVAILABLE with
        // install status DOWNLOADED gives UpdateDownloaded, not UpdateAvailable.
        if (installStatus == InstallStatus.DOWNLOADED) {
            return UpdateStatus.UpdateDownloaded;
        }
        switch (updateAvailability) {
            case UpdateAvailability.UNKNOWN:
                return UpdateStatus.Unknown;
            case UpdateAvailability.UPDATE_AVAILABLE:
                return UpdateStatus.UpdateAvailable;
            case UpdateAvailability.UPDATE_NOT_AVAILABLE:
                return UpdateStatus.UpdateNotAvailable;
            case UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS:
                return UpdateStatus.UpdateInProgress;
        }
        return UpdateStatus.Unknown;
    }

    /**
     * Register install state listener
     */
    final void registerInstallListener(AppUpdateManager appUpdateManager, boolean completeOnDownload, IOnPromptUpdateComplete onPromptUpdateComplete) {
        // The listener is kept in the field because InstallStateListener unregisters through this
        // reference; a later registration replaces it.
        installStateUpdatedListener = new InstallStateListener(this, appUpdateManager, completeOnDownload, onPromptUpdateComplete);
        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    /**
     * Requests update info against a callback
     */
    private void requestUpdateInfoInternal(IOnComplete<AppUpdateInfo> handler) {
        Task<AppUpdateInfo> task = getAppUpdateInfoTask();
        // The handler is called once per request in both branches; a null info is the failure
        // signal the handlers test for, with errorInfo carrying UpdateInfoNotAvailable and the
        // exception message or a fallback text.
        task.addOnCompleteListener(t -> {
            if (t.isSuccessful()) {
                handler.onComplete(t.getResult(), null);
            } else {
                Throwable throwable = t.getException();
                ErrorInfo errorInfo = new ErrorInfo(AppUpdaterErrorCode.UpdateInfoNotAvailable, throwable != null ? throwable.getMessage() : "Failed fetching update info.");
                handler.onComplete(null, errorInfo);
            }
        });
    }

    /**
     * Internal trigger with alert, this is used when the in-app update type is not allowed
     */
    final void triggerWithAlert(String packageName, PromptUpdateOptions options, IOnPromptUpdateComplete onPromptUpdateComplete) {
        // The dialog is cancelable only for optional updates, so back or outside taps cannot
        // dismiss a forced prompt; a cancel reports UpdateCancelled.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Dialog));
        builder.setTitle(options.title);
        builder.setMessage(options.message);
        builder.setCancelable(!options.isForceUpdate);
        builder.setOnCancelListener(dialog -> onPromptUpdateComplete.onFailure(new ErrorInfo(AppUpdaterErrorCode.UpdateCancelled, "Update cancelled.")));
        // For a forced update the dialog is not dismissed and stays shown; the store page is
        // opened and progress 0 is reported, with no later progress from this path.
        builder.setPositiveButton("Update", (dialog, i) -> {
            if (!options.isForceUpdate) dialog.dismiss();
            ApplicationUtil.openStorePage(context, packageName);
            onPromptUpdateComplete.onDownloadProgressUpdate(0);
        });
        if (!options.isForceUpdate) {
            // Only optional updates get a Cancel button; pressing it dismisses rather than
            // cancels, so the cancel listener above does not report a second failure.
            builder.setNegativeButton("Cancel", (dialog, i) -> {
                onPromptUpdateComplete.onFailure(new ErrorInfo(AppUpdaterErrorCode.UpdateCancelled, "Update cancelled."));
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns current feature name
     */
    @Override
    public String getFeatureName() {
        return "In App Update";
    }

    /**
     * Prompts for an update if one is available.
     */
    public void promptUpdate(PromptUpdateOptions options, IOnPromptUpdateComplete onPromptUpdateComplete) {
        // Success or failure reaches onPromptUpdateComplete through PromptUpdateHandler once the
        // info task completes.
        requestUpdateInfoInternal(new PromptUpdateHandler(this, options, onPromptUpdateComplete));
    }


    /**
     * requests update info.
     */
    public void requestUpdateInfo(IOnRequestUpdateInfoComplete onRequestUpdateInfoComplete) {
        // The caller receives an UpdateInfo built by UpdateInfoRequestHandler, or the failure
        // ErrorInfo.
        requestUpdateInfoInternal(new UpdateInfoRequestHandler(this, onRequestUpdateInfoComplete));
    }

}
