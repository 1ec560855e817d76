package com.solsaria.ui.details.units.standalone

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class ZoomOutTransformer : ViewPager2.PageTransformer {

    private val minScale = 0.65f
    private val minAlpha = 0.3f

    override fun transformPage(page: View, position: Float) {
        when {
            // Pages more than one page width off screen are hidden.
            position < -1 -> page.alpha = 0f
            // In the visible range -1..1, position 0.2 gives scale and alpha 0.8, while 0.5 gives
            // scale 0.65 and alpha 0.5.
            position <= 1 -> {
                // Modify the default slide transition to shrink the page as well.
                page.scaleX = max(minScale, 1 - abs(position))
                page.scaleY = max(minScale, 1 - abs(position))

                // Scale the alpha of the views from [minAlpha] to 1.0f
                page.alpha = max(minAlpha, 1 - abs(position))
            }
            else -> page.alpha = 0f
        }
    }
}
