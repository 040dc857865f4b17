package com.zaltabex.libbasecoreui.utils;

import android.os.SystemClock;

/**
 * Guards taps against doubles: a tap within 500 ms of the last counted one is a fast click.
 */
public class QuickClickUtils {
    private static final long INTERVAL_MS = 500;
    private static long lastClick = -INTERVAL_MS;

    /** Whether this tap comes too soon after the last counted one (call it on the main thread). */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClick && now - lastClick < INTERVAL_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
