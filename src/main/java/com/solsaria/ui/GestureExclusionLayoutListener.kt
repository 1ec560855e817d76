/*
 * Creates a one-shot layout listener that, after the view's first layout, excludes a strip at the
 * view's right edge from system gestures.
 */
package com.solsaria.ui

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import com.solsaria.utilities.dpToPx

fun GestureExclusionLayoutListener(): View.OnLayoutChangeListener = object : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Because the listener removes itself first, it runs once, and later resizes do not move
        // the strip.
        view.removeOnLayoutChangeListener(this)
        // If 200 dp equals 400 px on a 1000 px tall view, the strip spans y 300 to 700.
        val touchTargetHeight = 200.dpToPx()
        val touchTargetWidth = 32.dpToPx()
        // Excludes a strip at the right edge, centred vertically, from system gestures
        ViewCompat.setSystemGestureExclusionRects(
            view,
            listOf(
                Rect(
                    view.width - touchTargetWidth,
                    view.height / 2 - touchTargetHeight / 2,
                    view.width,
                    view.height / 2 + touchTargetHeight / 2
                )
            )
        )
    }
}
