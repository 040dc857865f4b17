package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zaltabex.libbasecoreui.listener.OnBaseClick;

/**
 * A one-line input, filled with the given text, with 取消 and 确定. 确定 closes the dialog and hands
 * the trimmed input to the confirm listener (empty input too: the listener judges it).
 */
public class CommonInputDialog extends Dialog {
    private OnBaseClick<String> confirmListener;

    public CommonInputDialog(Context context, String text) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 24);
        EditText input = new EditText(context);
        input.setSingleLine();
        input.setHint("请输入");
        input.setText(text);
        input.setSelection(input.getText().length());
        root.addView(input);
        Button cancel = new Button(context);
        Button confirm = new Button(context);
        root.addView(CommonTipsDialog.buttons(context, cancel, "取消", confirm, "确定"));
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(input.getText().toString().trim());
            }
        });
        setContentView(root);
    }

    public void setConfirmListener(OnBaseClick<String> listener) {
        confirmListener = listener;
    }
}
