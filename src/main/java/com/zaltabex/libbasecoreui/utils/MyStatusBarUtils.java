/*
 * Sets a screen's status bar colour from a hex string and picks the icon shade to match.
 * Translucent colours also let the layout extend under the bar.
 */
package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of a screen. A translucent colour lets the screen draw under the bar;
 * on a light colour the bar's icons turn dark.
 */
public class MyStatusBarUtils {

    public static void setStatusBar(Activity activity, String colorHex) {
        int color = Color.parseColor(colorHex);
        Window window = activity.getWindow();
        // The bar colour takes effect only when the window draws the system bar backgrounds and is
        // not in translucent-status mode, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Any alpha below full, e.g. "#80000000", lays the content out under the bar; these flags
        // are only ever added, never cleared here.
        if (Color.alpha(color) < 255) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
            // Weighted brightness on a 0..255 scale. White gives 255 and dark icons; #3A7BF6 gives
            // about 17 + 72 + 28 = 117, so the icons stay light.
            if (luminance > 186) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        // The other system UI flags read above are written back unchanged.
        decor.setSystemUiVisibility(flags);
    }
}
