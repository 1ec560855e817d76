/*
 * Builds the ChatApi on config.communicationsUrl with the UserNetOkHttp client and the injected
 * Gson; each get call runs ApiModule.createRetrofit again rather than reusing an earlier instance.
 */
package com.solsaria.toothpick

import api.services.ChatApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class CommunicationsApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<ChatApi> {

    override fun get(): ChatApi = ApiModule.createRetrofit(
        okHttpClient = okHttpClient,
        baseUrl = config.communicationsUrl,
        gson = gson
    ).create(ChatApi::class.java)
}
