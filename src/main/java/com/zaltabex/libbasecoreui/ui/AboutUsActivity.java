package com.zaltabex.libbasecoreui.ui;

import android.content.pm.PackageManager;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;

/**
 * 关于我们: the app's name, its version and the company.
 */
public class AboutUsActivity extends TextPageActivity {
    @Override
    protected String pageTitle() {
        return "关于我们";
    }

    @Override
    protected void addContent() {
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        addLine(AppConfigInfo.APP_NAME);
        addLine("版本号：" + version);
        addLine(AppConfigInfo.APP_COMPANY);
    }
}
