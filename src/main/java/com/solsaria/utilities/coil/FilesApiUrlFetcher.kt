/*
 * Turns a FilesApiUrl into a final HTTP URL and then hands the actual download to another fetcher.
 * fetch calls buildUrl, which adds crop mode, width and height query parameters, and buildUrl
 * always finishes in appendFormat, which adds a format parameter. The finished URL string is then
 * passed through the ImageLoader's component registry, and the fetcher it selects does the
 * fetching. The nested factory builds a fresh fetcher for each request, so the lazily read AVIF
 * flag is cached only per instance.
 */
package com.solsaria.utilities.coil

import android.os.Build
import coil3.ImageLoader
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.request.Options
import coil3.size.Dimension
import coil3.size.Size
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import app.image.ImageCategory
import app.image.ImageCropMode
import logging.Logger
import okhttp3.Call

class FilesApiUrlFetcher(
    private val apiUrl: FilesApiUrl,
    private val options: Options,
    private val callFactory: Call.Factory,
    private val imageLoader: ImageLoader
) : Fetcher {

    /**
     * Read from Firebase Remote Config on first access and then kept for the life of this fetcher
     * instance.
     */
    private val avifEnabled by lazy {
        Firebase.remoteConfig.getBoolean("androidIsAVIFLoadingEnabledTemplated")
    }

    override suspend fun fetch(): FetchResult? {
        val size = options.size

        val url = buildUrl(apiUrl, size)
        val inputWidth = when (val w = size.width) {
            is Dimension.Pixels -> w.px
            else -> 0
        }
        val inputHeight = when (val h = size.height) {
            is Dimension.Pixels -> h.px
            else -> 0
        }

        Logger.of(this).debug("FilesApiUrlFetcher Input size: ${inputWidth}x${inputHeight}, Final URL: $url")

        // Use the ImageLoader's ComponentRegistry to find a fetcher for the final URL
        val fetchers = imageLoader.components
        // The URL is a plain String here, so the registry's mappers and fetcher lookup work on the
        // mapped type rather than on FilesApiUrl.
        val registry = fetchers.map(url, options)

        // newFetcher returns the fetcher paired with its factory, and error throws
        // IllegalStateException when no registered fetcher accepts the mapped data.
        val pair = fetchers.newFetcher(
            data = registry,
            options = options,
            imageLoader = imageLoader
        ) ?: error("no supported fetcher")
        val (fetcher, _) = pair

        return fetcher.fetch()
    }

    private fun appendFormat(url: String): String {
        // Check if format parameter is already present
        if (url.contains("format=")) {
            Logger.of(this)
                .debug("FilesApiUrlFetcher Format parameter already present in URL, skipping addition")
            return url
        }

        // AVIF is chosen only on API 31 or later, with the remote flag on and a path containing
        // /api/v2/; otherwise the format is jpeg.
        val preferAvif = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                avifEnabled && url.contains("/api/v2/")
        val formatParam = if (preferAvif) "format=avif" else "format=jpeg"
        val separator = if (url.contains("?")) "&" else "?"
        val finalUrl = "$url$separator$formatParam"
        Logger.of(this)
            .debug("FilesApiUrlFetcher Adding format parameter: $formatParam (AVIF enabled: $preferAvif)")
        return finalUrl
    }

    private fun buildUrl(data: FilesApiUrl, size: Size): String {
        // Any non-pixel dimension, such as an undefined size, counts as 0.
        val inputWidth = when (val w = size.width) {
            is Dimension.Pixels -> w.px
            else -> 0
        }
        val inputHeight = when (val h = size.height) {
            is Dimension.Pixels -> h.px
            else -> 0
        }

        Logger.of(this)
            .debug("FilesApiUrlFetcher Building URL for size: ${inputWidth}x${inputHeight}, original URL: ${data.url}")

        // Check if URL already has mode= parameter (already templated)
        if (data.url.contains("mode=")) {
            return appendFormat(data.url)
        }

        // Use stored template if available
        val resolvedTemplate = data.preferredTemplate
            ?: ImageTemplate.resolve(
                requestedWidth = inputWidth,
                requestedHeight = inputHeight,
                imageCategory = data.category ?: ImageCategory.LISTING
            )

        // Use template dimensions or fall back to requested size
        val width = if (resolvedTemplate.width > 0) resolvedTemplate.width else inputWidth
        val height = if (resolvedTemplate.height > 0) resolvedTemplate.height else inputHeight

        val templated = when (data.mode) {
            // Without a crop mode, no size parameters are added and only the format is appended.
            ImageCropMode.None -> {
                data.url
            }

            else -> {
                // For a 400x300 result on a URL with no query, this gives
                // "?mode=<cropName>&width=400&height=300".
                val params =
                    "mode=" + resolvedTemplate.cropMode.cropName + "&width=$width" + "&height=$height"
                val separator = if (data.url.contains("?")) "&" else "?"
                data.url + separator + params
            }
        }

        return appendFormat(templated)
    }

    class FilesApiUrlFetcherFactory(private val callFactory: Call.Factory) :
        Fetcher.Factory<FilesApiUrl> {
        override fun create(data: FilesApiUrl, options: Options, imageLoader: ImageLoader): Fetcher {
            return FilesApiUrlFetcher(
                apiUrl = data,
                options = options,
                callFactory = callFactory,
                imageLoader = imageLoader
            )
        }
    }

}
