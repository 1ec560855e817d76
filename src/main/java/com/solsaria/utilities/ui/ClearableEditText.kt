/*
 * Shows the platform clear icon in the end slot while the field holds text, and clears the text
 * when a released touch lands on that icon. updateClearIcon sets the slot after each edit, and
 * onTouchEvent reads it back for the hit test.
 */
package com.solsaria.utilities.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged

/**
 * An edit text that shows a clear icon at its end while it holds text; a tap on the icon empties it.
 */
class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearIcon: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)

    /**
     * The listener tracks later edits; the direct call sets the icon for text already present at
     * construction.
     */
    init {
        doAfterTextChanged { updateClearIcon() }
        updateClearIcon()
    }

    private fun updateClearIcon() {
        val icon = if (text.isNullOrEmpty()) null else clearIcon
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], icon, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP) {
            // With width 500, paddingEnd 20 and a 48-pixel icon, an LTR touch at x ≥ 432 clears
            // the text; in RTL the zone is x ≤ paddingLeft + 48.
            val onIcon = if (layoutDirection == LAYOUT_DIRECTION_RTL) event.x <= paddingLeft + icon.bounds.width()
            else event.x >= width - paddingEnd - icon.bounds.width()
            if (onIcon) {
                text?.clear()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
