package com.solsaria.utilities.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.solsaria.R
import com.solsaria.utilities.getDrawableCompat

/**
 * Обёртка для [DrawableImageViewTarget] чтобы устанавливать только drawable на ошибку
 *
 * @property errorScaleType тип скейдинга для дровабла ошибки
 */
class ScaleErrorImageViewTarget
/**
 * errorScaleType is applied to the view before the error background is set.
 */
constructor(
    imageView: ImageView,
    private var errorScaleType: ImageView.ScaleType
) : DrawableImageViewTarget(imageView) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.run {
            scaleType = errorScaleType
            // Created lazily from the first view's context and copied for every target afterwards.
            if (ErrorDrawableHolder.getErrorDrawable() == null) {
                ErrorDrawableHolder.setErrorDrawable(context.getDrawableCompat(R.drawable.ic_no_image))
            }
            val sharedErrorDrawable = ErrorDrawableHolder.getErrorDrawable()
            background = sharedErrorDrawable?.constantState?.newDrawable(resources)?.mutate() ?: sharedErrorDrawable
        }
        // errorDrawable is still passed on, so it is shown in addition to the error background.
        super.onLoadFailed(errorDrawable)
    }

    companion object {
        /**
         * CENTER shows the fallback image at its own size, without scaling.
         */
        fun create(imageView: ImageView) =
            ScaleErrorImageViewTarget(imageView, ImageView.ScaleType.CENTER)
    }
}
