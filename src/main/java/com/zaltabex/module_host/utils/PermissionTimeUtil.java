package com.zaltabex.module_host.utils;

import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * Keeps the app from asking for a runtime permission again soon after the user was last asked.
 */
public class PermissionTimeUtil {
    /** 48 hours between two requests. */
    private static final long INTERVAL_MS = 48L * 60 * 60 * 1000;

    /** true when the app has never asked, or last asked at least the interval ago. */
    public static boolean checkIsShowApplyPermission() {
        long last;
        try {
            last = Long.parseLong(MmkvUtils.get(ConfigConstants.MMKVKEY.permissionApplyTime.name(), "0"));
        } catch (NumberFormatException e) {
            last = 0;
        }
        return System.currentTimeMillis() - last >= INTERVAL_MS;
    }

    public static void savePermissionApplyTime() {
        MmkvUtils.save(ConfigConstants.MMKVKEY.permissionApplyTime.name(), String.valueOf(System.currentTimeMillis()));
    }
}
