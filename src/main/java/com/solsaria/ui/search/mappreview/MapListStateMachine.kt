/*
 * Drives a paged map-preview list through a set of state objects and tells a view listener which
 * parts to show: data, empty screen, spinners and errors. Public actions such as restart, reload,
 * loadNextPage, cancel and dismiss go to the current State, which switches `state` to a new
 * object, updates the listener and may start a request on the bound ListStateStore. Requests only
 * report failure through their own subscription. Their completion handlers are empty, and new list
 * contents arrive separately through the store's observeState stream, which handleNewData passes
 * to the current state. A store must be bound through restart(newInteractor) before any action can
 * load anything.
 */
package com.solsaria.ui.search.mappreview

import app.errorlog.Logger
import app.list.state.ListStateStore
import com.solsaria.model.interactor.map.MapPreviewListState
import io.reactivex.disposables.Disposable

/**
 * The viewController is called synchronously from every transition, so it sees show/hide calls in
 * the order each state method issues them.
 */
class MapListStateMachine(
        private val viewController: StateMachineListener,
        private val verbose: Boolean = false
) {

    interface StateMachineListener {

        fun showData(show: Boolean, data: MapPreviewListState? = null)

        fun showPageProgress(show: Boolean)

        fun showRefreshError(show: Boolean, error: Throwable? = null)

        fun showEmptyProgress(show: Boolean)

        fun showEmptyError(show: Boolean, error: Throwable? = null)

        fun showPageError(show: Boolean, error: Throwable? = null)

        fun showError(error: Throwable)

        fun showEmpty(show: Boolean)

        fun showRefreshing(show: Boolean)

    }

    /**
     * Each transition creates a new State instance, and its init block logs the new name when
     * verbose is set. No transition changes anything beyond this field, the listener and the
     * disposables.
     */
    private var state: State = EMPTY()

    /**
     * Set only by bindInteractor. While it is null, every subscribeTo call leaves loadDisposable
     * null and starts no request.
     */
    private var interactor: ListStateStore<MapPreviewListState>? = null

    /**
     * Holds the single in-flight clear, reloadLoadedPages or loadMore request. Each subscribeTo
     * method disposes it before starting another, so only the newest request can report an error.
     */
    private var loadDisposable: Disposable? = null
    /**
     * Holds the observeState subscription. It is replaced only in bindInteractor, so after
     * resetView disposes it, data resumes only when restart receives a non-null store.
     */
    private var dataDisposable: Disposable? = null

    /**
     * Holds the last emission, which is written before the state sees it. RELOADING.onError uses
     * it to put the previous list back on screen after a failed reload.
     */
    private var lastData: MapPreviewListState? = null


    /**
     * The default bodies are empty, so an action or result that a state does not override is
     * silently ignored in that state.
     */
    private interface State {


        fun onData(data: MapPreviewListState) {}

        fun onError(error: Throwable) {}

        fun loadNextPage() {}

        fun restart() {}

        fun reload() {}

        fun cancel() {}

        fun dismiss() {}

    }

    /**
     * Entered when an emission has hasMore false. It has no loadNextPage override, so paging
     * requests are ignored until data with hasMore true arrives.
     */
    private inner class ALL_DATA : State {

        init {
            if (verbose) Logger.logDebug(this, "MP: State -> ${ALL_DATA::class.java.simpleName}")
        }

        override fun onData(data: MapPreviewListState) {

            // Every onData picks the next state the same way. For example, hasMore true leads to
            // DATA, where loadNextPage works, and hasMore false leads to ALL_DATA.
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showData(true, data)

        }

        override fun reload() {
            state = RELOADING()
            viewController.showRefreshing(true)
            subscribeToReload()
        }

        override fun restart() {
            state = EMPTY_PROGRESS()
            viewController.showData(false)
            viewController.showEmptyProgress(true)
            subscribeToRestart()
        }

        override fun dismiss() {
            state = EMPTY()
            resetView()
        }

    }

    /**
     * Reached only when the first load from an empty screen fails. It has no onError override, so
     * further failures do not change the screen.
     */
    private inner class EMPTY_ERROR : State {

        init {
            Logger.logDebug(this, "MP: State -> ${EMPTY_ERROR::class.java.simpleName}")
        }

        override fun onData(data: MapPreviewListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showEmptyError(false)
            viewController.showData(true, data)
        }

        /**
         * From an empty error there is no loaded list to refresh, so a reload is handled as a full
         * restart.
         */
        override fun reload() {
            restart()
        }

        override fun restart() {
            state = EMPTY_PROGRESS()
            viewController.showEmptyError(false)
            viewController.showEmptyProgress(true)
            subscribeToRestart()
        }

        override fun dismiss() {
            state = EMPTY()
            resetView()
        }

    }

    /**
     * Shown while clear runs with no list on screen. Data leads to DATA or ALL_DATA, and failure
     * leads to EMPTY_ERROR.
     */
    private inner class EMPTY_PROGRESS : State {

        init {
            if (verbose) Logger.logDebug(this, "MP: State -> ${EMPTY_PROGRESS::class.java.simpleName}")
        }

        override fun onData(data: MapPreviewListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showEmptyProgress(false)
            viewController.showData(true, data)
        }

        override fun onError(error: Throwable) {
            state = EMPTY_ERROR()
            viewController.showEmptyProgress(false)
            viewController.showEmptyError(true, error)
        }

        /**
         * Cancelling before any data exists drops back to EMPTY and unsubscribes both streams
         * through dismiss.
         */
        override fun cancel() {
            dismiss()
        }

        /**
         * This re-runs clear without a new state object. subscribeToRestart still hides the data
         * view and replaces the pending request.
         */
        override fun reload() {
            subscribeToRestart()
        }

        override fun restart() {
            state = EMPTY_PROGRESS()
            subscribeToRestart()
        }

        override fun dismiss() {
            state = EMPTY()
            resetView()
        }

    }

    /**
     * Entered when loadMore fails. The loaded list stays visible, and the page error sits in the
     * paging area.
     */
    private inner class PAGE_ERROR : State {

        init {
            if (verbose) Logger.logDebug(this, "MP: State -> ${PAGE_ERROR::class.java.simpleName}")
        }

        override fun onData(data: MapPreviewListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showPageError(false)
            viewController.showPageProgress(false)
            viewController.showData(true, data)
        }

        /**
         * A repeated failure keeps the state at PAGE_ERROR and shows the newer error.
         */
        override fun onError(error: Throwable) {
            state = PAGE_ERROR()
            viewController.showPageProgress(false)
            viewController.showPageError(true, error)
        }

        override fun loadNextPage() {
            retryPageLoad()
        }

        override fun reload() {
            state = RELOADING()
            viewController.showPageError(false)
            viewController.showPageProgress(false)
            viewController.showRefreshing(true)
            subscribeToReload()
        }

        override fun restart() {
            state = EMPTY_PROGRESS()
            viewController.showData(false)
            viewController.showPageError(false)
            viewController.showPageProgress(false)
            viewController.showEmptyProgress(true)
            subscribeToRestart()
        }

        /**
         * This drops the failed page attempt and returns to DATA, so a later loadNextPage tries
         * again. The data stream keeps running.
         */
        override fun cancel() {
            state = DATA()
            viewController.showPageError(false)
            viewController.showPageProgress(false)
            loadDisposable?.dispose()
        }

        override fun dismiss() {
            state = EMPTY()
            resetView()
        }


        /**
         * Used for loadNextPage in this state, so scrolling to the end again retries the failed
         * page.
         */
        fun retryPageLoad() {
            state = PAGE_PROGRESS()
            viewController.showPageError(false)
            viewController.showPageProgress(true)
            subscribeToPageLoad()
        }

    }

    /**
     * Its restart, reload, cancel and dismiss mirror RELOADING. onError differs: it keeps the
     * refresh error on screen in DATA_REFRESH_ERROR instead of returning to DATA.
     */
    private inner class REFRESH : State {

        init {
            if (verbose) Logger.logDebug(this, "MP: State -> ${REFRESH::class.java.simpleName}")
        }

        override fun onData(data: MapPreviewListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showRefreshing(false)
            viewController.showData(true, data)
        }

        override fun onError(error: Throwable) {
            state = DATA_REFRESH_ERROR()
            viewController.showRefreshing(false)
            viewController.showRefreshError(true, error)
        }

        override fun restart() {
            state = EMPTY_PROGRESS()
            viewController.showData(false)
            viewController.showRefreshing(false)
            viewController.showEmptyProgress(true)
            subscribeToRestart()
        }

        override fun reload() {
            state = RELOADING()
            viewController.showRefreshing(true)
            subscribeToReload()
        }

        override fun cancel() {
            state = DATA()
            viewController.showRefreshing(false)
            loadDisposable?.dispose()
        }

        override fun dismiss() {
            state = EMPTY()
            resetView()
        }

    }

    /**
     * The list stays usable in this state. loadNextPage clears the refresh error and starts paging
     * directly.
     */
    private inner class DATA_REFRESH_ERROR : State {

        init {
            if (verbose) Logger.logDebug(this, "MP: State -> ${DATA_REFRESH_ERROR::class.java.simpleName}")
        }

        override fun onData(data: MapPreviewListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showRefreshError(false)
            viewController.showData(true, data)
        }

        override fun loadNextPage() {
            state = PAGE_PROGRESS()
            viewController.showRefreshError(false)
            viewController.showPageProgress(true)
            subscribeToPageLoad()
        }

        override fun restart() {
            state = EMPTY_PROGRESS()
            viewController.showRefreshError(false)
            viewController.showData(false)
            viewController.showEmptyProgress(true)
            subscribeToRestart()
        }

        override fun reload() {
            state = RELOADING()
            viewController.showRefreshError(false)
            viewController.showRefreshing(true)
            subscribeToReload()
        }

        override fun dismiss() {
            state = EMPTY()
            resetView()
        }

    }

    /**
     * This is the initial state and the state after any dismiss. Only restart starts work, and
     * incoming data or errors are ignored here.
     */
    private inner class EMPTY : State {

        init {
            if (verbose) Logger.logDebug(this, "MP: State -> ${EMPTY::class.java.simpleName}")
        }

        /**
         * This shows the empty view together with its progress before clear runs.
         */
        override fun restart() {
            state = EMPTY_PROGRESS()
            viewController.showEmpty(true)
            viewController.showEmptyProgress(true)
            subscribeToRestart()
        }

        /**
         * With no loaded pages, a reload has nothing to refresh.
         */
        override fun reload() {
            // Do nothing
        }

        override fun dismiss() {
            state = EMPTY()
            resetView()
        }

    }

    /**
     * Entered when an emission has hasMore true. This is the state where loadNextPage starts a
     * page request.
     */
    private inner class DATA : State {

        init {
            if (verbose) Logger.logDebug(this, "MP: State -> ${DATA::class.java.simpleName}")
        }

        override fun onData(data: MapPreviewListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showData(true, data)

        }

        override fun loadNextPage() {
            state = PAGE_PROGRESS()
            viewController.showPageProgress(true)
            subscribeToPageLoad()
        }

        override fun restart() {
            state = EMPTY_PROGRESS()
            viewController.showData(false)
            viewController.showEmptyProgress(true)
            subscribeToRestart()
        }

        /**
         * Unlike ALL_DATA.reload, this also hides the data view while the loaded pages are
         * refetched.
         */
        override fun reload() {
            state = RELOADING()
            viewController.showData(false)
            viewController.showRefreshing(true)
            subscribeToReload()
        }

        override fun dismiss() {
            state = EMPTY()
            resetView()
        }

    }

    /**
     * onData covers both a new page and any other emission that arrives while loadMore is pending.
     */
    private inner class PAGE_PROGRESS : State {

        init {
            if (verbose) Logger.logDebug(this, "MP: State -> ${PAGE_PROGRESS::class.java.simpleName}")
        }

        override fun onData(data: MapPreviewListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showPageProgress(false)
            viewController.showData(true, data)
        }

        override fun onError(error: Throwable) {
            state = PAGE_ERROR()
            viewController.showPageProgress(false)
            viewController.showPageError(true, error)
        }

        /**
         * Disposing loadDisposable stops only the page request. Its error handler will not fire,
         * and the state returns to DATA.
         */
        override fun cancel() {
            state = DATA()
            viewController.showPageProgress(false)
            loadDisposable?.dispose()
        }

        override fun restart() {
            state = EMPTY_PROGRESS()
            viewController.showData(false)
            viewController.showPageProgress(false)
            viewController.showEmptyProgress(true)
            subscribeToRestart()
        }

        override fun reload() {
            state = RELOADING()
            viewController.showPageProgress(false)
            viewController.showRefreshing(true)
            subscribeToReload()
        }

        override fun dismiss() {
            state = EMPTY()
            resetView()
        }

    }

    /**
     * A failure here is not kept as a separate error state. onError returns to DATA and reports
     * the error once through showError.
     */
    private inner class RELOADING : State {

        init {
            if (verbose) Logger.logDebug(this, "MP: State -> ${RELOADING::class.java.simpleName}")
        }

        override fun onData(data: MapPreviewListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showRefreshing(false)
            viewController.showData(true, data)
        }

        /**
         * The state becomes DATA even when the last emission had hasMore false, so loadNextPage is
         * accepted afterwards.
         */
        override fun onError(error: Throwable) {
            state = DATA()
            viewController.showRefreshing(false)
            // The data is re-shown only if something was received before. With lastData null, only
            // the error is reported.
            lastData?.let { viewController.showData(true, it) }
            viewController.showError(error)
        }

        override fun cancel() {
            state = DATA()
            viewController.showRefreshing(false)
            loadDisposable?.dispose()
        }

        override fun restart() {
            state = EMPTY_PROGRESS()
            viewController.showData(false)
            viewController.showRefreshing(false)
            viewController.showEmptyProgress(true)
            subscribeToRestart()
        }

        override fun reload() {
            state = RELOADING()
            viewController.showRefreshing(true)
            subscribeToReload()
        }

        override fun dismiss() {
            state = EMPTY()
            resetView()
        }

    }

    /**
     * Constructing it disposes both subscriptions. It overrides no action, so every later call is
     * ignored.
     */
    private inner class RELEASED : State {

        init {
            if (verbose) Logger.logDebug(this, "MP: State -> ${RELEASED::class.java.simpleName}")
            loadDisposable?.dispose()
            dataDisposable?.dispose()
        }

    }

    /**
     * Completion needs no handling because the new page arrives through observeState.
     */
    private fun onPageLoadCompleted() {

    }

    private fun onRestartCompleted() {

    }

    private fun onReloadCompleted() {

    }

    /**
     * Failures of clear, reloadLoadedPages and loadMore all go to the current state. DATA,
     * ALL_DATA, EMPTY, EMPTY_ERROR and DATA_REFRESH_ERROR do not override onError, so a late
     * failure reaching them is dropped.
     */
    private fun handlePageLoadError(error: Throwable) {
        state.onError(error)
    }

    /**
     * The same routing as handlePageLoadError applies to a failed clear.
     */
    private fun handleRestartError(error: Throwable) {
        state.onError(error)
    }

    /**
     * The same routing applies to a failed reloadLoadedPages.
     */
    private fun handleReloadError(error: Throwable) {
        state.onError(error)
    }

    /**
     * This hides the list and the empty view and stops both the pending request and the data
     * stream. Only bindInteractor re-creates the data stream.
     */
    private fun resetView() {
        viewController.showData(false)
        viewController.showEmpty(false)

        loadDisposable?.dispose()
        dataDisposable?.dispose()

    }

    /**
     * A request that is still running is disposed first, so its late result cannot reach a newer
     * state.
     */
    private fun subscribeToPageLoad() {
        loadDisposable?.dispose()
        loadDisposable = interactor
                ?.loadMore()
                ?.subscribe({ this.onPageLoadCompleted() }, { handlePageLoadError(it) })

    }

    /**
     * The data view is hidden here as well as in most callers, so every restart path, including
     * EMPTY_PROGRESS.reload, clears the list from the screen.
     */
    private fun subscribeToRestart() {

        viewController.showData(false)
        loadDisposable?.dispose()
        loadDisposable = interactor?.clear()
                ?.subscribe({ this.onRestartCompleted() }, { handleRestartError(it) })

    }

    /**
     * The store refetches the pages it already holds, and the refreshed list arrives through
     * observeState.
     */
    private fun subscribeToReload() {
        loadDisposable?.dispose()
        loadDisposable = interactor?.reloadLoadedPages()
                ?.subscribe({ this.onReloadCompleted() }, { handleReloadError(it) })

    }

    /**
     * This is the single entry for emitted data. Every state transition driven by data starts
     * here.
     */
    private fun handleNewData(data: MapPreviewListState) {
        Logger.logInfo(this, "Map List - new data!!!")
        lastData = data
        state.onData(data)
    }

    /**
     * Errors on the data stream are only logged and never reach the current state, so no error
     * view is shown for them.
     */
    private fun handleDataError(error: Throwable) {
        Logger.logThrowable(this, error)
    }

    /**
     * Both old subscriptions are disposed before the new store is observed, so no emission or
     * request result from a previous store reaches the state machine.
     */
    private fun bindInteractor(newInteractor: ListStateStore<MapPreviewListState>) {
        interactor = newInteractor

        loadDisposable?.dispose()
        dataDisposable?.dispose()

        dataDisposable = interactor?.observeState()
                ?.subscribe({ handleNewData(it) }, { handleDataError(it) })
    }

    /**
     * The current state decides. Only DATA, PAGE_ERROR and DATA_REFRESH_ERROR start a page load.
     */
    fun loadNextPage() {
        if (verbose) Logger.logDebug(this, "MP: Action -> loadNewPage")
        state.loadNextPage()
    }

    fun reload() {
        Logger.logDebug(this, "MP: Action -> reload")
        state.reload()
    }

    /**
     * The store is bound before the state acts, so the clear started by restart runs on the new
     * store. A null argument keeps the current binding.
     */
    fun restart(newInteractor: ListStateStore<MapPreviewListState>?) {
        if (verbose) Logger.logDebug(this, "MP: Action -> restart")

        if (newInteractor != null) bindInteractor(newInteractor)

        state.restart()
    }

    /**
     * Cancel has an effect only in states with a pending request, plus PAGE_ERROR.
     */
    fun cancel() {
        if (verbose) Logger.logDebug(this, "MP: Action -> cancel")
        state.cancel()
    }

    /**
     * Every state that overrides dismiss goes to EMPTY and calls resetView, so a later restart
     * must pass a store before data can show again.
     */
    fun dismiss() {
        if (verbose) Logger.logDebug(this, "MP: Action -> dismiss")
        state.dismiss()
    }

}
