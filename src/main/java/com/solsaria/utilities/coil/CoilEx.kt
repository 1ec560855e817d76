/*
 * Extension functions on ImageView that each enqueue one Coil request through the app-wide
 * singleton loader, with the view as its target. Every loader except the raw one wraps the link in
 * a FilesApiUrl that carries a category and, for some, a crop mode, and hands that object to Coil
 * as the request data. The functions differ mainly in category, crop mode, drawables and
 * transformations. The listing loaders also add a listener that switches the view's scale type
 * between the error and success states. A null link is either cleared up front or passed on to
 * Coil as null data.
 */
package com.solsaria.utilities.coil

import app.image.ImageCategory
import app.image.ImageCropMode
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.crossfade
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import coil3.transform.RoundedCornersTransformation
import coil3.util.CoilUtils
import com.solsaria.R
import com.solsaria.utilities.dpToPx
import com.solsaria.utilities.getDrawableSafe

/**
 * Extension functions for Coil 3
 */

/**
 * Clear image from this ImageView using Coil
 */
fun ImageView.clearImage() {
    // Disposing first cancels any request still bound to this view, so a late result cannot
    // repaint over the cleared drawable.
    CoilUtils.dispose(this)
    setImageDrawable(null)
}

/**
 * Load image with mode support (crop, max, none)
 */
fun ImageView.loadImageWithMode(url: String?, mode: ImageCropMode = ImageCropMode.Max) {
    // With no URL the view is left empty rather than showing a placeholder; this function sets no
    // placeholder, error or fallback drawable at all.
    if (url == null) {
        this.clearImage()
        return
    }


    // A mode other than Crop is written into the URL; Crop leaves the template's crop mode.
    val filesApiUrl = FilesApiUrl(url, mode, ImageCategory.AGENCY)

    SingletonImageLoader.get(context).enqueue(
        ImageRequest.Builder(context)
            .data(filesApiUrl)
            .target(this)
            .crossfade(true)
            .build()
    )
}

/**
 * Load agent avatar, cropped to a circle
 */
fun ImageView.loadAgentAvatar(url: String?) {
    // A null URL stays null and is still enqueued, so Coil shows the default_user fallback instead
    // of clearing the view as loadUserAvatar does.
    val filesApiUrl = url?.let { FilesApiUrl(it, category = ImageCategory.AGENT_LIST) }

    SingletonImageLoader.get(context).enqueue(
        ImageRequest.Builder(context)
            .data(filesApiUrl)
            .target(this)
            .placeholder(getDrawableSafe(context, R.drawable.default_user))
            .error(getDrawableSafe(context, R.drawable.ic_noimage))
            .fallback(getDrawableSafe(context, R.drawable.default_user))
            .crossfade(true)
            .transformations(CircleCropTransformation())
            .build()
    )
}

/**
 * Load user avatar with Face crop mode (for profile pictures)
 */
fun ImageView.loadUserAvatar(url: String?) {
    // Unlike loadAgentAvatar, a null URL here disposes any pending request and blanks the view
    // instead of enqueueing.
    if (url == null) {
        this.clearImage()
        return
    }

    // Use Face crop mode with USER category for profile pictures
    val filesApiUrl = FilesApiUrl(url, ImageCropMode.Face, ImageCategory.USER)

    // Face differs from Crop, so FilesApiUrl.buildUrl uses it over the template's crop mode and
    // always adds width and height.
    SingletonImageLoader.get(context).enqueue(
        ImageRequest.Builder(context)
            .data(filesApiUrl)
            .target(this)
            .placeholder(getDrawableSafe(context, R.drawable.default_user))
            .error(getDrawableSafe(context, R.drawable.ic_noimage))
            .fallback(getDrawableSafe(context, R.drawable.default_user))
            .crossfade(true)
            .transformations(CircleCropTransformation())
            .build()
    )
}

/**
 * Load a place image
 */
fun ImageView.loadPlaceImage(url: String?) {
    // Only a placeholder color is set here, with no error or fallback drawable and no
    // transformation, so the image is drawn as delivered.
    val filesApiUrl = url?.let { FilesApiUrl(it, category = ImageCategory.PLACE) }

    SingletonImageLoader.get(context).enqueue(
        ImageRequest.Builder(context)
            .data(filesApiUrl)
            .target(this)
            .placeholder(getDrawableSafe(context, R.color.colorAccent))
            .crossfade(true)
            .build()
    )
}

/**
 * Load listing image, adjusting the scale type on error
 */
fun ImageView.loadListingImage(url: String?) {
    // A new handler is made on each call, bound to this view with CENTER as its error scale type,
    // so each request's listener drives its own instance.
    val scaleHandler = ScaleErrorHandler(this, ImageView.ScaleType.CENTER)
    val filesApiUrl = url?.let { FilesApiUrl(it, category = ImageCategory.LISTING) }

    SingletonImageLoader.get(context).enqueue(
        ImageRequest.Builder(context)
            .data(filesApiUrl)
            .target(this)
            .placeholder(getDrawableSafe(context, R.color.colorAccent))
            .error(getDrawableSafe(context, R.drawable.ic_noimage))
            .crossfade(true)
            .listener(object : ImageRequest.Listener {
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    scaleHandler.applyErrorScale()
                }

                // Restoring on success keeps a view that failed earlier and is loaded again from
                // keeping the error scale type.
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    scaleHandler.restoreScaleType()

                }
            })
            .build()
    )
}

/**
 * Load rounded listing image
 */
fun ImageView.loadRoundedImage(imageLink: String?) {
    // Same flow as loadListingImage, plus rounded corners of dpToPx(10) pixels and different
    // placeholder and fallback drawables.
    val scaleHandler = ScaleErrorHandler(this, ImageView.ScaleType.CENTER)
    val filesApiUrl = imageLink?.let { FilesApiUrl(it, category = ImageCategory.LISTING) }

    // The later crossfade(100) call sets the crossfade duration to 100 ms, replacing the default
    // duration chosen by crossfade(true).
    SingletonImageLoader.get(context).enqueue(
        ImageRequest.Builder(context)
            .data(filesApiUrl)
            .target(this)
            .placeholder(getDrawableSafe(context, R.drawable.ic_placeholder))
            .error(getDrawableSafe(context, R.drawable.ic_noimage))
            .fallback(getDrawableSafe(context, R.drawable.ic_failed))
            .transformations(RoundedCornersTransformation(dpToPx(10).toFloat()))
            .crossfade(true)
            .crossfade(100)
            .listener(object : ImageRequest.Listener {
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    scaleHandler.applyErrorScale()
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    scaleHandler.restoreScaleType()
                }
            })
            .build()
    )
}

/**
 * Load listing preview image
 */
fun ImageView.loadListingPreview(imageLink: String?) {
    // Matches loadRoundedImage without the corner transformation and with the default crossfade
    // duration.
    val scaleHandler = ScaleErrorHandler(this, ImageView.ScaleType.CENTER)
    val filesApiUrl = imageLink?.let { FilesApiUrl(it, category = ImageCategory.LISTING) }

    SingletonImageLoader.get(context).enqueue(
        ImageRequest.Builder(context)
            .data(filesApiUrl)
            .target(this)
            .placeholder(getDrawableSafe(context, R.drawable.ic_placeholder))
            .error(getDrawableSafe(context, R.drawable.ic_noimage))
            .fallback(getDrawableSafe(context, R.drawable.ic_failed))
            .crossfade(true)
            .listener(object : ImageRequest.Listener {
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    scaleHandler.applyErrorScale()
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    scaleHandler.restoreScaleType()
                }
            })
            .build()
    )
}

/**
 * Load project logo
 */
fun ImageView.loadProjectLogo(url: String?) {
    // No listener here, so the view's scale type is never changed, whether the load fails or
    // succeeds.
    val filesApiUrl = url?.let { FilesApiUrl(it, category = ImageCategory.PROJECT_LOGO) }

    SingletonImageLoader.get(context).enqueue(
        ImageRequest.Builder(context)
            .data(filesApiUrl)
            .target(this)
            .placeholder(getDrawableSafe(context, R.color.colorAccent))
            .error(getDrawableSafe(context, R.drawable.ic_noimage))
            .fallback(getDrawableSafe(context, R.drawable.ic_failed))
            .crossfade(true)
            .build()
    )
}

/**
 * Load raw image from URL string (for remote sources)
 */
fun ImageView.loadRawImage(imageLink: String?) {
    // The string goes to Coil unchanged, without FilesApiUrl, so no mode, size or format
    // parameters are added; a null link shows ic_failed.
    SingletonImageLoader.get(context).enqueue(
        ImageRequest.Builder(context)
            .data(imageLink)
            .target(this)
            .placeholder(getDrawableSafe(context, R.color.colorAccent))
            .error(getDrawableSafe(context, R.drawable.ic_noimage))
            .fallback(getDrawableSafe(context, R.drawable.ic_failed))
            .crossfade(true)
            .build()
    )
}
