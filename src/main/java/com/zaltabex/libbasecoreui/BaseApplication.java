package com.zaltabex.libbasecoreui;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's Application: routes resolve from the first screen on.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
