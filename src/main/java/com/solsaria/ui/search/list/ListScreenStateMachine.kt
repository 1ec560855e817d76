/*
 * Drives a paged search-results list screen through a set of modes, turning user actions and store
 * results into calls on a ListView. Each public method forwards to the current ScreenState object.
 * That object decides whether to ignore the event, start a load through the ListStateStore, or
 * replace `state` with the next mode. List snapshots arrive through the observeState subscription
 * opened at construction, and handleState routes them to onData or onEmptyData. Calling release
 * disposes both subscriptions and makes every later event a no-op.
 */
package com.solsaria.ui.search.list

import app.errorlog.Logger
import app.list.state.ListStateStore
import com.solsaria.data.api.errors.ApiException
import com.solsaria.model.entity.SerpListState
import io.reactivex.disposables.Disposable

/**
 * Starts listening to the store during construction, so snapshots can reach the current mode
 * before the view calls anything. The starting mode is EMPTY, which reacts to data but not to
 * errors.
 */
class ListScreenStateMachine(
    private val interactor: ListStateStore<SerpListState>,
    private val viewController: ListView
) {

    /**
     * Implemented by the screen and only called by the machine. Most transitions hide the
     * indicator or message of the mode being left before showing those of the mode being entered.
     */
    interface ListView {
        /** Отображает или скрывает значок ожидания обновления списка */
        fun setRefreshing(show: Boolean)

        /** Отображает или скрывает предупреждение об ошибке во время обновления списка */
        fun showRefreshError(show: Boolean, error: Throwable? = null)

        /** Отображает или скрывает предупреждение об ошибке загрузки следующей страницы */
        fun showPageError(show: Boolean, error: Throwable? = null)

        /** Отображает предупреждение об ошибке во время перезагрузки списка */
        fun showReloadError(error: Throwable)

        /** Отображает или скрывает индикаторы ожидания загрузки данных в пустом состоянии */
        fun setEmptyLoading(show: Boolean)

        /** Отображает или скрывает предупреждение об ошибке в пустом состоянии при загрузке данных */
        fun showEmptyError(show: Boolean, error: Throwable? = null)

        /** Вызывается, когда сервер ответил кодом 404 */
        fun clear()

        /** Отображает или скрывает предупреждение о пустом состоянии */
        fun showEmptyData(show: Boolean, data: SerpListState? = null)

        /** Отображает или скрывает индикатор ожидания загрузки следующей страницы */
        fun setPageLoading(show: Boolean)

        /** Отображает или скрывает список */
        fun showData(show: Boolean, data: SerpListState? = null)
    }

    /**
     * Each screen mode has one implementation, and every event (public API, store subscription or
     * load callback) is dispatched to the current instance. A mode moves the machine by assigning
     * a fresh instance to `state`. An empty method body means the event is ignored in that mode.
     */
    private interface ScreenState {
        fun refresh()
        fun loadNextPage()
        fun pullToRefresh()
        fun cancel()
        /**
         * Called only from the 404 branches of the load error handlers. In every mode except
         * RELEASED it asks the view to clear and leaves `state` unchanged.
         */
        fun retry()
        /**
         * Receives stream errors from observeState and every non-404 failure of the three load
         * calls.
         */
        fun onError(error: Throwable)
        fun startEmptyLoad()
        /**
         * Receives snapshots with at least one listing, plus title-changed copies from
         * updateTitle. The snapshot's hasMore flag picks DATA or ALL_DATA as the next mode.
         */
        fun onData(data: SerpListState)
        fun reload()
        /**
         * Receives snapshots whose listings list is empty.
         */
        fun onEmptyData(data: SerpListState)
        /**
         * Every mode's release ends in RELEASED, whose constructor disposes both subscriptions.
         */
        fun release()
    }

    /**
     * Declared before stateDisposable because the subscription is opened while the object is being
     * initialized, and a snapshot or error delivered during subscribe calls into `state`.
     */
    private var state: ScreenState =
        EMPTY()
    /**
     * Holds the single in-flight load. Each start method disposes it before storing the next one,
     * and the cancel and release paths dispose it too.
     */
    private var loadDisposable: Disposable? = null
    /**
     * Opened once in the constructor and disposed only on the way into RELEASED.
     */
    private var stateDisposable: Disposable? = interactor.observeState().subscribe(
        { data -> handleState(data) },
        { error -> handleStateError(error) }
    )
    /**
     * Last snapshot received from the store, kept so updateTitle can replay it. It stays null
     * until the first emission.
     */
    private var lastState : SerpListState? = null

    /**
     * These actions forward to whatever mode is current. For example, pullToRefresh starts a
     * refresh from DATA and retries the failed page from PAGE_ERROR. It is ignored in EMPTY, in
     * ALL_DATA and while any load is running.
     */
    fun pullToRefresh() = state.pullToRefresh()
    fun startEmptyLoad() = state.startEmptyLoad()
    fun loadNextPage() = state.loadNextPage()
    fun refresh() = state.refresh()
    fun cancel() = state.cancel()
    fun reload() = state.reload()

    /**
     * Routes by listing count: a snapshot with one or more listings goes to onData, an empty one
     * to onEmptyData. The snapshot is recorded only after the mode has handled it.
     */
    private fun handleState(data: SerpListState) {
        if (data.listings.isNotEmpty()) state.onData(data) else state.onEmptyData(data)
        lastState = data
    }

    /**
     * Only EMPTY_PROGRESS, REFRESH, PAGE_PROGRESS, PAGE_ERROR and RELOADING react to onError. In
     * every other mode a stream error is only logged.
     */
    private fun handleStateError(e: Throwable) {
        state.onError(e)
        Logger.logThrowable(this, e)
    }

    /**
     * Pushes a copy of the last snapshot, carrying the new title, through the current mode's
     * onData, which may also switch mode according to hasMore. lastState itself keeps the old
     * title. Does nothing before the first snapshot, and has no effect in DATA_REFRESH_ERROR and
     * RELEASED, whose onData is empty.
     */
    fun updateTitle(title: String) {
        lastState?.let { listState ->
            state.onData(
                listState.copy(
                    title = title
                )
            )
        }
    }

    // ---- сервер ------------------------------------------------------------------------------

    private fun startRefresh() {
        // Disposing first means a load superseded by a new start never reports completion or
        // errors back to the machine.
        loadDisposable?.dispose()
        // Success does nothing here, so the view changes only when a snapshot arrives through
        // handleState or this call fails.
        loadDisposable =
            interactor.clear().subscribe(
                { refreshComplete() },
                { e -> handleRefreshError(e) }
            )
    }

    /**
     * Leaves the mode untouched: the mode that started the load stays current until a snapshot or
     * error arrives.
     */
    private fun refreshComplete() {
    }

    /**
     * An ApiException with httpCode 404 goes to retry, which makes the view clear. Any other
     * failure, including non-API exceptions, goes to the current mode's onError; for example,
     * REFRESH turns it into DATA_REFRESH_ERROR.
     */
    private fun handleRefreshError(e: Throwable) {
        if (e is ApiException && e.httpCode == 404) state.retry() else state.onError(e)
    }

    /**
     * Same pattern as startRefresh, but asks the store to reload the pages already loaded instead
     * of clearing.
     */
    private fun startReload() {
        loadDisposable?.dispose()
        loadDisposable =
            interactor.reloadLoadedPages().subscribe(
                { reloadComplete() },
                { e -> handleReloadError(e) }
            )
    }

    private fun reloadComplete() {
    }

    /**
     * Same 404 split as handleRefreshError, applied to reload failures.
     */
    private fun handleReloadError(e: Throwable) {
        if (e is ApiException && e.httpCode == 404) state.retry() else state.onError(e)
    }

    /**
     * Callers set PAGE_PROGRESS before this runs, so a result or failure here is handled as a page
     * load.
     */
    private fun startLoadNextPage() {
        loadDisposable?.dispose()
        loadDisposable =
            interactor.refresh().subscribe(
                { loadNextPageComplete() },
                { e -> handleLoadNextPageError(e) }
            )
    }

    private fun loadNextPageComplete() {
    }

    /**
     * Same 404 split. A non-404 failure reaching PAGE_PROGRESS keeps the list visible and shows
     * the page error.
     */
    private fun handleLoadNextPageError(e: Throwable) {
        if (e is ApiException && e.httpCode == 404) state.retry() else state.onError(e)
    }

    /** Пустое состояние экрана */
    private inner class EMPTY : ScreenState {
        /**
         * Nothing is shown yet, so there is no list to pull or extend. The way out by user action
         * is startEmptyLoad, reached directly or through refresh and reload.
         */
        override fun pullToRefresh() {
        }

        override fun loadNextPage() {
        }

        override fun retry() {
            viewController.clear()
        }

        override fun refresh() = startEmptyLoad()

        override fun reload() = startEmptyLoad()

        /**
         * The mode is switched before startRefresh so that a failure reported during subscribe
         * already finds EMPTY_PROGRESS and becomes EMPTY_ERROR.
         */
        override fun startEmptyLoad() {
            state = EMPTY_PROGRESS()
            viewController.setEmptyLoading(true)
            startRefresh()
        }

        /**
         * A snapshot can arrive here without any load, because the store subscription is live from
         * construction. hasMore decides whether next pages can be requested.
         */
        override fun onData(data: SerpListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showData(true, data)
        }

        override fun onEmptyData(data: SerpListState) {
            state = EMPTY_DATA()
            viewController.showEmptyData(true, data)
        }

        override fun cancel() {
        }

        override fun onError(error: Throwable) {
        }

        /**
         * Constructing RELEASED disposes both subscriptions.
         */
        override fun release() {
            state = RELEASED()
        }
    }

    /** Пустое состояние с ошибкой загрузки */
    private inner class EMPTY_ERROR : ScreenState {
        /**
         * Unlike EMPTY, a pull here restarts the load from the error screen.
         */
        override fun pullToRefresh() {
            startEmptyLoad()
        }

        override fun loadNextPage() {
        }

        override fun retry() {
            viewController.clear()
        }

        override fun refresh() = startEmptyLoad()

        override fun reload() = startEmptyLoad()

        /**
         * Hides the error before showing the loading indicator. The mode is set first for the same
         * reason as in EMPTY.
         */
        override fun startEmptyLoad() {
            state =
                EMPTY_PROGRESS()
            viewController.showEmptyError(false)
            viewController.setEmptyLoading(true)
            startRefresh()
        }

        /**
         * A snapshot arriving while the error is shown replaces the error directly.
         */
        override fun onData(data: SerpListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showEmptyError(false)
            viewController.showData(true, data)
        }

        override fun onEmptyData(data: SerpListState) {
            state =
                EMPTY_DATA()
            viewController.showEmptyError(false)
            viewController.showEmptyData(true, data)
        }

        override fun cancel() {
        }

        override fun onError(error: Throwable) {
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /** Пустое состояние с сообщением о пустых данных */
    private inner class EMPTY_DATA : ScreenState {
        /**
         * Pull, refresh and reload all restart the full load from this empty-result screen.
         */
        override fun pullToRefresh() {
            startEmptyLoad()
        }

        override fun loadNextPage() {
        }

        override fun retry() {
            viewController.clear()
        }

        override fun refresh() = startEmptyLoad()

        override fun reload() = startEmptyLoad()

        override fun startEmptyLoad() {
            state =
                EMPTY_PROGRESS()
            viewController.showEmptyData(false)
            viewController.setEmptyLoading(true)
            startRefresh()
        }

        override fun onData(data: SerpListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showEmptyData(false)
            viewController.showData(true, data)
        }

        /**
         * A new empty snapshot re-enters EMPTY_DATA and passes the new data to the view without
         * hiding the old message first.
         */
        override fun onEmptyData(data: SerpListState) {
            state =
                EMPTY_DATA()
            viewController.showEmptyData(true, data)
        }

        override fun cancel() {
        }

        override fun onError(error: Throwable) {
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /** Пустое состояние во время загрузки данных */
    private inner class EMPTY_PROGRESS : ScreenState {
        /**
         * While the first load runs, pulls, page requests and refresh are dropped.
         */
        override fun pullToRefresh() {}

        override fun loadNextPage() {}

        override fun retry() {
            viewController.clear()
        }

        override fun refresh() {}

        override fun onData(data: SerpListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.setEmptyLoading(false)
            viewController.showData(true, data)
        }

        override fun onEmptyData(data: SerpListState) {
            state = EMPTY_DATA()
            viewController.setEmptyLoading(false)
            viewController.showEmptyData(true, data)
        }

        override fun onError(error: Throwable) {
            state = EMPTY_ERROR()
            viewController.setEmptyLoading(false)
            viewController.showEmptyError(true, error)
        }

        /**
         * Restarts the load without changing mode, because startRefresh disposes the running load
         * first.
         */
        override fun startEmptyLoad() {
            startRefresh()
        }

        /**
         * Reload here restarts the clearing refresh rather than reloading loaded pages.
         */
        override fun reload() = startRefresh()

        /**
         * Drops back to EMPTY and disposes the load so its late result or error cannot reach the
         * machine. Snapshots from the store subscription are still handled.
         */
        override fun cancel() {
            state = EMPTY()
            viewController.setEmptyLoading(false)
            loadDisposable?.dispose()
        }

        /**
         * Disposes both subscriptions, and RELEASED's constructor then disposes them again.
         */
        override fun release() {
            state = RELEASED()
            loadDisposable?.dispose()
            stateDisposable?.dispose()
        }
    }

    /** Отображаются данные */
    private inner class DATA : ScreenState {
        /**
         * A pull in DATA is a full refresh, shown with the refresh indicator over the current
         * list.
         */
        override fun pullToRefresh() {
            refresh()
        }

        /**
         * PAGE_PROGRESS must be current before startLoadNextPage so that a failure lands in
         * PAGE_PROGRESS.onError and becomes PAGE_ERROR.
         */
        override fun loadNextPage() {
            state = PAGE_PROGRESS()
            viewController.setPageLoading(true)
            startLoadNextPage()
        }

        override fun retry() {
            viewController.clear()
        }

        override fun refresh() {
            state = REFRESH()
            viewController.setRefreshing(true)
            startRefresh()
        }

        /**
         * Reload keeps the list visible under the refresh indicator and reloads the already loaded
         * pages instead of clearing the store.
         */
        override fun reload() {
            state = RELOADING()
            viewController.setRefreshing(true)
            startReload()
        }

        override fun onData(data: SerpListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showData(true, data)
        }

        /**
         * An empty snapshot hides the list and shows the empty-data screen.
         */
        override fun onEmptyData(data: SerpListState) {
            state = EMPTY_DATA()
            viewController.showData(false)
            viewController.showEmptyData(true, data)
        }

        override fun cancel() {
        }

        /**
         * Errors from the store stream are only logged while the list is shown.
         */
        override fun onError(error: Throwable) {
        }

        /**
         * Hides the list and restarts from the empty loading screen, as on first load.
         */
        override fun startEmptyLoad() {
            state = EMPTY_PROGRESS()
            viewController.showData(false)
            viewController.setEmptyLoading(true)
            startRefresh()
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /** Отображаются все данные, следующая страница не загружается */
    private inner class ALL_DATA : ScreenState {
        /**
         * With hasMore false, pulls and next-page requests are ignored, while refresh and reload
         * still work.
         */
        override fun pullToRefresh() {}

        override fun loadNextPage() {
        }

        override fun retry() {
            viewController.clear()
        }

        override fun refresh() {
            state = REFRESH()
            viewController.setRefreshing(true)
            startRefresh()
        }

        override fun reload() {
            state = RELOADING()
            viewController.setRefreshing(true)
            startReload()
        }

        override fun onData(data: SerpListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showData(true, data)
        }

        override fun onEmptyData(data: SerpListState) {
            state =
                EMPTY_DATA()
            viewController.showData(false)
            viewController.showEmptyData(true, data)
        }

        override fun cancel() {
        }

        override fun onError(error: Throwable) {
        }

        override fun startEmptyLoad() {
            state = EMPTY_PROGRESS()
            viewController.showData(false)
            viewController.setEmptyLoading(true)
            startRefresh()
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /** Обновление списка */
    private inner class REFRESH : ScreenState {
        override fun pullToRefresh() {
        }

        override fun loadNextPage() {
        }

        override fun retry() {
            viewController.clear()
        }

        /**
         * A second refresh replaces the mode with a new REFRESH and restarts the load.
         * startRefresh disposes the first load, so only the second reports back.
         */
        override fun refresh() {
            state = REFRESH()
            viewController.setRefreshing(true)
            startRefresh()
        }

        override fun reload() {
            state = RELOADING()
            viewController.setRefreshing(true)
            startReload()
        }

        override fun onData(data: SerpListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.setRefreshing(false)
            viewController.showData(true, data)
        }

        override fun onEmptyData(data: SerpListState) {
            state = EMPTY_DATA()
            viewController.setRefreshing(false)
            viewController.showData(false)
            viewController.showEmptyData(true, data)
        }

        /**
         * Cancel returns to DATA regardless of hasMore and disposes the load, without asking the
         * view to show or hide the list.
         */
        override fun cancel() {
            state = DATA()
            viewController.setRefreshing(false)
            loadDisposable?.dispose()
        }

        /**
         * A failed refresh keeps the list and shows the refresh error, entering
         * DATA_REFRESH_ERROR.
         */
        override fun onError(error: Throwable) {
            state = DATA_REFRESH_ERROR()
            viewController.setRefreshing(false)
            viewController.showRefreshError(true, error)
        }

        /**
         * Turns off the refresh indicator as well as hiding the list before the empty load starts.
         */
        override fun startEmptyLoad() {
            state = EMPTY_PROGRESS()
            viewController.showData(false)
            viewController.setRefreshing(false)
            viewController.setEmptyLoading(true)
            startRefresh()
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /** Загрузка следующей страницы */
    private inner class PAGE_PROGRESS : ScreenState {
        /**
         * While a page loads, pulls and further page requests are dropped. Refresh and reload take
         * over and swap the page indicator for the refresh indicator.
         */
        override fun pullToRefresh() {
        }

        override fun loadNextPage() {
        }

        override fun retry() {
            viewController.clear()
        }

        override fun refresh() {
            state = REFRESH()
            viewController.setPageLoading(false)
            viewController.setRefreshing(true)
            startRefresh()
        }

        override fun reload() {
            state = RELOADING()
            viewController.setPageLoading(false)
            viewController.setRefreshing(true)
            startReload()
        }

        /**
         * Cancel returns to DATA and disposes the page load, while later snapshots can still move
         * the mode.
         */
        override fun cancel() {
            state = DATA()
            viewController.setPageLoading(false)
            loadDisposable?.dispose()
        }

        override fun onData(data: SerpListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.setPageLoading(false)
            viewController.showData(true, data)
        }

        override fun onEmptyData(data: SerpListState) {
            state =
                EMPTY_DATA()
            viewController.setPageLoading(false)
            viewController.showEmptyData(true, data)
        }

        /**
         * A failed page keeps the list and passes the failure to the view as a page error.
         */
        override fun onError(error: Throwable) {
            state = PAGE_ERROR()
            viewController.setPageLoading(false)
            viewController.showPageError(true, error)
        }

        override fun startEmptyLoad() {
            state = EMPTY_PROGRESS()
            viewController.showData(false)
            viewController.setPageLoading(false)
            viewController.setEmptyLoading(true)
            startRefresh()
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /** Отображаются данные, показывается ошибка во время загрузки следующей страницы */
    private inner class PAGE_ERROR : ScreenState {
        /**
         * Here a pull retries the failed page rather than refreshing the whole list, and
         * loadNextPage takes the same path.
         */
        override fun pullToRefresh() {
            state = PAGE_PROGRESS()
            viewController.showPageError(false)
            viewController.setPageLoading(true)
            startLoadNextPage()
        }

        override fun loadNextPage() {
            pullToRefresh()
        }

        override fun retry() {
            viewController.clear()
        }

        override fun refresh() {
            state = REFRESH()
            viewController.showPageError(false)
            viewController.setPageLoading(false)
            viewController.setRefreshing(true)
            startRefresh()
        }

        override fun reload() {
            state = RELOADING()
            viewController.showPageError(false)
            viewController.setPageLoading(false)
            viewController.setRefreshing(true)
            startReload()
        }

        override fun cancel() {
            state = DATA()
            viewController.showPageError(false)
            viewController.setPageLoading(false)
            loadDisposable?.dispose()
        }

        override fun onData(data: SerpListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.showPageError(false)
            viewController.setPageLoading(false)
            viewController.showData(true, data)
        }

        override fun onEmptyData(data: SerpListState) {
            state =
                EMPTY_DATA()
            viewController.showPageError(false)
            viewController.setPageLoading(false)
            viewController.showEmptyData(true, data)
        }

        /**
         * A further error replaces the mode with a new PAGE_ERROR and shows the new failure.
         */
        override fun onError(error: Throwable) {
            state =
                PAGE_ERROR()
            viewController.setPageLoading(false)
            viewController.showPageError(true, error)
        }

        override fun startEmptyLoad() {
            state = EMPTY_PROGRESS()
            viewController.showData(false)
            viewController.showPageError(false)
            viewController.setPageLoading(false)
            viewController.setEmptyLoading(true)
            startRefresh()
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /** Отображаются данные, показывается ошибка во время обновления списка */
    private inner class DATA_REFRESH_ERROR : ScreenState {
        /**
         * Pull delegates to refresh, which hides the error and starts a new refresh.
         */
        override fun pullToRefresh() {
            refresh()
        }

        /**
         * Requesting the next page hides the refresh error and goes to PAGE_PROGRESS.
         */
        override fun loadNextPage() {
            state = PAGE_PROGRESS()
            viewController.showRefreshError(false)
            viewController.setPageLoading(true)
            startLoadNextPage()
        }

        override fun retry() {
            viewController.clear()
        }

        override fun refresh() {
            state = REFRESH()
            viewController.showRefreshError(false)
            viewController.setRefreshing(true)
            startRefresh()
        }

        override fun reload() {
            state = RELOADING()
            viewController.showRefreshError(false)
            viewController.setRefreshing(true)
            startReload()
        }

        override fun cancel() {
        }

        /**
         * Non-empty snapshots are not applied while this mode is current. The ways out are
         * refresh, reload, loadNextPage, startEmptyLoad or an empty snapshot.
         */
        override fun onData(data: SerpListState) {
        }

        override fun onEmptyData(data: SerpListState) {
            state = EMPTY_DATA()
            viewController.showRefreshError(false)
            viewController.showEmptyData(true, data)
        }

        override fun onError(error: Throwable) {
        }

        override fun startEmptyLoad() {
            state = EMPTY_PROGRESS()
            viewController.showRefreshError(false)
            viewController.showData(false)
            viewController.setEmptyLoading(true)
            startRefresh()
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /** Перезагрузка списка */
    private inner class RELOADING : ScreenState {

        /**
         * A refresh during a reload replaces it, because startRefresh disposes the reload before
         * clearing the store.
         */
        override fun refresh() {
            state = REFRESH()
            viewController.setRefreshing(true)
            startRefresh()
        }

        override fun loadNextPage() {
        }

        override fun pullToRefresh() {
        }

        override fun cancel() {
            state = DATA()
            viewController.setRefreshing(false)
            loadDisposable?.dispose()
        }

        override fun retry() {
            viewController.clear()
        }

        override fun onData(data: SerpListState) {
            state = if (data.hasMore) DATA() else ALL_DATA()
            viewController.setRefreshing(false)
            viewController.showData(true, data)
        }

        override fun onEmptyData(data: SerpListState) {
            state = EMPTY_DATA()
            viewController.setRefreshing(false)
            viewController.showEmptyData(true, data)
        }

        /**
         * Unlike REFRESH, a failed reload has no error mode: it returns to DATA and reports the
         * error once through showReloadError.
         */
        override fun onError(error: Throwable) {
            state = DATA()
            viewController.setRefreshing(false)
            viewController.showReloadError(error)
        }

        override fun startEmptyLoad() {
            state = EMPTY_PROGRESS()
            viewController.showData(false)
            viewController.setRefreshing(false)
            viewController.setEmptyLoading(true)
            startRefresh()
        }

        /**
         * A repeated reload restarts it, and the disposed first reload reports nothing.
         */
        override fun reload() {
            state = RELOADING()
            viewController.setRefreshing(true)
            startReload()
        }

        override fun release() {
            state = RELEASED()
        }
    }

    /** Состояние после освобождения: подписки отменены, события игнорируются */
    private inner class RELEASED : ScreenState {
        /**
         * Runs whenever any mode releases, so every path into RELEASED disposes the in-flight load
         * and the store subscription.
         */
        init {
            loadDisposable?.dispose()
            stateDisposable?.dispose()
        }

        override fun pullToRefresh() {}

        override fun loadNextPage() {
        }

        override fun retry() {
        }

        override fun refresh() {}

        override fun onData(data: SerpListState) {}

        override fun onEmptyData(data: SerpListState) {}

        override fun onError(error: Throwable) {}

        override fun startEmptyLoad() {}

        override fun cancel() {}

        override fun reload() {}

        override fun release() {}
    }

    /**
     * Any mode except RELEASED moves to RELEASED, and a second call does nothing.
     */
    fun release() = state.release()
}
