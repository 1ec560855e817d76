/*
 * Builds the ContentfulApi on config.contentfulUrl with the UserNetOkHttp client and the injected
 * Gson; ContentsApiProvider targets the same base URL with the same client and Gson.
 */
package com.solsaria.toothpick

import api.services.ContentfulApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class ContentfulApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig,
) : Provider<ContentfulApi> {

    override fun get(): ContentfulApi = ApiModule.createRetrofit(
        okHttpClient = okHttpClient,
        baseUrl = config.contentfulUrl,
        gson = gson
    ).create(ContentfulApi::class.java)
}
