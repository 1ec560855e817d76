/*
 * Switches an ImageView to a given scale type and a placeholder background to show an error, and
 * can put both back. The scale type it restores is the one read when the handler was built.
 */
package com.solsaria.utilities.coil

import android.widget.ImageView
import com.solsaria.R
import com.solsaria.utilities.getDrawableSafe

class ScaleErrorHandler(private val imageView: ImageView, private val errorScaleType: ImageView.ScaleType) {
    private val originalScaleType = imageView.scaleType
    fun applyErrorScale() {
        imageView.scaleType = errorScaleType
        imageView.background = imageView.context.getDrawableSafe(R.drawable.image_placeholder)
    }

    fun restoreScaleType() {
        imageView.scaleType = originalScaleType
        imageView.background = null
    }

}
