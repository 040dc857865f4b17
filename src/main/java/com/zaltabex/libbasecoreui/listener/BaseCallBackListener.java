package com.zaltabex.libbasecoreui.listener;

/**
 * Result of a background call, delivered on the main thread: onHandlerStart before the call,
 * then onSuccess or onFailed.
 */
public interface BaseCallBackListener<T> {
    void onSuccess(T object);

    void onFailed(String errorMessage);

    void onHandlerStart();
}
