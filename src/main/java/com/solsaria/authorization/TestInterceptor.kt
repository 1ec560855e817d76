package com.solsaria.authorization

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A hook in the user client's chain for test runs: it passes each request on unchanged.
 */
class TestInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
