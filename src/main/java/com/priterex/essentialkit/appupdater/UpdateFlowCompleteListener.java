/*
 * Turns the outcome of the update flow's task into a failure on the handler's complete callback. A
 * failed task gives Unknown, and a finished task whose result is not RESULT_OK gives
 * UpdateCancelled. A RESULT_OK result sends nothing at all.
 */
package com.priterex.essentialkit.appupdater;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.priterex.essentialkit.utilities.common.ErrorInfo;

/**
 * Ends the prompt with a failure when the update flow fails or the user turns the update down.
 */
public final class UpdateFlowCompleteListener implements OnCompleteListener<Integer> {

    /**
     * Only its complete callback is read here.
     */
    public final PromptUpdateHandler handler;

    public UpdateFlowCompleteListener(PromptUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onComplete(Task<Integer> task) {
        // The failure check comes first, because getResult on a failed Task throws instead of
        // returning a value.
        if (!task.isSuccessful()) {
            handler.complete.onFailure(new ErrorInfo(AppUpdaterErrorCode.Unknown, "Update flow failed."));
        } else if (task.getResult() != Activity.RESULT_OK) {
            handler.complete.onFailure(new ErrorInfo(AppUpdaterErrorCode.UpdateCancelled, "Update cancelled."));
        }
    }
}
