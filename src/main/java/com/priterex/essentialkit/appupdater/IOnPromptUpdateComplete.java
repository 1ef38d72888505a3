/*
 * Callback for a prompted update; a 100-byte download in the tests reports 0, 0, 0.25 and 1, so
 * progress is bytes downloaded over total bytes.
 */
package com.priterex.essentialkit.appupdater;

import com.priterex.essentialkit.utilities.common.ErrorInfo;

/**
 * Implemented by the engine to hear an update prompt's progress (0 to 1) or its failure.
 */
public interface IOnPromptUpdateComplete {

    void onDownloadProgressUpdate(float progress);

    void onFailure(ErrorInfo errorInfo);
}
