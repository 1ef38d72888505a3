/*
 * Converts fetched update info into the UpdateInfo result of requestUpdateInfo: a failed fetch
 * goes to onFailure, otherwise the status and build tag are derived and passed to onSuccess.
 */
package com.priterex.essentialkit.appupdater;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

public final class UpdateInfoRequestHandler implements IOnComplete<AppUpdateInfo> {

    public final AppUpdater updater;

    public final IOnRequestUpdateInfoComplete callback;

    public UpdateInfoRequestHandler(AppUpdater updater, IOnRequestUpdateInfoComplete callback) {
        this.updater = updater;
        this.callback = callback;
    }

    @Override
    public final void onComplete(AppUpdateInfo info, ErrorInfo errorInfo) {
        // Null info means the info request failed; errorInfo carries the reason.
        if (info == null) {
            callback.onFailure(errorInfo);
            return;
        }
        int updateAvailability = info.updateAvailability();
        UpdateInfo updateInfo = new UpdateInfo();
        // getStatus puts a downloaded install ahead of availability, so a pending install reports
        // UpdateDownloaded.
        UpdateStatus status = updater.getStatus(updateAvailability, info.installStatus());
        updateInfo.status = status;
        // The version code is exposed only for UpdateAvailable; every other status, including
        // UpdateDownloaded and UpdateInProgress, gets -1.
        updateInfo.buildTag = status == UpdateStatus.UpdateAvailable ? info.availableVersionCode() : -1;
        callback.onSuccess(updateInfo);
    }
}
