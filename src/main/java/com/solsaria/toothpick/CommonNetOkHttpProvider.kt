/*
 * Builds the general OkHttpClient. Requests pass the API error interceptor, an Accept-Language
 * interceptor fed from regional and locale settings, then a user-agent interceptor, in that order.
 * Debug builds add network-level body logging and curl logging. All three timeouts are 300 seconds
 * in every build.
 */
package com.solsaria.toothpick

import android.content.Context
import app.extensions.isDebugBuild
import com.solsaria.data.api.errors.ApiErrorInterceptor
import com.solsaria.data.api.interceptors.AcceptLanguageHeaderInterceptor
import com.solsaria.data.api.interceptors.AppUserAgentInterceptor
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.valsarex.system.network.CurlLoggingInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class CommonNetOkHttpProvider @Inject constructor(
    private val apiErrorInterceptor: ApiErrorInterceptor,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val context: Context
) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient = OkHttpClient.Builder()
        .apply {
            // Application interceptors run in the order added, so this one sees the request first
            // and the response last, after the later interceptors have run.
            addInterceptor(apiErrorInterceptor)
            addInterceptor(
                AcceptLanguageHeaderInterceptor(
                    regionalSettingsHolder,
                    localeSettingsHolder,
                )
            )
            addInterceptor(AppUserAgentInterceptor())
            if (isDebugBuild()) {
                addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
                // Added last among the application interceptors, so it sees the request after the
                // three added before it have handled it.
                addInterceptor(CurlLoggingInterceptor())
            }
            connectTimeout(300, TimeUnit.SECONDS)
            writeTimeout(300, TimeUnit.SECONDS)
            readTimeout(300, TimeUnit.SECONDS)
        }
        .build()
}
