/*
 * Hosts one full-screen gallery image on top of BigImageView. It configures the subsampling view's
 * zoom once at construction. Before each load it attaches the optional startLoadingView and
 * rewrites a non-null URI through FilesApiUrl for the FSG category at 1920x1280. Every loader
 * callback below detaches that loading view, logs, and then delegates to super. onSuccess also
 * checks that the file is non-empty and can switch to displayDirectly, which swaps all children
 * for a plain ImageView decoded from the file.
 */
package com.solsaria.ui.fullscreengallery

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.net.toUri
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.piasy.biv.view.BigImageView
import com.solsaria.utilities.coil.FilesApiUrl
import app.image.ImageCategory
import logging.Logger
import java.io.File

@SuppressLint("ViewConstructor")
class BigImageViewEx
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BigImageView(context, attrs, defStyleAttr) {

    // Loading indicator view to show while image loads
    var startLoadingView: View? = null

    // Runs only if getSSIV() already returns a view during construction; otherwise none of these
    // zoom settings are applied. setDoubleTapZoomDpi derives a scale from screen density and
    // replaces the 3f scale set just before it, so the order of these two calls matters.
    init {
        getSSIV()?.apply {
            setDoubleTapZoomDuration(200)
            setDoubleTapZoomScale(3f)

            // The minimum scale type lets the user zoom out until the whole image fits, while the
            // initial scale type below starts cropped to fill the view.
            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)

            // The subsampling view derives its maximum zoom from screen density divided by this
            // dpi.
            setMinimumDpi(50)
            setDoubleTapZoomDpi(240)
        }
        setInitScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
    }

    // Returns the largest power of two that keeps both halved dimensions at or above the request.
    // For 8000x6000 and 2048x2048, the halves are 4000x3000: 1 passes and becomes 2, then 1500 <
    // 2048 stops, so the result is 2 and the decode is 4000x3000.
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // The pair is height first, matching the destructured names.
        val (height, width) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    // Uses a two-pass decode: the first pass reads bounds only, the second decodes pixels with the
    // same options. If the file cannot be decoded, BitmapFactory sets outWidth to -1, so no
    // sampling is applied, the second decode returns null, and only an error is logged.
    private fun displayDirectly(file: File) {
        try {
            Logger.of(this).info("BigImageViewEx attempting direct image display as fallback")
            
            // Try to decode just the dimensions first
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(file.absolutePath, options)
            Logger.of(this).info("BigImageViewEx image dimensions: ${options.outWidth}x${options.outHeight}")
            
            // Downsample very large images
            options.inJustDecodeBounds = false
            // Sampling applies only above 4096 in either dimension. A 5000x3000 image gets sample
            // size 1, because half its height (1500) is already below 2048, so it decodes at full
            // size.
            if (options.outWidth > 4096 || options.outHeight > 4096) {
                val sampleSize = calculateInSampleSize(options, 2048, 2048)
                Logger.of(this).info("BigImageViewEx using sample size: $sampleSize")
                options.inSampleSize = sampleSize
            }
            
            // Create a simple ImageView as fallback
            val fallbackImageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                setBackgroundColor(Color.BLACK)
            }
            
            // Replace all current children with the ImageView
            removeAllViews()
            addView(fallbackImageView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
            
            // Load the bitmap
            val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
            if (bitmap != null) {
                Logger.of(this).info("BigImageViewEx direct display successful: ${bitmap.width}x${bitmap.height}")
                fallbackImageView.setImageBitmap(bitmap)
            } else {
                Logger.of(this).error("BigImageViewEx failed to decode bitmap from file")
            }
            
        } catch (e: Exception) {
            Logger.of(this).error("BigImageViewEx direct display failed: ${e.message}")
        }
    }

    override fun onCacheHit(imageType: Int, image: File?) {
        // Remove loading view when cache hit
        startLoadingView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }

        Logger.of(this).info("BigImageViewEx onCacheHit called: $image")
        super.onCacheHit(imageType, image)
    }

    override fun onCacheMiss(imageType: Int, image: File?) {
        // Remove loading view when cache miss (download starting)
        startLoadingView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }

        Logger.of(this).info("BigImageViewEx onCacheMiss called: $image")
        super.onCacheMiss(imageType, image)
    }

    override fun onFail(error: Exception?) {
        // Remove loading view even if loading failed
        startLoadingView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }

        Logger.of(this).error("BigImageViewEx onFail called: ${error?.message}")
        super.onFail(error)
    }

    override fun onFinish() {
        // Remove loading view when loading finishes
        startLoadingView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }

        Logger.of(this).info("BigImageViewEx onFinish called")
        super.onFinish()
    }

    // Because showImage attaches the loading view and every callback removes it, the view stays
    // only until the first loader callback arrives.
    override fun onStart() {
        // Remove loading view when loading starts
        startLoadingView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }

        Logger.of(this).info("BigImageViewEx onStart called")
        super.onStart()
    }

    override fun onSuccess(image: File?) {
        // Remove loading view when loading succeeds
        startLoadingView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }

        Logger.of(this).info("BigImageViewEx onSuccess called: $image")
        
        // Validate that the image file exists and ensure it's properly displayed
        if (image != null) {
            // A missing or zero-length file is logged, but super.onSuccess is still called.
            if (image.exists() && image.length() > 0) {
                Logger.of(this).info("BigImageViewEx displaying image file: ${image.absolutePath} (${image.length()} bytes)")
                
                // Make the SSIV visible and redraw it
                getSSIV()?.let { ssiv ->
                    Logger.of(ssiv).info("BigImageViewEx refreshing SSIV with image")
                    ssiv.visibility = View.VISIBLE
                    ssiv.invalidate()
                }
                
                // Try alternative approach if SSIV is not showing
                if (getSSIV()?.visibility != View.VISIBLE) {
                    displayDirectly(image)
                }
            } else {
                Logger.of(this).error("BigImageViewEx image file is invalid or empty: $image")
            }
        }
        
        super.onSuccess(image)
    }

    // The thumbnail always passes through unchanged; only the main URI is rewritten.
    override fun showImage(thumbnail: Uri?, uri: Uri?) {
        // Add loading view before starting image load
        startLoadingView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            // The view is detached first because addView throws IllegalStateException for a view
            // that already has a parent. This also makes repeated showImage calls safe for the
            // same loading view.
            this.addView(view)
        }

        if (uri != null) {
            Logger.of(this).info("BigImageViewEx Loading image from URI: $uri")
            // Process URI for FSG category with specific dimensions
            val processedUri = FilesApiUrl(uri.toString(), category = ImageCategory.FSG)
                .buildUrl(1920, 1280)
            Logger.of(this).info("BigImageViewEx Processed URI for FSG: $processedUri")
            super.showImage(thumbnail, processedUri.toUri())
        } else {
            super.showImage(thumbnail, uri)
        }
    }

}
