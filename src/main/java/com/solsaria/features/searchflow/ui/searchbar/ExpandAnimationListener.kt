/*
 * Runs when the search bar's expand animation ends. It lets the layout size itself to its content
 * and clears the fragment's animation state, as the collapse listener does.
 */
package com.solsaria.features.searchflow.ui.searchbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.widget.FrameLayout

class ExpandAnimationListener(
    private val layout: FrameLayout,
    private val fragment: SearchBarFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // WRAP_CONTENT replaces the fixed width the animator was setting. requestLayout is needed
        // because changing a layoutParams field in place does not start a new layout pass.
        layout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layout.requestLayout()
        fragment.isAnimating = false
        fragment.suppressScrollUntil =
            System.currentTimeMillis() + fragment.filterDelayMs
        fragment.widthAnimator = null
    }
}
