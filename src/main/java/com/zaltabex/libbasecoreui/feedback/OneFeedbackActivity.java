/*
 * Shows the feedback layout and, on submit, sends the trimmed text, the form's type and the
 * contact field to the /feedback endpoint through HttpUtils.get. feedbackType() decides both
 * whether the contact field shows and which type is sent, and subclasses override it. While the
 * request runs, the submit button stays disabled. Success shows a toast and closes the screen.
 * Failure re-enables the button and shows the error message.
 */
package com.zaltabex.libbasecoreui.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.HttpUtils;

import org.json.JSONObject;


/**
 * The feedback form of type 1: the text alone goes to the feedback service.
 */
public class OneFeedbackActivity extends BaseActivity {
    private EditText etContent;
    private EditText etContact;
    private View btnSubmit;

    /** The switch keys' feedback type this form answers to. */
    protected int feedbackType() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        etContent = findViewById(R.id.etContent);
        etContact = findViewById(R.id.etContact);
        btnSubmit = findViewById(R.id.btnSubmit);
        // For type 1 the contact field is hidden, but its text, normally empty, is still sent with
        // the request.
        etContact.setVisibility(feedbackType() == 2 ? View.VISIBLE : View.GONE);
        btnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // Text of only spaces is empty after trim, so no request is made for it.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        HttpUtils.get("/feedback", HttpUtils.params("appid", AppConfigInfo.APPLICATION_ID, "type", String.valueOf(feedbackType()),
                "content", content, "contact", etContact.getText().toString().trim()), new BaseCallBackListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                ToastUtils.showShort("提交成功，感谢您的反馈！");
                finish();
            }

            @Override
            public void onFailed(String errorMessage) {
                btnSubmit.setEnabled(true);
                ToastUtils.showShort(errorMessage);
            }

            @Override
            public void onHandlerStart() {
                // Disabling the button before the call keeps a second tap from sending a duplicate
                // request. onFailed turns it back on, while success closes the screen.
                btnSubmit.setEnabled(false);
            }
        });
    }
}
