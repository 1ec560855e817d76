/*
 * Turns each UserStore.State emission into updates of ProfileViewModel's screen state, writing
 * straight into its mutableState. An authenticated state fills userData and an unauthenticated one
 * fills userProfileData. Both kinds start a profile load when idle without data, set or clear the
 * error message and mirror the loading status. Authenticated states also consume the awaitingLogin
 * flag and start the B2B switch when the user is accessible in the current environment.
 */
package com.solsaria.ui.profile.myprofile.newbase

import app.errorlog.Logger
import com.solsaria.features.myhome.domain.Status
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.env.Env
import com.solsaria.model.interactor.users.UserStore
import com.solsaria.utilities.eventdispatcher.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Maps user store states onto the profile screen state.
 */
internal class StateCollector(
    private val scope: CoroutineScope,
    private val model: ProfileViewModel
) : FlowCollector<UserStore.State> {

    /**
     * Invoked by the collect in ProfileViewModel's init, one emission at a time.
     */
    override suspend fun emit(state: UserStore.State) {
        onUserState(state)
    }

    private fun setErrorMessage(model: ProfileViewModel, mes: UserErrorMessage) {
        model.mutableState.update {
            it.copy(errorMes = mes)
        }
    }

    private fun setLogoutErrorMessage(model: ProfileViewModel, mes: UserErrorMessage) {
        model.mutableState.update {
            it.copy(errorMes = mes)
        }
    }

    private suspend fun onUserState(state: UserStore.State) {
        // scope is used only as the first argument of this log call.
        Logger.logMessage(scope, "ProfileViewModel stateFlow $state")

        if (state is UserStore.State.UserAuth) {
            val loadingStatus = state.loadingStatus
            // Every idle emission without data calls loadProfile again.
            if (state.data == null && loadingStatus == Status.Idle) {
                model.userProfileInteractor.loadProfile()
            }
            // The message is set only through the handler's callback; every other emission,
            // including loading and idle ones, clears it.
            if (state.data == null && loadingStatus is Status.Error) {
                model.errorHandler.handleError(loadingStatus.throwable) {
                    setErrorMessage(
                        model,
                        it
                    )
                }
            } else {
                model.mutableState.update { it.copy(errorMes = null) }
            }
            model.mutableState.update {
                it.copy(
                    userData = state.data
                )
            }
            // Only Status.Loading shows loading; every other status hides it.
            model.setLoading(loadingStatus == Status.Loading)
            // The flag is consumed on the first UserAuth emission that is not a loading one with
            // null data.
            if (model.awaitingLogin && (state.data != null || loadingStatus != Status.Loading)) {
                model.awaitingLogin = false
                val currentEnv = Env.fromNameOrNull(model.envInteractor.envName) ?: Env.prod
                val userData = state.data
                // Example: with awaitingLogin true and data arriving while still loading, the flag
                // is cleared and the switch starts if the user is accessible. B2bLogin is
                // dispatched as soon as the switch coroutine is launched, so it comes before
                // Event.DashboardSwitched.
                if (userData != null && userData.isAccessibleIn(currentEnv)) {
                    model.switchToB2bDashboard()
                    model.eventDispatcher.dispatch(Event.B2bLogin)
                }
            }
        }
        // Writes userProfileData, leaves userData unchanged and never touches awaitingLogin.
        if (state is UserStore.State.UserUnauth) {
            val loadingStatus = state.loadingStatus
            if (state.data == null && loadingStatus == Status.Idle) {
                model.userProfileInteractor.loadProfile()
            }
            if (state.data == null && loadingStatus is Status.Error) {
                model.errorHandler.handleError(loadingStatus.throwable) {
                    setLogoutErrorMessage(
                        model, it
                    )
                }
            } else {
                model.mutableState.update { it.copy(errorMes = null) }
            }
            model.mutableState.update {
                it.copy(
                    userProfileData = state.data
                )
            }
            model.setLoading(loadingStatus == Status.Loading)
        }
    }


}
