package com.solsaria.utilities.coil

import app.image.ImageCategory
import app.image.ImageCropMode
import logging.Logger
import android.os.Build
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

/**
 * Utility to build Coil image URLs.
 *
 */
class FilesApiUrl(
    val url: String,
    val mode: ImageCropMode = ImageCropMode.Crop,
    val category: ImageCategory? = null, // Optional category for URL template selection
    val preferredTemplate: ImageTemplate? = null // Optional preferred template, used instead of a size-based one
) {
    /**
     * Builds the final URL with all necessary parameters, using the image template's dimensions.
     *
     * @param width The requested width from the View
     * @param height The requested height from the View
     * @return The complete URL with parameters
     */
    fun buildUrl(width: Int, height: Int): String {
        // Check if the URL already contains a mode parameter - if so, don't add any more parameters
        if (url.contains("mode=")) {
            // Any "mode=" substring counts, even inside another parameter. Only the format
            // parameter is added then.
            Logger.of(this).log("FilesApiUrl URL already contains mode parameter, skipping template processing")
            return appendFormatParameter(url) // Return URL with format if needed
        }

        // If we have a preferred template, use it instead of finding one based on dimensions
        val template = if (preferredTemplate != null && preferredTemplate != ImageTemplate.LISTING_MEDIUM) {
            // LISTING_MEDIUM is never used as a preferred template; it falls through to the
            // size-based choice.
            Logger.of(this).log("FilesApiUrl Using preferred template: ${preferredTemplate}")
            preferredTemplate
        } else {
            // Find the best template for the requested dimensions
            Logger.of(this).log("FilesApiUrl Finding best template for ${width}x${height}")
            // A null category is treated as LISTING.
            ImageTemplate.bestFor(width, height, category ?: ImageCategory.LISTING)
        }

        // Only use template dimensions if they're specified (greater than 0)
        // Otherwise keep using the actual requested dimensions
        val finalWidth = if (template.width > 0) template.width else width
        // A template dimension of 0 or less falls back to the view size. For example, template
        // width 0 and view width 400 gives width=400.
        val finalHeight = if (template.height > 0) template.height else height

        // Use the caller's crop mode when it differs from the default, otherwise the template's
        val finalMode = if (mode != ImageCropMode.Crop) mode else template.cropMode

        Logger.of(this).log("FilesApiUrl Final dimensions: ${finalWidth}x${finalHeight}, mode: ${finalMode.cropName}")

        // Build URL with parameters
        val result = when (finalMode) {
            // None keeps the url unchanged, so the template dimensions are dropped and only the
            // format parameter is appended.
            ImageCropMode.None -> {
                // ImageCropMode.None = original
                url
            }
            ImageCropMode.Crop, ImageCropMode.Face -> {
                val modeValue = "mode=${finalMode.cropName}"
                // Always include dimensions for crop/face modes
                val parameters = "$modeValue&width=$finalWidth&height=$finalHeight"
                // '&' is used whenever '?' appears anywhere in the url. For example, a path p with
                // a 300x200 template becomes p?mode=…&width=300&height=200, and then &format=… is
                // added.
                val separator = if (url.contains('?')) '&' else '?'
                url + separator + parameters
            }
            ImageCropMode.Max -> {
                // For Max mode, include dimensions to limit the maximum size
                val modeValue = "mode=${finalMode.cropName}"
                val parameters = "$modeValue&width=$finalWidth&height=$finalHeight"
                val separator = if (url.contains('?')) '&' else '?'
                url + separator + parameters
            }
        }

        // Append the format parameter
        val modifiedUrl = appendFormatParameter(result)
        Logger.of(this).log("FilesApiUrl Built final URL: $modifiedUrl")
        return modifiedUrl
    }

    /**
     * Appends the appropriate format parameter to the URL based on the remote config AVIF flag and device API level.
     * Uses AVIF format for files API URLs on Android 12 (API 31) or newer when the flag is enabled, JPEG otherwise.
     *
     * @param url The base URL to modify
     * @return The URL with appropriate format parameter
     */
    private fun appendFormatParameter(url: String): String {
        // Check if format parameter is already present
        if (url.contains("format=")) {
            // Any existing "format=" substring is kept, and no second format is added.
            Logger.of(this).log("FilesApiUrl Format parameter already present in URL")
            return url
        }
        // Determine which format to use
        val formatValue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && isAVIFImagesEnabled
            && url.contains("/api/v2/files/")) {
            "format=avif"
        } else {
            "format=jpeg"
        }

        // AVIF needs all three conditions: API 31 or newer, the flag set, and a "/api/v2/files/"
        // path. Otherwise JPEG is used.
        val separator = if (url.contains('?')) '&' else '?'
        return url + separator + formatValue
    }

    /**
     * equals and hashCode cover the same four fields, so equal instances hash alike; a new field
     * must be added to both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilesApiUrl) return false

        if (url != other.url) return false
        if (mode != other.mode) return false
        if (category != other.category) return false
        if (preferredTemplate != other.preferredTemplate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (preferredTemplate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilesApiUrl(url=$url, mode=$mode, category=$category, preferredTemplate=$preferredTemplate)"
    }

    companion object {
        /**
         * Whether AVIF loading is enabled by remote config, read once on first use.
         *
         * Returns false when reading the flag fails so that JPEG is used as a safe fallback.
         */
        private val avifEnabledLazy = lazy {
            // Read once per process through lazy, so a flag value activated later takes effect
            // only after a restart.
            try {
                Firebase.remoteConfig.getBoolean("androidIsAVIFLoadingEnabledTemplated")
            } catch (e: Exception) {
                // On any error, JPEG is used
                false
            }
        }
        private val isAVIFImagesEnabled by avifEnabledLazy
    }
}
