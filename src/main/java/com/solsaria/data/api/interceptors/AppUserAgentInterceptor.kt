package com.solsaria.data.api.interceptors

import android.os.Build
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app, its version and the device in the User-Agent of every request, in the form the
 * app's web views and tracking send.
 */
class AppUserAgentInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(USER_AGENT, userAgent()).build())

    private fun userAgent() =
        "SolsaRiaAndroid/2.33.00 (com.solsaria; build:2330099; Android OS ${Build.VERSION.RELEASE}, ${Build.MODEL})"

    companion object {
        private const val USER_AGENT = "User-Agent"
    }
}
