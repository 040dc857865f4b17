package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.zaltabex.module_user.databinding.DialogDeleteUserBinding;

/**
 * The account-deletion dialog: a title, a text and two buttons. Either button closes it, then
 * tells the listener which one was tapped.
 */
public class DeleteUserDialog extends Dialog {
    public interface OnButtonClickListener {
        void onLeftButtonClick();

        void onRightButtonClick();
    }

    private OnButtonClickListener listener;

    /** Asks whether to delete the account: the left button goes on, the right one keeps it. */
    public DeleteUserDialog(Context context) {
        this(context, null, null, "确定注销", "我再想想");
    }

    /** A null title or content keeps the layout's text; an empty title is left out. */
    public DeleteUserDialog(Context context, String title, String content, String leftText, String rightText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDeleteUserBinding binding = DialogDeleteUserBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (title != null) {
            binding.textView.setText(title);
            binding.textView.setVisibility(title.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (content != null) {
            binding.textView2.setText(content);
        }
        binding.btnCancel.setText(leftText);
        binding.btnConfirm.setText(rightText);
        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onLeftButtonClick();
            }
        });
        binding.btnConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onRightButtonClick();
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
