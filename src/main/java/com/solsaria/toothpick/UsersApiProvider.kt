/*
 * Supplies a UserApi client for the configured users URL, using the UserNetOkHttp client and the
 * unqualified Gson.
 */
package com.solsaria.toothpick

import api.services.UserApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class UsersApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<UserApi> {
    /**
     * Each call builds a new service object through ApiModule.createRetrofit.
     */
    override fun get(): UserApi {
        return ApiModule.createRetrofit(okHttpClient, config.usersApiUrl, gson)
            .create(UserApi::class.java)
    }
}
