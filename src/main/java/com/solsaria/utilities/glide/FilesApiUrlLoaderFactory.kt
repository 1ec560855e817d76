/*
 * Builds FilesApiUrlLoader instances that delegate the actual fetch to the GlideUrl-to-InputStream
 * loader registered in Glide.
 */
package com.solsaria.utilities.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

/**
 * Фабрика [FilesApiUrlLoader].
 *
 */
class FilesApiUrlLoaderFactory : ModelLoaderFactory<FilesApiUrl, InputStream> {
    /**
     * One cache of up to 500 resolved URLs lives in the factory, so every loader it builds shares
     * it.
     */
    private val cache: ModelCache<FilesApiUrl, GlideUrl> = ModelCache(500)
    override fun teardown() {}
    override fun build(
        multiFactory: MultiModelLoaderFactory
    ): ModelLoader<FilesApiUrl, InputStream> {
        // Taken from the registry, so this is the OkHttp-backed loader that GlideModule installs.
        val concreteLoader = multiFactory.build(
            GlideUrl::class.java,
            InputStream::class.java
        )
        return FilesApiUrlLoader(concreteLoader, cache)
    }


}
