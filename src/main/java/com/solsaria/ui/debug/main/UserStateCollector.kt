/*
 * Turns user state emissions into text for the debug screen's authentication label.
 */
package com.solsaria.ui.debug.main

import com.solsaria.model.interactor.users.UserStore
import kotlinx.coroutines.flow.FlowCollector

/** Shows the authentication state of every emitted user state. */
internal class UserStateCollector(
    private val presenter: DebugMainPresenter,
) : FlowCollector<UserStore.State> {

    override suspend fun emit(value: UserStore.State) {
        // An unauthenticated state without data leaves the label unchanged; with data, a null
        // state shows "none".
        if (value is UserStore.State.UserUnauth) {
            value.data?.let { account ->
                presenter.viewState.showAuthState(account.authenticationState ?: "none")
            }
        }
        // Falls back to "Authenticated" when data or its state is null; other state types are
        // ignored.
        if (value is UserStore.State.UserAuth) {
            (value.data?.authenticationState ?: "Authenticated").let { authState ->
                presenter.viewState.showAuthState(authState)
            }
        }
    }
}
