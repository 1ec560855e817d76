/*
 * Builds the TokenApi on config.idUrl using the CommonNetOkHttp client instead of the
 * UserNetOkHttp one that the other API providers here take.
 */
package com.solsaria.toothpick

import api.TokenApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class IDApiProvider @Inject constructor(
    @CommonNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<TokenApi> {

    override fun get(): TokenApi = ApiModule.createRetrofit(
        okHttpClient = okHttpClient,
        baseUrl = config.idUrl,
        gson = gson
    ).create(TokenApi::class.java)
}
