/*
 * Builds the AccountApi on config.accountsUrl with the UserNetOkHttp client and the injected Gson;
 * each get call runs ApiModule.createRetrofit again rather than reusing an earlier instance.
 */
package com.solsaria.toothpick

import api.services.AccountApi
import app.config.AppConfig
import app.di.ApiModule
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class AccountsApiProvider @Inject constructor(
    @UserNetOkHttp private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    private val config: AppConfig
) : Provider<AccountApi> {

    override fun get(): AccountApi = ApiModule.createRetrofit(
        okHttpClient = okHttpClient,
        baseUrl = config.accountsUrl,
        gson = gson
    ).create(AccountApi::class.java)
}
