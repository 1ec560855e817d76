/*
 * Presents a search results list. It forwards the loading, data and error states of a
 * ListScreenStateMachine to a Moxy SerpListView, and maps the domain SerpListState into UI models
 * on the way. onFirstViewAttach starts the first load and subscribes to filter, connection,
 * regional-settings, session and transaction-type streams. Sort and location-type changes run
 * through one sequence: mutate the shared search request, call requestUpdate, publish it, hand it
 * to the tracking repo, then restart with startEmptyLoad. Dialog results come back over ResultBus
 * under two fixed request ids, and onDestroy tears down every subscription, the coroutine job and
 * those bus listeners.
 */
package com.solsaria.ui.search.list

import myhome.MyHomeInteractor
import app.debug.ScreenFactory
import app.di.FlowScopes
import app.errorlog.Logger
import app.list.state.ListStateStore
import com.solsaria.R
import com.solsaria.features.category.domain.CategoryLogicInteractor
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.myhome.domain.MyHomeScreenState
import com.solsaria.features.myhome.domain.Status
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.entity.AuthState
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SerpListState
import com.solsaria.model.entity.SerpListing
import com.solsaria.model.entity.SerpProject
import com.solsaria.model.entity.toSerpSort
import com.solsaria.model.entity.toSortName
import com.solsaria.model.interactor.auth.SessionState
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.model.interactor.search.SearchRequestHolder
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.navigation.Coordinator
import com.solsaria.model.navigation.ResultBus
import com.solsaria.ui.search.plugins.ChangeFilterPlugin
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.solsaria.ui.search.plugins.ChangeSessionPlugin
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.solsaria.utilities.notifier.Notifier
import com.solsaria.utilities.notifier.SystemMessage
import com.valsarex.system.navigation.FlowRouter
import com.solsaria.features.searchflow.ui.searchbar.FilterType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.MvpPresenter
import javax.inject.Inject
import search.filters.SearchLocationType
import search.filters.fromKey
import toothpick.Toothpick

/**
 * Moxy builds the viewState proxy here, so commands sent through viewState reach the attached
 * SerpListView.
 */
@InjectViewState
class ListPresenter @Inject constructor(
    private val searchRequestHolder: SearchRequestHolder,
    private val listInteractor: ListStateStore<SerpListState>,
    private val errorHandler: ErrorHandler,
    private val router: FlowRouter,
    private val changeInternetAccessPlugin: ChangeInternetAccessPlugin,
    private val changeFilterPlugin: ChangeFilterPlugin,
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    private val userProfileInteractor: UserProfileInteractor,
    private val favStore: FavStore,
    private val changeSessionPlugin: ChangeSessionPlugin,
    private val searchRequestInteractor: SearchRequestInteractor,
    private val resultBus: ResultBus,
    private val categoryLogicInteractor: CategoryLogicInteractor,
    private val coordinator: Coordinator,
    private val myHomeInteractor: MyHomeInteractor,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val filterChangeController: FilterChangeController,
    private val eventDispatcher: EventDispatcher,
    private val notifier: Notifier,
) : MvpPresenter<SerpListView>(), EventDispatcher.EventListener {

    private var searchDisposable: Disposable? = null
    /**
     * Read once at construction. Other methods write through searchRequestHolder.searchRequest but
     * read through this field, so both must refer to the same object for those reads to see the
     * writes.
     */
    private val searchRequest = searchRequestHolder.searchRequest
    /**
     * A SupervisorJob keeps one failed child coroutine, such as a favorite toggle, from cancelling
     * the menu-state collector. It is cancelled in onDestroy.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * Main dispatcher, so view commands issued from coroutines run on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * The state machine drives the screen only through this callback object. Each error callback
     * passes its Throwable through errorHandler.handleError, which gets a lambda that forwards the
     * error to the matching viewState method.
     */
    private val stateMachine = ListScreenStateMachine(listInteractor, object : ListScreenStateMachine.ListView {
        override fun setRefreshing(show: Boolean) {
            viewState.showRefreshProgress(show)
        }

        override fun showRefreshError(show: Boolean, error: Throwable?) {
            errorHandler.handleError(error, { e -> viewState.showRefreshError(show, e) })
        }

        override fun showPageError(show: Boolean, error: Throwable?) {
            errorHandler.handleError(error, { e -> viewState.showPageError(show, e) })
        }

        override fun showReloadError(error: Throwable) {
            errorHandler.handleError(error, { e -> viewState.showErrorMessage(e) })
        }

        override fun setEmptyLoading(show: Boolean) {
            viewState.showEmptyProgress(show)
        }

        override fun showEmptyError(show: Boolean, error: Throwable?) {
            errorHandler.handleError(error, { e -> viewState.showEmptyError(show, e) })
        }

        // Called when the state machine clears the list. It posts an error-level notice and
        // records a not-found tracking event (only when the request has a searchId), then leaves
        // the screen through router.exit().
        override fun clear() {
            notifier.postTextResource(R.string.reset_search_request, SystemMessage.Level.ERROR)
            searchRequest.searchId?.let { gtmTrackingRepo.trackSearchNotFound(it.toString()) }
            router.exit()
        }

        // A null state is passed on as null, without going through toViewState.
        override fun showEmptyData(show: Boolean, data: SerpListState?) {
            viewState.showEmptyData(show, data?.toViewState())
        }

        override fun setPageLoading(show: Boolean) {
            viewState.showPageProgress(show)
        }

        override fun showData(show: Boolean, data: SerpListState?) {
            viewState.showData(show, data?.toViewState())
        }
    })
    private val disposables = CompositeDisposable()
    /**
     * Fixed ResultBus keys, one for the sort dialog and one for the search-type dialog. Both are
     * unregistered in onDestroy.
     */
    private val sortRequestId = 222L
    private val filterRequestId = 223L

    // applies a filter changed elsewhere and restarts loading
    private fun resetFilter(filter: Filter) {
        // Stores a copy of the incoming Filter, so the request does not hold the same instance as
        // the sender.
        searchRequestHolder.searchRequest.filter = filter.copy()
        searchRequestHolder.searchRequest.requestUpdate()
        searchRequestHolder.publish()
        gtmTrackingRepo.searchRequest = searchRequestHolder.searchRequest
        // Loading starts again from the empty state, because the filter changes which results
        // belong in the list.
        stateMachine.startEmptyLoad()
    }

    /**
     * Only a regained connection triggers a refresh. false is ignored.
     */
    private fun refreshOnConnect(isConnected: Boolean) {
        if (isConnected) {
            stateMachine.pullToRefresh()
        }
    }

    /**
     * requestUpdate comes before reload, so the reload runs against the updated request.
     */
    private fun reloadList() {
        searchRequest
                .requestUpdate()
        stateMachine.reload()
    }

    private fun handleSessionCommand(cmd: SessionState.Cmd) {}

    /**
     * Moves one value into the must-have or the preferred list of the given type and removes it
     * from the other list, matching by id. Example: views=[A], preferredViews=[B]; toggling B as
     * must-have gives views=[A,B] and preferredViews=[]. The search request itself is not written
     * here; the new filter is only emitted to filterChangeController. Nothing happens without a
     * searchId.
     */
    private fun toggleFilterValue(id: String, name: String, isMustHave: Boolean, filterType: FilterType) {
        val currentSearchId = searchRequestHolder.searchRequest.searchId ?: return
        val newValue = RepoValue(id, name)

        searchRequestHolder.searchRequest.run {
            if (searchId == null) return
            val f = filter.run {
                when (filterType) {
                    FilterType.VIEW -> {
                        val preferred = preferredViews.orEmpty()
                        val must = views.orEmpty()
                        if(isMustHave){
                            // Dropping any entry with the same id before appending keeps repeated
                            // toggles from creating duplicates, and the value moves to the end of
                            // the list.
                            val result = must.filter { it.id != newValue.id }.toMutableList()
                            result.add(newValue)
                            val cleared = preferred.filter { it.id != newValue.id }
                            copy(views = result, preferredViews = cleared)
                        }else{
                            val result = preferred.filter { it.id != newValue.id }.toMutableList()
                            result.add(newValue)
                            val cleared = must.filter { it.id != newValue.id }
                            copy(views = cleared, preferredViews = result)
                        }
                    }
                    FilterType.VIEWTYPE -> {
                        val preferred = preferredViewTypes.orEmpty()
                        val must = viewTypes.orEmpty()
                        if(isMustHave){
                            val result = must.filter { it.id != newValue.id }.toMutableList()
                            result.add(newValue)
                            val cleared = preferred.filter { it.id != newValue.id }
                            copy(viewTypes = result, preferredViewTypes = cleared)
                        }else{
                            val result = preferred.filter { it.id != newValue.id }.toMutableList()
                            result.add(newValue)
                            val cleared = must.filter { it.id != newValue.id }
                            copy(viewTypes = cleared, preferredViewTypes = result)
                        }
                    }
                    FilterType.AMENITY -> {
                        val preferred = preferredAmenities.orEmpty()
                        val must = amenities.orEmpty()
                        if(isMustHave){
                            val result = must.filter { it.id != newValue.id }.toMutableList()
                            result.add(newValue)
                            val cleared = preferred.filter { it.id != newValue.id }
                            copy(amenities = result, preferredAmenities = cleared)
                        }else{
                            val result = preferred.filter { it.id != newValue.id }.toMutableList()
                            result.add(newValue)
                            val cleared = must.filter { it.id != newValue.id }
                            copy(amenities = cleared, preferredAmenities = result)
                        }
                    }
                    // SUBTYPE and ORIENTATION yield null, so the f?.let below emits nothing for
                    // them.
                    FilterType.SUBTYPE -> null
                    FilterType.ORIENTATION -> null
                }
            }
            f?.let { filterChangeController.emitChange(currentSearchId, it) }
        }
    }

    private fun SerpListState.toViewState(): SerpListStateUI = SerpListStateUI(
            this.listings.map { it.toListingItem() },
            this.projects.map { it.toProjectItem() },
            this.filter,
            this.total,
            this.title,
            this.subtitle,
            this.searchId,
            this.sortBy,
            this.hasMore,
            this.isSaved,
            this.emailNotification,
            this.unreadTotal,
            this.dropsTotal,
            this.increasesTotal,
            this.isTypeSwitchAllowed
    )

    /**
     * The category logic decides whether agent and agency details appear. Example:
     * agentBlockOnSerp false with agencyBlockOnSerp true and a logo URL gives an AgentBlock
     * holding only agencyLogoUrl, with isGlobalAgent false. If that logo is also null, the block
     * is null.
     */
    private fun SerpListing.toListingItem(): SerpListingItemUI {
        val categoryWrapper = categoryLogicInteractor.buildLogic(category)
        val agentName = if (categoryWrapper.agentBlockOnSerp) agentName else null
        val agentImg = if (categoryWrapper.agentBlockOnSerp) agentAvatarUrl else null
        val isGlobalAgent = if (categoryWrapper.agentBlockOnSerp) agentIsGlobalAgent else false
        val agencyBlock = if (categoryWrapper.agencyBlockOnSerp) agencyLogoUrl else null
        // isGlobalAgent alone never creates a block; the block needs a name, an avatar or an
        // agency logo.
        val agentBlock = if (agentImg != null || agentName != null || agencyBlock != null) {
            AgentBlock(
                    agentName = agentName,
                    agentPictureUrl = agentImg,
                    isGlobalAgent = isGlobalAgent,
                    agencyLogoUrl = agencyBlock
            )
        } else {
            null
        }
        return SerpListingItemUI(
                this,
                listingId,
                displayPrice,
                isFavorite,
                shortInfo,
                photoUrl,
                photoUrls,
                imageCount,
                title,
                location,
                category,
                agentBlock,
                isNew,
                timeAgo,
                listingClass,
                missingAmenities,
                missingViews
        )
    }

    private fun SerpProject.toProjectItem() = SerpProjectItemUI(
            this,
            projectId,
            isFavorite,
            photoUrl,
            photoUrls,
            imageCount,
            title,
            location,
            isNew,
            timeAgo,
            listingClass,
            missingAmenities,
            missingViews
    )

    /**
     * The state machine is cancelled before navigating away. A request without accountId is
     * treated as part of a project, and any transaction type other than Rent counts as a sale.
     */
    fun openListingDetails(id: Long) {
        stateMachine.cancel()
        val isPartOfProject = searchRequest.filter.accountId == null
        val isSale = searchRequest.filter.transactionTypeId
                .fromApiName() != TransactionType.Rent
        coordinator.openListingSearch(id, isPartOfProject, isSell = isSale)
    }

    fun loadNextPage() {
        stateMachine.loadNextPage()
    }

    /**
     * With more than one candidate across the three lists, the user picks in a bottom sheet.
     * Exactly one value is toggled straight in as must-have, checked in the order amenity, view
     * type, view. Callers must pass at least one value: with all three lists empty, views.first()
     * throws NoSuchElementException.
     */
    fun applyFilterValues(amenities: List<RepoValue>, views: List<RepoValue>, viewTypes: List<RepoValue>) {
        if (amenities.size + views.size + viewTypes.size > 1) {
            viewState.showFiltersToggleBSheet(amenities, views, viewTypes)
        } else {
            if (amenities.isNotEmpty()) {
                val value = amenities.first()
                toggleFilterValue(value.id, value.name, true, FilterType.AMENITY)
            } else if (viewTypes.isNotEmpty()) {
                val value = viewTypes.first()
                toggleFilterValue(value.id, value.name, true, FilterType.VIEWTYPE)
            } else {
                val value = views.first()
                toggleFilterValue(value.id, value.name, true, FilterType.VIEW)
            }
        }
    }

    fun navigateBack() {
        router.exit()
    }

    /**
     * Only records a lead-modal tracking event, with the project id as both id and third argument.
     */
    fun openProjectBrochureContactForm(projectId: Long, isWide: Boolean) {
        gtmTrackingRepo.trackLeadModalOpened(projectId.toString(), "contactForm", projectId.toString())
    }

    fun showSerpList(){
        eventDispatcher.dispatch(Event.ShowSerpList)
    }

    /**
     * Navigation goes through the FlowRouter of the top flow scope, not through this presenter's
     * router, so the filter flow opens above the current flow.
     */
    fun openFilters() {
        val sRequest = searchRequestHolder.searchRequest

        // Without a searchId the filters are not opened.
        sRequest.searchId
                ?.let { id ->
                    Toothpick.openScope(FlowScopes.topFlowScope)
                            .getInstance(FlowRouter::class.java)
                            .navigateTo(ScreenFactory.FilterScreens.filterFlowScreen(id, sRequest.filter))
                }
    }

    /**
     * As with listings, pending loading is cancelled before the project opens.
     */
    fun openProject(id: Long) {
        stateMachine.cancel()
        coordinator.openProjectInScope(id)
    }

    fun resetState() {
        stateMachine.refresh()
    }

    fun refreshList() {
        stateMachine.pullToRefresh()
    }

    /**
     * The listener is registered before the dialog is shown, so it is in place when the result
     * arrives. EXACT and NEARBY both drop polygons and differ only in the exact flag. MAP_LOCATION
     * keeps the polygons, sets exact to false and dispatches MapLocationSelected.
     */
    fun showSearchTypeOptions(isTypeSwitchAllowed: Boolean) {
        resultBus.addListener(filterRequestId) { result ->
            val filter = searchRequest.filter
            val locationType = (result as String).fromKey()

            val updatedFilter = when (locationType) {
                SearchLocationType.EXACT -> filter.copy(polygons = null, exact = true, polygon = null)
                SearchLocationType.MAP_LOCATION -> {
                    eventDispatcher.dispatch(Event.MapLocationSelected)
                    filter.copy(exact = false)
                }
                SearchLocationType.NEARBY -> filter.copy(polygons = null, exact = false, polygon = null)
            }

            searchRequestHolder.searchRequest.filter = updatedFilter
            // map location only updates the filter here
            if(locationType != SearchLocationType.MAP_LOCATION){
                // EXACT and NEARBY results require a searchId; without one, !! throws.
                val searchId = searchRequest.searchId!!
                filterChangeController.emitChange(searchId, updatedFilter)

                searchRequestHolder.searchRequest.requestUpdate()
                searchRequestHolder.publish()

                gtmTrackingRepo.searchRequest = searchRequestHolder.searchRequest
                stateMachine.startEmptyLoad()
            }
        }
        val filter = searchRequest.filter
        // Non-empty polygons take priority, so a filter with polygons and exact=true is shown as
        // MAP_LOCATION.
        val type = when{
            filter.polygons?.isNotEmpty() == true -> SearchLocationType.MAP_LOCATION
            filter.exact -> SearchLocationType.EXACT
            else -> SearchLocationType.NEARBY
        }

        viewState.showSearchTypeDialog(filterRequestId, type.key, isTypeSwitchAllowed)
    }

    /**
     * Only SERPListScrolledDown reaches this listener, because that is the only event class
     * registered in onFirstViewAttach.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is Event.SERPListScrolledDown -> viewState.showSERPShortTopHeader(event.isScrolledDown)
            else -> {}
        }
    }

    /**
     * Same sequence as the other request changes: the sort result string is parsed, stored,
     * published and tracked, then the list is reloaded from empty.
     */
    fun openSort() {
        resultBus.addListener(sortRequestId) { result ->
            val sort = (result as String).toSerpSort()
            searchRequestHolder.searchRequest.sortBy = sort
            searchRequestHolder.searchRequest.requestUpdate()
            searchRequestHolder.publish()
            gtmTrackingRepo.searchRequest = searchRequestHolder.searchRequest
            stateMachine.startEmptyLoad()
        }

        // The dialog opens with the current sort preselected, by its name.
        viewState.showSortDialog(sortRequestId, searchRequestHolder.searchRequest.sortBy.toSortName())
    }

    /**
     * The click is tracked before the auth check, so every tap is recorded whatever the outcome.
     * The work runs in the presenter scope and is cancelled along with job.
     */
    fun toggleFavorite(listingId: ListingIdWithClass, isFavorite: Boolean) {
        gtmTrackingRepo.trackFavoriteClick(listingId.listingId.toString(), listingId.listingClass, isFavorite, "SERP")

        scope.launch {
            when (userProfileInteractor.authState) {
                // Users identified only by email or URL token get the login sheet, prefilled with
                // their resolved email and the listing.
                AuthState.USER_IDENTIFIED_BY_EMAIL, AuthState.USER_IDENTIFIED_BY_URL_TOKEN -> {
                    val email = userProfileInteractor.resolveUserEmail()
                    eventDispatcher.dispatch(Event.ShowLoginBottomSheet(email, listingIdWithClass = listingId))
                }
                AuthState.USER_AUTHENTICATED, AuthState.AUTHENTICATED, AuthState.USER_IDENTIFIED_WITH_FIRST_PROFILE -> {
                    Logger.logTrace(this, "toggle fav $listingId -> ${!isFavorite}")
                    // The stored flag becomes the inverse of the flag the UI passed in.
                    favStore.setFavorite(listingId, !isFavorite)
                }
                else -> eventDispatcher.dispatch(Event.ShowFavoriteListingBottomSheet(listingId))
            }
        }
    }

    /**
     * Releases the state machine, disposes the Rx subscriptions, cancels coroutines and removes
     * the ResultBus and EventDispatcher registrations, so no callback can reach the presenter
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        stateMachine.release()
        searchDisposable?.dispose()
        disposables.clear()
        job.cancel()
        resultBus.unregister(sortRequestId)
        resultBus.unregister(filterRequestId)
        eventDispatcher.removeListener(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The initial load is skipped when the transaction type is Agents.
        if (searchRequestHolder.searchRequest.filter.transactionTypeId.fromApiName() != TransactionType.Agents) resetState()
        // The filter is reset only for changes to the current search that are not Agents. The
        // tracking call below still runs for every change, including those for other searches.
        changeFilterPlugin.observeFilterChanges(disposables, { id, f ->
            if (id == searchRequest.searchId &&
                    f.transactionTypeId.fromApiName() != TransactionType.Agents //skip agents
            ) {
                resetFilter(f)
            }
            gtmTrackingRepo.trackFilterChanged(id.toString(), "SERP", f)
        })

        changeInternetAccessPlugin.observeConnection(disposables, { state ->
            refreshOnConnect(state)
        })

        changeRegionalSettingsPlugin.observeSettingsChanges(disposables, {
            reloadList()
        })

        changeSessionPlugin.observeSessionState(disposables, { state ->
            handleSessionCommand(state)
        })

        eventDispatcher.addListener(Event.SERPListScrolledDown::class, this)

        // Every transaction type other than Agents resets the list. The tracking id becomes the
        // string "null" when the request has no searchId.
        val d = searchRequestInteractor.typeStream
                .subscribe({ trType ->
                    if(trType != TransactionType.Agents){
                        resetState()
                    }
                    gtmTrackingRepo.trackTrTypeChanged(searchRequest.searchId.toString(), "SERP")
                }) { t -> }

        disposables.add(d)

        // Collection runs on Main in the presenter scope until onDestroy cancels job.
        scope.launch {
            myHomeInteractor.observeScreenState()
                    .collect(MenuStateCollector(this@ListPresenter))
        }
    }

    /**
     * Forwards each emitted menu state to the companion function, with this presenter passed in
     * explicitly.
     */
    private class MenuStateCollector(private val presenter: ListPresenter) : FlowCollector<MyHomeScreenState> {
        override suspend fun emit(value: MyHomeScreenState) {
            collectMenuState(value, presenter)
        }
    }

    private companion object {
        // takes the list title from the menu item of the current search
        suspend fun collectMenuState(value: MyHomeScreenState, presenter: ListPresenter) = with(value) {
            // Only a loaded, non-empty list is used. Example: items for search ids 5 and 7 with
            // status not Loading, current searchId 7 with title "Villas": the title becomes
            // "Villas". A blank or missing title leaves it unchanged.
            if (data.value.list.let { it.isNotEmpty() && data.status != Status.Loading }) {

                data.value.list
                        .find { it.searchId == presenter.searchRequest.searchId }
                        ?.title
                        ?.let {
                            if (it.isNotBlank()) {
                                presenter.stateMachine.updateTitle(it)
                            }
                        }
            }
        }
    }

    /**
     * Records the lead-modal event without the third argument that the project and tour variants
     * pass.
     */
    fun openListingContactForm(listingId: Long, isWide: Boolean) {
        gtmTrackingRepo.trackLeadModalOpened(listingId.toString(), "contactForm")
    }

    fun openProjectContactForm(projectId: Long, isWide: Boolean) {
        gtmTrackingRepo.trackLeadModalOpened(projectId.toString(), "contactForm", projectId.toString())
    }

    /**
     * Same as the listing form, but under the contactFormTour label and with the listing id
     * repeated as the third argument.
     */
    fun openTourContactForm(listingId: Long, isWide: Boolean) {
        gtmTrackingRepo.trackLeadModalOpened(listingId.toString(), "contactFormTour", listingId.toString())
    }
}
