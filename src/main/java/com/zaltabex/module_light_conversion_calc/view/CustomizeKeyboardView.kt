/*
 * Builds the keypad in code as four rows of equal height. Each key is a TextView with equal
 * weight, so the last row's single "0" spans the full width. Every key press goes through press,
 * which edits the shared input buffer and then reports the full text to the one registered
 * listener.
 */
package com.zaltabex.module_light_conversion_calc.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The converters' number pad: digits, one decimal point, delete and clear. After each key the
 * listener gets the whole input, which is empty or a number ("." first gives "0.").
 */
class CustomizeKeyboardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Holds the only copy of the typed text; setLength(0) on clear resets it to empty.
     */
    private val input = StringBuilder()
    private var listener: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        // Each key has a margin of 1 pixel, so this background shows between the keys as grid
        // lines.
        setBackgroundColor(Color.parseColor("#F2F3F5"))
        for (row in listOf(listOf("7", "8", "9", KEY_CLEAR), listOf("4", "5", "6", KEY_DELETE),
            listOf("1", "2", "3", "."), listOf("0"))) {
            val line = LinearLayout(context)
            for (key in row) {
                val button = TextView(context).apply {
                    text = key
                    textSize = 20f
                    gravity = Gravity.CENTER
                    setTextColor(Color.parseColor("#222222"))
                    // Digit keys are white and the other keys (C, ⌫ and ".") are tinted, decided
                    // by the key's first character.
                    setBackgroundColor(if (key.first().isDigit()) Color.WHITE else Color.parseColor("#DCE6FD"))
                    setOnClickListener { press(key) }
                }
                line.addView(button, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply { setMargins(1, 1, 1, 1) })
            }
            addView(line, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /**
     * A new listener replaces the previous one. Presses made before any listener is set still
     * change the input and are simply not reported.
     */
    fun setOnInputListener(l: (String) -> Unit) {
        listener = l
    }

    private fun press(key: String) {
        when (key) {
            KEY_CLEAR -> input.setLength(0)
            // Deleting from empty input does nothing. Deleting from "0." leaves "0".
            KEY_DELETE -> if (input.isNotEmpty()) input.setLength(input.length - 1)
            "." -> if (!input.contains(".")) input.append(if (input.isEmpty()) "0." else ".")
            else -> if (input.toString() == "0") input.replace(0, 1, key) else input.append(key)
        }
        // The listener is called after every press, even when the input did not change, such as a
        // second "." or a delete on empty input.
        listener?.invoke(input.toString())
    }

    companion object {
        private const val KEY_CLEAR = "C"
        private const val KEY_DELETE = "⌫"
    }
}
