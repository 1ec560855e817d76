package com.solsaria.utilities.glide

import android.graphics.drawable.Drawable

/** The one error background that every ScaleErrorImageViewTarget shows. */
object ErrorDrawableHolder {
    private var errorDrawable: Drawable? = null

    fun getErrorDrawable(): Drawable? = errorDrawable

    fun setErrorDrawable(drawable: Drawable?) {
        errorDrawable = drawable
    }
}
