/*
 * Builds the AutocompleteApi on config.autocompleteUrl with the UserNetOkHttp client and the
 * injected Gson; GisApiProvider uses the same base URL for PlaceService with the same client and
 * Gson.
 */
package com.solsaria.toothpick

import api.services.AutocompleteApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class AutocompleteApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<AutocompleteApi> {

    override fun get(): AutocompleteApi = ApiModule.createRetrofit(
        okHttpClient = okHttpClient,
        baseUrl = config.autocompleteUrl,
        gson = gson
    ).create(AutocompleteApi::class.java)
}
