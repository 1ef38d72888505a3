/*
 * Generic callback that carries a result of type T together with an ErrorInfo.
 */
package com.priterex.essentialkit.appupdater;

import com.priterex.essentialkit.utilities.common.ErrorInfo;

public interface IOnComplete<T> {

    void onComplete(T data, ErrorInfo errorInfo);
}
