package com.solsaria.utilities.glide

import android.graphics.drawable.Drawable

/** The error background that every ScaleErrorImageViewTarget shows a copy of. */
object ErrorDrawableHolder {
    private var errorDrawable: Drawable? = null

    fun getErrorDrawable(): Drawable? = errorDrawable

    fun setErrorDrawable(drawable: Drawable?) {
        errorDrawable = drawable
    }
}
