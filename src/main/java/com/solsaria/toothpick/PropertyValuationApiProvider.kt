/*
 * Supplies a PropertiesApi client for the configured property valuation URL, using the
 * UserNetOkHttp client and the unqualified Gson.
 */
package com.solsaria.toothpick

import api.services.PropertiesApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class PropertyValuationApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<PropertiesApi> {
    /**
     * Each call builds a fresh service object from the client, the base URL and the Gson passed to
     * ApiModule.createRetrofit.
     */
    override fun get(): PropertiesApi {
        return ApiModule.createRetrofit(okHttpClient, config.propertyValuationApiUrl, gson)
            .create(PropertiesApi::class.java)
    }
}
