/*
 * Keeps the user's session state and derives each next state from the current one and an incoming
 * Action. Callers send actions to Store.dispatch, which runs reduce on the current State and
 * publishes the result on stateList. reduce performs no work itself; it reports needed work as
 * SideEffect values, which Store emits on effectsList. State is either UserAuth or UserUnauth, and
 * each tracks a loading status and a separate patch status, so a profile patch can be in flight
 * while a load is not.
 */
package com.solsaria.model.interactor.users

import com.solsaria.features.myhome.domain.Status
import com.solsaria.model.interactor.auth.ProfileAccount
import com.solsaria.model.interactor.auth.ProfileDetails
import com.solsaria.model.repository.users.UserData
import app.errorlog.Logger
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
* Store for Users data
* */
object UserStore {

    /**
     * Owns the current State and the effect stream; dispatch is the only path that changes state.
     */
    class Store @Inject constructor(initState: State) : CoroutineScope {

        private val scope = CoroutineScope(Dispatchers.Default)
        private val state = MutableStateFlow(initState)
        /**
         * Has no replay or buffer, so an effect emitted while nothing collects is dropped, and
         * emit suspends until collectors take it.
         */
        private val effects: MutableSharedFlow<SideEffect> = MutableSharedFlow()

        val effectsList: Flow<SideEffect> = effects
        val stateList: StateFlow<State> = state

        override val coroutineContext: CoroutineContext
            get() = scope.coroutineContext

        /**
         * Side effects are queued while reduce runs, before the new state is stored, so a
         * collector can see an effect before stateList shows the matching state.
         */
        fun dispatch(action: Action) {
            with(reduce(action = action, curState = state.value, this::emitEffect)) {
                // Logs the transition as old state + action = new state, which works only because
                // state.value is not yet overwritten here.
                Logger.logDebug(
                    this@Store,
                    ">>>>>> proceed ${state.value::class.java.simpleName} + Action:${action::class.java.simpleName} = ${this::class.java.simpleName}"
                )
                state.value = this
            }
        }

        private fun emitEffect(effect: SideEffect) {
            // Launching keeps reduce from suspending on a slow collector; each effect gets its own
            // coroutine, so delivery order across effects is not guaranteed.
            launch { effects.emit(effect) }
        }
    }

    /**
     * Both variants start with Idle statuses, and NewData, NewProfileData and Logout all build
     * fresh instances, which resets both statuses.
     */
    sealed class State {
        data class UserAuth(
            val data: UserData? = null,
            val loadingStatus: Status = Status.Idle,
            val patchStatus: Status = Status.Idle
        ) : State()

        data class UserUnauth(
            val data: ProfileAccount? = null,
            val loadingStatus: Status = Status.Idle,
            val patchStatus: Status = Status.Idle
        ) : State()
    }

    sealed class Action {
        data class NewData(val data: UserData) : Action()
        data class NewProfileData(val data: ProfileAccount?) : Action()
        data class Error(val error: Throwable) : Action()
        data class ProfileFieldDidChange(
            val field: String,
            val value: Any,
            val screen: String
        ) : Action()
        /**
         * completion is handed to PatchProfileData unchanged; nothing here completes it.
         */
        data class ProfileChanged(
            val data: ProfileDetails,
            val screen: String,
            val completion: CompletableDeferred<Result<Unit>>? = null
        ) : Action()

        object Refresh : Action()
        object Load : Action()
        object Fetch : Action()
        object Logout : Action()
    }

    sealed class SideEffect {
        object ShowLoading : SideEffect()
        data class ErrorEvent(val error: Throwable) : SideEffect()
        data class PatchProfile(
            val field: String,
            val value: Any,
            val screen: String
        ) : SideEffect()
        data class PatchProfileData(
            val data: ProfileDetails,
            val screen: String,
            val completion: CompletableDeferred<Result<Unit>>? = null
        ) : SideEffect()
    }

    /**
     * NewData always yields UserAuth with both statuses Idle, even from UserUnauth, while
     * NewProfileData is ignored in UserAuth and replaces the data in UserUnauth.
     */
    private fun reduce(action: Action, curState: State, sideEffectListener: (SideEffect) -> Unit) =
        when (action) {
            is Action.Load, Action.Fetch -> {
                // Repeat loads are suppressed: with loadingStatus already Loading, the state is
                // returned as is and no ShowLoading is emitted, so only the first of two quick
                // Load actions starts work.
                when (curState) {
                    is State.UserAuth -> curState
                        .takeIf { it.loadingStatus != Status.Loading }
                        ?.let {
                            sideEffectListener(SideEffect.ShowLoading)
                            it.copy(loadingStatus = Status.Loading)
                        } ?: curState
                    is State.UserUnauth -> curState
                        .takeIf { it.loadingStatus != Status.Loading }
                        ?.let {
                            sideEffectListener(SideEffect.ShowLoading)
                            it.copy(loadingStatus = Status.Loading)
                        } ?: curState
                }
            }
            is Action.ProfileFieldDidChange -> {
                // Unlike loading, patches are not deduplicated: each field change emits its own
                // PatchProfile, even while patchStatus is already Loading.
                sideEffectListener(
                    SideEffect.PatchProfile(
                        field = action.field,
                        value = action.value,
                        screen = action.screen
                    )
                )
                when (curState) {
                    is State.UserAuth -> curState.copy(patchStatus = Status.Loading)
                    is State.UserUnauth -> curState.copy(patchStatus = Status.Loading)
                }
            }
            is Action.ProfileChanged -> {
                sideEffectListener(
                    SideEffect.PatchProfileData(
                        data = action.data,
                        screen = action.screen,
                        completion = action.completion
                    )
                )
                when (curState) {
                    is State.UserAuth -> curState.copy(patchStatus = Status.Loading)
                    is State.UserUnauth -> curState.copy(patchStatus = Status.Loading)
                }
            }
            is Action.NewData -> State.UserAuth(action.data)
            is Action.NewProfileData -> when (curState) {
                is State.UserAuth -> curState
                is State.UserUnauth -> State.UserUnauth(action.data)
            }
            is Action.Error -> {
                sideEffectListener(SideEffect.ErrorEvent(action.error))
                // Loading takes precedence over patching: if both are Loading, only loadingStatus
                // becomes Error and patchStatus stays Loading. With neither Loading, the error
                // event is still emitted but the state is unchanged.
                when (curState) {
                    is State.UserAuth ->
                        when (true) {
                            (curState.loadingStatus == Status.Loading) -> curState.copy(loadingStatus = Status.Error(action.error))
                            (curState.patchStatus == Status.Loading) -> curState.copy(patchStatus = Status.Error(action.error))
                            else -> {
                                curState
                            }
                        }
                    is State.UserUnauth ->
                        when (true) {
                            (curState.loadingStatus == Status.Loading) -> curState.copy(loadingStatus = Status.Error(action.error))
                            (curState.patchStatus == Status.Loading) -> curState.copy(patchStatus = Status.Error(action.error))
                            else -> {
                                curState
                            }
                        }
                }
            }
            is Action.Refresh -> {
                // Refresh never sets Loading on an authenticated state; it only emits ShowLoading,
                // so the Load dedupe above does not apply.
                when (curState) {
                    is State.UserAuth -> {
                        sideEffectListener(SideEffect.ShowLoading)
                        curState
                    }
                    is State.UserUnauth -> {
                        sideEffectListener(SideEffect.ShowLoading)
                        // Refreshing while unauthenticated switches to UserAuth, drops the profile
                        // data and marks loading as in progress.
                        State.UserAuth(
                            data = null,
                            loadingStatus = Status.Loading,
                            patchStatus = Status.Idle
                        )
                    }
                }
            }
            is Action.Logout -> {
                // Logout from UserAuth yields an empty UserUnauth with no effect, while Logout
                // when already unauthenticated keeps the state and only emits ShowLoading.
                when (curState) {
                    is State.UserAuth -> State.UserUnauth()
                    is State.UserUnauth -> {
                        sideEffectListener(SideEffect.ShowLoading)
                        curState
                    }
                }
            }
        }
}
