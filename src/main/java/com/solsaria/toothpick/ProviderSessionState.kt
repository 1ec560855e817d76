/*
 * Returns the injected SessionControllerImpl as a SessionState, so this one implementation class
 * also answers requests for the session state type.
 */
package com.solsaria.toothpick

import com.solsaria.model.interactor.auth.SessionControllerImpl
import com.solsaria.model.interactor.auth.SessionState
import javax.inject.Inject
import javax.inject.Provider

class ProviderSessionState @Inject constructor(
    private val sessionControllerImpl: SessionControllerImpl
) : Provider<SessionState> {
    override fun get(): SessionState {
        return sessionControllerImpl
    }
}
