/*
 * Runs a debug screen for listing details. On first attach it sends the stored flags, the
 * fake-data limits and the current counts to the view, then restores the last listing id. Each
 * setter shows the new value and saves it in DebugSettingsHolder, so the next first attach reads
 * it back. The id entered in the view goes to onListingIdChanged, which reports whether the SERP
 * and details caches hold it, and cache removals repeat that check.
 */
package com.solsaria.ui.debug.details

import com.solsaria.data.cache.AccountsCache
import com.solsaria.data.cache.DetailsListingsCache
import com.solsaria.data.cache.SerpListingsCache
import app.debug.ScreenFactory
import app.di.FlowScopes
import logging.Logger
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.details.amenities.allAmenities
import com.solsaria.ui.details.areas.AreaFakeGenerator
import com.solsaria.ui.details.location.defaultProximityItems
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import kotlin.math.min
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class DetailsDebugPresenter @Inject constructor(
    private val router: FlowRouter,
    private val debugSettings: DebugSettingsHolder,
    private val areaFakeGenerator: AreaFakeGenerator,
    private val serpListingsCache: SerpListingsCache,
    private val detailsListingsCache: DetailsListingsCache,
    private val accountsCache: AccountsCache,
) : MvpPresenter<DetailsDebugView>() {

    /**
     * Moxy runs this once per presenter, not on every re-attach. Later views get these values
     * replayed from DetailsDebugViewState's command queue instead.
     */
    override fun onFirstViewAttach() {
        viewState.showFakeDetailsData(debugSettings.fakeDetailsData)
        viewState.showUseDebugJsonListing(debugSettings.useDebugJsonListing)
        viewState.showViewStateDebug(debugSettings.detailsViewStateDebug)

        // The upper bounds for amenities and proximities are the sizes of the full default lists.
        viewState.showAmenitiesMax(allAmenities().size)
        viewState.showProximitiesMax(defaultProximityItems().size)
        // Area limits are capped at 20: a generator limit of 35 shows as 20, and a limit of 8
        // stays 8.
        viewState.showMaxAreaSpaces(min(areaFakeGenerator.maxAreaSpaces, 20))
        viewState.showMaxDetailedAreas(min(areaFakeGenerator.maxDetailedAreas, 20))
        viewState.showMaxAreaSurfaces(min(areaFakeGenerator.maxAreaSurfaces, 20))
        viewState.showAmenitiesCount(debugSettings.fakeAmenitiesCount)
        viewState.showProximitiesCount(debugSettings.fakeProximitiesCount)
        viewState.showAreaSpacesCount(debugSettings.fakeAreaSpacesCount)
        viewState.showAreaDetailedCount(debugSettings.fakeAreaDetailedCount)
        viewState.showAreaSurfacesCount(debugSettings.fakeAreaSurfacesCount)

        // Only the first stored id is restored. With an empty list, the id field and both cache
        // flags stay unset until an id is entered.
        debugSettings.lastListingIdsList.firstOrNull()?.also { lastId ->
            viewState.setLastListingId(lastId)
            onListingIdChanged(lastId)
        }
    }

    fun clearAccounts() {
        accountsCache.clear()
    }

    /**
     * A null id is ignored. The cache check runs after the removal, so the view shows the cache's
     * contents without that entry.
     */
    fun removeDetailsListing(listingId: Long?) {
        listingId ?: return

        detailsListingsCache.remove(listingId)
        onListingIdChanged(listingId)
    }

    fun removeSerpListing(listingId: Long?) {
        listingId ?: return

        serpListingsCache.remove(listingId)
        onListingIdChanged(listingId)
    }

    fun goBack() {
        router.goBack()
    }

    /**
     * Every setter below works the same way: show the value, then persist it in debugSettings for
     * a later onFirstViewAttach.
     */
    fun setAmenitiesCount(value: Int) {
        viewState.showAmenitiesCount(value)
        debugSettings.fakeAmenitiesCount = value
    }

    fun setAreaDetailedCount(value: Int) {
        viewState.showAreaDetailedCount(value)
        debugSettings.fakeAreaDetailedCount = value
    }

    fun setAreaSpacesCount(value: Int) {
        viewState.showAreaSpacesCount(value)
        debugSettings.fakeAreaSpacesCount = value
    }

    fun setAreaSurfacesCount(value: Int) {
        viewState.showAreaSurfacesCount(value)
        debugSettings.fakeAreaSurfacesCount = value
    }

    fun setFakeDetailsData(value: Boolean) {
        viewState.showFakeDetailsData(value)
        debugSettings.fakeDetailsData = value
    }

    /**
     * A null id gives false for both flags and queries neither cache.
     */
    fun onListingIdChanged(listingId: Long?) {
        Logger.forObject(this).verbose("onChangeListingId($listingId)")
        viewState.showListingInSerpCache(listingId != null && serpListingsCache.contains(listingId))
        viewState.showListingInDetailsCache(listingId != null && detailsListingsCache.contains(listingId))
    }

    fun setProximitiesCount(value: Int) {
        viewState.showProximitiesCount(value)
        debugSettings.fakeProximitiesCount = value
    }

    fun setUseDebugJsonListing(value: Boolean) {
        viewState.showUseDebugJsonListing(value)
        debugSettings.useDebugJsonListing = value
    }

    fun setViewStateDebug(value: Boolean) {
        viewState.showViewStateDebug(value)
        debugSettings.detailsViewStateDebug = value
    }

    /**
     * A null id does nothing. Otherwise the details screen opens with the search button flag set
     * and the debug flow scope as its parent.
     */
    fun openListingDetails(listingId: Long?) {
        if (listingId != null) {
            router.navigateTo(
                ScreenFactory.detailsScreen(
                    listingId = listingId,
                    showAgecnySearchButton = true,
                    parentScope = FlowScopes.debugFlowScope,
                )
            )
        }
    }

    /**
     * Passes the entered id as a project id to the project details screen, under the same debug
     * flow scope.
     */
    fun openListing(listingId: Long?) {
        if (listingId != null) {
            router.navigateTo(
                ScreenFactory.projectDetailsScreen(
                    projectId = listingId,
                    parentScope = FlowScopes.debugFlowScope
                )
            )
        }
    }
}
