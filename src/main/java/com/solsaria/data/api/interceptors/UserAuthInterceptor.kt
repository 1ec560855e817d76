/*
 * Adds a bearer token from AuthInteractor to each outgoing OkHttp request, blocking the calling
 * thread until the token lookup finishes. With no token, the request goes out unchanged. If the
 * header can't be built, the user is logged out first and the request still goes out unchanged.
 */
package com.solsaria.data.api.interceptors

import com.solsaria.model.interactor.auth.AuthInteractor
import kotlinx.coroutines.runBlocking
import javax.inject.Inject
import app.errorlog.logError
import okhttp3.Interceptor
import okhttp3.Response

class UserAuthInterceptor @Inject constructor(
    private val authInteractor: AuthInteractor
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking { authInteractor.getToken() }
            ?: return chain.proceed(chain.request())

        // OkHttp's addHeader checks the header value, so a token with characters it rejects throws
        // and lands in the catch.
        val modifiedReq = try {
            chain.request().newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
        } catch (e: Exception) {
            logError(this, "Bad Authorization token: ", e)
            runBlocking {
                authInteractor.logout()
            }

            return@intercept chain.proceed(chain.request())
        }

        return chain.proceed(modifiedReq)
    }
}
