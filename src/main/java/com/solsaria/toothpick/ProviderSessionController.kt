/*
 * Returns the injected SessionControllerImpl as a SessionController, so consumers depend on the
 * interface while receiving the implementation object unchanged.
 */
package com.solsaria.toothpick

import com.solsaria.model.interactor.auth.SessionController
import com.solsaria.model.interactor.auth.SessionControllerImpl
import javax.inject.Inject
import javax.inject.Provider

class ProviderSessionController @Inject constructor(
    private val sessionControllerImpl: SessionControllerImpl
) : Provider<SessionController> {
    override fun get(): SessionController {
        return sessionControllerImpl
    }
}
