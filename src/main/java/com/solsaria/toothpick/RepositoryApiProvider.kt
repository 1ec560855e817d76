/*
 * Supplies a RepositoryApi client for the primary API URL. It uses the CommonNetOkHttp client,
 * whereas ListingsApiProvider reaches the same URL through the UserNetOkHttp client.
 */
package com.solsaria.toothpick

import api.services.RepositoryApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class RepositoryApiProvider @Inject constructor(
    @CommonNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<RepositoryApi> {
    /**
     * Each call builds a new service object, because this provider caches nothing.
     */
    override fun get(): RepositoryApi {
        return ApiModule.createRetrofit(okHttpClient, config.primaryApiUrl, gson)
            .create(RepositoryApi::class.java)
    }
}
