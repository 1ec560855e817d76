/*
 * Builds the LeadsApi on config.leadsUrl with the UserNetOkHttp client and the injected Gson; each
 * get call runs ApiModule.createRetrofit again.
 */
package com.solsaria.toothpick

import api.services.LeadsApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class LeadsApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<LeadsApi> {

    override fun get(): LeadsApi = ApiModule.createRetrofit(
        okHttpClient = okHttpClient,
        baseUrl = config.leadsUrl,
        gson = gson
    ).create(LeadsApi::class.java)
}
