/*
 * Builds the AgentsSearchApi on config.agentSearchUrl with the UserNetOkHttp client and the
 * injected Gson; each get call runs ApiModule.createRetrofit again rather than reusing an earlier
 * instance.
 */
package com.solsaria.toothpick

import api.services.AgentsSearchApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class AgentSearchApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<AgentsSearchApi> {

    override fun get(): AgentsSearchApi = ApiModule.createRetrofit(
        okHttpClient = okHttpClient,
        baseUrl = config.agentSearchUrl,
        gson = gson
    ).create(AgentsSearchApi::class.java)
}
