/*
 * Application subclass that calls super.onCreate and then initializes ARouter once per process.
 */
package com.zaltabex.module_light_conversion_calc;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

public class TestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
