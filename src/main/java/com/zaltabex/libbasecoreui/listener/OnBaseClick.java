package com.zaltabex.libbasecoreui.listener;

/**
 * A tap that hands on a value (e.g. the text a dialog was confirmed with).
 */
public interface OnBaseClick<T> {
    void onClick(T value);
}
