/*
 * Turns a FilesApiUrl into the concrete URL Glide fetches by appending crop-mode and size query
 * parameters. The wrapped GlideUrl loader then fetches that URL, and resolved URLs go through the
 * shared model cache.
 */
package com.solsaria.utilities.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream
import kotlin.math.max

/**
 * Класс для генерации урла для файлов в хранилище.
 *
 * @param concreteLoader - сам загрузчик
 * @param modelCache - кеш
 */
class FilesApiUrlLoader(
    concreteLoader: ModelLoader<GlideUrl, InputStream>,
    modelCache: ModelCache<FilesApiUrl, GlideUrl>
) : BaseGlideUrlLoader<FilesApiUrl>(
    concreteLoader,
    modelCache
) {
    override fun getUrl(
        model: FilesApiUrl,
        width: Int,
        height: Int,
        options: Options
    ): String {
        // A URL that already carries a mode parameter is used as it is, so the model's own mode
        // and the target size are ignored.
        if (model.url.contains("mode=")) return model.url

        return when (model.mode) {
            FilesApiCropMode.None -> model.url
            FilesApiCropMode.Crop -> {
                // For example, img/1 with a 200x100 target becomes img/1?mode=crop&w=200&h=100,
                // and a URL that already has a query gets & instead.
                val s = "mode=${model.mode.modeId}&w=$width&h=$height"
                val delimiter = if (model.url.contains('?')) '&' else '?'

                "${model.url}$delimiter$s"
            }
            FilesApiCropMode.Face -> {
                // Face requests snap to one of two square sizes. The size is 72 when neither side
                // exceeds 72 and 340 otherwise, so 100x50 gives w=340&h=340.
                val outSideWidth = if (max(width, height) > 72) 340 else 72
                val s = "mode=${model.mode.modeId}&w=$outSideWidth&h=$outSideWidth"
                val delimiter = if (model.url.contains('?')) '&' else '?'

                "${model.url}$delimiter$s"
            }
        }
    }

    override fun handles(customImageSizeModel: FilesApiUrl): Boolean = true
}
