/*
 * Exposes a stream of session commands, each either the open or the close singleton.
 */
package com.solsaria.model.interactor.auth

import io.reactivex.Observable

interface SessionState {

    val state: Observable<Cmd>

    sealed class Cmd {
        object OpenSession : Cmd()
        object CloseSession : Cmd()
    }
}
