/*
 * Passes each session command emitted by the session state stream straight through to a callback;
 * the subscription lives in the caller's CompositeDisposable and ends when that container is
 * disposed or cleared.
 */
package com.solsaria.ui.search.plugins

import com.solsaria.model.interactor.auth.SessionState

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ChangeSessionPlugin @Inject constructor(
   private val controller: SessionState
) {
    fun observeSessionState(
        composDisposable: CompositeDisposable,
        onSessionCommand: (SessionState.Cmd) -> Unit,
    ) {
        composDisposable.add(controller.state.subscribe { cmd -> notifySessionCmd(onSessionCommand, cmd) })
    }

    private fun notifySessionCmd(function: (SessionState.Cmd) -> Unit, cmd: SessionState.Cmd) {
        function(cmd)
    }
}
