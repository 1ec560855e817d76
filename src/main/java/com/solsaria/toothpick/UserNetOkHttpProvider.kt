/*
 * Builds an OkHttpClient from a fixed chain of injected and locally created interceptors, plus the
 * injected authenticator. Debug builds lengthen the timeouts and add cURL logging, body logging
 * and debug-drawer interceptors, while other builds use 30-second timeouts. Each get() call builds
 * a separate client with its own connection pool.
 */
package com.solsaria.toothpick

import android.content.Context
import app.extensions.ThrowableUtils
import com.solsaria.authorization.TestInterceptor
import com.solsaria.data.api.errors.ApiErrorInterceptor
import com.solsaria.data.api.interceptors.AcceptLanguageHeaderInterceptor
import com.solsaria.data.api.interceptors.AppUserAgentInterceptor
import com.solsaria.data.api.interceptors.B2CUserAuthInterceptor
import com.solsaria.data.api.interceptors.B2CUserAuthenticator
import com.solsaria.data.api.interceptors.MyHttpLoggingInterceptor
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.valsarex.system.network.CurlLoggingInterceptor
import io.palaima.debugdrawer.logs.LogsModule
import io.palaima.debugdrawer.network.quality.NetworkQualityModule
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient

class UserNetOkHttpProvider @Inject constructor(
    private val b2cUserAuthInterceptor: B2CUserAuthInterceptor,
    private val b2cUserAuthenticator: B2CUserAuthenticator,
    private val apiErrorInterceptor: ApiErrorInterceptor,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val testInterceptor: TestInterceptor,
    private val context: Context
) : Provider<OkHttpClient> {
    override fun get(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order they are added, so apiErrorInterceptor is
        // outermost. It sees each request first and each response last, after every later
        // interceptor has acted.
        builder.addInterceptor(apiErrorInterceptor)
        builder.addInterceptor(b2cUserAuthInterceptor)
        builder.addInterceptor(testInterceptor)
        // The Accept-Language interceptor is created fresh for each client and reads the regional
        // and locale settings holders that were injected here.
        builder.addInterceptor(AcceptLanguageHeaderInterceptor(regionalSettingsHolder, localeSettingsHolder))
        builder.addInterceptor(AppUserAgentInterceptor())
        // OkHttp consults the authenticator when a response has status 401; it either returns a
        // request to retry or returns null to give up.
        builder.authenticator(b2cUserAuthenticator)
        if (ThrowableUtils.isDebugBuild()) {
            // Debug builds get 360-second (six-minute) read and connect timeouts, compared with 30
            // seconds in other builds.
            builder.readTimeout(360L, TimeUnit.SECONDS)
            builder.connectTimeout(360L, TimeUnit.SECONDS)
            // Network interceptors run after OkHttp adds its own headers and follows redirects, so
            // both loggers record each request as it is actually sent; the BODY level includes
            // headers and bodies.
            builder.addNetworkInterceptor(CurlLoggingInterceptor())
            builder.addNetworkInterceptor(
                MyHttpLoggingInterceptor().apply { level = MyHttpLoggingInterceptor.Level.BODY }
            )
            // These two are added last, so they run innermost among the application interceptors
            // and see requests that already carry the language and user-agent headers.
            builder.addInterceptor(LogsModule.chuckInterceptor(context))
            builder.addInterceptor(NetworkQualityModule.interceptor(context))
        } else {
            builder.readTimeout(30L, TimeUnit.SECONDS)
            builder.connectTimeout(30L, TimeUnit.SECONDS)
        }
        return builder.build()
    }
}
