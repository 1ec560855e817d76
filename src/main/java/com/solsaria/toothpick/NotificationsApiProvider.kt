/*
 * Supplies an InstallationApi client for the configured notifications URL, using the UserNetOkHttp
 * client and the unqualified Gson.
 */
package com.solsaria.toothpick

import api.services.InstallationApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class NotificationsApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<InstallationApi> {
    /**
     * ApiModule.createRetrofit is given the client, the base URL and the Gson, and its result
     * builds the interface anew on each call.
     */
    override fun get(): InstallationApi {
        return ApiModule.createRetrofit(okHttpClient, config.notificationsApiUrl, gson)
            .create(InstallationApi::class.java)
    }
}
