package com.solsaria.data.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs requests and responses at the chosen level through OkHttp's logging interceptor.
 */
class MyHttpLoggingInterceptor : Interceptor {
    enum class Level { NONE, BASIC, HEADERS, BODY }

    var level: Level = Level.NONE

    private val delegate = HttpLoggingInterceptor()

    override fun intercept(chain: Interceptor.Chain): Response {
        delegate.level = HttpLoggingInterceptor.Level.valueOf(level.name)
        return delegate.intercept(chain)
    }
}
