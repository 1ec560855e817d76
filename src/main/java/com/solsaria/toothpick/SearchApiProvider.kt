/*
 * Supplies a SearchesApi client for the configured search URL. Unlike the other API providers
 * here, it uses the Gson qualified as GsonWithNulls.
 */
package com.solsaria.toothpick

import api.services.SearchesApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class SearchApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    @GsonWithNulls private val gson: Gson,
    private val config: AppConfig
) : Provider<SearchesApi> {
    /**
     * Each call builds a new service object from the client, the base URL and that Gson.
     */
    override fun get(): SearchesApi {
        return ApiModule.createRetrofit(okHttpClient, config.searchApiUrl, gson)
            .create(SearchesApi::class.java)
    }
}
