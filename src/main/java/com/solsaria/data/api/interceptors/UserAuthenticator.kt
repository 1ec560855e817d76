/*
 * Answers an HTTP auth challenge by refreshing the access token through AuthInteractor and
 * retrying the failed request with it. A refresh error is logged and treated like a null token,
 * and the null result tells OkHttp to stop retrying.
 */
package com.solsaria.data.api.interceptors

import com.solsaria.model.interactor.auth.AuthInteractor
import kotlinx.coroutines.runBlocking
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import logging.loggerFor

class UserAuthenticator @Inject constructor(
    private val authInteractor: AuthInteractor
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val accessToken = try {
            runBlocking {
             authInteractor.refreshToken()
            }
        } catch (e: Exception) {
            loggerFor(this).error(e, "Failed to refresh token: ${e.message}")
            null
        }

        return if (accessToken != null) {
            // header replaces any Authorization value already on the request instead of adding a
            // second one.
            response.request.newBuilder()
                .header("Authorization", "Bearer $accessToken").build()
        } else {
            null
        }
    }
}
