/*
 * Drives the search-flow screen: a presenter that, on first view attach, subscribes to dispatcher
 * events, the SERP list state, the transaction-type stream, the current search request, My Home
 * screen state and filter changes, and turns each into view commands. Much of the logic decides
 * whether the saved-search panel shows, gated by hasActiveFilters and by whether the current
 * search is already saved. A transaction-type change rewrites the shared SearchRequestHolder,
 * publishes it, copies it to tracking and clears the list. Rx subscriptions and coroutines started
 * in onFirstViewAttach are released in onDestroy.
 */
package com.solsaria.features.searchflow.ui

import myhome.MyHomeInteractor
import app.list.state.ListStateStore
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.myhome.domain.MenuData
import com.solsaria.features.myhome.domain.MyHomeScreenState
import com.solsaria.features.myhome.domain.Status
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.features.startpage.domain.getKey
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.entity.SerpListState
import com.solsaria.model.interactor.search.SearchRequestHolder
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.interactor.users.UserStore
import com.solsaria.ui.search.plugins.ChangeFilterPlugin
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import moxy.MvpPresenter

class SearchFlowPresenter @Inject constructor(
    private val router: FlowRouter,
    private val searchRequestHolder: SearchRequestHolder,
    private val userProfileInteractor: UserProfileInteractor,
    private val savedSearchControlInteractor: SavedSearchControlInteractor,
    private val searchRequestInteractor: SearchRequestInteractor,
    private val listInteractor: ListStateStore<SerpListState>,
    private val eventDispatcher: EventDispatcher,
    private val myHomeInteractor: MyHomeInteractor,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val changeFilterPlugin: ChangeFilterPlugin,
) : MvpPresenter<SearchFlowView>(), EventDispatcher.EventListener {

    /**
     * Held apart from disposables, but onDestroy disposes both.
     */
    private var searchDisposable: Disposable? = null
    private val disposables = CompositeDisposable()

    /**
     * The SupervisorJob keeps one failed collector from cancelling the other coroutines, and
     * cancelling it in onDestroy stops every coroutine started in scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Starts true, so onTransactionTypeChanged keeps the saved panel hidden until the first list
     * state arrives. onSerpListStateChanged then sets it to that state's isSaved value.
     */
    private var serpLoading = true

    override fun onFirstViewAttach() {
        // The panel starts hidden. The streams subscribed below then decide whether it shows.
        viewState.showSavedPanel(false)
        eventDispatcher.addListener(Event.SearchDeleted::class, this)
        eventDispatcher.addListener(Event.UserCameraMovementInput::class, this)
        eventDispatcher.addListener(Event.DrawingOnMapToggled::class, this)
        eventDispatcher.addListener(Event.EnableDrawingMode::class, this)
        eventDispatcher.addListener(Event.ShowSerpList::class, this)

        searchDisposable = listInteractor.observeState().subscribe(
            { onSerpListStateChanged(it) },
            { ignoreSerpStateError(it) }
        )

        scope.launch {
            userProfileInteractor.userStateFlow.collect(UserStateCollector)
        }

        disposables.add(
            searchRequestInteractor.typeStream.subscribe(
                { onTransactionTypeChanged(it) },
                { ignoreTransactionTypeError(it) }
            )
        )

        scope.launch {
            myHomeInteractor.observeScreenState().collect(MyHomeStateCollector(this@SearchFlowPresenter))
        }

        disposables.add(
            searchRequestHolder.requestObservable.subscribe(
                { onSearchRequestChanged(it) },
                { ignoreSearchRequestError(it) }
            )
        )
        // Filter changes arrive with a search id. updateFilterState ignores any id that is not the
        // current search.
        changeFilterPlugin.observeFilterChanges(disposables) { id, filter ->
            updateFilterState(id, filter)
        }
    }

    private fun updateFilterState(id: Long, filter: Filter) {
        // If the holder's searchId is null, it never equals the non-null id, so nothing updates.
        if (searchRequestHolder.searchRequest.searchId != id) return

        val type = fromApiName(filter.transactionTypeId)

        // Only the tabs change here. The request is left as it is.
        viewState.onTransactionTypeChange(
            isAgents = type == TransactionType.Agents,
            tabIndex = transactionTypeIndexOf(type)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before the streams are disposed and the coroutine job is
        // cancelled, so no event or emission reaches the view after destroy.
        eventDispatcher.removeListener(this)
        searchDisposable?.dispose()
        disposables.dispose()
        searchDisposable = null
        job.cancel()
    }

    fun isAgentsSelected(): Boolean {
        // Reads the holder's filter directly. It does not read the interactor's selected type,
        // which getTransactionTypeIndex uses.
        return fromApiName(searchRequestHolder.searchRequest.filter.transactionTypeId) == TransactionType.Agents
    }

    /**
     * The index of the selected type: Rent and Agents are 1 (the agents tab), and any other type
     * is 0.
     */
    fun getTransactionTypeIndex(): Int = transactionTypeIndexOf(searchRequestInteractor.selectedType)

    /**
     * Sell maps to 0 and Rent to 1. Agents shares index 1 with Rent, so isAgents is passed beside
     * it to tell those two apart.
     */
    fun transactionTypeIndexOf(type: TransactionType): Int {
        return when (type) {
            is TransactionType.Rent -> 1
            is TransactionType.Agents -> 1
            else -> 0
        }
    }

    fun closeScreen() = router.exit()

    override fun onEvent(event: Event) {
        // Each check runs on its own. A deleted search closes this flow only when its id matches
        // the current request.
        if (event is Event.SearchDeleted && event.searchId == searchRequestHolder.searchRequest.searchId) {
            router.exit()
        }

        if (event is Event.UserCameraMovementInput) {
            viewState.forceFullMap()
        }

        if (event is Event.DrawingOnMapToggled) {
            viewState.toggleDrawingMode(event.isEnabled)
        }

        if (event is Event.EnableDrawingMode) {
            viewState.toggleDrawingMode(true)
        }

        if (event is Event.ShowSerpList) {
            viewState.openSerpList()
        }
    }

    private fun ignoreTransactionTypeError(throwable: Throwable) {
        // Ignore errors
    }

    private fun ignoreSearchRequestError(throwable: Throwable) {
        // Ignore errors
    }

    private fun ignoreSerpStateError(throwable: Throwable) {
        // Ignore errors
    }

    private class MyHomeStateCollector(private val presenter: SearchFlowPresenter) :
        FlowCollector<MyHomeScreenState> {
        override suspend fun emit(value: MyHomeScreenState) {
            // The cast assumes data always holds MenuData. Any other value throws inside the
            // collecting coroutine.
            @Suppress("UNCHECKED_CAST")
            val savedSearches = (value.data.value as MenuData).list
            // Changes the panel only when loading has finished, no filters are active and at least
            // one saved search exists.
            if (value.data.status != Status.Loading) {
                if (!presenter.hasActiveFilters(presenter.searchRequestHolder.searchRequest)) {
                    if (savedSearches.isNotEmpty()) {
                        // The panel shows only when an entry matches this searchId and its isSaved
                        // is false. If no entry matches, the elvis yields true and the panel is
                        // hidden.
                        presenter.viewState.showSavedPanel(
                            !(savedSearches.filter { it.searchId == presenter.searchRequestHolder.searchRequest.searchId }
                                .firstOrNull()
                                ?.isSaved ?: true)
                        )
                    }
                }
            }
        }
    }

    private fun onTransactionTypeChanged(transactionType: TransactionType) {
        val request = searchRequestHolder.searchRequest
        // Only transactionTypeId changes. The search id and the other filter fields are kept.
        searchRequestHolder.searchRequest = request.copy(
            filter = searchRequestHolder.searchRequest.filter.copy(
                transactionTypeId = transactionType.getKey()
            )
        )
        // The holder is read back after publish, so tracking and hasActiveFilters below see the new
        // transaction type.
        searchRequestHolder.publish()
        gtmTrackingRepo.searchRequest = searchRequestHolder.searchRequest
        viewState.onTransactionTypeChange(
            isAgents = transactionType == TransactionType.Agents,
            tabIndex = transactionTypeIndexOf(transactionType)
        )
        // Example: Rent with serpLoading false and no account or agent filter shows the panel.
        // Agents always hides it, and hasActiveFilters would also be true for Agents.
        viewState.showSavedPanel(
            shown = transactionType != TransactionType.Agents &&
                !serpLoading &&
                !hasActiveFilters(searchRequestHolder.searchRequest)
        )
        // The cleared list reloads for the new type. Its next state goes through
        // onSerpListStateChanged and updates serpLoading.
        listInteractor.clear()
    }

    private fun onSearchRequestChanged(request: SearchRequest) {
        // The filter check reads the holder, while the pending check uses the emitted request's
        // id. A null id is checked as 0L.
        if (!hasActiveFilters(searchRequestHolder.searchRequest)) {
            viewState.showSavedPanel(!savedSearchControlInteractor.isSearchPending(request.searchId ?: 0L))
        }
    }

    private fun onSerpListStateChanged(state: SerpListState) {
        if (!hasActiveFilters(searchRequestHolder.searchRequest)) {
            // Shown only when the list state is not saved and the current type is not Agents.
            viewState.showSavedPanel(!state.isSaved && (fromApiName(searchRequestHolder.searchRequest.filter.transactionTypeId) != TransactionType.Agents))
        }
        serpLoading = state.isSaved
    }

    fun onListScrolled(isScrolledDown: Boolean) {
        eventDispatcher.dispatch(Event.SERPListScrolledDown(isScrolledDown))
    }

    private fun hasActiveFilters(request: SearchRequest): Boolean {
        // A request counts as filtered when it has an account or an agent user set, or when its
        // type is Agents. With any of these, every panel update in this presenter is skipped.
        return request.filter.accountId != null ||
            request.filter.agentUserId != null ||
            request.filter.let {
                fromApiName(it.transactionTypeId) == TransactionType.Agents
            }
    }

    fun selectAgentsType() {
        // These only set a pending type. The change reaches this presenter later, through
        // typeStream and onTransactionTypeChanged.
        searchRequestInteractor.setPendingType(TransactionType.Agents)
    }

    fun selectRentType() {
        searchRequestInteractor.setPendingType(TransactionType.Rent)
    }

    fun selectSellType() {
        searchRequestInteractor.setPendingType(TransactionType.Sell)
    }

    fun onSavedSearchesClicked() {
        eventDispatcher.dispatch(Event.OpenSavedSearches)
    }

    fun onSearchClick() {
        eventDispatcher.dispatch(Event.ShowSearchScreen)
    }

    /**
     * The view reports whether the map fills the screen after each finished transition; the list,
     * pushed down under the map, shows its short header then.
     */
    fun onMapExpanded(isExpanded: Boolean) {
        // Stored, then forwarded as the list-scrolled flag. An expanded map reads as a list
        // scrolled down.
        isMapExpanded = isExpanded
        onListScrolled(isExpanded)
    }

    private var isMapExpanded = false

    fun trackCurrentSearch() {
        scope.launch {
            // Users who are not authenticated get the login prompt with their email. Tracking
            // happens only when the search has an id.
            if (!userProfileInteractor.isAuthenticated()) {
                viewState.showExistingUserLogin(userProfileInteractor.resolveUserEmail())
                searchRequestHolder.searchRequest.searchId?.let {
                    gtmTrackingRepo.trackSaveSearchButtonClicked(it.toString(), "SERP")
                }
            } else {
                // A null searchId returns from the coroutine, so nothing is saved. The true flag
                // and label are passed to saveSearch as given.
                myHomeInteractor.saveSearch(searchRequestHolder.searchRequest.searchId ?: return@launch, true, "CurrentSearchOnSERP")
            }
        }
    }

    /**
     * A stateless singleton, so each collection in onFirstViewAttach shares the same instance.
     */
    private object UserStateCollector : FlowCollector<UserStore.State> {
        override suspend fun emit(userState: UserStore.State) {
        }
    }
}
