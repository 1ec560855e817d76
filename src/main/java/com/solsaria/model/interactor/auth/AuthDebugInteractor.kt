/*
 * Debug entry points that forward to auth collaborators: token refreshes for the user, B2B and
 * profile, a switch to B2B mode, clearing stored auth data and closing the session. The refresh
 * and switch calls first log the current thread's name.
 */
package com.solsaria.model.interactor.auth

import logging.Logger
import javax.inject.Inject

class AuthDebugInteractor @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val profileRepo: ProfileAuthRepo,
    private val sessionController: SessionController,
    private var profileData: ProfileAuthHolder,
    private val b2bAuthInteractor: B2BAuthInteractor,
) {

    suspend fun refreshUserToken() {
        Logger.of(this).log("refreshUserToken() thread=${Thread.currentThread().name}")
        authInteractor.refreshToken()
    }

    suspend fun refreshB2BUserToken() {
        Logger.of(this).log("refreshB2BUserToken() thread=${Thread.currentThread().name}")
        b2bAuthInteractor.refreshToken()
    }

    suspend fun refreshProfileToken() {
        Logger.of(this).log("refreshProfileToken() thread=${Thread.currentThread().name}")
        profileRepo.refreshAndGetToken()
    }

    suspend fun switchToB2B() {
        Logger.of(this).log("switchToB2B() thread=${Thread.currentThread().name}")
        // Without a stored B2C token, error() throws IllegalStateException and switchToB2BMode is
        // never called.
        val b2cAccessToken = authInteractor.getB2CToken()
            ?: error("No B2C token available for B2B switch")
        b2bAuthInteractor.switchToB2BMode(b2cAccessToken)
    }

    suspend fun clearAuthData() {
        // The profile holder is cleared first, so if clearAllAuthData then fails, the holder stays
        // cleared.
        profileData.clear()
        authInteractor.clearAllAuthData()
    }

    suspend fun clearB2BAuthData() {
        b2bAuthInteractor.clearAuthData()
    }

    fun closeSession() {
        sessionController.closeSession()
    }
}
