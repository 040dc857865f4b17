package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Replacement for the PromptDialog library, which no registry here serves: the members the app
 * calls, as a plain dialog that shows the given text, with a spinner while loading.
 */
public class PromptDialog {
    private final Activity activity;
    private Dialog dialog;
    private TextView text;
    private ProgressBar progress;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showLoading(String message) {
        show(message, true);
    }

    public void showInfo(String message) {
        show(message, false);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void show(String message, boolean loading) {
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(activity);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(48, 36, 48, 36);
            progress = new ProgressBar(activity);
            text = new TextView(activity);
            text.setTextColor(Color.parseColor("#222222"));
            text.setPadding(24, 0, 0, 0);
            layout.addView(progress);
            layout.addView(text);
            dialog = new Dialog(activity);
            dialog.setContentView(layout);
        }
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        text.setText(message);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
