/*
 * Drives a paged favourites screen as a set of state objects. Each user request and each store
 * emission goes to whichever state is current, and that state swaps in the next state, toggles the
 * matching ScreenView indicators and may start one store action. The view gets data only through
 * the observeState subscription opened at construction. The success handlers of the clear, refresh
 * and reloadLoadedPages actions do nothing, and their failures feed the current state's onError.
 * Only one action is kept in actionDisposable, and each start disposes the one before it. Once
 * release reaches RELEASED, both subscriptions are disposed and every later event is ignored.
 */
package com.solsaria.features.fav.ui.list

import app.errorlog.Logger
import app.list.state.ListStateStore
import logging.Logger as ObjectLogger
import com.solsaria.features.fav.domain.FavListState
import io.reactivex.disposables.Disposable

/**
 * interactor supplies the state stream and the three actions behind every transition.
 * viewController is called only from inside state methods, never directly by the machine's own
 * functions.
 */
class FavScreenStateMachine(
    private val interactor: ListStateStore<FavListState>,
    private val viewController: ScreenView
) {
    /**
     * Most flags pair an on call when a state is entered with an off call from the state that
     * leaves it. For example, DATA.refresh calls showRefreshing(true) and REFRESH.onData calls
     * showRefreshing(false). showLoadError has no flag and reports a failure once.
     */
    interface ScreenView {
        fun showRefreshing(show: Boolean)
        fun showRefreshError(show: Boolean, error: Throwable? = null)
        fun showPageError(show: Boolean, error: Throwable? = null)
        fun showLoadError(error: Throwable)
        fun showEmptyLoading(show: Boolean)
        fun showEmptyError(show: Boolean, error: Throwable? = null)
        fun showData(show: Boolean, data: FavListState? = null)
        fun showEmptyData(show: Boolean, data: FavListState? = null)
        fun showPageProgress(show: Boolean)
    }

    /**
     * Subscription to the store's state stream; it is disposed when the machine is released.
     */
    private var stateDisposable: Disposable? = null
    /**
     * The single store action in flight; loadNextPage, reloadData and refreshData dispose it
     * before replacing it.
     */
    private var actionDisposable: Disposable? = null

    /**
     * Declared before the init block, so it is already EMPTY if observeState emits during
     * subscribe, because Kotlin runs initializers and init blocks in declaration order.
     */
    private var state: ScreenState = EMPTY()

    init {
        // Under RxJava, once the stream signals an error this subscription ends, so no further
        // FavListState values reach the machine.
        stateDisposable = interactor
            .observeState()
            .subscribe(this::onDataReceived, this::onDataError)
    }


    /**
     * Only DATA, DATA_REFRESH_ERROR and PAGE_ERROR act on this. ALL_DATA drops it, which stops
     * paging once an emission had hasMore=false.
     */
    fun requestNextPage() {
        state.loadNextPage()
    }

    /**
     * Empty-screen states answer with a clear through refreshData, while states that show data
     * call reloadData and move to RELOADING. Only RELEASED ignores it.
     */
    fun requestReload() {
        state.reload()
    }

    /**
     * Handled by EMPTY_ERROR, EMPTY_DATA, DATA, DATA_REFRESH_ERROR and PAGE_ERROR; in the other
     * states it does nothing.
     */
    fun requestRetry() {
        state.retry()
    }

    /**
     * Starts a clear of the store from every state except EMPTY_PROGRESS and RELEASED, which
     * ignore it.
     */
    fun requestRefresh() {
        state.refresh()
    }

    /**
     * Both subscriptions are disposed by RELEASED's init, and a second call does nothing because
     * RELEASED does not override release.
     */
    fun releaseState() {
        state.release()
    }

    // Events a state does not override are ignored.
    private interface ScreenState {
        fun refresh() {}
        fun loadNextPage() {}
        fun retry() {}
        /**
         * A state without an override, such as EMPTY or EMPTY_DATA, drops errors; only onDataError
         * also logs them.
         */
        fun onError(error: Throwable) {}
        fun reload() {}
        fun onData(data: FavListState) {}
        fun onEmpty(data: FavListState) {}
        fun release() {}
    }

    /**
     * Initial state before any request. refresh or reload starts the first load. An emission that
     * arrives without a request goes straight to DATA, ALL_DATA or EMPTY_DATA without touching the
     * loading indicator.
     */
    private inner class EMPTY() : ScreenState {
        init {
            ObjectLogger.of(this).log("----> ${EMPTY::class.java.simpleName}")
        }

        override fun refresh() {
            showEmptyProgress()
        }

        override fun reload() {
            showEmptyProgress()
        }

        private fun showEmptyProgress() {
            state = EMPTY_PROGRESS()
            viewController.showEmptyLoading(true)
            refreshData()
        }

        override fun onData(data: FavListState) {
            // Example: hasMore=true gives DATA, which accepts loadNextPage, and hasMore=false
            // gives ALL_DATA, which ignores it.
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showData(true, data)
        }

        override fun onEmpty(data: FavListState) {
            state = EMPTY_DATA()
            viewController.showEmptyData(true, data)
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /**
     * Full-screen loading with no data. refresh and retry are ignored while it waits. reload
     * re-runs refreshData, which disposes the running clear and starts a new one.
     */
    private inner class EMPTY_PROGRESS() : ScreenState {
        init {
            ObjectLogger.of(this).log("----> ${EMPTY_PROGRESS::class.java.simpleName}")
        }

        override fun onError(error: Throwable) {
            state = EMPTY_ERROR()
            viewController.showEmptyLoading(false)
            viewController.showEmptyError(true, error)
        }

        override fun reload() {
            refreshData()
        }

        override fun onData(data: FavListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showEmptyLoading(false)
            viewController.showData(true, data)
        }

        override fun onEmpty(data: FavListState) {
            state = EMPTY_DATA()
            viewController.showEmptyLoading(false)
            viewController.showEmptyData(true, data)
        }

        /**
         * Disposes here directly as well as through RELEASED's init.
         */
        override fun release() {
            state = RELEASED()
            actionDisposable?.dispose()
            stateDisposable?.dispose()
        }
    }

    /**
     * Full-screen error. refresh, retry and reload all hide the error and return to EMPTY_PROGRESS
     * with a new clear.
     */
    private inner class EMPTY_ERROR() : ScreenState {
        init {
            ObjectLogger.of(this).log("----> ${EMPTY_ERROR::class.java.simpleName}")
        }

        override fun refresh() {
            showEmptyErrorState()
        }

        override fun retry() {
            showEmptyErrorState()
        }

        override fun reload() {
            showEmptyErrorState()
        }

        private fun showEmptyErrorState() {
            state = EMPTY_PROGRESS()
            viewController.showEmptyError(false)
            viewController.showEmptyLoading(true)
            refreshData()
        }

        override fun onData(data: FavListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showEmptyError(false)
            viewController.showData(true, data)
        }

        override fun onEmpty(data: FavListState) {
            state = EMPTY_DATA()
            viewController.showEmptyError(false)
            viewController.showEmptyData(true, data)
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /**
     * A loaded but empty list. Any of refresh, retry or reload hides the empty view and starts a
     * clear.
     */
    private inner class EMPTY_DATA() : ScreenState {
        init {
            ObjectLogger.of(this).log("----> ${EMPTY_DATA::class.java.simpleName}")
        }

        override fun refresh() {
            showEmptyProgress()
        }

        override fun retry() {
            showEmptyProgress()
        }

        override fun reload() {
            showEmptyProgress()
        }

        private fun showEmptyProgress() {
            state = EMPTY_PROGRESS()
            viewController.showEmptyData(false)
            viewController.showEmptyLoading(true)
            refreshData()
        }

        override fun onData(data: FavListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showEmptyData(false)
            viewController.showData(true, data)
        }

        override fun onEmpty(data: FavListState) {
            // A further empty emission recreates EMPTY_DATA and shows the empty view again with
            // the new data.
            state = EMPTY_DATA()
            viewController.showEmptyData(true, data)
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /**
     * Terminal state. Its init disposes the stream and any running action. It overrides no event,
     * so every later request or callback is dropped.
     */
    private inner class RELEASED() : ScreenState {
        init {
            actionDisposable?.dispose()
            stateDisposable?.dispose()
        }
    }

    /**
     * Data is shown and more pages are available; this is the only data state that also accepts
     * retry as a refresh.
     */
    private inner class DATA() : ScreenState {
        init {
            ObjectLogger.of(this).log("----> ${DATA::class.java.simpleName}")
        }

        override fun refresh() {
            state = REFRESH()
            viewController.showRefreshing(true)
            refreshData()
        }

        override fun loadNextPage() {
            state = PAGE_PROGRESS()
            viewController.showPageProgress(true)
            // Qualified with this@FavScreenStateMachine because an unqualified call would resolve
            // to this state's own loadNextPage and recurse.
            this@FavScreenStateMachine.loadNextPage()
        }

        override fun retry() {
            refresh()
        }

        override fun reload() {
            state = RELOADING()
            viewController.showRefreshing(true)
            reloadData()
        }

        override fun onData(data: FavListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showData(true, data)
        }

        override fun onEmpty(data: FavListState) {
            state = EMPTY_DATA()
            // Hides the list before showing the empty view, so the two are never shown together
            // here.
            viewController.showData(false)
            viewController.showEmptyData(true, data)
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /**
     * All pages are loaded. It matches DATA except that loadNextPage and retry are ignored.
     */
    private inner class ALL_DATA() : ScreenState {
        init {
            ObjectLogger.of(this).log("----> ${ALL_DATA::class.java.simpleName}")
        }

        override fun refresh() {
            state = REFRESH()
            viewController.showRefreshing(true)
            refreshData()
        }

        override fun reload() {
            state = RELOADING()
            viewController.showRefreshing(true)
            reloadData()
        }

        override fun onData(data: FavListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showData(true, data)
        }

        override fun onEmpty(data: FavListState) {
            state = EMPTY_DATA()
            viewController.showData(false)
            viewController.showEmptyData(true, data)
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /**
     * Refresh over shown data. A repeated refresh recreates REFRESH and restarts the clear,
     * disposing the one in flight.
     */
    private inner class REFRESH : ScreenState {
        init {
            ObjectLogger.of(this).log("----> ${REFRESH::class.java.simpleName}")
        }

        override fun refresh() {
            state = REFRESH()
            viewController.showRefreshing(true)
            refreshData()
        }

        override fun onError(error: Throwable) {
            // The list stays as it was and the error is shown over it in DATA_REFRESH_ERROR.
            state = DATA_REFRESH_ERROR()
            viewController.showRefreshing(false)
            viewController.showRefreshError(true, error)
        }

        override fun reload() {
            state = RELOADING()
            viewController.showRefreshing(true)
            reloadData()
        }

        override fun onData(data: FavListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showRefreshing(false)
            viewController.showData(true, data)
        }

        override fun onEmpty(data: FavListState) {
            state = EMPTY_DATA()
            viewController.showRefreshing(false)
            viewController.showData(false)
            viewController.showEmptyData(true, data)
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /**
     * Data is still shown with a refresh error. Paging stays allowed, and each way out hides the
     * error first.
     */
    private inner class DATA_REFRESH_ERROR : ScreenState {
        init {
            ObjectLogger.of(this).log("----> ${DATA_REFRESH_ERROR::class.java.simpleName}")
        }

        override fun refresh() {
            state = REFRESH()
            viewController.showRefreshError(false)
            viewController.showRefreshing(true)
            refreshData()
        }

        override fun loadNextPage() {
            state = PAGE_PROGRESS()
            viewController.showRefreshError(false)
            viewController.showPageProgress(true)
            this@FavScreenStateMachine.loadNextPage()
        }

        override fun retry() {
            // Calls this state's own refresh, not the machine's.
            refresh()
        }

        override fun reload() {
            state = RELOADING()
            viewController.showRefreshError(false)
            viewController.showRefreshing(true)
            reloadData()
        }

        override fun onData(data: FavListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showRefreshError(false)
            viewController.showData(true, data)
        }

        override fun onEmpty(data: FavListState) {
            state = EMPTY_DATA()
            viewController.showRefreshError(false)
            viewController.showEmptyData(true, data)
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /**
     * Reload of the pages already loaded, running under the refresh indicator.
     */
    private inner class RELOADING : ScreenState {
        init {
            ObjectLogger.of(this).log("----> ${RELOADING::class.java.simpleName}")
        }

        override fun refresh() {
            state = REFRESH()
            viewController.showRefreshing(true)
            refreshData()
        }

        override fun onError(error: Throwable) {
            // Falls back to DATA whatever hasMore last was, and reports the failure once through
            // showLoadError instead of entering an error state.
            state = DATA()
            viewController.showRefreshing(false)
            viewController.showLoadError(error)
        }

        override fun reload() {
            state = RELOADING()
            viewController.showRefreshing(true)
            reloadData()
        }

        override fun onData(data: FavListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showRefreshing(false)
            viewController.showData(true, data)
        }

        override fun onEmpty(data: FavListState) {
            state = EMPTY_DATA()
            viewController.showRefreshing(false)
            viewController.showEmptyData(true, data)
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /**
     * Waiting for the next page. refresh or reload hide the page progress and start their own
     * action, which disposes the page load.
     */
    private inner class PAGE_PROGRESS : ScreenState {
        init {
            ObjectLogger.of(this).log("----> ${PAGE_PROGRESS::class.java.simpleName}")
        }

        override fun refresh() {
            state = REFRESH()
            viewController.showPageProgress(false)
            viewController.showRefreshing(true)
            refreshData()
        }

        override fun onError(error: Throwable) {
            state = PAGE_ERROR()
            viewController.showPageProgress(false)
            viewController.showPageError(true, error)
        }

        override fun reload() {
            state = RELOADING()
            viewController.showPageProgress(false)
            viewController.showRefreshing(true)
            reloadData()
        }

        override fun onData(data: FavListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showPageProgress(false)
            viewController.showData(true, data)
        }

        override fun onEmpty(data: FavListState) {
            state = EMPTY_DATA()
            viewController.showPageProgress(false)
            viewController.showEmptyData(true, data)
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /**
     * The next page failed. loadNextPage and retry both restart the page load.
     */
    private inner class PAGE_ERROR : ScreenState {
        init {
            ObjectLogger.of(this).log("----> ${PAGE_ERROR::class.java.simpleName}")
        }

        override fun refresh() {
            state = REFRESH()
            viewController.showPageError(false)
            viewController.showPageProgress(false)
            viewController.showRefreshing(true)
            refreshData()
        }

        override fun loadNextPage() {
            retry()
        }

        override fun retry() {
            state = PAGE_PROGRESS()
            viewController.showPageError(false)
            viewController.showPageProgress(true)
            this@FavScreenStateMachine.loadNextPage()
        }

        override fun onError(error: Throwable) {
            // A further error stays in PAGE_ERROR and shows the error again.
            state = PAGE_ERROR()
            viewController.showPageProgress(false)
            viewController.showPageError(true, error)
        }

        override fun reload() {
            state = RELOADING()
            viewController.showPageError(false)
            viewController.showPageProgress(false)
            viewController.showRefreshing(true)
            reloadData()
        }

        override fun onData(data: FavListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showPageError(false)
            viewController.showPageProgress(false)
            viewController.showData(true, data)
        }

        override fun onEmpty(data: FavListState) {
            state = EMPTY_DATA()
            viewController.showPageError(false)
            viewController.showPageProgress(false)
            viewController.showEmptyData(true, data)
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /**
     * Routing checks list emptiness only: a non-empty list goes to onData and an empty one to
     * onEmpty. So an empty list with hasMore=true still ends in EMPTY_DATA.
     */
    private fun onDataReceived(currentState: FavListState) {
        Logger.logDebug(this, "currentState.newData(size=${currentState.list.size}) thread=${Thread.currentThread()
            .name}")
        if (!currentState.list.isEmpty()) {
            state.onData(currentState)
        } else {
            state.onEmpty(currentState)
        }
    }

    /**
     * The current state reacts first, then the error is logged. This is the only error path that
     * logs.
     */
    private fun onDataError(error: Throwable) {
        state.onError(error)
        Logger.logThrowable(this, error)
    }

    /**
     * The next page is requested through the store's refresh action. The running action is
     * disposed first, so its late result or error cannot reach the new state.
     */
    private fun loadNextPage() {
        actionDisposable?.dispose()
        actionDisposable = interactor
            .refresh()
            .subscribe(this::onNextPageDone, this::onNextPageError)
    }

    /**
     * Nothing happens on success; any new page can only reach the view through observeState.
     */
    private fun onNextPageDone() {

    }

    /**
     * Goes to whatever state is current, normally PAGE_PROGRESS, which moves to PAGE_ERROR.
     */
    private fun onNextPageError(error: Throwable) {
        state.onError(error)
    }

    /**
     * Re-fetches the pages already loaded. A failure goes to onError, which RELOADING turns into
     * showLoadError.
     */
    private fun reloadData() {
        actionDisposable?.dispose()
        actionDisposable = interactor
            .reloadLoadedPages()
            .subscribe(this::onReloadDone, this::onReloadError)
    }

    private fun onReloadDone() {

    }

    private fun onReloadError(error: Throwable) {
        state.onError(error)
    }

    /**
     * Clears the store. Used for first loads, refreshes, and reloads from empty-screen states.
     */
    private fun refreshData() {
        actionDisposable?.dispose()
        actionDisposable = interactor
            .clear()
            .subscribe(this::onRefreshDone, this::onRefreshError)
    }

    private fun onRefreshDone() {

    }

    /**
     * Under REFRESH this leads to DATA_REFRESH_ERROR, and under EMPTY_PROGRESS to EMPTY_ERROR.
     */
    private fun onRefreshError(error: Throwable) {
        state.onError(error)
    }
}
