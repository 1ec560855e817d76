/*
 * Drives a paged list through explicit states. Callers dispatch Actions, and the Store reduces
 * each one against the current State under a lock. It publishes the new State on a StateFlow and
 * emits at most one SideEffect per dispatch on a SharedFlow. The owner collects sideEffects, runs
 * the matching load and reports back with NewData or Error. A typical run: Initial plus LoadMore
 * gives Empty with a first-page load; NewData with hasMore true gives DataAndHasMore; LoadMore
 * again gives DataAndLoadingMore with Reload; an Error then returns to DataAndHasMore and emits
 * ErrorEvent, keeping the data.
 */
package com.solsaria.features.myhome.ui.content

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State machine of a paged list. Actions go in through [Store.dispatch]; the store moves to the
 * next [State] and emits the [SideEffect] that the owner must carry out (load a page, refresh...).
 * SideEffect.LoadMore asks for the first page, SideEffect.Reload for the next one.
 */
object Paginator {

    sealed class Action {
        object Refresh : Action()
        object LoadMore : Action()
        object Clear : Action()
        object Reset : Action()
        object Dismiss : Action()
        /**
         * data is untyped, so the Data states built from it carry Any? and readers must cast.
         * hasMore alone picks between DataAndHasMore and DataAndNoMore.
         */
        class NewData(val data: Any?, val hasMore: Boolean) : Action()
        class Error(val error: Throwable) : Action()
    }

    sealed class SideEffect {
        object Refresh : SideEffect()
        object LoadMore : SideEffect()
        object Reload : SideEffect()
        object Reset : SideEffect()
        class ErrorEvent(val error: Throwable) : SideEffect()
    }

    sealed class State {
        object Initial : State()
        object Empty : State()
        class EmptyError(val error: Throwable) : State()
        class DataAndHasMore<T>(val data: T) : State()
        class DataAndNoMore<T>(val data: T) : State()
        class DataAndLoadingMore<T>(val data: T) : State()
        class DataAndRefresh<T>(val data: T) : State()
    }

    class Store {
        private val mutableState = MutableStateFlow<State>(State.Initial)
        val state: StateFlow<State> = mutableState.asStateFlow()

        /**
         * The flow has no replay, so an effect emitted before anyone collects is not delivered,
         * and the owner must subscribe before its first dispatch. Up to 16 effects can wait for a
         * slow collector.
         */
        private val mutableSideEffects = MutableSharedFlow<SideEffect>(extraBufferCapacity = 16)
        val sideEffects: SharedFlow<SideEffect> = mutableSideEffects.asSharedFlow()

        /**
         * The lock makes reading, reducing and writing the state one step. Two concurrent
         * dispatches therefore can't both act on the same old state, for example both starting a
         * page load.
         */
        @Synchronized
        fun dispatch(action: Action) {
            val current = mutableState.value
            val (next, effect) = reduce(action, current)
            mutableState.value = next
            effect?.let { mutableSideEffects.tryEmit(it) }
        }

        /**
         * NewData, Clear and Reset apply from any state. Refresh is ignored while already
         * refreshing, LoadMore only starts from Initial, EmptyError or DataAndHasMore, and Dismiss
         * only retries from EmptyError. An Error during a refresh or page load falls back to
         * DataAndHasMore even if the list had no more pages before, so a later LoadMore is
         * allowed.
         */
        private fun reduce(action: Action, state: State): Pair<State, SideEffect?> = when (action) {
            is Action.Refresh -> when (state) {
                is State.DataAndHasMore<*> -> State.DataAndRefresh(state.data) to SideEffect.Refresh
                is State.DataAndNoMore<*> -> State.DataAndRefresh(state.data) to SideEffect.Refresh
                is State.DataAndLoadingMore<*> -> State.DataAndRefresh(state.data) to SideEffect.Refresh
                is State.DataAndRefresh<*> -> state to null
                else -> State.Empty to SideEffect.Refresh
            }
            is Action.LoadMore -> when (state) {
                is State.Initial, is State.EmptyError -> State.Empty to SideEffect.LoadMore
                is State.DataAndHasMore<*> -> State.DataAndLoadingMore(state.data) to SideEffect.Reload
                else -> state to null
            }
            is Action.Clear -> State.Empty to SideEffect.Refresh
            is Action.Reset -> State.Initial to SideEffect.Reset
            is Action.Dismiss -> when (state) {
                is State.EmptyError -> State.Empty to SideEffect.LoadMore
                else -> state to null
            }
            is Action.NewData ->
                (if (action.hasMore) State.DataAndHasMore(action.data) else State.DataAndNoMore(action.data)) to null
            is Action.Error -> when (state) {
                is State.DataAndHasMore<*> -> state to SideEffect.ErrorEvent(action.error)
                is State.DataAndNoMore<*> -> state to SideEffect.ErrorEvent(action.error)
                is State.DataAndLoadingMore<*> -> State.DataAndHasMore(state.data) to SideEffect.ErrorEvent(action.error)
                is State.DataAndRefresh<*> -> State.DataAndHasMore(state.data) to SideEffect.ErrorEvent(action.error)
                else -> State.EmptyError(action.error) to null
            }
        }
    }
}
