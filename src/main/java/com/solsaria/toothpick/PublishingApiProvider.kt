/*
 * Supplies a PublishCategoryApi client for the configured publishing URL, using the UserNetOkHttp
 * client and the unqualified Gson.
 */
package com.solsaria.toothpick

import api.services.PublishCategoryApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class PublishingApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<PublishCategoryApi> {
    /**
     * Each call builds a new service object from the client, the base URL and the Gson passed to
     * ApiModule.createRetrofit.
     */
    override fun get(): PublishCategoryApi {
        return ApiModule.createRetrofit(okHttpClient, config.publishingApiUrl, gson)
            .create(PublishCategoryApi::class.java)
    }
}
