package com.zaltabex.libbasecoreui.ui;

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
        String version = appVersion();
        addLine(AppConfigInfo.APP_NAME);
        addLine("版本号：" + (version != null ? version : ""));
        addLine(AppConfigInfo.APP_COMPANY);
    }
}
