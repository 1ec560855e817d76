/*
 * Supplies a PasswordRecoveryApi client for the configured password recovery URL, using the
 * UserNetOkHttp client and the unqualified Gson.
 */
package com.solsaria.toothpick

import api.services.PasswordRecoveryApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class PasswordRecoveryApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<PasswordRecoveryApi> {
    /**
     * A new service object comes back on every call, built from the client, the base URL and the
     * Gson passed to ApiModule.createRetrofit.
     */
    override fun get(): PasswordRecoveryApi {
        return ApiModule.createRetrofit(okHttpClient, config.passwordRecoveryApiUrl, gson)
            .create(PasswordRecoveryApi::class.java)
    }
}
