/*
 * Works out the map viewport and loads map search results for the current search filter, both as
 * RxJava Singles delivered on the main-thread scheduler. getBounds first asks the GIS repository
 * for the bounds of the filter's place id. If there is no place id, or that lookup returns
 * MapBounds.EMPTY, it runs an admAreaLevel1 facet search and fits a padded box around the returned
 * coordinates. fetchMapResults narrows a copied filter to the given bounds and picks the facet
 * level from the zoom.
 */
package com.solsaria.model.interactor.map

import app.search.map.FacetSearchRepository
import app.search.map.MapBoundsProvider
import app.search.map.MapSearchUtils
import schedulers.SchedulerProvider
import com.solsaria.model.interactor.search.SearchRequestHolder
import com.solsaria.model.repository.gis.GisRepo
import com.solsaria.ui.search.map.MapBounds
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

class MapInteractorImpl @Inject constructor(
    private val searcheMapRepository: FacetSearchRepository,
    private val searchRequestHolder: SearchRequestHolder,
    private val schedulersProvider: SchedulerProvider,
    private val gisRepo: GisRepo,
) : MapBoundsProvider {

    /**
     * rxSingle bridges the suspend resolver to Rx; the network calls inside it switch to
     * Dispatchers.IO, and observeOn only moves delivery to the main thread.
     */
    override fun getBounds(): Single<MapBounds> = rxSingle { resolveBounds() }.observeOn(schedulersProvider.mainThread())

    data class LatLngMy(val lat: Double, val lng: Double)

    override fun fetchMapResults(bounds: MapBounds, zoom: Float): Single<MapResults> {
        // Changes are made on copy() of the held filter, not on the held one. A null or empty
        // class list, or one containing UnitListing, becomes the two listing classes; any other
        // list is kept.
        val request = searchRequestHolder.searchRequest.filter.copy().apply {
            if (classes.isNullOrEmpty()) {
                classes = listOf(
                    "PropertyListing",
                    "ProjectListing"
                )
            } else {
                if (classes?.contains("UnitListing") == true) {
                    classes = listOf(
                        "PropertyListing",
                        "ProjectListing"
                    )
                }
            }
            polygon = MapSearchUtils.boundsToPolygon(bounds)
        }
        val facetName = MapSearchUtils.facetLevelForZoom(zoom)
        // Each result gets mapBounds set to the requested bounds before it reaches the subscriber.
        return searcheMapRepository.searchByFacet(request, facetName)
            .map { it.apply { mapBounds = bounds } }
            .observeOn(schedulersProvider.mainThread())
    }

    private suspend fun resolveBounds(): MapBounds = coroutineScope {
        val placeId = searchRequestHolder.searchRequest.filter.placeId
        if (placeId == null) {
            return@coroutineScope loadFallbackBounds()
        }

        val areaBounds = loadAreaBounds(placeId)
        // An EMPTY answer from the GIS lookup falls through to the facet-based fallback, the same
        // as a missing place id.
        if (areaBounds != MapBounds.EMPTY) {
            return@coroutineScope areaBounds
        }

        return@coroutineScope loadFallbackBounds()
    }

    private suspend fun loadAreaBounds(placeId: String): MapBounds = coroutineScope {
        withContext(Dispatchers.IO) {
            gisRepo.getMapBounds(placeId).await()
        }
    }

    private suspend fun loadFallbackBounds(): MapBounds = coroutineScope {
        val request = searchRequestHolder.searchRequest.filter.copy()
        val facetName = "admAreaLevel1"
        val coords = withContext(Dispatchers.IO) {
            searcheMapRepository.searchByFacet(request, facetName).await()
        }
        val areaPolygon: MutableList<LatLngMy>
        // Points come from listings when there are any, otherwise from facets. A point at exactly
        // (0.0, 0.0) is dropped, but a point with only one zero coordinate is kept.
        if (coords.resultInternal.listings.isNotEmpty()) {
            areaPolygon = mutableListOf()
            coords.resultInternal.listings.forEach {
                if(it.lat != 0.0 ||  it.lng != 0.0) {
                    areaPolygon += LatLngMy(it.lat, it.lng)
                }
            }
        } else {
            areaPolygon = mutableListOf()
            coords.resultInternal.facets.forEach {
                if(it.lat != 0.0 ||  it.lng != 0.0) {
                    areaPolygon += LatLngMy(it.lat, it.lng)
                }
            }
        }

        // With no usable points this returns MapBounds.EMPTY.
        calculateBounds(areaPolygon)
    }

    /**
     * Returns the smallest box around all points, widened on each side by 10% of its height and
     * width. For example, latitudes 10 to 20 give an extra of (20-10)/100*10 = 1, so the box
     * becomes 9 to 21.
     */
    private fun calculateBounds(latLngList: List<LatLngMy>): MapBounds {
        // Handle empty list case
        if (latLngList.isEmpty()) return MapBounds.EMPTY

        // Initialize the bounds with the first LatLng
        val firstLatLng = latLngList.first()
        val areaMapBounds = MapBounds(firstLatLng.lat, firstLatLng.lng, firstLatLng.lat, firstLatLng.lng)

        // Calculate the bounds
        latLngList.forEach { latLng ->
            areaMapBounds.apply {
                if (latLng.lat < southwestLat) southwestLat = latLng.lat
                if (latLng.lat > northeastLat) northeastLat = latLng.lat
                if (latLng.lng < southwestLng) southwestLng = latLng.lng
                if (latLng.lng > northeastLng) northeastLng = latLng.lng
            }
        }

        // Add an extra 10% to the bounds dimensions
        val latExtra: Double
        val lngExtra: Double
        val extraPercentage = 10.0
        // A single distinct point gives a zero-size box, where percentage padding would add
        // nothing, so a fixed half degree is used. A box with zero height but nonzero width is not
        // degenerate here, so it gets no latitude padding.
        if (!isDegenerate(areaMapBounds)) {
            latExtra = (areaMapBounds.northeastLat - areaMapBounds.southwestLat) / 100 * extraPercentage
            lngExtra = (areaMapBounds.northeastLng - areaMapBounds.southwestLng) / 100 * extraPercentage
        } else {
            // Fixed extra area when all points coincide
            latExtra = 0.5
            lngExtra = 0.5
        }


        areaMapBounds.apply {
            northeastLat += latExtra
            northeastLng += lngExtra
            southwestLat -= latExtra
            southwestLng -= lngExtra
            // Keep the bounds inside valid latitude/longitude ranges
            if (southwestLat < -90) southwestLat = -89.9
            if (northeastLat > 90) northeastLat = 89.9
            if (southwestLng < -180) southwestLng = -179.9
            if (northeastLng > 180) northeastLng = 179.9
        }
        return areaMapBounds
    }

    private fun isDegenerate(areaMapBounds: MapBounds): Boolean {
        return (areaMapBounds.northeastLat == areaMapBounds.southwestLat
                && areaMapBounds.northeastLng == areaMapBounds.southwestLng)
    }
}
