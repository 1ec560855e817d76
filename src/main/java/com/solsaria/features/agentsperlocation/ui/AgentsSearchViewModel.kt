/*
 * Bridges an RxJava-based agents list store and a coroutine-based `Paginator.Store` for an agents
 * search screen. User calls, connectivity and regional-setting changes, and switching the
 * transaction type to Agents all dispatch actions into the paginator. The side effects it emits
 * start `refresh`, `clear` or `loadMore` requests on the list store. The list states it returns
 * flow back in as `NewData` actions. The paginator's state is mirrored into `state`, and its error
 * effects become one-off `Event.Error` values on `events`.
 */
package com.solsaria.features.agentsperlocation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.debug.ScreenFactory
import app.di.FlowScopes
import app.errorlog.Logger
import app.list.state.ListStateStore
import toothpick.Scope
import com.solsaria.data.api.errors.ApiException
import com.solsaria.features.myhome.ui.content.Paginator
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.AgentsListState
import com.solsaria.model.interactor.search.SearchRequestHolder
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import toothpick.Toothpick

class AgentsSearchViewModel @Inject constructor(
    private val router: FlowRouter,
    private val agentsListInteractor: ListStateStore<AgentsListState>,
    private val errorHandler: ErrorHandler,
    private val searchRequestHolder: SearchRequestHolder,
    private val changeInternetAccessPlugin: ChangeInternetAccessPlugin,
    private val searchRequestInteractor: SearchRequestInteractor,
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    private val scope: Scope,
    private val eventDispatcher: EventDispatcher,
): ViewModel() {

    /**
     * Holds the one in-flight list request; each load disposes it before subscribing, so a newer
     * request cancels the older one.
     */
    private var requestDisposable: Disposable? = null
    /**
     * Long-lived subscription to the list store's state stream, kept apart from `disposables` and
     * disposed in `onCleared`.
     */
    private var agentsSubscription: Disposable? = null
    /**
     * Collects the plugin and type-stream subscriptions so `onCleared` can release them together.
     */
    private val disposables = CompositeDisposable()

    sealed class Event {
        class Error(val err: UserErrorMessage): Event()
    }

    private val _store: Paginator.Store = Paginator.Store()

    val store: Paginator.Store = _store

    /**
     * Starts as `Initial` and then copies every state the paginator store publishes.
     */
    private val _state = MutableStateFlow<Paginator.State>(Paginator.State.Initial)
    val state: StateFlow<Paginator.State> = _state

    /**
     * With no replay, an event emitted while nobody collects is lost; the one-slot buffer lets
     * `emit` return without waiting for a slow collector.
     */
    val _events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event> = _events

    private val searchInProgress = MutableStateFlow<Long?>(null)

    init {
        // Both collectors run in `viewModelScope`, so side effects are handled one at a time in
        // emission order and stop when the ViewModel is cleared.
        viewModelScope.launch {
            store.sideEffects.collect {
                handleSideEffect(this, it)
            }
        }
        viewModelScope.launch {
            store.state.collect {
                _state.value = it
            }
        }

        // Errors on the state stream are dispatched unchanged and logged, unlike request errors,
        // which go through `mapErrorToAction`.
        agentsSubscription = agentsListInteractor.observeState().subscribe(
            this@AgentsSearchViewModel::handleNewData,
            this@AgentsSearchViewModel::handleLoadError
        )
        changeInternetAccessPlugin.observeConnection(disposables) {
            handleConnectionChange(it)
        }
        changeRegionalSettingsPlugin.observeSettingsChanges(disposables) {
            retry()
        }
        // `distinctUntilChanged` means repeated Agents emissions refresh only once, on the switch
        // to Agents; errors on this stream are swallowed.
        disposables.add(searchRequestInteractor.typeStream.distinctUntilChanged().subscribe({ type ->
            if (type == TransactionType.Agents) {
                requestRefresh()
            }
        }, this::ignoreError))
    }

    private fun handleLoadError(error: Throwable) {
        _store.dispatch(Paginator.Action.Error(error))
        Logger.logThrowable(this, error)
    }

    private fun ignoreError(throwable: Throwable) {

    }

    /**
     * Runs on the `LoadMore` effect and calls the store's `refresh()`; results arrive through
     * `handleNewData`, not through the completion callback.
     */
    private fun loadFirstPage() {
        requestDisposable?.dispose()
        requestDisposable = agentsListInteractor.refresh().subscribe(
            this::onLoadFirstPageComplete,
            this::onLoadFirstPageError
        )
    }

    private fun onLoadFirstPageComplete() {

    }

    private fun onLoadFirstPageError(error: Throwable) {
        _store.dispatch(mapErrorToAction(error))
    }

    /**
     * Runs on the `Refresh` effect and calls the store's `clear()`.
     */
    private fun refreshAgents() {
        requestDisposable?.dispose()
        requestDisposable = agentsListInteractor.clear().subscribe(
            this::onRefreshComplete,
            this::onRefreshError
        )
    }

    private fun onRefreshComplete() {

    }

    private fun onRefreshError(error: Throwable) {
        _store.dispatch(mapErrorToAction(error))
    }

    /**
     * Runs on the `Reload` effect and calls the store's `loadMore()`.
     */
    private fun loadNextPage() {
        requestDisposable?.dispose()
        requestDisposable = agentsListInteractor.loadMore().subscribe(
            this::onNextPageComplete,
            this::onNextPageError
        )
    }

    private fun onNextPageComplete() {

    }

    private fun onNextPageError(error: Throwable) {
        _store.dispatch(mapErrorToAction(error))
    }

    /**
     * Only a reconnect triggers a load; losing the connection changes nothing.
     */
    private fun handleConnectionChange(isConnected: Boolean) {
        if (isConnected) {
            requestInitialLoad()
        }
    }

    // HTTP 404 resets the paginator instead of reporting an error
    private fun mapErrorToAction(error: Throwable): Paginator.Action {
        // A non-`ApiException` gives a null code, so it becomes `Error`; an `ApiException` with
        // 500 also becomes `Error`, and only 404 becomes `Reset`.
        val errCode = (error as? ApiException)?.httpCode
        if (errCode == 404) {
            return Paginator.Action.Reset
        }
        return Paginator.Action.Error(error)
    }

    private fun handleNewData(state: AgentsListState) {
        // Whether another page exists comes only from the state's hasMore flag.
        _store.dispatch(
            Paginator.Action.NewData(
                data = state,
                hasMore = state.hasMore
            )
        )
    }

    private fun handleSideEffect(scope: CoroutineScope, effect: Paginator.SideEffect) {
        // Logs only the effect's simple class name, tagged with the collecting scope.
        Logger.logDebug(scope, ">>>>>>  effect -> ${effect::class.java.simpleName}")
        with(effect) {
            when (this) {
                Paginator.SideEffect.Refresh -> refreshAgents()
                Paginator.SideEffect.LoadMore -> loadFirstPage()
                Paginator.SideEffect.Reload -> loadNextPage()
                is Paginator.SideEffect.ErrorEvent -> errorHandler.handleError(error) {
                    launchErrorEvent(scope, it)
                }
                Paginator.SideEffect.Reset -> Unit
            }
        }
    }

    private fun launchErrorEvent(scope: CoroutineScope, message: UserErrorMessage) {
        // Emits in a child coroutine so the side-effect collector is not held up by `emit`.
        scope.launch { _events.emit(Event.Error(message)) }
    }

    fun openAgentProfile(userId: Long) {
        // The cast throws `ClassCastException` if the scope's name is not a `String`.
        router.navigateTo(ScreenFactory.agentScreen(userId, scope.name as String))
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any pending request and both subscription groups so no callback dispatches to
        // the store after clearing.
        requestDisposable?.dispose()
        agentsSubscription?.dispose()
        disposables.clear()
    }

    fun resetPaginator() {
        // Dispatches `LoadMore`; any resulting `LoadMore` effect reaches `loadFirstPage`.
        _store.dispatch(Paginator.Action.LoadMore)
    }

    fun goBack() {
        router.exit()
    }

    fun openSearchResults() {
        // Looks up the router of the top flow scope rather than using the injected one, so the
        // estimate screen opens on that flow.
        val flowRouter: FlowRouter = Toothpick
            .openScope(FlowScopes.topFlowScope)
            .getInstance(FlowRouter::class.java)
        flowRouter.navigateTo(ScreenFactory.EstimateScreens.estimateBaseScreen(scope.name as String))
    }

    /**
     * Also invoked on every regional settings change.
     */
    fun retry() {
        requestRefresh()
    }


    fun requestRefresh() {
        _store.dispatch(Paginator.Action.Refresh)
    }

    fun requestInitialLoad() {
        // Called on every reconnect as well as directly.
        _store.dispatch(Paginator.Action.Dismiss)
    }
}
