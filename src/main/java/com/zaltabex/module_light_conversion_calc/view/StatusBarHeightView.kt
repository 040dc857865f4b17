package com.zaltabex.module_light_conversion_calc.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A spacer as tall as the status bar, so a page drawn under it keeps its content below.
 */
class StatusBarHeightView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            if (id > 0) resources.getDimensionPixelSize(id) else 0)
    }
}
