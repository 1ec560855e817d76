/*
 * Supplies an EventsApi client for the configured stats URL, using the UserNetOkHttp client and
 * the unqualified Gson.
 */
package com.solsaria.toothpick

import api.services.EventsApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class StatsApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<EventsApi> {
    /**
     * Each call builds a new service object through ApiModule.createRetrofit.
     */
    override fun get(): EventsApi {
        return ApiModule.createRetrofit(okHttpClient, config.statsApiUrl, gson)
            .create(EventsApi::class.java)
    }
}
