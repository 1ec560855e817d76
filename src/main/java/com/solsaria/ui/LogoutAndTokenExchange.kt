/*
 * Logs the current user out when logoutFirst is set, then exchanges the URL token for a login and
 * opens the listing. A failed logout is only logged, and the token exchange still runs. A failure
 * in the exchange is logged and skips opening the listing.
 */
package com.solsaria.ui

import app.errorlog.Logger
import com.solsaria.model.interactor.auth.AuthInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.Logger as ScopeLogs
import toothpick.Toothpick
import java.util.concurrent.CancellationException

class LogoutAndTokenExchange(
    private val logoutFirst: Boolean,
    private val presenter: AppPresenter,
    private val token: String?,
    private val email: String?,
    private val listingId: String?
) {
    suspend fun run(scope: CoroutineScope) {
        // The interactor is looked up in the Toothpick scope named ENV_SCOPE on every run.
        val authInteractor: AuthInteractor = Toothpick.openScope("ENV_SCOPE").getInstance(AuthInteractor::class.java)
        if (logoutFirst && authInteractor.isUserLoggedIn()) {
            try {
                presenter.awaitLogout()
                authInteractor.logout()
                ScopeLogs.of(scope).d("Logout success")
            } catch (e: CancellationException) {
                ScopeLogs.of(scope).d("Logout cancelled by CancellationException")
            } catch (e: Exception) {
                val msg = e.message ?: "logout error"
                Logger.logError(scope, msg)
            }
        }
        try {
            // A null email is sent as an empty string.
            authInteractor.loginFromUrlTokenIfNoAuthData(token, email ?: "")
            delay(150)
            presenter.openListingById(listingId)
        } catch (e: Exception) {
            Logger.logDebug(scope, "token exchange error", e)
        }
    }
}
