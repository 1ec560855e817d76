/*
 * Connects the user block screen to the user profile interactor. It exposes the interactor's state
 * flow unchanged for the fragment and opens the auth flow on the top flow scope's router. It also
 * forwards session resets and keeps a collector that loads the profile whenever an authenticated
 * state arrives without data.
 */
package com.solsaria.features.myhome.ui.menu.userblock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.debug.ScreenFactory
import app.di.FlowScopes
import com.solsaria.features.auth.ui.AuthParams
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.interactor.users.UserStore
import com.solsaria.model.navigation.ResultBus
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import toothpick.Toothpick

class UserBlockViewModel @Inject constructor(
    private val router: FlowRouter,
    private val userProfileInteractor: UserProfileInteractor,
    private val resultBus: ResultBus
) : ViewModel() {

    /**
     * This is the interactor's flow itself, not a copy or mapped flow, so both sides see the same
     * values.
     */
    val userState: StateFlow<UserStore.State> = userProfileInteractor.userStateFlow

    fun openAuth() {
        // Navigation goes through the router of the top flow scope rather than the injected
        // router.
        val flowScope = Toothpick.openScope(FlowScopes.topFlowScope)
        val router = flowScope.getInstance(FlowRouter::class.java)

        router.navigateTo(ScreenFactory.AuthScreens.authFlowScreen(AuthParams(
            resultBus.register { }
        )))
    }

    fun signOut() {
        userProfileInteractor.onSessionReset()
    }

    init {
        viewModelScope.launch {
            // This runs for the view model's whole life, even while no view collects, and reloads
            // the profile whenever an authenticated state has no data.
            userProfileInteractor.userStateFlow.collect { state ->
                if (state is UserStore.State.UserAuth) {
                    // Every UserAuth emission with null data triggers another loadProfile, so a
                    // repeated null emission loads again.
                    if (state.data == null) {
                        userProfileInteractor.loadProfile()
                    }
                }
            }
        }
    }

}
