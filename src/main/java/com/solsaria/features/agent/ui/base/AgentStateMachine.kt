/*
 * Tracks the loading of one remote value with state objects, each an inner class that replaces the
 * shared state field and calls ViewController methods on each transition. Public methods only
 * forward to the current state. load disposes any earlier request and subscribes to getFromRemote,
 * sending success to state.onData and failure to onRemoteError. Events a state does not override
 * fall to the empty LoadState defaults and are ignored, and because RELEASED overrides nothing,
 * every event after releaseState does nothing.
 */
package com.solsaria.features.agent.ui.base

import com.solsaria.data.api.errors.ApiException
import logging.Logger
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * State machine to handle load states of:
 * - empty/loading
 *      - normal
 *      - with error
 *      - with not found
 * - data
 *      - full
 *      - full, with loading
 *
 * @see AgentPresenter
 *
 */
class AgentStateMachine<T>(private val getFromRemote: () -> Single<T>,
                           private val viewController: ViewController<T>,
                           private val isDebug: Boolean=false) {

    interface ViewController<T> {
        fun showProgress(show: Boolean)
        fun showEmpty()
        fun showEmptyError(error: Throwable?)
        fun showNotFound()
        fun showError(error: Throwable?)
        fun showDataInProgress(data: T)
        fun showData(data: T)
    }

    /**
     * Default bodies are no-ops, so each state handles only the events it overrides.
     */
    private interface LoadState<T> {
        fun onLoad() {}
        fun onError(error: Throwable) {}
        fun onEmpty() {}
        fun onNotFound() {}
        fun onData(data: T) {}
        fun release() {}
    }

    /**
     * The single in-flight request; each load replaces it after disposing the old one.
     */
    private var subscription: Disposable? = null
    private var state: LoadState<T> = EMPTY()

    fun reload() = state.onLoad()

    fun releaseState() = state.release()

    /**
     * Only EMPTY_ERROR overrides onEmpty, so this retries only after an error with no data on
     * screen.
     */
    fun showProgressState() = state.onEmpty()

    fun start() = state.onLoad()

    private fun load() {
        subscription?.dispose()
        subscription = getFromRemote.invoke().subscribe(
            { state.onData(it) },
            ::onRemoteError
        )
    }

    private fun onRemoteError(e: Throwable) {
        // An ApiException with httpCode 404 leads to onNotFound; a 500 ApiException or any other
        // Throwable goes to onError.
        if (e is ApiException && e.httpCode == 404) {
            state.onNotFound()
        } else {
            state.onError(e)
        }
    }

    private inner class EMPTY: LoadState<T> {
        init {
            if (isDebug) Logger.forObject(this).log("AgentSM: EMPTY")
        }
        override fun onLoad() {
            // The state is set before load, so a Single that emits synchronously already finds
            // EMPTY_PROGRESS.
            state = EMPTY_PROGRESS()
            viewController.showEmpty()
            load()
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    private inner class EMPTY_PROGRESS: LoadState<T> {
        init {
            if (isDebug) Logger.forObject(this).log("AgentSM: EMPTY_PROGRESS")
        }

        override fun onLoad() {
            // A repeated load while the first is running cancels the old request in load without
            // notifying the view again.
            state = EMPTY_PROGRESS()
            load()
        }

        override fun onError(error: Throwable) {
            state = EMPTY_ERROR()
            viewController.showError(error)
        }

        override fun onNotFound() {
            state = NOT_FOUND()
            viewController.showNotFound()
        }

        override fun onData(data: T) {
            // The first data is shown with showDataInProgress and the machine settles in
            // DATA_FULL.
            state = DATA_FULL()
            viewController.showDataInProgress(data)
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    /**
     * Both a reload and a reconnect (onEmpty) retry from an empty screen.
     */
    private inner class EMPTY_ERROR: LoadState<T> {
        init {
            if (isDebug) Logger.forObject(this).log("AgentSM: EMPTY_ERROR")
        }

        override fun onLoad() {
            state = EMPTY_PROGRESS()
            viewController.showEmpty()
            load()
        }

        override fun onEmpty() {
            state = EMPTY_PROGRESS()
            viewController.showEmpty()
            load()
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    /**
     * Only onLoad is handled here; a reload clears the screen and requests again.
     */
    private inner class NOT_FOUND: LoadState<T> {
        init {
            if (isDebug) Logger.forObject(this).log("AgentSM: NOT_FOUND")
        }

        override fun onLoad() {
            state = EMPTY_PROGRESS()
            viewController.showEmpty()
            load()
        }
    }

    private inner class DATA_FULL: LoadState<T> {
        init {
            if (isDebug) Logger.forObject(this).log("AgentSM: DATA_FULL")
        }

        override fun onLoad() {
            // A reload with data on screen keeps that data and shows only the refresh indicator.
            state = DATA_FULL_PROGRESS()
            viewController.showProgress(show = true)
            load()
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    private inner class DATA_FULL_PROGRESS: LoadState<T> {
        init {
            if (isDebug) Logger.forObject(this).log("AgentSM: DATA_FULL_PROGRESS")
        }

        override fun onLoad() {
            state = DATA_FULL_PROGRESS()
            viewController.showProgress(show = true)
            load()
        }

        override fun onError(error: Throwable) {
            // A failed refresh returns to DATA_FULL, so the earlier data stays and the error is
            // shown beside it.
            state = DATA_FULL()
            viewController.showProgress(show = false)
            viewController.showEmptyError(error)
        }

        override fun onNotFound() {
            // A 404 during a refresh replaces the shown data with the not-found screen.
            state = NOT_FOUND()
            viewController.showProgress(show = false)
            viewController.showNotFound()
        }

        override fun onData(data: T) {
            state = DATA_FULL()
            viewController.showProgress(show = false)
            viewController.showData(data)
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    /**
     * Final state: every event falls to the no-op defaults.
     */
    private inner class RELEASED: LoadState<T> {
        init {
            if (isDebug) Logger.forObject(this).log("AgentSM: RELEASED")
        }
    }
}
