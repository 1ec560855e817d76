/*
 * Drives a details screen through its loading states. The first refresh tries the details cache,
 * then the serp cache, then a remote load, and reports each outcome to a DetailsView. Each state
 * is an inner class. When an event arrives, the current state swaps the shared `state` field and
 * calls the view. load() subscribes to the remote Single and hands the result to whichever state
 * is current when it arrives. An ApiException with HTTP 404 is sent to onNotFound. Callers use
 * refresh or reload to start loading, pause to retry after an empty error, and release to stop.
 */
package com.solsaria.features.projects.base

import com.solsaria.data.api.errors.ApiException
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import logging.Logger

/**
 * getFromRemote is called once for each load. Each cache supplier returns null when it holds
 * nothing, and only EMPTY.startLoading calls them.
 */
class ProjectDetailsStateMachine<T>(
    private val getFromRemote: () -> Single<T>,
    private val getFromDetailsCache: () -> T?,
    private val getFromSerpCache: () -> T?,
    private val viewController: DetailsView<T>,
    private val isDebug: Boolean = false
) {
    /**
     * The states call these methods. showProgress is the main progress indicator, and
     * showBottomProgress is used only while serp-cache data is on screen.
     */
    interface DetailsView<T> {
        fun showProgress(show: Boolean)
        fun showEmpty()
        fun showCachedData(data: T)
        fun showFullData(data: T)
        fun showEmptyError(error: Throwable)
        fun showBottomProgress(show: Boolean)
        fun showRefreshingData(data: T)
        fun showError(error: Throwable)
        fun showNotFound()
    }

    /**
     * Every event has an empty default body, so a state ignores any event it does not override.
     * RELEASED relies on this to ignore everything.
     */
    private interface DetailsState<T> {
        fun startLoading() {}
        fun onError(error: Throwable) {}
        fun onPause() {}
        fun onNotFound() {}
        fun onData(data: T) {}
        fun release() {}
    }

    /**
     * no data on the screen, loading is in progress
     */
    private inner class EMPTY_PROGRESS : DetailsState<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: EMPTY_PROGRESS")
        }

        override fun startLoading() {
            // Restarting makes a fresh instance of the same state. load() disposes the running
            // request, so only the newest one reaches the states.
            state = EMPTY_PROGRESS()
            load()
        }

        override fun onError(error: Throwable) {
            state = EMPTY_ERROR()
            viewController.showEmptyError(error)
        }

        override fun onNotFound() {
            state = NOT_FOUND()
            viewController.showNotFound()
        }

        override fun onData(data: T) {
            // Remote data shown on an empty screen moves to DATA_FULL, but it is drawn with
            // showCachedData rather than showFullData.
            state = DATA_FULL()
            viewController.showCachedData(data)
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }
    }

    private inner class NOT_FOUND : DetailsState<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: NOT_FOUND")
        }

        /**
         * Only startLoading is overridden here, so data, errors, pause and release are all ignored
         * until the next refresh. The refresh clears the screen before loading again.
         */
        override fun startLoading() {
            state = EMPTY_PROGRESS()
            viewController.showEmpty()
            load()
        }

    }


    /**
     * we have no data on the screen and the last load attempt has failed
     */
    private inner class EMPTY_ERROR : DetailsState<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: EMPTY_ERROR")
        }

        override fun startLoading() {
            state = EMPTY_PROGRESS()
            viewController.showEmpty()
            load()
        }

        /**
         * Pausing after an empty error retries exactly as startLoading does.
         */
        override fun onPause() {
            state = EMPTY_PROGRESS()
            viewController.showEmpty()
            load()
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }

    }

    private inner class DATA_FULL : DetailsState<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: DATA_FULL")
        }

        /**
         * The shown data stays in place, and the main progress indicator is overlaid while the
         * reload runs.
         */
        override fun startLoading() {
            state = DATA_FULL_PROGRESS()
            viewController.showProgress(true)
            load()
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }

    }

    private inner class DATA_FULL_PROGRESS : DetailsState<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: DATA_FULL_PROGRESS")
        }


        override fun startLoading() {
            state = DATA_FULL_PROGRESS()
            viewController.showProgress(true)
            load()
        }

        override fun onError(error: Throwable) {
            // The previous full data is still on screen, so a failed reload returns to DATA_FULL
            // and reports the error without clearing the view.
            state = DATA_FULL()
            viewController.showProgress(false)
            viewController.showError(error)
        }

        override fun onData(data: T) {
            state = DATA_FULL()
            viewController.showProgress(false)
            viewController.showFullData(data)
        }

        override fun onNotFound() {
            state = NOT_FOUND()
            viewController.showProgress(false)
            viewController.showNotFound()
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }

    }

    private inner class DATA_MINIMAL_REFRESH : DetailsState<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: DATA_MINIMAL_REFRESH")
        }

        override fun startLoading() {
            state = DATA_MINIMAL_REFRESH()
            viewController.showProgress(true)
            load()
        }

        /**
         * A failed refresh keeps the partial data, falling back to DATA_MINIMAL instead of to an
         * empty state.
         */
        override fun onError(error: Throwable) {
            state = DATA_MINIMAL()
            viewController.showProgress(false)
            viewController.showError(error)
        }

        override fun onData(data: T) {
            state = DATA_FULL()
            viewController.showProgress(false)
            viewController.showCachedData(data)
        }

        override fun onNotFound() {
            state = NOT_FOUND()
            viewController.showProgress(false)
            viewController.showNotFound()
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }

    }

    private inner class DATA_MINIMAL_BOTTOM_PROGRESS : DetailsState<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: DATA_MINIMAL_BOTTOM_PROGRESS")
        }

        override fun startLoading() {
            // Refreshing while the bottom indicator is visible replaces it with the main one. The
            // bottom indicator is hidden first, so the two are never shown together.
            state = DATA_MINIMAL_REFRESH()
            viewController.showBottomProgress(false)
            viewController.showProgress(true)
            load()
        }

        override fun onError(error: Throwable) {
            state = DATA_MINIMAL()
            viewController.showBottomProgress(false)
            viewController.showError(error)
        }

        override fun onData(data: T) {
            state = DATA_FULL()
            viewController.showBottomProgress(false)
            viewController.showCachedData(data)
        }

        override fun onNotFound() {
            state = NOT_FOUND()
            viewController.showBottomProgress(false)
            viewController.showNotFound()
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }

    }

    /**
     * Partial data stays on screen after a failed load. Only startLoading and release respond in
     * this state.
     */
    private inner class DATA_MINIMAL : DetailsState<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: DATA_MINIMAL")
        }

        override fun startLoading() {
            state = DATA_MINIMAL_REFRESH()
            viewController.showProgress(true)
            viewController.showBottomProgress(false)
            load()
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }

    }

    /**
     * the state machine has been released
     *
     * all calls are ignored
     */
    private inner class RELEASED : DetailsState<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: RELEASED")
        }
    }

    /**
     * initial state, nothing has been loaded yet
     */
    private inner class EMPTY : DetailsState<T> {
        init {
            if (isDebug) Logger.of(this).log("DetailsSM: EMPTY")
        }

        override fun startLoading() {
            // The details cache is checked before the serp cache. A details-cache hit goes
            // straight to DATA_FULL with no remote load, so nothing changes until the next
            // refresh.
            val detailsCache = getFromDetailsCache.invoke()

            if (detailsCache != null) {
                //ignore progress state we can update view without any progress
                state = DATA_FULL()
                viewController.showCachedData(detailsCache)
            } else {
                val serpCache = getFromSerpCache.invoke()

                if (serpCache != null) {
                    // A serp-cache hit is shown at once with the bottom indicator while the remote
                    // load runs. Remote data then moves the machine to DATA_FULL, and an error
                    // moves it to DATA_MINIMAL.
                    state = DATA_MINIMAL_BOTTOM_PROGRESS()
                    viewController.showRefreshingData(serpCache)
                    viewController.showBottomProgress(true)
                    load()
                } else {
                    state = EMPTY_PROGRESS()
                    viewController.showEmpty()
                    load()
                }
            }
        }

        override fun release() {
            state = RELEASED()
            subscription?.dispose()
        }

    }

    /**
     * Holds at most one running load, because load() disposes the old one before storing the new
     * one.
     */
    private var subscription: Disposable? = null
    /**
     * Starts in EMPTY. The load callbacks read this field when they fire, not when the load
     * starts, so they act on the latest state.
     */
    private var state: DetailsState<T> = EMPTY()

    private fun load() {
        // Without this, a superseded request could still deliver into a state that was meant for a
        // newer one.
        subscription?.dispose()

        subscription = getFromRemote.invoke().subscribe(
            { state.onData(it) },
            { error ->
                if (error is ApiException && error.httpCode == 404) {
                    // For example, an ApiException with httpCode 404 ends in NOT_FOUND, while a
                    // 500 or any other Throwable goes to the current state's onError.
                    state.onNotFound()
                } else {
                    state.onError(error)
                }
            }
        )

    }

    /**
     * starts loading in the current state
     */
    fun refresh() {
        // The effect depends on the state: the first call in EMPTY reads the caches, and later
        // calls restart the remote load.
        state.startLoading()
    }

    /**
     * releases the current state and disposes the running load
     */
    fun release() {
        // NOT_FOUND and RELEASED do not override release, so calling this in those states neither
        // disposes the subscription nor changes the state.
        state.release()
    }

    fun pause() {
        // Only EMPTY_ERROR reacts to pause; every other state ignores it.
        state.onPause()
    }

    fun reload() {
        // Behaves exactly like refresh.
        state.startLoading()
    }

}
