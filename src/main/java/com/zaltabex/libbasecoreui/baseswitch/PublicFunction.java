package com.zaltabex.libbasecoreui.baseswitch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;

/**
 * Checks shared by the screens.
 */
public class PublicFunction {

    /**
     * Whether the user may use a paid feature: yes while the pay switch is off or the user is VIP.
     * Otherwise, with showTip, the user is sent to log in (logged out) or to the VIP center.
     */
    public static boolean checkCanUsed(boolean showTip) {
        if (!SwitchKeyUtils.getPayStatus() || UserInfoUtils.getInstance().isVip()) {
            return true;
        }
        if (showTip) {
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
            } else {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
            }
        }
        return false;
    }
}
