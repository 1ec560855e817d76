/*
 * Answers authentication challenges from OkHttp by refreshing the B2C token through
 * AuthInteractor, blocking the thread until it returns. A refreshed token yields a copy of the
 * failed request with its Authorization header replaced, which OkHttp retries. A null result tells
 * OkHttp to stop and hand back the failing response.
 */
package com.solsaria.data.api.interceptors

import kotlinx.coroutines.runBlocking
import logging.Logger
import com.solsaria.model.interactor.auth.AuthInteractor
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class B2CUserAuthenticator @Inject constructor(
    private val authInteractor: AuthInteractor,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        var request: Request? = null

        val authToken: String? = try {
            runBlocking {
                authInteractor.refreshB2CToken()
            }
        } catch (ex: Exception) {
            // If the refresh throws, the user is logged out. The null result then ends the retry
            // rather than repeating a request that cannot succeed.
            Logger.tagged(this).error(ex, "Failed to refresh B2C token: ${ex.message}, logging out")
            runBlocking { authInteractor.logout() }
            null
        }

        if (authToken != null) {
            // header replaces any Authorization value already on the request, so the retry carries
            // only the new token.
            request = response.request.newBuilder()
                .header("Authorization", "Bearer $authToken")
                .build()
        }
        return request
    }
}
