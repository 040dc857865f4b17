/*
 * Assembles the consent dialog in code: a bold title, a message with two tappable links, and a
 * two-button row. The texts come from the config once, at construction. customJump and the
 * listener are read on each tap. Each link either calls the listener or opens PolicyActivity with
 * the matching document. Confirm stores true under the privacyDialogIsShow key, then dismisses and
 * notifies; cancel only dismisses and notifies.
 */
package com.zaltabex.libbasecoreui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.ui.PolicyActivity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig;

/**
 * The privacy consent dialog: it names the app and its company and links the user agreement and
 * the privacy policy. Agreeing stores the consent flag, then tells the listener; refusing only
 * tells it.
 */
public class PrivacyAgreementDialog extends Dialog {

    public PrivacyAgreementDialog(Activity activity, PrivacyDialogConfig config) {
        super(activity);
        // Must run before setContentView, since a window feature can no longer be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20dp in pixels, reused for the root's padding and for the message's top and bottom
        // padding.
        int pad = dp(20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(activity);
        title.setText(config.dialogTitle);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#222222"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        // The message is assembled strictly in reading order, because link takes each label's span
        // start from the text's current length.
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + config.appName + "！"
                + config.companyName + "非常重视您的个人信息和隐私保护。使用前请您仔细阅读");
        link(text, "《用户协议》", () -> {
            if (config.customJump) {
                // With customJump set and no listener, tapping the link does nothing.
                if (config.listener != null) {
                    config.listener.clickAgreementText();
                }
            } else {
                PolicyActivity.start(activity, PolicyActivity.USER_AGREEMENT);
            }
        });
        text.append("和");
        link(text, "《隐私政策》", () -> {
            if (config.customJump) {
                if (config.listener != null) {
                    config.listener.clickPrivacyText();
                }
            } else {
                PolicyActivity.start(activity, PolicyActivity.PRIVACY_POLICY);
            }
        });
        text.append("，了解我们如何收集、使用和保护您的信息。点击“" + config.confirmName
                + "”即表示您已阅读并同意上述协议；点击“" + config.cancelName + "”将退出应用。");
        TextView message = new TextView(activity);
        message.setText(text);
        message.setTextSize(14);
        message.setTextColor(Color.parseColor("#555555"));
        message.setLineSpacing(0, 1.3f);
        // Without a movement method the clickable spans would be drawn but never receive taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setPadding(0, pad, 0, pad);
        root.addView(message);

        Button cancel = new Button(activity);
        // Dismisses before calling the listener, so the listener can show other UI or close the
        // screen without the dialog still on top.
        cancel.setOnClickListener(v -> {
            dismiss();
            if (config.listener != null) {
                config.listener.cancel();
            }
        });
        Button confirm = new Button(activity);
        confirm.setOnClickListener(v -> {
            // The flag is stored before dismiss and the listener call, so the listener already
            // sees the consent when it runs.
            MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
            dismiss();
            if (config.listener != null) {
                config.listener.confirm();
            }
        });
        // The buttons get their labels from the config, the same names the message text quotes.
        root.addView(CommonTipsDialog.buttons(activity, cancel, config.cancelName, confirm, config.confirmName));
        setContentView(root);
    }

    /**
     * Appends label and marks exactly its characters as a link. For example, at length 30 a
     * 6-character label spans 30..36. Exclusive-exclusive keeps text appended afterwards out of
     * the span.
     */
    private static void link(SpannableStringBuilder text, String label, Runnable open) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                open.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link look: a fixed blue with no underline.
                ds.setColor(Color.parseColor("#3A7BF6"));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Converts dp to pixels with the dialog context's display metrics, rounding down by the int
     * cast.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
