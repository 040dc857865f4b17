package com.zaltabex.libbasecoreui.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 隐私设置: opens the user agreement and the privacy policy that the consent dialog links.
 */
@Route(path = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
public class PrivacySettingActivity extends TextPageActivity {
    @Override
    protected String pageTitle() {
        return "隐私设置";
    }

    @Override
    protected void addContent() {
        addLine("用户协议 >").setOnClickListener(v -> PolicyActivity.start(this, PolicyActivity.USER_AGREEMENT));
        addLine("隐私政策 >").setOnClickListener(v -> PolicyActivity.start(this, PolicyActivity.PRIVACY_POLICY));
    }
}
