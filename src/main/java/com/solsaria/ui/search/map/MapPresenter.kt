/*
 * Drives the search map screen. A MapScreenStateMachine loads results for the current bounds and
 * calls back through the anonymous MapScreenView, which pushes data, progress and errors to the
 * Moxy view state and writes the visible area into the shared search filter. User input arrives
 * through the public on* methods, which forward listing and cluster picks to
 * MapListPreviewEventBus, record tracking, and turn drawn shapes into filter changes emitted per
 * searchId. onFirstViewAttach starts the first load and subscribes to filter, connectivity,
 * regional-settings and drawing events. onDestroy unregisters the listener, releases the state
 * machine and clears the subscriptions.
 */
package com.solsaria.ui.search.map

import logging.loggerFor
import app.search.map.MapBoundsProvider
import app.search.map.boundsToPolygon
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.fromApiName
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.model.interactor.map.FacetItem
import com.solsaria.model.interactor.map.MapListPreviewEventBus
import com.solsaria.model.interactor.map.MapResults
import com.solsaria.model.interactor.search.ProgressBarController
import com.solsaria.model.interactor.search.SearchRequestHolder
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.plugins.ChangeFilterPlugin
import com.solsaria.ui.search.plugins.ChangeInternetAccessPlugin
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import moxy.InjectViewState
import moxy.MvpPresenter
import app.errorlog.logVerbose
import search.filters.isAgentOrAccountSearch
import javax.inject.Inject

@InjectViewState
class MapPresenter @Inject constructor(
    private val searchRequestHolder: SearchRequestHolder,
    private val interactor: MapBoundsProvider,
    private val mapListPreviewEventBus: MapListPreviewEventBus,
    private val router: FlowRouter,
    private val errorHandler: ErrorHandler,
    private val progressBarController: ProgressBarController,
    private val changeInternetAccessPlugin: ChangeInternetAccessPlugin,
    private val changeFilterPlugin: ChangeFilterPlugin,
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    private val debugSettings: DebugSettingsHolder,
    private val eventDispatcher: EventDispatcher,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val filterChangeController: FilterChangeController
) : MvpPresenter<MapView>(), EventDispatcher.EventListener {

    private val searchRequest = searchRequestHolder.searchRequest

    private val disposables = CompositeDisposable()

    val polygons: MutableSet<Polygon> = mutableSetOf()

    /**
     * Bounds of the last loaded result set. It stays null until showData runs with bounds, and is
     * read by cluster facet clicks and polygon edits to rebuild the bounds polygon.
     */
    private var currentBounds: MapBounds? = null

    private val stateMachine = MapScreenStateMachine(
        interactor,
        object : MapScreenStateMachine.MapScreenView {
            override fun showError(throwable: Throwable) {
                loggerFor(this).logError(throwable)
                errorHandler.handleError(throwable, { viewState.showErrorMessage(it) })
            }

            override fun setProgressVisible(visible: Boolean) {
                progressBarController.setShown(visible)
            }

            override fun setInitialProgressVisible(visible: Boolean) {
                viewState.showInitialProgress(visible)
            }

            override fun showData(mapData: MapResults) {
                // Stores the result bounds and mirrors them into filter.polygon, which is null
                // when the results carry no bounds. Then it renders the results and redraws every
                // user-drawn polygon string.
                currentBounds = mapData.mapBounds
                searchRequestHolder.searchRequest.filter =
                    searchRequest.filter.copy(polygon = mapData.mapBounds?.let { boundsToPolygon(it) })
                viewState.showData(mapData)
                viewState.drawPolygons(searchRequest.filter.polygons?.map { parseLatLngs(it) }
                    ?: emptyList())

            }

            override fun moveCameraToViewPort(mapBounds: MapBounds) {
                // Outlines the viewport, moves the camera there and keeps filter.polygon in step
                // with that viewport.
                viewState.setupPlaceIdPolygon(mapBounds)
                viewState.moveCameraToViewPort(mapBounds)
                searchRequestHolder.searchRequest.filter =
                    searchRequest.filter.copy(polygon = boundsToPolygon(mapBounds))
            }
        })

    private fun refreshMapState() {
        stateMachine.startLoading()
    }

    /**
     * Splits a polygon string into points: commas separate points, and a space separates longitude
     * from latitude, so "10.5 59.9,10.6 59.8" yields LatLng(59.9, 10.5) and LatLng(59.8, 10.6). A
     * segment without a space, a non-numeric part or an empty string throws.
     */
    private fun parseLatLngs(polygonString: String): List<LatLng> {
        val positions = mutableListOf<LatLng>()
        val latlngs = polygonString.split(",")
        latlngs.forEach { latlngString ->
            val latlng = latlngString.split(" ")
            val lng = latlng[0].toDouble()
            val lat = latlng[1].toDouble()
            positions.add(LatLng(lat, lng))
        }
        return positions
    }

    /**
     * Writes longitude first, then latitude, the reverse of LatLng's order, so LatLng(59.9, 10.5)
     * becomes "10.5 59.9", the form parseLatLngs reads back.
     */
    private fun formatLatLng(latLng: LatLng): CharSequence {
        return "${latLng.longitude} ${latLng.latitude}"
    }

    /**
     * Gives the same output as formatLatLng and is used when appending a newly drawn polygon.
     */
    private fun formatLatLngForPolygon(latLng: LatLng): CharSequence {
        return "${latLng.longitude} ${latLng.latitude}"
    }

    fun isFilterActive(): Boolean {
        return searchRequestHolder.searchRequest.isAgentOrAccountSearch()
    }

    fun navigateBack() {
        router.exit()
    }

    fun onDrawingToggled() {
        // Drawing only starts once the request has a searchId, since polygon edits are emitted per
        // searchId; without one the toggle is ignored.
        if (searchRequestHolder.searchRequest.searchId != null) {
            eventDispatcher.dispatch(Event.DrawingOnMapToggled(true))
            viewState.startDrawingMode()
        }
    }

    fun onDrawingCancelled() {
        eventDispatcher.dispatch(Event.DrawingOnMapToggled(false))
        viewState.cancelDrawingMode()
    }

    /**
     * Called for each new camera window. It draws the camera outline, lets the state machine
     * decide on reloading for the new bounds and zoom, then replaces filter.polygon with the
     * visible area.
     */
    fun onMapWindowChanged(
        bounds: MapBounds,
        zoom: Float
    ) {
        logVerbose(
            "window [ ${bounds.northeastLat}, ${bounds.northeastLng}, ${bounds.southwestLat}, ${bounds.southwestLng} ] " +
                    "zoom = $zoom "
        )
        viewState.setupCameraPolygon(bounds)
        stateMachine.onBoundsChanged(bounds, zoom)
        searchRequestHolder.searchRequest.filter =
            searchRequest.filter.copy(polygon = boundsToPolygon(bounds))
    }

    fun trackMapAction(action: String) {
        // user start to change the map
        eventDispatcher.dispatch(Event.UserCameraMovementInput())
        gtmTrackingRepo.trackMapInteraction("SERP", action)
    }

    fun onListingClicked(listingId: String) {
        mapListPreviewEventBus.publishOneListing(listingId)
        trackMapAction("mapListingCLick")
        // The tracking subscription goes into disposables so onDestroy can clear it.
        gtmTrackingRepo.trackDisplayInMap(listOf(listingId)).let { disposables.add(it) }
    }

    fun onClusterFacetClicked(cluster: List<FacetItem>) {
        // Sends currentBounds along, which is null before the first showData.
        mapListPreviewEventBus.publishFacets(cluster, currentBounds)
        trackMapAction("mapClusterClick")
    }

    fun onClusterClicked(ids: List<String>) {
        mapListPreviewEventBus.publishListings(ids)
        trackMapAction("mapClusterClick")
        gtmTrackingRepo.trackDisplayInMap(ids).let { disposables.add(it) }
    }

    fun onMapClicked() {
        mapListPreviewEventBus.publishEmpty()
        trackMapAction("mapClick")
    }

    /**
     * Applies a filter received from changeFilterPlugin: it stores a copy, flags the request for
     * update, reloads, redraws the drawn polygons and closes any open preview.
     */
    private fun applyFilter(filter: Filter) {
        searchRequest.filter = filter.copy()
        searchRequest.needUpdate = true
        stateMachine.startLoading()
        viewState.drawPolygons(filter.polygons?.map { parseLatLngs(it) } ?: emptyList())
        mapListPreviewEventBus.publishEmpty()
    }

    private fun onConnectivityChanged(connected: Boolean) {
        // Only a regained connection triggers a reload; losing the connection leaves the current
        // state as it is.
        if (connected) stateMachine.startLoading()
    }

    /**
     * Rebuilds the drawn-polygon list without the given shape and emits it; nothing happens
     * without a searchId. Removal relies on LatLng equality, so the shape must match the parsed
     * points exactly.
     */
    fun removePolygon(drawedPolygon: List<LatLng>) {
        searchRequest.searchId?.let { searchId ->
            val filter = searchRequest.filter
            val polygons = filter.polygons?.map { parseLatLngs(it) }?.toMutableList() ?: mutableListOf()
            if (polygons.contains(drawedPolygon)) {
                polygons.remove(drawedPolygon)
            }
            // takeIf turns an empty list into null, so with no shapes left both polygons and
            // polygon become null; otherwise polygon is rebuilt from currentBounds.
            val polygonsString = polygons
                .map { latLngs -> latLngs.joinToString(",") { latLng -> formatLatLng(latLng) } }
                .takeIf { it.isNotEmpty() }
            val polygon = if (polygonsString == null) {
                null
            } else {
                currentBounds?.let { boundsToPolygon(it) }
            }
            val newFilter = filter.copy(polygon = polygon, polygons = polygonsString)
            filterChangeController.emitChange(searchId, newFilter)
        }
    }

    /**
     * Appends the shape as a "lng lat,lng lat" string to the existing polygon strings without
     * reparsing them. It sets polygon from currentBounds, which is null if no results have loaded
     * yet, and emits the change for this searchId.
     */
    fun addPolygon(drawedPolygon: List<LatLng>) {
        searchRequest.searchId?.let { searchId ->
            val filter = searchRequest.filter
            val polygons = filter.polygons?.toMutableList() ?: mutableListOf()
            polygons.add(drawedPolygon.joinToString(",") { formatLatLngForPolygon(it) })
            val newFilter = filter.copy(polygon = currentBounds?.let { boundsToPolygon(it) }, polygons = polygons)
            filterChangeController.emitChange(searchId, newFilter)
        }
    }

    /**
     * Unregisters from eventDispatcher, stops the state machine and disposes every subscription
     * added here or by the plugins.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventDispatcher.removeListener(this)
        stateMachine.release()
        disposables.clear()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // On the agents tab the map waits for a filter change before loading.
        if (fromApiName(searchRequestHolder.searchRequest.filter.transactionTypeId) != TransactionType.Agents) {
            stateMachine.startLoading()
        }
        // Only changes for this presenter's searchId that are not for the agents tab get applied;
        // all others are dropped.
        changeFilterPlugin.observeFilterChanges(disposables) { searchId, filter ->
            if (searchRequest.searchId == searchId &&
                fromApiName(filter.transactionTypeId) != TransactionType.Agents
            ) {
                applyFilter(filter)
            }
        }
        // Registers only for DrawOnMapRequested, though onEvent still checks the type.
        eventDispatcher.addListener(Event.DrawOnMapRequested::class, this)
        changeInternetAccessPlugin.observeConnection(disposables) { onConnectivityChanged(it) }
        changeRegionalSettingsPlugin.observeSettingsChanges(disposables) { refreshMapState() }
    }

    override fun onEvent(event: Event) {
        // Starts drawing mode only when a searchId exists, like onDrawingToggled, but without
        // dispatching DrawingOnMapToggled.
        if (event is Event.DrawOnMapRequested && searchRequestHolder.searchRequest.searchId != null) {
            viewState.startDrawingMode()
        }
    }
}
