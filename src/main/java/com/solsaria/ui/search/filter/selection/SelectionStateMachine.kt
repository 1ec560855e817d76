/*
 * Runs one load cycle for a value of type T as a state machine: the current state object in
 * `state` decides how each call is handled, and it hands progress, data or errors to
 * `viewController`. Starting from any state except RELEASED switches to PROGRESS, shows progress
 * and calls `load`. `load` tries the cache synchronously, then falls back to the remote `Single`.
 * Results always come back through whatever state is current at that moment, and only PROGRESS
 * acts on them, so late or stale results are dropped. Once released, the machine ignores every
 * call.
 */
package com.solsaria.ui.search.filter.selection

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Generic state machine for managing a download + cache cycle.
 *
 * T — type of the loaded entity.
 */
class SelectionStateMachine<T>(
    private val requestFactoryCached: () -> T?,
    private val requestFactoryRemote: () -> Single<T>,
    private val viewController: SelectionView<T>
) {

    /**
     * Every transition reassigns this field, and all incoming events are routed through its
     * current value.
     */
    private var state: SelectionState<T> = EMPTY()
    /**
     * The remote request that is in flight, if any. It is replaced by each remote load and
     * disposed on release.
     */
    private var subscription: Disposable? = null

    /**
     * Both calls are delegated to the current state, so their effect depends on where the machine
     * is: `start` in RELEASED does nothing.
     */
    fun start() = state.start()
    fun release() = state.release()

    /** Starts loading again from the current state. */
    fun restart() {
        // Behaves exactly like `start`. From DATA_FULL or ERROR it goes back to PROGRESS and loads
        // again.
        state.start()
    }

    /**
     * Always called right after the state has been set to PROGRESS, so the results it delivers
     * land in a state that accepts them.
     */
    private fun load() {
        val cached = requestFactoryCached()
        // On a cache hit the result is delivered synchronously, so PROGRESS moves to DATA_FULL
        // before `start` returns. An older remote request is not disposed here; if its result
        // arrives later, DATA_FULL ignores it.
        if (cached != null) {
            // Cache hit
            state.onData(cached)
            return
        }

        // Cache miss, load from remote
        subscription?.dispose()
        // The previous request is disposed first, so a slower earlier response cannot reach the
        // fresh PROGRESS state and overwrite the newer load.
        subscription = requestFactoryRemote()
            .subscribe(
                { data -> state.onData(data) },
                { error -> state.onError(error) }
            )
    }

    /** Callbacks that show the load progress, the data and errors. */
    interface SelectionView<in T> {
        fun showProgress()
        fun showData(data: T)
        fun showError(error: Throwable)
    }

    /* -----------------
     *   STATES
     * ----------------- */

    private interface SelectionState<T> {
        fun start()
        fun onData(data: T)
        fun onError(error: Throwable)
        fun release()

        /**
         * These are no-op handlers that states use for events that don't apply to them.
         */
        object SelectionStateDefaults {
            fun <T> handleRelease(state: SelectionState<T>) {}
            fun <T> handleStart(state: SelectionState<T>) {}
            fun <T> handleData(state: SelectionState<T>, data: T) {}
            fun <T> handleError(state: SelectionState<T>, error: Throwable) {}
        }
    }

    /** State: empty. Initial state. */
    private inner class EMPTY : SelectionState<T> {
        override fun start() {
            // The state is set before `load` so that a synchronous cache hit is handled by
            // PROGRESS and not by EMPTY.
            state = PROGRESS()
            viewController.showProgress()
            load()
        }

        /**
         * Nothing has been requested yet, so results are ignored.
         */
        override fun onData(data: T) = SelectionState.SelectionStateDefaults.handleData(this, data)
        override fun onError(error: Throwable) = SelectionState.SelectionStateDefaults.handleError(this, error)
        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    /** State: progress. Waiting for data. */
    private inner class PROGRESS : SelectionState<T> {
        override fun start() {
            // Restarting mid-load makes a fresh PROGRESS, and `load` disposes the request already
            // in flight.
            state = PROGRESS()
            viewController.showProgress()
            load()
        }

        /**
         * PROGRESS is the only state that reacts to results.
         */
        override fun onData(data: T) {
            state = DATA_FULL()
            viewController.showData(data)
        }

        override fun onError(error: Throwable) {
            state = ERROR()
            viewController.showError(error)
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    /** State: data loaded successfully. */
    private inner class DATA_FULL : SelectionState<T> {
        override fun start() {
            state = PROGRESS()
            viewController.showProgress()
            load()
        }

        override fun onData(data: T) = SelectionState.SelectionStateDefaults.handleData(this, data)
        override fun onError(error: Throwable) = SelectionState.SelectionStateDefaults.handleError(this, error)

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    /** State: error. */
    private inner class ERROR : SelectionState<T> {
        override fun start() {
            state = PROGRESS()
            viewController.showProgress()
            load()
        }

        override fun onData(data: T) = SelectionState.SelectionStateDefaults.handleData(this, data)
        override fun onError(error: Throwable) = SelectionState.SelectionStateDefaults.handleError(this, error)

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    /** State: released. Terminal state. */
    private inner class RELEASED : SelectionState<T> {
        /**
         * RELEASED is terminal: even `start` is ignored, so loading again needs a new machine.
         */
        override fun start() = SelectionState.SelectionStateDefaults.handleStart(this)
        override fun onData(data: T) = SelectionState.SelectionStateDefaults.handleData(this, data)
        override fun onError(error: Throwable) = SelectionState.SelectionStateDefaults.handleError(this, error)
        override fun release() = SelectionState.SelectionStateDefaults.handleRelease(this)
    }
}
