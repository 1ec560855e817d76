/*
 * Drives the start page through loading, data and error states: it fetches a MobilePage from the
 * supplied Single and tells the view what to show. Each public call is forwarded to the current
 * state object. That object may replace itself, update the view and start a load, and any call a
 * state does not override does nothing. loadPage disposes the earlier subscription and sends the
 * result to whichever state is current when it arrives. After release the machine stays in
 * RELEASED and ignores every call.
 */
package com.solsaria.features.startpage.domain

import com.solsaria.features.contentful.domain.MobilePage
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import logging.Logger

class StartPageStateMachine(
    private val getFromRemote: () -> Single<MobilePage>,
    private val viewController: StartPageView,
    private val isDebug: Boolean = false
) {
    /**
     * Starts as EMPTY. Every transition assigns a new state instance, which logs its own name when
     * isDebug is set.
     */
    private var state: StartPageState = EMPTY()
    /**
     * Holds only the latest remote request. loadPage replaces it, and release disposes it.
     */
    private var disposable: Disposable? = null

    /*
     * STATES
     */
    private interface StartPageState {
        /**
         * The defaults are no-ops, so an event a state does not expect is dropped, such as retry
         * while EMPTY or onData after RELEASED.
         */
        fun refresh() {}
        fun onError(error: Throwable) {}
        fun retry() {}
        fun onData(data: MobilePage) {}
        fun release() {}
    }

    private inner class EMPTY : StartPageState {
        init {
            if (isDebug) Logger.of(this).debug("HomePageSM: EMPTY")
        }

        override fun refresh() {
            // The state is set before loadPage so that a Single that emits synchronously delivers
            // its result to EMPTY_PROGRESS rather than to EMPTY.
            state = EMPTY_PROGRESS()
            viewController.showEmptyLoading(true)
            loadPage()
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }
    }

    private inner class EMPTY_PROGRESS : StartPageState {
        init {
            if (isDebug) Logger.of(this).debug("HomePageSM: EMPTY_PROGRESS")
        }

        /**
         * The empty loading indicator is already on, so only the request is restarted.
         */
        override fun refresh() {
            state = EMPTY_PROGRESS()
            loadPage()
        }

        override fun onError(error: Throwable) {
            state = EMPTY_ERROR()
            viewController.showEmptyLoading(false)
            viewController.showEmptyError(error)
        }

        override fun onData(data: MobilePage) {
            state = DATA_FULL()
            viewController.showEmptyLoading(false)
            viewController.showPage(data)
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }
    }

    private inner class EMPTY_ERROR : StartPageState {
        init {
            if (isDebug) Logger.of(this).debug("HomePageSM: EMPTY_ERROR")
        }

        override fun refresh() {
            state = EMPTY_PROGRESS()
            viewController.showEmptyLoading(true)
            loadPage()
        }

        override fun retry() {
            state = EMPTY_PROGRESS()
            viewController.showEmptyLoading(true)
            loadPage()
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }
    }

    private inner class DATA_FULL : StartPageState {
        init {
            if (isDebug) Logger.of(this).debug("HomePageSM: DATA_FULL")
        }

        override fun refresh() {
            state = DATA_FULL_PROGRESS()
            viewController.showLoading(true)
            loadPage()
        }

        override fun retry() {
            state = DATA_FULL_PROGRESS()
            viewController.showLoading(true)
            loadPage()
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }
    }

    private inner class DATA_FULL_PROGRESS : StartPageState {
        init {
            if (isDebug) Logger.of(this).debug("HomePageSM: DATA_FULL_PROGRESS")
        }

        override fun refresh() {
            state = DATA_FULL_PROGRESS()
            viewController.showLoading(true)
            loadPage()
        }

        /**
         * A failed reload keeps the page on screen: it goes back to DATA_FULL and calls showError,
         * whereas EMPTY_PROGRESS goes to EMPTY_ERROR and calls showEmptyError.
         */
        override fun onError(error: Throwable) {
            state = DATA_FULL()
            viewController.showLoading(false)
            viewController.showError(error)
        }

        override fun onData(data: MobilePage) {
            state = DATA_FULL()
            viewController.showLoading(false)
            viewController.showPage(data)
        }

        override fun release() {
            state = RELEASED()
            disposable?.dispose()
        }
    }

    /**
     * Terminal state: it overrides nothing, so no call leads out of it.
     */
    private inner class RELEASED : StartPageState {
        init {
            if (isDebug) Logger.of(this).debug("HomePageSM: RELEASED")
        }
    }

    // region Public API

    fun refresh() {
        state.refresh()
    }

    fun release() {
        state.release()
    }

    /**
     * Performs the same transition as refresh.
     */
    fun reload() {
        state.refresh()
    }

    fun retry() {
        state.retry()
    }

    // endregion

    // region Private helper functions

    private fun loadPage() {
        // Disposing first means a superseded request cannot call back into the current state.
        disposable?.dispose()
        disposable = getFromRemote()
            .subscribe(
                { page -> onPageLoaded(page) },
                { error -> onLoadFailed(error) }
            )
    }

    private fun onPageLoaded(page: MobilePage) {
        state.onData(page)
    }

    private fun onLoadFailed(error: Throwable) {
        state.onError(error)
    }

    // endregion

    // region View Contract

    interface StartPageView {
        fun showLoading(show: Boolean)

        fun showError(error: Throwable)

        fun showEmptyLoading(show: Boolean)

        fun showPage(data: MobilePage)

        fun showEmptyError(error: Throwable)
    }

    // endregion
}
