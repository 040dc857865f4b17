package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;

/**
 * 联系客服: how to reach the maker, through the app's feedback form.
 */
public class CustomerServiceActivity extends TextPageActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomerServiceActivity.class));
    }

    @Override
    protected String pageTitle() {
        return "联系客服";
    }

    @Override
    protected void addContent() {
        addLine(AppConfigInfo.APP_COMPANY);
        addLine("如有问题或建议，请在“我的 - 意见反馈”中留言，客服会尽快回复您。");
    }
}
