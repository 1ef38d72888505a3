/*
 * Callback for an update-info request; when the update manager cannot answer, onFailure receives
 * UpdateInfoNotAvailable.
 */
package com.priterex.essentialkit.appupdater;

import com.priterex.essentialkit.utilities.common.ErrorInfo;

/**
 * Implemented by the engine to hear the update info.
 */
public interface IOnRequestUpdateInfoComplete {

    void onSuccess(UpdateInfo updateInfo);

    void onFailure(ErrorInfo errorInfo);
}
