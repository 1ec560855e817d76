/*
 * Presenter for a search bar that mirrors the shared search request into its view and turns user
 * actions into filter changes. The current request lives in SearchRequestHolder; actions copy its
 * Filter and send the copy through FilterChangeController.emitChange under the request's searchId.
 * Each new request from requestObservable is redrawn by onSearchRequestChanged, which also reloads
 * the chip list kept in selectedItems. That list is read and edited by onSelectionItemChanged.
 * Transaction types go out through pushType, and values from typeStream are written into the
 * filter. onFirstViewAttach sets up every subscription, and onDestroy disposes the Rx
 * subscriptions and cancels the coroutine job.
 */
package com.solsaria.features.searchflow.ui.searchbar

import app.di.FlowScopes
import com.solsaria.R
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.myhome.domain.Status
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.savedsearch.domain.SearchDeleteInteractor
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.features.startpage.domain.getKey
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchInfo
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.model.interactor.filter.FilterInteractor
import com.solsaria.model.interactor.filter.PropertyTypeUi
import com.solsaria.model.interactor.filter.propertyTypes
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.model.interactor.search.SearchRequestHolder
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.system.ResourceManager
import com.solsaria.ui.search.filter.selection.SelectedItem
import com.solsaria.ui.search.plugins.ChangeFilterPlugin
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.solsaria.utilities.notifier.Notifier
import com.valsarex.system.navigation.FlowRouter
import filter.toFilterUi
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.text.NumberFormat
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState
import moxy.MvpPresenter
import myhome.MyHomeInteractor
import app.debug.ScreenFactory
import search.filters.countFilterTypes
import search.filters.isAgentOrAccountSearch
import com.solsaria.features.searchflow.ui.searchbar.FilterType
import toothpick.Toothpick

/**
 * Moxy presenter whose view commands go through viewState. The search id falls back to 0 wherever
 * a lookup needs a Long and the request has none.
 */
@InjectViewState
class SearchBarPresenter @Inject constructor(
    private val searchRequestInteractor: SearchRequestInteractor,
    private val searchRequestHolder: SearchRequestHolder,
    private val filterChangeController: FilterChangeController,
    private val myHomeInteractor: MyHomeInteractor,
    private val savedSearchControlInteractor: SavedSearchControlInteractor,
    private val searchDeleteInteractor: SearchDeleteInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val eventDispatcher: EventDispatcher,
    private val notifier: Notifier,
    private val resourceManager: ResourceManager,
    private val filterInteractor: FilterInteractor,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val changeFilterPlugin: ChangeFilterPlugin,
) : MvpPresenter<SearchBarView>() {

    companion object {}

    /**
     * Holds every Rx subscription made here, so onDestroy can end them all with one dispose call.
     */
    private val disposables = CompositeDisposable()
    /**
     * SupervisorJob lets one failing child coroutine end without cancelling the others, and
     * cancelling it in onDestroy stops all of them.
     */
    private val job = SupervisorJob()
    /**
     * Coroutines start on the main dispatcher, so view calls inside them need no thread switch
     * unless a block moves to IO.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    var firstLoad = true
    private val amenitySelections = arrayListOf<SelectedItem>()
    private val itemSelections = arrayListOf<SelectedItem>()
    /**
     * Chips currently offered in the bar, each paired with its filter type. loadSelectedItems
     * replaces the list, and onSelectionItemChanged edits it and rebuilds the filter from it.
     */
    private val selectedItems = arrayListOf<Pair<SelectedItem, FilterType>>()

    /**
     * Reads the selected ids from the filter at call time, before the option sources answer, so
     * the chips reflect the request that triggered the load. A null list on the filter becomes an
     * empty one.
     */
    private fun loadSelectedItems() {
        val filter = searchRequestHolder.searchRequest.filter

        val amenities = filter?.amenities?.map { it.id }.orEmpty()
        val views = filter?.views?.map { it.id }.orEmpty()
        val subTypes = filter?.subTypes?.map { it.id }.orEmpty()
        val orientations = filter?.orientations?.map { it.id }.orEmpty()
        val preferredAmenities = filter?.preferredAmenities?.map { it.id }.orEmpty()
        val preferredViews = filter?.preferredViews?.map { it.id }.orEmpty()
        val viewTypes = filter?.viewTypes?.map { it.id }.orEmpty()
        val preferredViewTypes = filter?.preferredViewTypes?.map { it.id }.orEmpty()

        // zip waits for all four option maps. If any source fails, the empty error handler
        // swallows it, and both the chips and the view stay as they were.
        disposables.add(Single.zip(
            filterInteractor.getPopularAmenityFilters(),
            filterInteractor.getPopularViewFilters(),
            filterInteractor.getPopularSubTypeFilters(),
            filterInteractor.getOrientationFilters(),
        ) { amenityOptions, viewOptions, subTypeOptions, orientationOptions ->
            buildSelectionItems(
                amenities,
                preferredAmenities,
                views,
                preferredViews,
                subTypes,
                orientations,
                viewTypes,
                preferredViewTypes,
                amenityOptions,
                viewOptions,
                subTypeOptions,
                orientationOptions,
            )
        }.subscribe({ items ->
            selectedItems.clear()
            // The list is replaced whole, so its entries are the same ones handed to showPopular
            // and later matched by id and type.
            selectedItems += items
            viewState.showPopular(items)
        }, { }))
    }

    /**
     * For amenities, views and the view type, an id is selected if it is in the must-have or the
     * preferred list, and required only if it is in the must-have list. For example, an amenity id
     * found only in preferredAmenities gives selected = true and required = false. Subtypes and
     * orientations have no preferred list and are built without the required flag.
     */
    private fun buildSelectionItems(
        amenities: List<String>,
        preferredAmenities: List<String>,
        views: List<String>,
        preferredViews: List<String>,
        subTypes: List<String>,
        orientations: List<String>,
        viewTypes: List<String>,
        preferredViewTypes: List<String>,
        amenityOptions: Map<String, String>,
        viewOptions: Map<String, String>,
        subTypeOptions: Map<String, String>,
        orientationOptions: Map<String, String>,
    ): List<Pair<SelectedItem, FilterType>> {
        val amenityItems = amenityOptions.map { (id, name) ->
            val selected = amenities.contains(id) || preferredAmenities.contains(id)
            val required = amenities.contains(id)
            SelectedItem(id, name, selected, required) to FilterType.AMENITY
        }
        val viewItems = viewOptions.map { (id, name) ->
            val selected = views.contains(id) || preferredViews.contains(id)
            val required = views.contains(id)
            SelectedItem(id, name, selected, required) to FilterType.VIEW
        }

        val subtypeItems = subTypeOptions.map { (id, name) ->
            val selected = subTypes.contains(id)
            SelectedItem(id, name, selected) to FilterType.SUBTYPE
        }
        val orientationItems = orientationOptions.map { (id, name) ->
            val selected = orientations.contains(id)
            SelectedItem(id, name, selected) to FilterType.ORIENTATION
        }

        // The view type has a single option keyed "Outstanding", labelled from string resources.
        val outstandingMap = mapOf("Outstanding" to resourceManager.getString(R.string.label_outstanding))
        val viewTypeItems = outstandingMap.map { (id, name) ->
            val selected = viewTypes.contains(id) || preferredViewTypes.contains(id)
            val required = viewTypes.contains(id)
            SelectedItem(id, name, selected, required) to FilterType.VIEWTYPE
        }

        // Selected chips are ordered subtypes, amenities, view type, views, then orientations.
        val presetItems = subtypeItems.filter { it.first.selected }
        val amenitiesItems = amenityItems.filter { it.first.selected }

        val selectedViewTypeItems = viewTypeItems.filter { it.first.selected }

        val viewsItems = viewItems.filter { it.first.selected }

        val selectedOrientationItems = orientationItems.filter { it.first.selected }
        val selectedItems =
            (presetItems + amenitiesItems + selectedViewTypeItems + viewsItems + selectedOrientationItems).filterNotNull()

        // Selected items first, then a few unselected suggestions
        return selectedItems +
            amenityItems.take(3).filter { selectedItem -> selectedItem !in selectedItems } +
            viewTypeItems.take(1).filter { selectedItem -> selectedItem !in selectedItems } +
            viewItems.take(2).filter { selectedItem -> selectedItem !in selectedItems }
    }

    /**
     * True when the filter is limited to one account.
     */
    fun hasAccountFilter(): Boolean {
        return searchRequestHolder.searchRequest.filter.accountId != null
    }

    /**
     * Writes the new type into the filter where allowed, then shows or hides the agents spinner.
     */
    private fun onTransactionTypeChanged(transactionType: TransactionType) {
        applyTransactionFilter(transactionType)
        refreshViewState()
    }

    private fun onFilterChanged(searchId: Long, filter: Filter) {
        if (searchId == searchRequestHolder.searchRequest.searchId) {
            // The result of this comparison is not used
            fromApiName(filter.transactionTypeId) == TransactionType.Rent
        }
    }

    /**
     * Redraws the type, the spinners, the filter badge count, the filter summary and the saved
     * button from the new request. It then reloads the chips, which arrive asynchronously.
     */
    private fun onSearchRequestChanged(request: SearchRequest) {
        viewState.setTransactionType(fromApiName(request.filter.transactionTypeId))
        refreshViewState()
        viewState.showFilterBadge(request.filter.countFilterTypes())
        viewState.showFilters(request.filter.toFilterUi())
        viewState.updateSavedBtn(
            savedSearchControlInteractor.searchInfoMap[request.searchId ?: 0]?.isSaved ?: false,
            myHomeInteractor.isInMyHome(searchId = request.searchId ?: 0)
        )
        loadSelectedItems()
    }

    fun hasAgentFilter(): Boolean {
        return searchRequestHolder.searchRequest.filter.agentUserId != null
    }

    fun isAgentOrAccountSearch(): Boolean {
        return searchRequestHolder.searchRequest.isAgentOrAccountSearch()
    }

    /**
     * True when an agent is set or the transaction type id parses as Rent.
     */
    fun hasAgentOrRentFilter(): Boolean {
        return searchRequestHolder.searchRequest.filter.agentUserId != null ||
            fromApiName(searchRequestHolder.searchRequest.filter.transactionTypeId) == TransactionType.Rent
    }

    /**
     * Limits a badge to two digits: 42 gives "42", and 100 gives "99+".
     */
    private fun capCount(count: Int): String {
        return if (count > 99) "99+" else "$count"
    }

    /**
     * The type reaches the filter only when neither an agent nor an account is set and the request
     * has a searchId. Otherwise the filter keeps its old transactionTypeId.
     */
    private fun applyTransactionFilter(trTypeState: TransactionType) {
        if (!hasAgentFilter()) {
            if (!hasAccountFilter()) {
                searchRequestHolder.searchRequest.searchId?.let { searchId ->
                    filterChangeController.emitChange(
                        searchId, searchRequestHolder.searchRequest.filter.copy(
                            transactionTypeId = trTypeState.getKey()
                        )
                    )
                }
            }
        }
    }

    /**
     * With neither agentUserId nor accountId set, all spinners are shown; otherwise the agents
     * spinner is hidden.
     */
    private fun refreshViewState() {
        if (!hasAgentFilter() && !hasAccountFilter()) {
            viewState.showAllSpinner()
        } else {
            viewState.hideAgentsSpinner()
        }
    }

    fun getRegionName(): String {
        return regionalSettingsHolder.settings.regionalCode
    }

    fun getFilter(): Filter {
        return searchRequestHolder.searchRequest.filter
    }

    /**
     * Returns 0 when the request has no id.
     */
    fun getSearchId(): Long {
        return searchRequestHolder.searchRequest.searchId ?: 0
    }

    fun getSearchInfo(): SearchInfo? {
        return myHomeInteractor.getSearchInfoById(
            id = searchRequestHolder.searchRequest.searchId ?: 0
        )
    }

    fun getSearchName(): String {
        return myHomeInteractor.getSearchNameById(
            id = searchRequestHolder.searchRequest.searchId ?: 0
        )
    }

    /**
     * True when at least one filter type is counted as set.
     */
    fun hasFilters(): Boolean {
        return searchRequestHolder.searchRequest.filter.countFilterTypes() > 0
    }

    /**
     * Forwards the typed text as the search query.
     */
    fun setSearchText(filterText: String) {
        searchRequestInteractor.pushQuery(filterText)
    }

    /**
     * Emits a change only if the chosen type's propertyTypes differ from the filter's, so choosing
     * the current type again sends nothing.
     */
    fun onPropertyTypeSelected(type: PropertyTypeUi) {
        val searchId = searchRequestHolder.searchRequest.searchId
        if (searchId != null) {
            val filter = searchRequestHolder.searchRequest.filter
            if (filter.propertyTypes != type.propertyTypes) {
                filterChangeController.emitChange(searchId, filter.copy(propertyTypes = type.propertyTypes))
            }
        }
    }

    /**
     * Agents and any unrecognised type select Agents, Sell selects Sell, and Rent selects Rent.
     */
    fun onTransactionTypeSelected(transactionType: TransactionType) {
        // The else branch catches any other enum value, such as Unknown, and treats it as Agents.
        when (transactionType) {
            TransactionType.Agents -> selectAgentsType()
            TransactionType.Sell -> selectSellType()
            TransactionType.Rent -> selectRentType()
            else -> selectAgentsType()
        }
    }

    /**
     * Does nothing without a searchId. Otherwise it records the click, then opens the filter flow
     * with the current searchId and filter through the router in the top flow scope.
     */
    fun openSearchResults() {
        searchRequestHolder.searchRequest.run {
            searchId?.let { searchId ->
                gtmTrackingRepo.trackFilterClick("SERP")
                Toothpick.openScope(FlowScopes.topFlowScope)
                    .getInstance(FlowRouter::class.java).navigateTo(
                        ScreenFactory.FilterScreens.filterFlowScreen(
                            searchId,
                            filter,
                        )
                    )
            }
        }
    }

    /**
     * Updates the matching chip, then rebuilds all eight selectable filter fields from the
     * selected chips. A chip missing from selectedItems (index -1) changes nothing locally, but
     * the filter is still re-emitted. Ids in those fields that are not among the chips are
     * dropped.
     */
    fun onSelectionItemChanged(item: SelectedItem, type: FilterType, selected: Boolean) {
        val searchId = searchRequestHolder.searchRequest.searchId
        if (searchId != null) {
            val request = searchRequestHolder.searchRequest
            val changedItem = item.copy(selected = selected)
            if (request.searchId != null) {
                val filter = request.filter
                val index = selectedItems.indexOfFirst {
                    it.first.id == changedItem.id && it.second == type
                }
                if (index != -1) {
                    selectedItems[index] = changedItem to type
                }
                val requiredAmenities = arrayListOf<RepoValue>()
                val requiredViews = arrayListOf<RepoValue>()
                val subTypes = arrayListOf<RepoValue>()
                val orientations = arrayListOf<RepoValue>()
                val preferredAmenities = arrayListOf<RepoValue>()
                val preferredViews = arrayListOf<RepoValue>()
                val requiredViewTypes = arrayListOf<RepoValue>()
                val preferredViewTypes = arrayListOf<RepoValue>()
                // Views, amenities and view types are sorted by each chip's isMustHave flag. For
                // example, a selected view chip with isMustHave false goes into preferredViews
                // rather than views. Subtypes and orientations have no preferred list.
                selectedItems.filter { it.first.selected }.forEach { (selectedItem, itemType) ->
                    val value = RepoValue(selectedItem.id, selectedItem.name)
                    when (itemType) {
                        FilterType.VIEW ->
                            if (selectedItem.isMustHave) requiredViews.add(value) else preferredViews.add(value)
                        FilterType.AMENITY ->
                            if (selectedItem.isMustHave) requiredAmenities.add(value) else preferredAmenities.add(value)
                        FilterType.SUBTYPE -> subTypes.add(value)
                        FilterType.ORIENTATION -> orientations.add(value)
                        FilterType.VIEWTYPE ->
                            if (selectedItem.isMustHave) requiredViewTypes.add(value) else preferredViewTypes.add(value)
                    }
                }
                // The copy replaces these eight fields with new lists and keeps every other filter
                // field.
                filterChangeController.emitChange(
                    searchId, filter.copy(
                        amenities = requiredAmenities.toList(),
                        views = requiredViews.toList(),
                        subTypes = subTypes.toList(),
                        orientations = orientations.toList(),
                        preferredAmenities = preferredAmenities.toList(),
                        preferredViews = preferredViews.toList(),
                        viewTypes = requiredViewTypes.toList(),
                        preferredViewTypes = preferredViewTypes.toList(),
                    )
                )
            }
        }
    }

    /**
     * Reports the current search as opened, using 0 when there is no id.
     */
    fun notifySearchOpened() {
        myHomeInteractor.onSearchOpened(searchRequestHolder.searchRequest.searchId ?: 0)
    }

    /**
     * Pushes the type to the interactor, where typeStream carries it on to the filter, and sets
     * the selector in the view at once. The Rent and Sell variants below follow the same pattern.
     */
    fun selectAgentsType() {
        searchRequestInteractor.pushType(TransactionType.Agents)
        viewState.setTransactionType(TransactionType.Agents)
    }

    fun selectRentType() {
        searchRequestInteractor.pushType(TransactionType.Rent)
        viewState.setTransactionType(TransactionType.Rent)
    }

    fun selectSellType() {
        searchRequestInteractor.pushType(TransactionType.Sell)
        viewState.setTransactionType(TransactionType.Sell)
    }

    /**
     * An empty index list clears views to null. Otherwise each index picks an entry from a
     * snapshot of itemSelections, only the views field is replaced, and an index outside that list
     * throws.
     */
    fun selectItemsByIndex(indices: List<Int>) {
        val searchId = searchRequestHolder.searchRequest.searchId
        if (searchId != null && searchRequestHolder.searchRequest.searchId != null) {
            val filter = searchRequestHolder.searchRequest.filter
            if (indices.isEmpty()) {
                filterChangeController.emitChange(searchId, filter.copy(views = null))
            } else {
                val selected = indices.map {
                    itemSelections.toList()[it]
                }
                filterChangeController.emitChange(searchId, filter.copy(views = selected.map {
                    RepoValue(
                        it.id,
                        it.name
                    )
                }))
            }
        }
    }

    /**
     * The name is read before deletion so the message can still show it. On IO the steps run in
     * order: delete remotely, unsave, remove locally, dispatch the deletion event, post the
     * message, refresh.
     */
    fun refreshSearchTitle() {
        val searchId = searchRequestHolder.searchRequest.searchId ?: 0
        val searchName = myHomeInteractor.getSearchNameById(
            id = searchId,
        )
        // The empty handler swallows any failure, and a failing step ends the block, so later
        // steps do not run after an error. Cancelling job in onDestroy stops the block as well.
        scope.launch(CoroutineExceptionHandler { _, _ -> }) {
            withContext(Dispatchers.IO) {
                searchDeleteInteractor.deleteSearch(searchId).await()
                myHomeInteractor.setSaved(searchId = searchId, saved = false, "CurrentSearchOnSERP")
                myHomeInteractor.removeSearch(searchId = searchId)
                eventDispatcher.dispatch(Event.SearchDeleted(searchId))
                notifier.postText(
                    resourceManager.getFormattedString(
                        R.string.search_deleted_message,
                        searchName,
                    )
                )
                myHomeInteractor.refresh()

            }
        }
    }

    /**
     * Clears both price bounds and emits only when the request has a searchId.
     */
    fun resetPriceFilter() {
        val searchId = searchRequestHolder.searchRequest.searchId
        if (searchId != null && searchRequestHolder.searchRequest.searchId != null) {
            val filter = searchRequestHolder.searchRequest.filter.copy(
                priceMin = null,
                priceMax = null,
            )
            filterChangeController.emitChange(searchId, filter)
        }
    }

    /**
     * Clears the bedroom, bathroom and room counts together.
     */
    fun resetRoomFilter() {
        val searchId = searchRequestHolder.searchRequest.searchId
        if (searchId != null && searchRequestHolder.searchRequest.searchId != null) {
            val filter = searchRequestHolder.searchRequest.filter.copy(
                bedrooms = null,
                bathrooms = null,
                rooms = null,
            )
            filterChangeController.emitChange(searchId, filter)
        }
    }

    /**
     * Clears the area bounds in both units, so neither unit keeps an old value.
     */
    fun resetAreaFilter() {
        val searchId = searchRequestHolder.searchRequest.searchId
        if (searchId != null && searchRequestHolder.searchRequest.searchId != null) {
            val filter = searchRequestHolder.searchRequest.filter.copy(
                areaMin = null,
                areaMax = null,
                areaMinFt2 = null,
                areaMaxFt2 = null,
            )
            filterChangeController.emitChange(searchId, filter)
        }
    }

    /**
     * Only the place, the transaction type and the agency or agent survive; every other field
     * takes its Filter default. No change is emitted without a searchId.
     */
    fun resetAllFilters() {
        // Returns early without an id, so nothing is emitted.
        val searchId = searchRequestHolder.searchRequest.searchId ?: return
        val filter = searchRequestHolder.searchRequest.filter
        filterChangeController.emitChange(
            searchId, Filter(
                placeId = filter.placeId,
                transactionTypeId = filter.transactionTypeId,
                accountId = filter.accountId,
                agentUserId = filter.agentUserId,
            )
        )
    }

    /**
     * Turns the current search's notifications on or off, using 0 when there is no id.
     */
    fun renameSearchPlaceholder() {
        myHomeInteractor.toggleNotification(searchRequestHolder.searchRequest.searchId ?: 0)
    }

    /**
     * After this call the disposed CompositeDisposable ends any subscription added to it at once,
     * and coroutines launched in the cancelled scope do not run.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        job.cancel()
    }

    /**
     * Sets the transaction type before any subscription is made. A stored Unknown type is shown
     * and pushed as Agents.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val transactionType = fromApiName(searchRequestHolder.searchRequest.filter.transactionTypeId)
            .let { if (it == TransactionType.Unknown) TransactionType.Agents else it }
        viewState.setTransactionType(transactionType)
        searchRequestInteractor.pushType(transactionType)

        // Every value from the type stream is passed on to onTransactionTypeChanged.
        disposables.add(searchRequestInteractor.typeStream
            .subscribe({ onTransactionTypeChanged(transactionType = it) }, { }))
        // Each new request redraws the bar and reloads the chips. Stream errors are ignored.
        disposables.add(searchRequestHolder.requestObservable.subscribe({
            onSearchRequestChanged(request = it)
        }, { }))
        // Gives the plugin the shared disposables, so its subscription ends together with the
        // others in onDestroy.
        changeFilterPlugin.observeFilterChanges(disposables, ::onFilterChanged)

        // Collects the screen state on the main dispatcher until job is cancelled. Loading states
        // are skipped, and an empty list clears the counter badge.
        scope.launch {
            myHomeInteractor.observeScreenState().collect {
                val list = it.data.value.list
                if (it.data.status != Status.Loading) {
                    if (list.isNotEmpty()) {
                        val currentSearchId = searchRequestHolder.searchRequest.searchId
                        // Finds the entry for the current searchId. No match gives a count of 0
                        // and no title.
                        val currentItem = list.firstOrNull { item -> item.searchId == currentSearchId }
                        // A count of 150 shows "99+", and 0 shows an empty badge.
                        val count = currentItem?.bageCount ?: 0
                        val title = currentItem?.title
                        if (count > 0) viewState.showSearchesCounterBadge(capCount(count)) else viewState.showSearchesCounterBadge(
                            ""
                        )
                        // The title changes only when a matching entry has a non-blank title, so a
                        // blank one keeps the old title.
                        if (currentItem != null && !title.isNullOrBlank()) viewState.updateTitle(
                            title,
                            currentItem.isSaved
                        )
                        val currentSearches = list.filter { item -> item.searchId == currentSearchId }
                        viewState.updateSavedBtn(
                            currentSearches.firstOrNull()?.isSaved ?: false,
                            myHomeInteractor.isInMyHome(searchId = currentSearchId ?: 0)
                        )
                    } else viewState.showSearchesCounterBadge("")
                }
            }
        }
    }

    /**
     * Marks the current search as saved. Nothing happens without a searchId.
     */
    fun saveCurrentSearch(title: String) {
        searchRequestHolder.searchRequest.searchId?.let {
            myHomeInteractor.setSaved(it, true, "CurrentSearchOnSERP")
        }
    }

    /**
     * Renames by selecting the same place again with the new title as its name. Nothing happens
     * when the filter has no placeId.
     */
    fun renameSearch(title: String) {
        val placeId = searchRequestHolder.searchRequest.filter.placeId
        if (placeId != null) {
            searchRequestInteractor.selectPlace(
                placeId = placeId,
                placeName = title
            )
        }
    }

    /**
     * Returns false and shows the login for the stored email when the user is identified by email.
     * Otherwise it returns true.
     */
    suspend fun showPhoneNumber(): Boolean {
        var result = true
        if (userProfileInteractor.authState.isIdentifiedByEmail) {
            viewState.showExistingUserLogin(userProfileInteractor.resolveUserEmail())
            result = false
        }
        return result
    }

    /**
     * Same check as showPhoneNumber, but opens the rename variant of the login.
     */
    suspend fun showEmailAddress(): Boolean {
        val result: Boolean
        if (userProfileInteractor.authState.isIdentifiedByEmail) {
            viewState.showExistingUserLoginForRename(userProfileInteractor.resolveUserEmail())
            result = false
        } else {
            result = true
        }
        return result
    }

    /**
     * Values under 1,000, including negatives, are formatted as whole numbers. Any exception
     * during formatting gives "-". Separators follow the default locale.
     */
    fun formatCompactNumber(value: Int): String {
        return try {

            // A minimum of zero fraction digits drops trailing zeros, so 2,000 becomes 2.00 and
            // shows as "2K".
            val nf: NumberFormat = NumberFormat.getNumberInstance().apply {
                maximumFractionDigits = 2
                minimumFractionDigits = 0
            }
            val integer: NumberFormat = NumberFormat.getNumberInstance().apply {
                maximumFractionDigits = 0
                minimumFractionDigits = 0
            }
            when {
                // Cut to hundredths before formatting, so 1,500 shows as "1.5K", 1,999 as "1.99K"
                // and 2,345,678 as "2.34M". Millions are tested first so they never reach the K branch.
                value >= 1000000 -> nf.format(BigDecimal.valueOf((value / 10000).toLong(), 2)) + "M"
                // Integer division truncates instead of rounding: 999,999 / 10 = 99,999, which at
                // scale 2 is 999.99 and shows as "999.99K".
                value >= 1000 -> nf.format(BigDecimal.valueOf((value / 10).toLong(), 2)) + "K"
                else -> integer.format(value).toString()
            }
        } catch (@Suppress("TooGenericExceptionCaught") ex: Exception) {
            "-"
        }
    }

}
