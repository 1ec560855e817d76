/*
 * Supplies a ProfileApi client for the users URL through the CommonNetOkHttp client, whereas
 * UsersApiProvider reaches that same URL with the UserNetOkHttp client.
 */
package com.solsaria.toothpick

import api.ProfileApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class UsersApiServiceProvider @Inject constructor(
    @CommonNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<ProfileApi> {
    /**
     * Each call builds a new service object, because this provider caches nothing.
     */
    override fun get(): ProfileApi {
        return ApiModule.createRetrofit(okHttpClient, config.usersApiUrl, gson)
            .create(ProfileApi::class.java)
    }
}
