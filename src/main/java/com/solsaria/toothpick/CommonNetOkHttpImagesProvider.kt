/*
 * Builds an OkHttpClient with no interceptors in release builds, only 30-second read and connect
 * timeouts. Debug builds stretch both timeouts to 360 seconds and log full request and response
 * bodies. The injected context is not read when building the client.
 */
package com.solsaria.toothpick

import android.content.Context
import app.extensions.isDebugBuild
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class CommonNetOkHttpImagesProvider @Inject constructor(
    private val context: Context,
) : Provider<OkHttpClient> {
    override fun get(): OkHttpClient = OkHttpClient.Builder()
        .apply {
            when {
                isDebugBuild() -> {
                    readTimeout(360, TimeUnit.SECONDS)
                    connectTimeout(360, TimeUnit.SECONDS)
                    // As a network interceptor it logs what goes over the wire, including
                    // redirects and headers OkHttp itself adds.
                    addNetworkInterceptor(
                        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
                    )
                }

                else -> {
                    readTimeout(30L, TimeUnit.SECONDS)
                    connectTimeout(30L, TimeUnit.SECONDS)
                }
            }
        }
        .build()
}
