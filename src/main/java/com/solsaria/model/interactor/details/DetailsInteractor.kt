/*
 * Loads and streams the details of one listing for a details screen. Data comes from the
 * search-results or details caches, or from the network through fetchDetails, and the caller
 * pushes the chosen value in with publishDetails. The observable joins each published value with
 * favorite-store changes, so isFavorite is recomputed whenever favorites change, and it keeps the
 * latest result for getLastDetails. Debug settings can swap the listing id, delay the network
 * answer and replace amenities, proximities and areas with fake data.
 */
package com.solsaria.model.interactor.details

import com.solsaria.data.cache.DetailsListingsCache
import com.solsaria.data.cache.SerpListingsCache
import relay.FilterRelay
import schedulers.SchedulerProvider
import app.extensions.ObservableCombine
import app.mapping.toListingDetails
import app.mapping.toListingDetailsWithAccounts
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.domain.FavState
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.repository.listings.ListingsRepo
import com.solsaria.toothpick.ListingId
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.details.amenities.AmenitiesInfo
import com.solsaria.ui.details.amenities.allAmenities
import com.solsaria.ui.details.areas.AreaFakeGenerator
import com.solsaria.ui.details.areas.AreasInfo
import com.solsaria.ui.details.location.defaultProximityItems
import com.solsaria.utilities.randomInRange
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DetailsInteractor
@Inject constructor(
    @ListingId private val listingIdWrapper: PrimitiveWrapper<Long>,
    private val listingsRepo: ListingsRepo,
    private val serpListingsCache: SerpListingsCache,
    private val detailsListingsCache: DetailsListingsCache,
    private val debug: DebugSettingsHolder,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val dtoMapper: DtoMapper,
    private val areaFakeGenerator: AreaFakeGenerator,
    private val favIntercator: FavStore,
    private val schedulers: SchedulerProvider,
    private val gtmTrackingRepo: GTMTrackingRepo
){

    // The injected id; debug.overrideListingId takes its place in cache lookups and fetchDetails,
    // but not in fetchByTypes or getListingId.
    private val listingId = listingIdWrapper.value

    private val dataSubject: FilterRelay<ListingDetails> = FilterRelay.create()

    private val observable: Observable<ListingDetails>

    init {
        // combineLatest waits until both the favorite state and a published listing have emitted,
        // then fires again whenever either changes; the state value itself is ignored, and
        // isFavorite is read fresh from the store each time.
        observable = ObservableCombine.combineLatest(
            favIntercator.observeState(),
            dataSubject.hide()
        ) { _, data ->
            data.copy(isFavorite = favIntercator.isFavorite(ListingIdWithClass(data.id, data.listingClass)))
        }.doOnNext { lastData = it }
    }


    // Set only when the observable emits to a subscriber; calling getLastDetails before that makes
    // Kotlin throw an uninitialized-property exception.
    private lateinit var lastData: ListingDetails
    fun getLastDetails(): ListingDetails = lastData

    // Looks up the full cached details by the possibly overridden id and maps them together with
    // account data; a cache miss gives null.
    fun getCachedDetails(): ListingDetails? {
        val debugOverrideListingId = debug.overrideListingId ?: listingId
        return detailsListingsCache.get(debugOverrideListingId)
                ?.let { applyDebugOverrides(dtoMapper.toListingDetailsWithAccounts(it)) }

    }

    fun getCachedSerpListing(): ListingDetails? {
        val debugOverrideListingId = debug.overrideListingId ?: listingId
        return serpListingsCache.get(debugOverrideListingId)
                ?.let {
                    val data = dtoMapper.toListingDetails(it)
                    return applyDebugOverrides(data)
                }
    }

    // Each override applies only when fakeDetailsData is on and its own count is positive; with
    // fakeAmenitiesCount 3, three amenities are taken from the shuffled full list, and a count
    // larger than the list keeps the whole list.
    private fun applyDebugOverrides(data: ListingDetails): ListingDetails {
        var result = data
        if (debug.fakeDetailsData && debug.fakeAmenitiesCount > 0) {
            result = result.copy(amenities =
            AmenitiesInfo(allAmenities()
                    .shuffled()
                    .take(debug.fakeAmenitiesCount))
            )
        }
        if (debug.fakeDetailsData && debug.fakeProximitiesCount > 0) {
            result = result.copy(
                location = result.location.copy(
                    proximities = defaultProximityItems()
                        .shuffled()
                        .take(debug.fakeProximitiesCount)
                )

            )
        }
        // Runs if any of the three area counts is positive; with spaces 2, surfaces 0 and detailed
        // 5 it builds two space items, five detailed areas and no surfaces.
        if (debug.fakeDetailsData && (debug.fakeAreaSpacesCount > 0 ||
                        debug.fakeAreaSurfacesCount > 0 ||
                        debug.fakeAreaDetailedCount > 0)) {

            // A spaces count of 1000 picks random counts for all area kinds
            val spacesCount = if(debug.fakeAreaSpacesCount == 1000) (0..10).randomInRange() else debug.fakeAreaSpacesCount
            val detailedCount = if(debug.fakeAreaSpacesCount == 1000) (0..10).randomInRange() else debug.fakeAreaDetailedCount
            val surfacesCount = if(debug.fakeAreaSpacesCount == 1000) (0..10).randomInRange() else debug.fakeAreaSurfacesCount

            result = result.copy(
                areasInfo = AreasInfo(
                    spaces = areaFakeGenerator.randomCountItems(spacesCount),
                    detailedAreas = areaFakeGenerator.randomDetailedAreas(detailedCount),
                    surfaces = areaFakeGenerator.randomAreaItems(surfacesCount))
            )

        }
        return result
    }

    fun getListingId(): Long = listingId
    fun getObservable(): Observable<ListingDetails> = observable

    fun fetchByTypes(type: Array<String>): Single<ListingDetails> {
        return listingsRepo.loadListingDetails(listingId, type)
    }

    // Does not publish the result; the caller must pass it to publishDetails before observers see
    // it. On success the listing's own isFavorite is written into the favorite store, so the
    // server's value becomes the current favorite state.
    fun fetchDetails(): Single<ListingDetails> {
        val debugOverrideListingId = debug.overrideListingId ?: listingId
        return  listingsRepo.loadListingDetailsChainPublic(debugOverrideListingId, regionalSettingsHolder.settings.currencyCode)
                .doOnSuccess {
                    // Tracking is sent as soon as the repository succeeds, before the thread
                    // switch, the debug delay and the fake overrides.
                    sendTracking(it.id.toString(),it.category.id.toString(),it.listingClass,"ListingDetails")
                }
                .observeOn(schedulers.ui())
                .run { if (debug.delaysOn && debug.delayDetails > 0) {
                    // Only with debug delays on and a positive delayDetails; a value of 3 holds
                    // the result back for three seconds.
                    delay(debug.delayDetails.toLong(), TimeUnit.SECONDS)
                } else this }
                .run { if (debug.fakeDetailsData) {
                        map {  applyDebugOverrides(it) }
                    } else this }
                .doOnSuccess { favIntercator.setActualList(listOf(FavState(ListingIdWithClass(it.id,it.listingClass),it.isFavorite))) }

    }

        private fun sendTracking(listingId: String?,
                             categoryId: String?,
                             listingClass: String?,
                             screenName: String?) {
        // Null arguments are sent as empty strings.
        gtmTrackingRepo.trackListingDisplay(listingId ?: "",
                categoryId ?: "",
                listingClass ?: "",
                screenName ?: "")
    }

    // Pushes a listing into the stream; getObservable emits nothing until this has been called at
    // least once.
    fun publishDetails(data:ListingDetails) = dataSubject.accept(data)

}
