/*
 * Configures Glide: GlideUrl loads go through an OkHttpClient taken from the Toothpick app scope,
 * and FilesApiUrl models become loadable. InputStreams can also be decoded as SVG and transcoded
 * to PictureDrawable.
 */
package com.solsaria.utilities.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import com.solsaria.toothpick.CommonNetOkHttpImages
import com.solsaria.utilities.glide.svgext.SvgDecoder
import com.solsaria.utilities.glide.svgext.SvgDrawableTranscoder
import java.io.InputStream
import okhttp3.OkHttpClient
import toothpick.Toothpick

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {
    /**
     * Looked up under the CommonNetOkHttpImages name when the module is created, so APP_SCOPE must
     * already hold that binding.
     */
    private val okHttpClient: OkHttpClient = Toothpick.openScopes("APP_SCOPE")
        .getInstance(
            OkHttpClient::class.java,
            CommonNetOkHttpImages::class.qualifiedName
        )


    /**
     * Glide modules declared in the manifest are not read; only this annotated module configures
     * Glide.
     */
    override fun isManifestParsingEnabled() = false

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // Replacing rather than appending drops Glide's default GlideUrl loaders, so every
        // GlideUrl fetch, including the URLs that FilesApiUrlLoader produces, uses this OkHttp
        // client.
        registry
            .replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(okHttpClient)
            )

            .append(
                FilesApiUrl::class.java,
                InputStream::class.java,
                FilesApiUrlLoaderFactory()
            )

            .register(
                SVG::class.java,
                PictureDrawable::class.java,
                SvgDrawableTranscoder()
            )

            .append(
                InputStream::class.java,
                SVG::class.java,
                SvgDecoder()
            )
    }
}
