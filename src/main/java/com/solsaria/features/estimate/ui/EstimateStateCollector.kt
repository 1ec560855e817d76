package com.solsaria.features.estimate.ui

import com.solsaria.model.interactor.users.UserStore
import kotlinx.coroutines.flow.FlowCollector

internal class EstimateStateCollector(
    private val model: EstimateViewModel,
) : FlowCollector<UserStore.State> {
    override suspend fun emit(value: UserStore.State) {
        handleUserState(value)
    }

    /**
     * Only an authenticated state with no user data reloads the profile; every other state is
     * ignored.
     */
    private suspend fun handleUserState(state: UserStore.State) {
        when (state) {
            is UserStore.State.UserAuth -> {
                if (state.data == null) {
                    model.userProfileInteractor.loadProfile()
                }
            }

            else -> Unit
        }
    }
}
