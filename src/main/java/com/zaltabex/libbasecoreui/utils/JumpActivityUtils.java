/*
 * Starts an activity by class through an explicit intent built from the given context, and offers
 * one shortcut that opens AboutUsActivity.
 */
package com.zaltabex.libbasecoreui.utils;

import android.content.Context;
import android.content.Intent;

import com.zaltabex.libbasecoreui.ui.AboutUsActivity;

/**
 * Opens the base library's plain screens.
 */
public class JumpActivityUtils {
    /**
     * Adds no intent flags or extras, so the target opens in the caller's task with no arguments.
     */
    public static void goNormalActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    public static void goAboutUsActivity(Context context) {
        goNormalActivity(context, AboutUsActivity.class);
    }
}
