/*
 * Builds a title-less dialog in code: a centred message above a row of two equal-width buttons,
 * laid out by buttons(), which the input dialog also uses. The constructor ends by giving both
 * buttons a dismiss-only handler, so the dialog works even if no setter is called. The setters
 * then swap in a caller's handler. Passing null restores the dismiss-only one.
 */
package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question with 取消 and 确定. Each button hands on to its listener, which closes the dialog;
 * a button without a listener just closes it.
 */
public class CommonTipsDialog extends Dialog {
    private final Button cancel;
    private final Button confirm;

    public CommonTipsDialog(Context context, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 24);
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextSize(16);
        text.setTextColor(Color.parseColor("#222222"));
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 0, 0, 48);
        root.addView(text);
        cancel = new Button(context);
        confirm = new Button(context);
        root.addView(buttons(context, cancel, "取消", confirm, "确定"));
        setContentView(root);
        // Without these two calls the buttons would have no click handler at all, and tapping them
        // would do nothing.
        setCancelListener(null);
        setConfirmListener(null);
    }

    public void setCancelListener(View.OnClickListener listener) {
        // A given listener runs instead of dismiss(), not as well as it, so the dialog stays open
        // unless that listener closes it.
        cancel.setOnClickListener(listener != null ? listener : v -> dismiss());
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirm.setOnClickListener(listener != null ? listener : v -> dismiss());
    }

    /** A row of two equal buttons, as the common dialogs show them. */
    public static LinearLayout buttons(Context context, Button left, String leftText, Button right, String rightText) {
        LinearLayout row = new LinearLayout(context);
        left.setText(leftText);
        right.setText(rightText);
        // A width of 0 with weight 1 on each button splits the row's width evenly, whatever the
        // length of the button texts.
        row.addView(left, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(right, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }
}
