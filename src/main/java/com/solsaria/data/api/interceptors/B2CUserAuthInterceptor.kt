/*
 * Attaches a Bearer Authorization header to each request, using the B2C token that AuthInteractor
 * returns. runBlocking waits for it on the OkHttp thread. With no token, the request goes out
 * unchanged.
 */
package com.solsaria.data.api.interceptors

import kotlinx.coroutines.runBlocking
import app.errorlog.Logger
import com.solsaria.model.interactor.auth.AuthInteractor
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class B2CUserAuthInterceptor @Inject constructor(
    private val authInteractor: AuthInteractor,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val authToken: String? = runBlocking { authInteractor.getB2CToken() }
        try {
            if (authToken != null) request = request.newBuilder()
                .addHeader("Authorization", "Bearer $authToken")
                .build()
        } catch (ex: Exception) {
            // OkHttp rejects header values with illegal characters. A malformed token is therefore
            // logged and the user logged out, and the request still proceeds without the header.
            Logger.logError(this, "Bad B2C Authorization token: ", ex)
            runBlocking { authInteractor.logout() }
        }
        return chain.proceed(request)
    }
}
