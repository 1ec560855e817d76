/*
 * Implements SessionController and SessionState in one object, so calls made through the first
 * become commands on the state stream of the second. Each call logs, then pushes a command into an
 * event relay that subscribers observe.
 */
package com.solsaria.model.interactor.auth

import io.reactivex.Observable
import javax.inject.Inject
import com.solsaria.model.repository.lead.LeadRequestFormDataHolder
import app.errorlog.logInfo
import relay.EventSubject

class SessionControllerImpl @Inject constructor(
      private var leadRequestFormDataHolder: LeadRequestFormDataHolder
       ) : SessionController, SessionState {

    private val stateRelay = EventSubject.create<SessionState.Cmd>()
    override val state: Observable<SessionState.Cmd> = stateRelay

    override fun closeSession() {
        logInfo(this, "SessionController closeSession()")
        // Lead form data is cleared before the close command is emitted to subscribers.
        leadRequestFormDataHolder.clear()
        stateRelay.accept(SessionState.Cmd.CloseSession)
    }

    override fun openSession() {
        logInfo(this, "SessionController openSession()")
        stateRelay.accept(SessionState.Cmd.OpenSession)
    }
}
