/*
 * Flow presenter for the profile tab. On first view attach it listens on the UI scheduler for
 * session open and close commands, and both lead to the empty onSessionChanged. exit() leaves the
 * flow through the router, and the subscription stays in disposables until onDestroy clears it.
 */
package com.solsaria.features.bottomnav.ui.tabs

import com.valsarex.system.navigation.FlowRouter
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.SessionState
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.MvpView

@InjectViewState
class ProfileFlowPresenter @Inject constructor(
    private val router: FlowRouter,
    private val sessionState: SessionState,
    private val authInteractor: AuthInteractor,
    private val schedulers: SchedulerProvider
) : MvpPresenter<MvpView>() {

    private var disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        disposables.add(
            sessionState.state
                .observeOn(schedulers.ui())
                .subscribe(this::handleSessionCmd)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing drops the session subscription, so no command reaches handleSessionCmd after
        // the presenter is destroyed.
        disposables.clear()
    }

    private fun handleSessionCmd(cmd: SessionState.Cmd) {
        when (cmd) {
            is SessionState.Cmd.OpenSession -> onSessionChanged()
            is SessionState.Cmd.CloseSession -> onSessionChanged()
        }
    }

    private fun onSessionChanged() {
        // No action on session change
    }

    /**
     * Закрыть
     */
    fun exit() {
        router.exitFlow()
    }
}
