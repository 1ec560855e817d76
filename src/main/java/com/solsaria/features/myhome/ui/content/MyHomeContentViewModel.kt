/*
 * Backs the My Home content screen. The selected search id from the menu interactor becomes the
 * current SearchRequest, and that clears the paginator. Paginator side effects are turned into
 * commands on the SERP list store. Each state the store emits is mapped to UI items and sent back
 * to the paginator as NewData, but only when its search id matches the current request. Failures
 * become paginator actions or one-shot Events. Most public actions read the current search id from
 * searchRequestHolder and do nothing while it is null.
 */
package com.solsaria.features.myhome.ui.content

import myhome.MyHomeInteractor
import app.di.FlowScopes
import app.errorlog.Logger
import app.list.state.ListStateStore
import app.debug.ScreenFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsaria.data.api.errors.ApiException
import com.solsaria.features.category.domain.CategoryLogicInteractor
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.myhome.domain.MenuShowHideInteractor
import com.solsaria.features.myhome.domain.SearchMenuItem
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.savedsearch.domain.SearchDeleteInteractor
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.entity.SerpListState
import com.solsaria.model.entity.SerpListing
import com.solsaria.model.entity.SerpProject
import com.solsaria.model.interactor.search.SearchRequestHolder
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.navigation.Coordinator
import com.solsaria.ui.search.list.AgentBlock
import com.solsaria.ui.search.list.SerpListStateUI
import com.solsaria.ui.search.list.SerpListingItemUI
import com.solsaria.ui.search.list.SerpProjectItemUI
import com.solsaria.ui.search.plugins.ChangeFilterPlugin
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await
import toothpick.Toothpick

/**
 * Subscriptions started in init end in onCleared: the Rx ones through the two Disposable fields
 * and the CompositeDisposable, and the coroutines with viewModelScope.
 */
class MyHomeContentViewModel @Inject constructor(
    private val router: FlowRouter,
    private val myHomeMenuInteractor: MyHomeInteractor,
    private val savedSearchControlInteractor: SavedSearchControlInteractor,
    private val serpListInteractor: ListStateStore<SerpListState>,
    private val searchRequestHolder: SearchRequestHolder,
    private val errorHandler: ErrorHandler,
    private val categoryLogicInteractor: CategoryLogicInteractor,
    private val favIntercator: FavStore,
    private val userProfileInteractor: UserProfileInteractor,
    private val coordinator: Coordinator,
    private val menuShowHideInteractor: MenuShowHideInteractor,
    private val changeInternetAccessPlugin: ChangeInternetAccessPlugin,
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    private val searchDeleteInteractor: SearchDeleteInteractor,
    private val changeFilterPlugin: ChangeFilterPlugin,
    private val eventDispatcher: EventDispatcher,
    private val gtmTrackingRepo: GTMTrackingRepo,
) : ViewModel() {

    /**
     * Holds the single running list-store command. Each of the three loaders disposes it before
     * starting a new one, so only the latest clear, refresh or reload can report an error.
     */
    private var actionDisposable: Disposable? = null
    private var searchDisposable: Disposable? = null

    /**
     * Mirrors paginatorStore.state, copied by a collector in init.
     */
    private val _paginatorState = MutableStateFlow<Paginator.State>(Paginator.State.Initial)
    val paginatorState: StateFlow<Paginator.State> get() = _paginatorState

    /**
     * Gives 0 when the request has no search id, so 0 stands for "no search" to callers.
     */
    val currentSearchId: Long
        get() = searchRequestHolder.searchRequest.searchId ?: 0L


    /**
     * Stays null until the menu list holds an entry whose searchId equals the selected id. A later
     * selection with no matching entry keeps the previous item.
     */
    private val _selectedMenuItem = MutableStateFlow<SearchMenuItem?>(null)

    val selectedMenuItemState: StateFlow<SearchMenuItem?>
        get() = _selectedMenuItem


    /**
     * extraBufferCapacity 1 lets one event wait without a collector. Every emit is launched in a
     * coroutine because emit suspends once that slot is full.
     */
    val _events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val eventsFlow: SharedFlow<Event> get() = _events

    val paginatorStore = Paginator.Store()

    private val disposables = CompositeDisposable()

    /**
     * Null until the first menu state arrives. As a StateFlow it drops a repeat of the same id, so
     * a menu re-emission with an unchanged selection does not clear the list again.
     */
    private val searchIdFlow = MutableStateFlow<Long?>(null)

    init {
        viewModelScope.launch {
            // Side effects are the only trigger for list loading. Refresh maps to the store's
            // clear(), LoadMore to refresh(), and Reload to reloadLoadedPages().
            paginatorStore.sideEffects.collect {
                Logger.logDebug(this, ">>>>>>  effect -> ${it::class.java.simpleName}")
                when (it) {
                    is Paginator.SideEffect.Refresh -> refreshPage()
                    is Paginator.SideEffect.LoadMore -> loadNextPage()
                    is Paginator.SideEffect.Reload -> retryLoad()
                    is Paginator.SideEffect.ErrorEvent -> {
                        // handleError passes the user message to a callback. The launch there
                        // starts a child of this collector's coroutine, so the emit cannot block
                        // further side effects.
                        errorHandler.handleError(it.error) { message ->
                            launch { _events.emit(Event.Error(message)) }
                        }
                    }

                    is Paginator.SideEffect.Reset -> {
                        // A Reset side effect is answered by reloading the menu rather than the
                        // list.
                        myHomeMenuInteractor.refresh()
                    }
                }
            }
        }

        viewModelScope.launch {
            paginatorStore.state.collect {
                _paginatorState.value = it
            }
        }

        viewModelScope.launch {
            myHomeMenuInteractor
                .observeScreenState()
                .collect { state ->
                    searchIdFlow.value = state.selectedId
                    val menuList = state.data.value.list
                    val item = menuList.firstOrNull { it.searchId == state.selectedId }
                    item?.let {
                        _selectedMenuItem.value = it
                    }
                }
        }

        viewModelScope.launch {
            searchIdFlow.collect { searchId ->
                if (searchId != null) {
                    // Replaces the whole request with one built from the id alone, so the filter
                    // and other fields take SearchRequest's defaults. Clear then restarts the
                    // paginator for that search.
                    searchRequestHolder.searchRequest = SearchRequest(searchId = searchId)
                    paginatorStore.dispatch(Paginator.Action.Clear)
                }
            }
        }

        // The store can emit a state for an earlier search. For example, if the selection moved
        // from 5 to 7, a state with searchId 5 is ignored, so the paginator only gets data for the
        // current request.
        searchDisposable = serpListInteractor.observeState().subscribe({ state ->
            val inListId = searchRequestHolder.searchRequest.searchId
            if (inListId != null && inListId == state.searchId) {
                paginatorStore.dispatch(
                    Paginator.Action.NewData(state.toListUiState, state.hasMore)
                )
            }
        }, {
            // An error terminates this Rx subscription, so after it no later list states reach the
            // paginator.
            paginatorStore.dispatch(Paginator.Action.Error(it))
            Logger.logThrowable(this, it)
        })

        changeFilterPlugin.observeFilterChanges(disposables) { id, filter ->
            val inListId = searchRequestHolder.searchRequest.searchId
            // Only changes for the search on screen pass, and only when their transaction type is
            // not Agents.
            if (inListId != null && id == inListId && fromApiName(filter.transactionTypeId) != TransactionType.Agents) {
                applyFilterChange(filter)
            }
        }

        // Only a return to connected state acts, by dispatching Dismiss. Losing the connection is
        // ignored.
        changeInternetAccessPlugin.observeConnection(disposables) {
            onInternetAccessChanged(it)
        }

        // Any regional settings change reloads the list from scratch through the Refresh side
        // effect.
        changeRegionalSettingsPlugin.observeSettingsChanges(disposables) {
            reloadList()
        }
    }

    private val SerpProject.toProjectItem: SerpProjectItemUI
        get() = SerpProjectItemUI(
            source = this,
            projectId = projectId,
            isFavorite = isFavorite,
            imageUrl = photoUrl,
            imageUrls = photoUrls,
            imageCount = imageCount,
            title = title,
            address = location,
            isNew = isNew,
            timeAgo = timeAgo,
            listingClass = listingClass,
            missingAmenities = missingAmenities,
            missingViews = missingViews,
            missingViewTypes = missingViewTypes
        )

    /**
     * Agent fields are kept only if the category logic sets agentBlockOnSerp, and the agency logo
     * only if it sets agencyBlockOnSerp. For example, agent block off and agency block on with a
     * logo gives an AgentBlock with just the logo and isGlobalAgent false. With no name, picture
     * or logo the block is null.
     */
    private val SerpListing.toListingItem: SerpListingItemUI
        get() {
            val logic = categoryLogicInteractor.buildLogic(this.category)

            val agentName = if (logic.agentBlockOnSerp) this.agentName else null
            val agentPictureUrl = if (logic.agentBlockOnSerp) this.agentAvatarUrl else null
            val isPowerAgent = if (logic.agentBlockOnSerp) this.agentIsGlobalAgent else false
            val agencyLogoUrl = if (logic.agencyBlockOnSerp) this.agencyLogoUrl else null

            // The block is only shown when at least one of its texts or images is present
            val agentBlock = if (agentName != null || agentPictureUrl != null || agencyLogoUrl != null) {
                AgentBlock(
                    agentName = agentName,
                    agentPictureUrl = agentPictureUrl,
                    isGlobalAgent = isPowerAgent,
                    agencyLogoUrl = agencyLogoUrl
                )
            } else
                null

            return SerpListingItemUI(
                source = this,
                listingId = this.listingId,
                displayPrice = this.displayPrice,
                isFavorite = isFavorite,
                shortInfo = this.shortInfo,
                imageUrl = this.photoUrl,
                imageUrls = this.photoUrls,
                imageCount = this.imageCount,
                title = this.title,
                address = this.location,
                category = category,
                agentBlock = agentBlock,
                isNew = this.isNew,
                timeAgo = this.timeAgo,
                listingClass = this.listingClass,
                missingAmenities = this.missingAmenities,
                missingViews = this.missingViews,
                missingViewTypes = this.missingViewTypes
            )
        }

    /**
     * Evaluated on every accepted store emission. It rebuilds all items and calls buildLogic once
     * per listing.
     */
    private val SerpListState.toListUiState: SerpListStateUI
        get() = SerpListStateUI(
            listings = listings.map { it.toListingItem },
            projects = projects.map { it.toProjectItem },
            filter = filter,
            total = total,
            title = title,
            subtitle = subtitle,
            searchId = searchId,
            sortBy = sortBy,
            hasMore = hasMore,
            isSaved = isSaved,
            emailNotification = emailNotification,
            unreadTotal = unreadTotal,
            dropsTotal = dropsTotal,
            increasesTotal = increasesTotal,
        )

    /**
     * Only an ApiException with HTTP code 404 becomes Reset. A 500 or any non-API throwable
     * becomes Error carrying the throwable.
     */
    private fun Throwable.toPaginatorAction(): Paginator.Action {
        if (this is ApiException) {
            if (this.httpCode == 404) {
                return Paginator.Action.Reset
            }
        }

        return Paginator.Action.Error(this)
    }

    private fun applyFilterChange(filter: Filter) {
    }

    private fun onInternetAccessChanged(isConnected: Boolean) {
        if (isConnected) {
            emitReconnected()
        }
    }

    /**
     * The success callback is empty because loaded pages arrive through the observeState
     * subscription, not through this completion.
     */
    private fun loadNextPage() {
        actionDisposable?.dispose()
        actionDisposable = serpListInteractor.refresh().subscribe({

        }, {
            paginatorStore.dispatch(it.toPaginatorAction())
        })
    }

    /**
     * Backs the Refresh side effect. It clears the store so loading starts from the first page.
     */
    private fun refreshPage() {
        actionDisposable?.dispose()
        actionDisposable = serpListInteractor.clear().subscribe({

        }, {
            paginatorStore.dispatch(it.toPaginatorAction())
        })
    }

    /**
     * Backs the Reload side effect. It asks the store to fetch again the pages already loaded.
     */
    private fun retryLoad() {
        actionDisposable?.dispose()
        actionDisposable = serpListInteractor.reloadLoadedPages().subscribe({

        }, {
            paginatorStore.dispatch(it.toPaginatorAction())
        })
    }

    override fun onCleared() {
        super.onCleared()
        actionDisposable?.dispose()
        searchDisposable?.dispose()
        // clear() drops the plugin subscriptions added to this composite in init.
        disposables.clear()
    }

    fun openProjectDetails(id: Long) {
        coordinator.openProjectInScope(id, FlowScopes.searchTabFlowScope)
    }

    /**
     * The second argument is true when the filter has no account id. The last is true for every
     * transaction type except Rent.
     */
    fun openSearch(id: Long) {
        coordinator.openListingSearch(
            id,
            searchRequestHolder.searchRequest.filter.accountId == null,
            FlowScopes.searchTabFlowScope,
            searchRequestHolder.searchRequest.filter.transactionTypeId.let {
                fromApiName(it)
            } != TransactionType.Rent
        )
    }

    fun openSearchDetails() {
        searchRequestHolder.searchRequest.searchId?.let {
            val filter = searchRequestHolder.searchRequest.filter
            // Transaction type, place id and the full filter all come from the current request's
            // filter.
            coordinator.openSearchWithParams(it, transactionType = fromApiName(filter.transactionTypeId), placeId = filter.placeId, filter = filter)
        }
    }

    fun deleteSearch() {
        searchRequestHolder.searchRequest.searchId?.let {
            // The source label is "saved" only when the menu's info for this id says isSaved is
            // true. Missing info counts as "recent".
            myHomeMenuInteractor.deleteSearch(it, if (myHomeMenuInteractor.getSearchInfo(it)?.isSaved == true) "saved" else "recent")
        }
    }

    fun toggleNotification() {
        searchRequestHolder.searchRequest.searchId?.let {
            myHomeMenuInteractor.toggleNotification(it)
        }
    }

    fun resetPaginator() {
        // Dispatches LoadMore, which the side-effect collector turns into
        // serpListInteractor.refresh().
        paginatorStore.dispatch(Paginator.Action.LoadMore)
    }

    fun showMenu() {
        menuShowHideInteractor.hide()
    }


    /**
     * One-shot UI requests delivered through eventsFlow. Nothing is replayed to late collectors
     * beyond the single buffered slot.
     */
    sealed class Event {
        class Error(val err: UserErrorMessage) : Event()
        class ShowDeleteDialog() : Event()
        class ShowRenameDialog(val initialText: String) : Event()
        class ShowLoginInvite(val mail: String) : Event()
    }

    fun emitRefresh() {
        paginatorStore.dispatch(Paginator.Action.Refresh)
    }

    fun emitReconnected() {
        // Called when connectivity returns.
        paginatorStore.dispatch(Paginator.Action.Dismiss)
    }

    fun enableCurrentSearchSaving() {
        searchRequestHolder.searchRequest.searchId?.let {
            myHomeMenuInteractor.setSaved(it, true, "CurrentSearchOnSERP")
        }
    }

    fun saveCurrentSearch() {
        searchRequestHolder.searchRequest.searchId?.let {
            myHomeMenuInteractor.setSaved(it, false, "CurrentSearchOnSERP")
        }
    }

    fun reloadList() {
        // Goes through the paginator rather than the store, so the paginator state and the Refresh
        // side effect stay in step.
        emitRefresh()
    }

    fun deleteSearchAndNotify() {
        searchRequestHolder.searchRequest.searchId?.let { searchId ->
            viewModelScope.launch {
                try {
                    // Delete, saved-flag update and the SearchDeleted dispatch run in that order
                    // on IO. A failed delete skips the other two.
                    withContext(Dispatchers.IO) {
                        searchDeleteInteractor.deleteSearch(searchId).await()
                        saveCurrentSearch()
                        eventDispatcher.dispatch(com.solsaria.utilities.eventdispatcher.Event.SearchDeleted(searchId))
                    }
                    // Runs only after all three steps succeed. Any exception from them is logged
                    // and the menu is not refreshed.
                    myHomeMenuInteractor.refresh()
                } catch (e: Exception) {
                    Logger.logThrowable(this@MyHomeContentViewModel, e)
                }
            }
        }
    }

    fun navigateToSearch() {
        val request = searchRequestHolder.searchRequest
        // Uses the router from the top flow scope instead of the injected router, and passes the
        // current filter as the starting filter.
        request.searchId?.let { searchId ->
            Toothpick.openScope(FlowScopes.topFlowScope)
                .getInstance(FlowRouter::class.java)
                .navigateTo(
                    ScreenFactory.FilterScreens.filterFlowScreen(
                        searchId = searchId,
                        initFilter = request.filter
                    )
                )
        }
    }

    fun showRenameDialog(initialText: String) {
        viewModelScope.launch {
            _events.emit(Event.ShowRenameDialog(initialText))
        }
    }

    fun showDeleteDialog() {
        viewModelScope.launch {
            _events.emit(Event.ShowDeleteDialog())
        }
    }

    fun openListing(listingId: Long) {
        coordinator.openScreen(ScreenFactory.LeadRequestScreens.leadRequestFlowScreen(listingId))
    }

    fun contactProject(projectId: Long) {
        coordinator.openScreen(ScreenFactory.LeadRequestScreens.leadRequestUnitScreen(projectId, 0))
        // The project id is sent as text in both the first and third tracking arguments.
        gtmTrackingRepo.trackLeadModalOpened(projectId.toString(), "contactForm", projectId.toString())
    }

    fun onFavoriteClick(listingId: ListingIdWithClass, isFav: Boolean) {
        // isFav is the current state, so signed-in users get its negation stored. Guests get a
        // login invite with their resolved email instead, and the favorite is left unchanged.
        if (!userProfileInteractor.authState.isAuthenticatedUser) {
            viewModelScope.launch {
                _events.emit(Event.ShowLoginInvite(userProfileInteractor.resolveUserEmail()))
            }
        } else {
            favIntercator.setFavorite(listingId, !isFav)
        }
    }

}
