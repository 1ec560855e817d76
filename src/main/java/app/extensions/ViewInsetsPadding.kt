/*
 * Adjusts views for system bar and keyboard insets. applyInsetsPadding captures the view's margins
 * once and, on each insets dispatch, sets margins to those captured values plus offsets plus
 * insets on the chosen sides, so it changes margins rather than padding. applyWindowInsets instead
 * snapshots padding, hands it to the caller's listener, and makes sure insets are requested once
 * the view is attached.
 */
package app.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.applyInsetsPadding(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false,
    leftOffset: Int = 0,
    topOffset: Int = 0,
    rightOffset: Int = 0,
    bottomOffset: Int = 0,
    ignoreIme: Boolean = false
) {
    // Margins are read at call time, so the next insets dispatch overwrites any later margin
    // change; layout params without margins count as zero.
    val leftMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    val topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    val rightMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    val bottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

    listOf(
        leftMargin+leftOffset,
        topMargin+topOffset,
        rightMargin+rightOffset,
        bottomMargin+bottomOffset
    ).apply {
        // Replaces any listener already set on this view. Example: captured top margin 8,
        // topOffset 4 and status bar inset 24 give a top margin of 36 when top is true.
        ViewCompat.setOnApplyWindowInsetsListener(this@applyInsetsPadding) { v, insets ->
            val ime = insets.getInsets(
                if (ignoreIme) WindowInsetsCompat.Type.systemBars()
                else WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.ime()
            )
            val params = v.layoutParams
            (params as? ViewGroup.MarginLayoutParams)?.apply {
                setMargins(
                    if (left) get(0) + ime.left.coerceAtLeast(0) else get(0),
                    if (top) get(1) + ime.top.coerceAtLeast(0) else get(1),
                    if (right) get(2) + ime.right.coerceAtLeast(0) else get(2),
                    if (bottom) get(3) + ime.bottom.coerceAtLeast(0) else get(3)
                )
            }
            // Reassigning layoutParams triggers a new layout so the margins take effect; the
            // insets are then returned unchanged.
            v.layoutParams = params
            insets
        }
    }
}

/**
 * block receives the same padding snapshot on every dispatch, so it can add insets to the original
 * values instead of accumulating them.
 */
fun View.applyWindowInsets(block: (v: View, insets: WindowInsetsCompat, padding: Rect) -> WindowInsetsCompat) {
    // Create a snapshot of the view's padding state
    val paddingState = getPaddingRect()

    // Set an actual OnApplyWindowInsetsListener which proxies to the given
    // lambda, also passing in the original padding state
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, paddingState)
    }

    // request some insets
    requestApplyInsetsWhenAttached()
}

private fun View.getPaddingRect() = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)

private fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // We're already attached, just request as normal
        ViewCompat.requestApplyInsets(this)
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing itself first limits the request to the first attach.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
