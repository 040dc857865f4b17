package com.zaltabex.libbasecoreui.listener;

/**
 * Told which item of a list was tapped.
 */
public interface OnListClickListener<T> {
    void itemClick(int position, T item);
}
