/*
 * Supplies a ListingsApi client that reaches the configured primary API URL through the
 * UserNetOkHttp client and the unqualified Gson.
 */
package com.solsaria.toothpick

import api.services.ListingsApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class ListingsApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<ListingsApi> {
    /**
     * Each call builds a new service object, because this provider caches nothing.
     */
    override fun get(): ListingsApi {
        return ApiModule.createRetrofit(okHttpClient, config.primaryApiUrl, gson)
            .create(ListingsApi::class.java)
    }
}
