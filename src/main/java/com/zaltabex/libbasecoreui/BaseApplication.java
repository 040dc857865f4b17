package com.zaltabex.libbasecoreui;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * The app's Application: routes resolve from the first screen on.
 */
public class BaseApplication extends Application {
    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        ARouter.init(this);
        MMKV.initialize(this);
        // Once the user has agreed, what waits for consent starts with the app.
        if (MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), false)) {
            initThirdSdk();
        }
    }

    /**
     * Starts what may run only after the user agreed to the privacy policy: the consent dialog's
     * agreement calls it on the first launch, onCreate on later ones.
     */
    public void initThirdSdk() {
        // utilcode (toasts, logs) follows the app's activities and reads the process name.
        Utils.init(this);
    }
}
