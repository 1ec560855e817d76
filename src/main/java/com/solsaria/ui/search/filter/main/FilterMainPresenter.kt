/*
 * Holds the search filter screen's state in the interactor's shared filter relay and keeps the
 * view in step with it. Each user action reads the relay's current Filter, builds a copy with one
 * part changed and pushes it back with accept. The relay subscription then redraws the summary
 * texts and counters on the UI scheduler. refreshSelections fetches the option maps for amenities,
 * views, subtypes and orientations and turns them into sorted SelectedItem lists. The view shows
 * those lists, and the apply methods later read them back by position. Most actions return without
 * effect while the relay holds no value, and onDestroy releases every subscription made here.
 */
package com.solsaria.ui.search.filter.main

import app.errorlog.logDebug
import schedulers.SchedulerProvider
import app.extensions.NotificationUtil
import com.solsaria.R
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.key
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.PropertyType
import com.solsaria.model.interactor.filter.propertyTypes
import com.solsaria.model.interactor.filter.FilterInteractor
import com.solsaria.model.interactor.filter.PropertyTypeUi
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.system.ResourceManager
import com.solsaria.ui.search.filter.selection.SelectedItem
import com.valsarex.system.navigation.FlowRouter
import filter.hasAccountId
import filter.hasAgentUserId
import filter.toFilterUi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState
import moxy.MvpPresenter
import search.filters.equivalentTo

/**
 * Moxy creates this presenter through InjectViewState. onFirstViewAttach runs once, when the first
 * view attaches, and onDestroy runs when the presenter is discarded, so work started in one is
 * undone in the other.
 */
@InjectViewState
class FilterMainPresenter @Inject constructor(
    private val router: FlowRouter,
    private val filterInteractor: FilterInteractor,
    private val resourceManager: ResourceManager,
    private val schedulers: SchedulerProvider,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val localeSettingsHolder: LocaleSettingsHolder
) : MvpPresenter<FilterMainView>() {

    /**
     * This is the interactor's own subject, not a copy. Edits accepted here are seen by every
     * other subscriber, and edits made elsewhere are rendered here.
     */
    private val filterRelay = filterInteractor.filterSubject
    /**
     * Collects the option fetches started by refreshSelections. It is disposed once in onDestroy,
     * and RxJava disposes at once anything added to a CompositeDisposable after that.
     */
    private val disposables = CompositeDisposable()

    /**
     * The single subscription to filterRelay, created in subscribeToFilter and disposed separately
     * from the option fetches.
     */
    private var subscription: Disposable? = null

    private fun subscribeToFilter() {
        // The first emission is dropped because onFirstViewAttach renders the current value itself
        // right after subscribing. distinctUntilChanged compares each value with the last one
        // passed, using equivalentTo, so an accept that yields an equivalent filter does not
        // redraw.
        subscription = filterRelay.observeOn(schedulers.ui())
            .skip(1)
            .distinctUntilChanged { old, new -> old.equivalentTo(new) }
            .subscribe { renderFilter(it) }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Subscribing comes before the direct render, so a change accepted from this point on is
        // not missed.
        subscribeToFilter()

        filterRelay.value?.let { f ->
            viewState.setupFilter(f.toFilterUi())
            renderFilter(f)
            refreshSelections()
        }
    }

    /**
     * These hold the last list shown for each section, in its sorted order.
     * applySelectedOrientations and applySelectedSubTypes index into them by position.
     */
    private val amenityItems = mutableListOf<SelectedItem>()
    private val extraItems = mutableListOf<SelectedItem>()
    private val viewItems = mutableListOf<SelectedItem>()
    private val subTypeItems = mutableListOf<SelectedItem>()
    private val orientationItems = mutableListOf<SelectedItem>()

    /**
     * Redraws the summary texts and counters and reloads the option lists. For amenities named
     * Pool and Gym the text is "Pool, Gym", and a null or empty list shows the "all" string
     * instead.
     */
    private fun renderFilter(filter: Filter) {
        val amenitiesText = filter.amenities?.takeIf { it.isNotEmpty() }?.joinToString(", ") {
            it.name
        } ?: resourceManager.getString(R.string.search_filter_main_all)
        viewState.updateAmenities(amenitiesText)

        val proximitiesText = filter.proximities?.takeIf { it.isNotEmpty() }?.joinToString(", ") {
            it.name
        } ?: resourceManager.getString(R.string.search_filter_main_all)
        viewState.updateProximities(proximitiesText)

        // The counters get the whole filter, so the view reads rooms, bedrooms and bathrooms from
        // it directly.
        viewState.updateRoomsCounters(filter)
        refreshSelections()
    }

    private fun refreshSelections() {
        // The selected ids are captured here, before the fetches start. Each fetch therefore marks
        // its items by the filter as it stood at this call, even if the relay changes before the
        // fetch completes.
        val value = filterRelay.value

        val selectedAmenities = value?.amenities?.map { it.id } ?: emptyList()
        val selectedPreferredAmenities = value?.preferredAmenities?.map {
            it.id
        } ?: emptyList()

        val selectedProximities = value?.proximities?.map { it.id } ?: emptyList()
        val selectedViews = value?.views?.map { it.id } ?: emptyList()
        val selectedSubTypes = value?.subTypes?.map { it.id } ?: emptyList()
        val selectedOrientations = value?.orientations?.map { it.id } ?: emptyList()

        val selectedPreferredViews = value?.preferredViews?.map { it.id } ?: emptyList()
        val selectedViewTypes = value?.viewTypes?.map { it.id } ?: emptyList()
        val selectedPreferredViewTypes = value?.preferredViewTypes?.map { it.id } ?: emptyList()

        // Each call adds four more subscriptions to disposables, and they are released only in
        // onDestroy. A source that fails (e.g. offline) leaves its section as it is.
        filterInteractor.getPopularAmenityFilters().subscribe({ options ->
            updateAmenityItems(selectedAmenities, selectedPreferredAmenities, options)
        }, { }).let(disposables::add)

        // Views need four id lists, because the Outstanding entry is matched against viewTypes and
        // every other entry against views.
        filterInteractor.getPopularViewFilters().subscribe({ options ->
            updateViewItems(
                selectedViewTypes,
                selectedPreferredViewTypes,
                selectedViews,
                selectedPreferredViews,
                options
            )
        }, { }).let(disposables::add)

        filterInteractor.getPopularSubTypeFilters().subscribe({ options ->
            updateSubTypeItems(selectedSubTypes, options)
        }, { }).let(disposables::add)

        filterInteractor.getOrientationFilters().subscribe({ options ->
            updateOrientationItems(selectedOrientations, options)
        }, { }).let(disposables::add)
    }

    private fun updateAmenityItems(
        selectedAmenities: List<String>,
        selectedPreferredAmenities: List<String?>,
        options: Map<String, String>
    ) {
        // isMustHave is true only for ids in amenities, while isSelected also counts
        // preferredAmenities. For example, with keys a, b, c, amenities [b] and preferred [c], the
        // result is b (both flags), c (isSelected only), a. sortedByDescending is stable, so
        // selected items keep their map order.
        val updated = options.map {
            val isMustHave = selectedAmenities.any { s -> s == it.key }
            val isSelected =
                selectedAmenities.any { s -> s == it.key } || selectedPreferredAmenities.any { s -> s == it.key }
            SelectedItem(it.key, it.value, isSelected, isMustHave)
        }.sortedByDescending { it.selected }

        amenityItems.clear()
        amenityItems.addAll(updated)
        viewState.showAmenities(updated)
    }

    /**
     * Subtypes only carry a selected flag. For keys x, y, z and selected [z], the list shown is z,
     * x, y, because the stable sort keeps map order within each group.
     */
    private fun updateSubTypeItems(
        selectedSubTypes: List<String>,
        options: Map<String, String>
    ) {
        val updated = options.map {
            val isSelected = selectedSubTypes.any { s -> s == it.key }
            SelectedItem(it.key, it.value, isSelected)
        }.sortedByDescending { it.selected }

        // The list is cleared and refilled in place, and applySelectedSubTypes maps the view's
        // positions back to ids through it. Positions are valid only for the list the view last
        // received.
        subTypeItems.clear()
        subTypeItems.addAll(updated)
        viewState.showSubTypes(updated)
    }

    private fun updateOrientationItems(
        selectedOrientations: List<String>,
        options: Map<String, String>
    ) {
        val updated = options.map {
            val isSelected = selectedOrientations.any { s -> s == it.key }
            SelectedItem(it.key, it.value, isSelected)
        }.sortedByDescending { it.selected }

        orientationItems.clear()
        orientationItems.addAll(updated)
        viewState.showOrientations(updated)
    }

    private fun updateViewItems(
        selectedViewTypes: List<String>,
        selectedPreferredViewTypes: List<String>,
        selectedViews: List<String>,
        selectedPreferredViews: List<String>,
        options: Map<String, String>
    ) {
        // "Outstanding" is always listed first. If options also has that key, its label there
        // replaces the resource string.
        val updated = (mapOf(
            "Outstanding" to resourceManager.getString(R.string.search_filter_main_status_outstanding),
        ) + options).map {
            // For Outstanding, the must-have flag comes from viewTypes. For example, with
            // viewTypes [Outstanding], it is both must-have and selected, while a view id found
            // only in preferredViews is selected but not must-have.
            val isMustHave = if (it.key == "Outstanding")
                selectedViewTypes.any { s -> s == it.key }
            else
                selectedViews.any { s -> s == it.key }

            val isSelected = if (it.key == "Outstanding")
                selectedViewTypes.any { s -> s == it.key } || selectedPreferredViewTypes.any { s -> s == it.key }
            else
                selectedViews.any { s -> s == it.key } || selectedPreferredViews.any { s -> s == it.key }

            SelectedItem(it.key, it.value, isSelected, isMustHave)
        }.sortedByDescending { it.selected }

        viewItems.clear()
        viewItems.addAll(updated)
        viewState.showViews(updated)
    }

    /**
     * item.isMustHave decides which list the id goes into. Selecting adds the id to that list, and
     * in either case any copy of the id in the other list is removed. For a must-have item v1
     * selected while preferredViews is [v1], the result is views [v1] and preferredViews [].
     */
    fun toggleView(item: SelectedItem, selected: Boolean) {
        val newItem = item.copy(selected = selected)

        val value = filterRelay.value ?: return

        // Outstanding is stored in viewTypes and preferredViewTypes, and every other id in views
        // and preferredViews, matching how updateViewItems reads them back.
        if (item.id != "Outstanding") {
            val must = value.views?.toMutableList() ?: mutableListOf()
            val preferred = value.preferredViews?.toMutableList() ?: mutableListOf()

            // indexOfFirst finds only the first entry with this id, so each removal below takes
            // out at most one entry per list.
            var mustIndex = must.indexOfFirst { it.id == item.id }
            val preferredIndex = preferred.indexOfFirst { it.id == item.id }

            if (item.isMustHave) {
                if (selected) {
                    must.add(RepoValue(newItem.id, newItem.name))
                } else if (mustIndex != -1)
                    must.removeAt(mustIndex)

                if (preferredIndex != -1)
                    preferred.removeAt(preferredIndex)
            } else {
                if (selected) {
                    preferred.add(RepoValue(newItem.id, newItem.name))
                } else if (preferredIndex != -1)
                    preferred.removeAt(preferredIndex)

                if (mustIndex != -1)
                    must.removeAt(mustIndex)
            }

            filterRelay.accept(
                value.copy(
                    views = must,
                    preferredViews = preferred
                )
            )
        } else {
            val must = value.viewTypes?.toMutableList() ?: mutableListOf()
            val preferred = value.preferredViewTypes?.toMutableList() ?: mutableListOf()

            var mustIndex = must.indexOfFirst { it.id == item.id }
            val preferredIndex = preferred.indexOfFirst { it.id == item.id }

            if (item.isMustHave) {
                if (selected) {
                    must.add(RepoValue(newItem.id, newItem.name))
                } else if (mustIndex != -1)
                    must.removeAt(mustIndex)

                if (preferredIndex != -1)
                    preferred.removeAt(preferredIndex)
            } else {
                if (selected) {
                    preferred.add(RepoValue(newItem.id, newItem.name))
                } else if (preferredIndex != -1)
                    preferred.removeAt(preferredIndex)

                if (mustIndex != -1)
                    must.removeAt(mustIndex)
            }

            filterRelay.accept(
                value.copy(
                    viewTypes = must,
                    preferredViewTypes = preferred
                )
            )
        }

        // The option lists are rebuilt so their flags and order reflect the filter just accepted.
        refreshSelections()
    }

    fun getRegionName() = regionalSettingsHolder.settings.regionalCode

    /**
     * Switches to the IO dispatcher and suspends until the interactor's Rx result arrives. An Rx
     * error is thrown from await to the caller. A rate of zero or below is returned as 1f, so a
     * reply of 0f gives 1f.
     */
    suspend fun getRate(type: TransactionType): Float {
        return withContext(Dispatchers.IO) {
            val regionId = regionalSettingsHolder.settings.regionalCode
            val rate = filterInteractor.getPriceFilterValue(regionId, type).await()
            if (rate <= 0f) 1f else rate
        }
    }

    /**
     * The regional settings are read on every call, so the area setters always use the setting in
     * force at that moment.
     */
    fun isMetric() = regionalSettingsHolder.settings.isMetric

    fun setMaxArea(value: Int?) {
        filterRelay.value?.let {
            // Outside metric regions the input (square feet) goes through sqftToSqm and is also
            // kept as-is in the Ft2 field. Otherwise it is stored directly and the Ft2 field is
            // cleared. A null value clears both fields.
            if (!isMetric())
                filterRelay.accept(
                    it.copy(
                        areaMax = value?.let { area -> NotificationUtil.sqftToSqm(area) },
                        areaMaxFt2 = value
                    )
                )
            else
                filterRelay.accept(
                    it.copy(
                        areaMax = value?.toDouble(),
                        areaMaxFt2 = null
                    )
                )
        }
    }

    /**
     * Works like setMaxArea on the minimum fields. For non-metric input the square-feet value
     * stays in areaMinFt2, and areaMin gets sqftToSqm of it.
     */
    fun setMinArea(value: Int?) {
        filterRelay.value?.let {
            if (!isMetric())
                filterRelay.accept(
                    it.copy(
                        areaMin = value?.let { area -> NotificationUtil.sqftToSqm(area) },
                        areaMinFt2 = value
                    )
                )
            else
                filterRelay.accept(
                    it.copy(
                        areaMin = value?.toDouble(),
                        areaMinFt2 = null
                    )
                )
        }
    }

    fun adjustBathrooms(isAdded: Boolean) {
        filterRelay.value?.let {
            // Adding to a null count starts from 0, so null becomes 1. Removing from null keeps
            // null, and 2 becomes 1. The decrement has no lower bound here.
            val bathrooms: Int? = if (isAdded) (it.bathrooms ?: 0) + 1 else it.bathrooms?.minus(1)
            filterRelay.accept(
                it.copy(bathrooms = bathrooms)
            )
        }
    }

    fun adjustBedrooms(isAdded: Boolean){
        filterRelay.value?.let {
            // Same counting rules as adjustBathrooms, applied to bedrooms.
            val bedrooms: Int? = if (isAdded) (it.bedrooms ?: 0) + 1 else it.bedrooms?.minus(1)
            filterRelay.accept(
                it.copy(bedrooms = bedrooms)
            )
        }
    }

    /**
     * A null value clears the upper price bound. No check against priceMin is made here.
     */
    fun setMaxPrice(value: Int?){
        filterRelay.value?.let {
            filterRelay.accept(
                it.copy(priceMax = value)
            )
        }
    }

    fun setMinPrice(value: Int?){
        filterRelay.value?.let {
            filterRelay.accept(
                it.copy(priceMin = value)
            )
        }
    }

    /**
     * The whole propertyTypes set is replaced with the set the chosen UI entry stands for. It is
     * not merged with the previous set.
     */
    fun setPropertyType(type: PropertyTypeUi){
        filterRelay.value?.let {
            filterRelay.accept(
                it.copy(propertyTypes = type.propertyTypes)
            )
        }
    }

    fun adjustRooms(isAdded: Boolean){
        filterRelay.value?.let {
            // Same counting rules as adjustBathrooms, applied to rooms.
            val rooms: Int? = if (isAdded) (it.rooms ?: 0) + 1 else it.rooms?.minus(1)
            filterRelay.accept(
                it.copy(rooms = rooms)
            )
        }
    }

    /**
     * Only the type's key is stored in the filter, not the TransactionType itself.
     */
    fun setTransactionType(transactionType: TransactionType){
        filterRelay.value?.let {
            filterRelay.accept(
                it.copy(transactionTypeId = transactionType.key)
            )
        }
    }

    fun setLuxuryOnly(isChecked: Boolean){
        filterRelay.value?.let {
            filterRelay.accept(
                it.copy(luxury = isChecked)
            )
        }
    }

    /**
     * Maps list positions chosen in the view back to orientation ids. An empty choice stores null
     * rather than an empty list.
     */
    fun applySelectedOrientations(ids: List<Int>) {
        val value = filterRelay.value ?: return

        if (ids.isEmpty()) {
            filterRelay.accept(
                value.copy(orientations = null)
            )
            refreshSelections()
            return
        }

        // ids are positions in orientationItems as last sorted. An id outside that range throws
        // IndexOutOfBoundsException.
        val list = orientationItems.toList().let { items ->
            ids.map {
                RepoValue(items[it].id, items[it].name)
            }
        }

        filterRelay.accept(
            value.copy(orientations = list)
        )

        refreshSelections()
    }

    /**
     * Checking replaces every class with ProjectListing alone, so [A, ProjectListing] becomes
     * [ProjectListing]. Unchecking removes only ProjectListing, so the same input becomes [A]. A
     * null classes field ends up as an empty list, and duplicates collapse through the set.
     */
    fun setProjectListingOnly(isChecked: Boolean){
        filterRelay.value?.let {
            val classes = it.classes?.toMutableSet() ?: mutableSetOf()
            if (isChecked)
                classes.apply {
                    clear()
                    add("ProjectListing")
                }
            else classes.remove("ProjectListing")
            filterRelay.accept(it.copy(classes = classes.toList()))
        }
    }

    /**
     * Maps list positions chosen in the view back to subtype ids. An empty choice stores null
     * rather than an empty list.
     */
    fun applySelectedSubTypes(ids: List<Int>) {
        val value = filterRelay.value ?: return
        if (ids.isEmpty()) {
            filterRelay.accept(
                value.copy(subTypes = null)
            )
            refreshSelections()
            return
        }

        // ids are positions in subTypeItems as last sorted. An id outside that range throws
        // IndexOutOfBoundsException.
        val list = subTypeItems.toList().let { items ->
            ids.map {
                RepoValue(items[it].id, items[it].name)
            }
        }

        filterRelay.accept(
            value.copy(subTypes = list)
        )
        refreshSelections()
    }

    /**
     * Follows the same must-have and preferred rules as toggleView, applied to amenities and
     * preferredAmenities.
     */
    fun toggleAmenity(item: SelectedItem, selected: Boolean) {
        val newItem = item.copy(selected = selected)

        val value = filterRelay.value ?: return

        val must = value.amenities?.toMutableList() ?: mutableListOf()
        val preferred = value.preferredAmenities?.toMutableList() ?: mutableListOf()

        var mustIndex = must.indexOfFirst { it.id == item.id }
        val preferredIndex = preferred.indexOfFirst { it.id == item.id }

        if (item.isMustHave) {
            if (selected) {
                must.add(RepoValue(newItem.id, newItem.name))
            } else if (mustIndex != -1)
                must.removeAt(mustIndex)

            if (preferredIndex != -1)
                preferred.removeAt(preferredIndex)
        } else {
            if (selected) {
                preferred.add(RepoValue(newItem.id, newItem.name))
            } else if (preferredIndex != -1)
                preferred.removeAt(preferredIndex)

            if (mustIndex != -1)
                must.removeAt(mustIndex)
        }

        filterRelay.accept(
            value.copy(
                amenities = must,
                preferredAmenities = preferred
            )
        )

        refreshSelections()
    }

    /**
     * Builds a fresh Filter that keeps only the place, account and agent user. Every other field
     * takes the Filter constructor's defaults.
     */
    fun resetFilter() {
        logDebug(this, "resetCurrentFilter")
        val filter = filterRelay.value ?: return
        val newFilter = Filter(
            placeId = filter.placeId,
            accountId = filter.accountId,
            agentUserId = filter.agentUserId
        )

        // Only a filter without an account id and without an agent user id gets the apartment and
        // house property types. A filter with either id keeps the constructor's default property
        // types.
        if (!newFilter.hasAccountId && !newFilter.hasAgentUserId) {
            newFilter.apply {
                propertyTypes = setOf(PropertyType.ApartmentType, PropertyType.HouseType)
            }
        }
        filterRelay.accept(newFilter)
        // The whole form is pushed again because many fields changed at once. The relay
        // subscription also renders the new value unless it is equivalent to the last one.
        viewState.setupFilter(newFilter.toFilterUi())
        refreshSelections()
    }

    /**
     * Leaves the screen through the flow router. The filter in the relay keeps whatever was last
     * accepted.
     */
    fun closeScreen() {
        router.exit()
    }

    override fun onDestroy() {
        disposeSubscriptions()
    }

    /**
     * After this, the CompositeDisposable cannot be reused. Any later refreshSelections call would
     * have its fetches disposed as soon as they are added.
     */
    private fun disposeSubscriptions() {
        subscription?.dispose()
        disposables.dispose()
    }

}
