/*
 * Builds the PlaceService on config.autocompleteUrl, the same base URL as AutocompleteApiProvider,
 * with the UserNetOkHttp client and the injected Gson through ApiModule.createRetrofit.
 */
package com.solsaria.toothpick

import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import com.solsaria.data.api.auth_network.PlaceService
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class GisApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<PlaceService> {

    override fun get(): PlaceService = ApiModule.createRetrofit(
        okHttpClient = okHttpClient,
        baseUrl = config.autocompleteUrl,
        gson = gson
    ).create(PlaceService::class.java)
}
