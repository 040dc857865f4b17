/*
 * Builds a title bar in code: a back arrow pinned to the start edge and a centred title, in a
 * FrameLayout at least 48dp tall. The title is taken from the layout's android:text at inflation
 * and can later be read or replaced.
 */
package com.zaltabex.libbasecoreui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The screens' title bar: a back arrow that closes the screen and the title in the middle. A layout
 * may give the title as android:text.
 */
public class MyActionBar extends FrameLayout {
    private final TextView titleView;

    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels, e.g. 144 px at density 3; used both as the arrow's square tap area and
        // as the bar's minimum height.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        TextView back = new TextView(context);
        back.setText("‹");
        back.setTextSize(28);
        back.setTextColor(Color.parseColor("#222222"));
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(v -> {
            // Only a context that is itself an Activity can be finished; with any other context
            // the arrow tap does nothing.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        addView(back, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.parseColor("#222222"));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (attrs != null) {
            // Reads the raw attribute string; when the attribute is absent this is null and the
            // title stays empty.
            titleView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        }
        setMinimumHeight(height);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
