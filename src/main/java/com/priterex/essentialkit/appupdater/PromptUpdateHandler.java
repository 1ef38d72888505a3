/*
 * Decides what promptUpdate does once update info has been fetched. A failed fetch or an
 * availability other than available or in-progress ends in onFailure. Otherwise it picks IMMEDIATE
 * for forced updates and FLEXIBLE for others, then installs an already downloaded update, falls
 * back to the store dialog when Play Core disallows that type, or starts the in-app flow with an
 * install listener registered on the same manager.
 */
package com.priterex.essentialkit.appupdater;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.priterex.essentialkit.utilities.Logger;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

public final class PromptUpdateHandler implements IOnComplete<AppUpdateInfo> {

    public final AppUpdater updater;

    public final PromptUpdateOptions options;

    public final IOnPromptUpdateComplete complete;

    public PromptUpdateHandler(AppUpdater updater, PromptUpdateOptions options, IOnPromptUpdateComplete complete) {
        this.updater = updater;
        this.options = options;
        this.complete = complete;
    }

    @Override
    public final void onComplete(AppUpdateInfo info, ErrorInfo errorInfo) {
        // Null info means the fetch failed; the ErrorInfo from requestUpdateInfoInternal is
        // forwarded unchanged.
        if (info == null) {
            complete.onFailure(errorInfo);
            return;
        }
        int updateAvailability = info.updateAvailability();
        // Any other availability becomes an error code, e.g. UPDATE_NOT_AVAILABLE gives
        // UpdateNotAvailable.
        if (updateAvailability != UpdateAvailability.UPDATE_AVAILABLE && updateAvailability != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            AppUpdaterErrorCode code = updater.getErrorCodeForPromptUpdate(updateAvailability);
            complete.onFailure(new ErrorInfo(code, "No update available"));
            return;
        }
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(updater.context);
        AppUpdateOptions appUpdateOptions = AppUpdateOptions.newBuilder(
                options.isForceUpdate ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE
        ).build();
        // An already downloaded update registers no listener: it installs only if forced or
        // allowed, and progress 1 is reported in both cases.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            if (options.isForceUpdate || options.allowInstallationIfDownloaded) appUpdateManager.completeUpdate();
            complete.onDownloadProgressUpdate(1);
        } else if (!info.isUpdateTypeAllowed(appUpdateOptions)) {
            Logger.debug("Update type not allowed, alert fallback is being used instead of in-app update.");
            updater.triggerWithAlert(info.packageName(), options, complete);
        } else {
            // The listener is registered on the manager that started the flow; completeOnDownload
            // repeats the forced-or-allowed rule used for downloaded updates.
            Task<Integer> task = appUpdateManager.startUpdateFlow(info, updater.context, appUpdateOptions);
            updater.registerInstallListener(appUpdateManager, options.allowInstallationIfDownloaded || options.isForceUpdate, complete);
            task.addOnCompleteListener(new UpdateFlowCompleteListener(this));
        }
    }
}
