/*
 * Runs when the search bar's collapse animation ends. It hides the layout at zero width, then
 * clears the fragment's animating flag and its animator reference.
 */
package com.solsaria.features.searchflow.ui.searchbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout

class CollapseAnimationListener(
    private val layout: FrameLayout,
    private val fragment: SearchBarFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        layout.visibility = View.GONE
        layout.layoutParams.width = 0
        fragment.isAnimating = false
        // The stored value is an absolute time, not a duration: if the animation ends at 10,000 ms
        // and filterDelayMs is 300, it stores 10,300.
        fragment.suppressScrollUntil =
            System.currentTimeMillis() + fragment.filterDelayMs
        fragment.widthAnimator = null
    }
}
