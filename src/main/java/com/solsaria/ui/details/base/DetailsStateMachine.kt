/*
 * Drives a details screen through a fixed set of load states, deciding what the view shows from
 * two local caches and a remote Single. The current state is one StateHandler object held in
 * state. The public ui methods and the remote callbacks all forward to it, and each handler
 * replaces state with a new handler and calls the view to match. Loading starts only when refresh
 * or reload is called on the initial EMPTY state, which checks the details cache, then the serp
 * cache, then falls back to the network. A remote result goes to whatever state is current when it
 * arrives, and states that do not expect it ignore it.
 */
package com.solsaria.ui.details.base

import com.solsaria.data.api.errors.ApiException
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import logging.Logger

/**
 * The three sources are function values, so the caches are read each time EMPTY.refresh runs
 * rather than once at construction, and a null from a cache means a miss. The view is declared
 * with in T, so a view written for a supertype of T is accepted.
 */
class DetailsStateMachine<T>(
        getFromRemote: () -> Single<T>,
        getFromDetailsCache: () -> T?,
        getFromSerpCache: () -> T?,
        viewController: DetailsStateMachine.DetailsView<in T>,
        private val isDebug: Boolean = false) {

    /**
     * Holds the one in-flight remote request. load disposes it before starting another, and
     * release disposes it in most states.
     */
    private var subscription: Disposable? = null
    private val remoteSource = getFromRemote
    private val detailsCache = getFromDetailsCache
    private val serpCache = getFromSerpCache
    private val view = viewController
    /**
     * Starts as EMPTY, which shows nothing and waits for a first refresh. Every transition assigns
     * a freshly built handler, so the debug log in each init fires on every entry, even when a
     * state re-enters itself.
     */
    private var state: StateHandler<T> = EMPTY()


    /**
     * Disposing first means a response from an earlier request can no longer reach the state. No
     * scheduler is applied here, so the callbacks run on whatever thread the Single delivers on.
     */
    private fun load() {
        subscription?.dispose()
        subscription = remoteSource()
                .subscribe({ onSuccess(it) }, { onError(it) })
    }

    private fun triggerLoad() {
        load()
    }

    private fun onSuccess(data: T) {
        state.onData(data)
    }

    // an API 404 is reported to the state as "not found", everything else as an error
    private fun onError(error: Throwable) {

        // Example: an ApiException with httpCode 404 goes to onNotFound. An ApiException with 500,
        // or any other Throwable such as an IOException, goes to onError.
        if (error !is ApiException || error.httpCode != 404) {
            state.onError(error)
        } else {
            state.onNotFound()
        }
    }

    // ui
    fun refresh() {
        // EMPTY decides where a first refresh goes. In data and error states it starts a new
        // remote load, and in RELEASED it does nothing.
        state.refresh()
    }

    // ui
    fun destroy() {
        // Most states move to RELEASED and dispose the pending request. After that every call and
        // callback is ignored.
        state.release()
    }

    // ui
    fun cancel() {
        // Only EMPTY_ERROR reacts to onEmpty, by clearing the screen and retrying the load. In
        // every other state cancel has no effect.
        state.onEmpty()
    }

    // ui
    fun reload() {
        // Goes through the same state refresh as refresh, so the two differ only in caller.
        state.refresh()
    }

    /**
     * Each state answers every event. An empty body means that event is dropped in that state,
     * which is how late or unexpected callbacks are ignored.
     */
    private interface StateHandler<T> {
        // actions
        fun refresh()

        fun onError(error: Throwable)
        fun onEmpty()
        fun onNotFound()
        fun onData(data: T)

        fun release()
    }

    /**
     * Reached from a loading state when the API answers 404. Only refresh leaves it, clearing the
     * screen and loading again.
     */
    private inner class NOT_FOUND : StateHandler<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: NOT_FOUND")
        }

        override fun refresh() {
            state = EMPTY_PROGRESS()
            view.showEmpty()
            triggerLoad()
        }

        override fun onError(error: Throwable) {}

        override fun onEmpty() {
        }

        override fun onNotFound() {
        }

        override fun onData(data: T) {
        }

        override fun release() {
        }
    }

    /**
     * Nothing is on screen and a load is running. Its result decides between DATA_FULL,
     * EMPTY_ERROR and NOT_FOUND.
     */
    private inner class EMPTY_PROGRESS : StateHandler<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: EMPTY_PROGRESS")
        }

        override fun refresh() {
            state = EMPTY_PROGRESS()
            triggerLoad()
        }

        override fun onError(error: Throwable) {
            state = EMPTY_ERROR()
            view.showEmptyError(error)
        }

        override fun onEmpty() {
        }

        override fun onNotFound() {
            state = NOT_FOUND()
            view.showNotFound()
        }

        override fun onData(data: T) {
            state = DATA_FULL()
            view.showCached(data)
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    /**
     * The load failed with nothing to show. The remote callbacks are ignored here until refresh or
     * cancel starts a new load.
     */
    private inner class EMPTY_ERROR : StateHandler<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: EMPTY_ERROR")
        }

        override fun refresh() {
            state = EMPTY_PROGRESS()
            view.showEmpty()
            triggerLoad()
        }

        override fun onError(error: Throwable) {
        }

        override fun onEmpty() {
            state = EMPTY_PROGRESS()
            view.showEmpty()
            triggerLoad()
        }

        override fun onNotFound() {
        }

        override fun onData(data: T) {
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    private inner class EMPTY : StateHandler<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: EMPTY")
        }

        /**
         * Cache order matters. A details-cache hit is shown as complete and triggers no network
         * request at all. A serp-cache hit is only a preview, so a load still runs with the bottom
         * progress on. Example: a null details cache and a non-null serp cache lead to
         * DATA_MINIMAL_BOTTOM_PROGRESS and one remote call.
         */
        override fun refresh() {
            val fromDetails = detailsCache()
            if (fromDetails != null) {
                state = DATA_FULL()
                view.showCached(fromDetails)
                return
            }

            val fromSerp = serpCache()
            if (fromSerp != null) {
                state = DATA_MINIMAL_BOTTOM_PROGRESS()
                view.showPreview(fromSerp)
                view.setBottomProgress(true)
                triggerLoad()
                return
            }

            state = EMPTY_PROGRESS()
            view.showEmpty()
            triggerLoad()
        }

        override fun onError(error: Throwable) {

        }

        override fun onEmpty() {
        }

        override fun onNotFound() {
        }

        override fun onData(data: T) {
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }

    }

    /**
     * Terminal state: every event is ignored and nothing leads out of it.
     */
    private inner class RELEASED : StateHandler<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: RELEASED")
        }

        override fun refresh() {
        }

        override fun onError(error: Throwable) {
        }

        override fun onEmpty() {
        }

        override fun onNotFound() {
        }

        override fun onData(data: T) {
        }

        override fun release() {
        }
    }

    /**
     * The preview is shown with the main loading indicator on. An error falls back to DATA_MINIMAL
     * and keeps the preview, while data upgrades to DATA_FULL.
     */
    private inner class DATA_MINIMAL_REFRESH : StateHandler<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: DATA_MINIMAL_REFRESH")
        }

        override fun refresh() {
            state = DATA_MINIMAL_REFRESH()
            view.setLoading(true)

            triggerLoad()
        }

        override fun onError(error: Throwable) {
            state = DATA_MINIMAL()
            view.setLoading(false)
            view.showError(error)
        }

        override fun onEmpty() {
        }

        override fun onNotFound() {
            state = NOT_FOUND()
            view.setLoading(false)
            view.showNotFound()
        }

        override fun onData(data: T) {
            state = DATA_FULL()
            view.setLoading(false)
            view.showCached(data)
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }

    }

    /**
     * Entered only from EMPTY after a serp-cache hit. Every exit turns the bottom progress off.
     */
    private inner class DATA_MINIMAL_BOTTOM_PROGRESS : StateHandler<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: DATA_MINIMAL_BOTTOM_PROGRESS")
        }

        /**
         * Swaps the bottom progress for the main loading indicator. triggerLoad disposes the
         * running request and starts a new one.
         */
        override fun refresh() {
            state = DATA_MINIMAL_REFRESH()
            view.setBottomProgress(false)
            view.setLoading(true)
            triggerLoad()
        }

        override fun onError(error: Throwable) {
            state = DATA_MINIMAL()
            view.setBottomProgress(false)
            view.showError(error)
        }

        override fun onEmpty() {
        }

        override fun onNotFound() {
            state = NOT_FOUND()
            view.setBottomProgress(false)
            view.showNotFound()
        }

        override fun onData(data: T) {
            state = DATA_FULL()
            view.setBottomProgress(false)
            view.showCached(data)
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }

    }

    /**
     * The preview is shown with no request running. Only refresh or release change it, so incoming
     * callbacks are dropped.
     */
    private inner class DATA_MINIMAL : StateHandler<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: DATA_MINIMAL")
        }

        override fun refresh() {
            state = DATA_MINIMAL_REFRESH()
            view.setLoading(true)
            view.setBottomProgress(false)
            triggerLoad()
        }

        override fun onError(error: Throwable) {
        }

        override fun onEmpty() {
        }

        override fun onNotFound() {
        }

        override fun onData(data: T) {
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    /**
     * Full data stays on screen while reloading, and an error returns to DATA_FULL without
     * clearing it.
     */
    private inner class DATA_FULL_PROGRESS : StateHandler<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: DATA_FULL_PROGRESS")
        }

        override fun refresh() {
            state = DATA_FULL_PROGRESS()
            view.setLoading(true)

            triggerLoad()
        }

        override fun onError(error: Throwable) {
            state = DATA_FULL()
            view.setLoading(false)
            view.showError(error)
        }

        override fun onEmpty() {
        }

        override fun onNotFound() {
            state = NOT_FOUND()
            view.setLoading(false)
            view.showNotFound()
        }

        /**
         * This is the only state whose result goes to showData instead of showCached.
         */
        override fun onData(data: T) {
            state = DATA_FULL()
            view.setLoading(false)
            view.showData(data)
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }

    }

    /**
     * Full data with nothing pending. refresh reloads with the loading indicator over the existing
     * content.
     */
    private inner class DATA_FULL : StateHandler<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: DATA_FULL")
        }

        override fun refresh() {
            state = DATA_FULL_PROGRESS()
            view.setLoading(true)
            triggerLoad()
        }

        override fun onError(error: Throwable) {
        }

        override fun onEmpty() {
        }

        override fun onNotFound() {
        }

        override fun onData(data: T) {
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }

    }

    /**
     * The screen implements this interface. The machine only pushes calls to it and never reads
     * anything back, on whatever thread the ui call or remote callback arrived.
     */
    interface DetailsView<T> {
        fun setLoading(show: Boolean)

        fun showCached(data: T)

        fun showEmpty()

        fun showError(error: Throwable)

        fun showPreview(data: T)

        fun showData(data: T)

        fun showNotFound()

        fun showEmptyError(error: Throwable)

        fun setBottomProgress(show: Boolean)
    }

}
