/*
 * Builds the LanguagesApi on config.contentfulUrl, the same base URL as ContentfulApiProvider,
 * with the UserNetOkHttp client and the injected Gson through ApiModule.createRetrofit.
 */
package com.solsaria.toothpick

import api.services.LanguagesApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class ContentsApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig,
) : Provider<LanguagesApi> {

    override fun get(): LanguagesApi = ApiModule.createRetrofit(
        okHttpClient = okHttpClient,
        baseUrl = config.contentfulUrl,
        gson = gson
    ).create(LanguagesApi::class.java)
}
