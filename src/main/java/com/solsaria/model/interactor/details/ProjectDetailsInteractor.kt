/*
 * Loads and streams the details of one project. Data comes from the search-results or details
 * project caches, or from loadProjectDetails, and the caller pushes the chosen value in with
 * publishDetails. The observable combines each published value with favorite-store changes to keep
 * isFavorite current, and it stores the latest result for getLastDetails. Debug settings can swap
 * the id, delay the answer and fake amenities and proximities.
 */
package com.solsaria.model.interactor.details

import com.solsaria.data.cache.DetailsProjectsCache
import com.solsaria.data.cache.SerpProjectsCache
import relay.FilterRelay
import schedulers.SchedulerProvider
import app.extensions.ObservableCombine
import app.mapping.toProjectDetails
import app.mapping.toProjectDetailsWithAccounts
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.domain.FavState
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.DtoMapper
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.entity.ProjectDetails
import com.solsaria.model.repository.listings.ListingsRepo
import com.solsaria.toothpick.ProjectId
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.details.amenities.AmenitiesInfo
import com.solsaria.ui.details.amenities.allAmenities
import com.solsaria.ui.details.areas.AreaFakeGenerator
import com.solsaria.ui.details.location.defaultProximityItems
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProjectDetailsInteractor
@Inject constructor(
    @ProjectId private val projectIdWrapper: PrimitiveWrapper<Long>,
    private val listingsRepo: ListingsRepo,
    private val serpProjectsCache: SerpProjectsCache,
    private val detailsListingsCache: DetailsProjectsCache,
    private val debug: DebugSettingsHolder,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val dtoMapper: DtoMapper,
    private val areaFakeGenerator: AreaFakeGenerator,
    private val favIntercator: FavStore,
    private val schedulers: SchedulerProvider,
    private val gtmTrackingRepo: GTMTrackingRepo
){

    // Replaced by debug.overrideListingId in cache lookups and fetchDetails, but used as is by
    // fetchByTypes and getProjectId.
    private val projectId = projectIdWrapper.value

    private val dataSubject: FilterRelay<ProjectDetails> = FilterRelay.create()

    private val observable: Observable<ProjectDetails>

    init {
        // Emits once both the favorite state and a published project exist, and again on each
        // change of either, rereading isFavorite from the store.
        observable = ObservableCombine.combineLatest(
            favIntercator.observeState(),
            dataSubject.hide()
        ) { _, data ->
            data.copy(isFavorite = favIntercator.isFavorite(ListingIdWithClass(data.id, data.listingClass)))
        }.doOnNext { lastData = it }
    }


    // Assigned only when a subscriber receives an emission; calling getLastDetails earlier throws.
    private lateinit var lastData: ProjectDetails
    fun getLastDetails(): ProjectDetails = lastData

    // Looks up the details cache by the possibly overridden id and maps the entry together with
    // account data; a miss gives null.
    fun getCachedDetails(): ProjectDetails? {
        val debugOverrideProjectId = debug.overrideListingId ?: projectId
        return detailsListingsCache.get(debugOverrideProjectId)
                ?.let { applyDebugOverrides(dtoMapper.toProjectDetailsWithAccounts(it)) }

    }

    // The return inside let leaves the function with the overridden data; a cache miss gives null.
    fun getCachedSerpProject(): ProjectDetails? {
        val debugOverrideProjectId = debug.overrideListingId ?: projectId
        return serpProjectsCache.get(debugOverrideProjectId)
                ?.let {
                    val data = dtoMapper.toProjectDetails(it)
                    return applyDebugOverrides(data)
                }
    }

    // Only amenities and proximities are faked here, each when fakeDetailsData is on and its count
    // is positive; with fakeProximitiesCount 2 the location keeps its other fields, and
    // proximities become two items from the shuffled default list.
    private fun applyDebugOverrides(data: ProjectDetails): ProjectDetails {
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
                locationInfo = result.locationInfo.copy(
                    proximities = defaultProximityItems()
                        .shuffled()
                        .take(debug.fakeProximitiesCount)
                )

            )
        }

        return result
    }

    fun getProjectId(): Long = projectId
    fun getObservable(): Observable<ProjectDetails> = observable

    // Loads by the injected project id and yields ListingDetails rather than ProjectDetails; the
    // debug id override is not applied.
    fun fetchByTypes(type: Array<String>): Single<ListingDetails> {
        return listingsRepo.loadListingDetails(projectId, type)
    }

    // The result is not published automatically; on success the project's isFavorite is written
    // into the favorite store.
    fun fetchDetails(): Single<ProjectDetails> {
        val debugOverrideProjectId = debug.overrideListingId ?: projectId
        return  listingsRepo.loadProjectDetails(debugOverrideProjectId, regionalSettingsHolder.settings.currencyCode)
                .doOnSuccess {
                    // No category is passed, so tracking receives an empty category id.
                    sendTracking(it.id.toString(),null,it.listingClass,"ProjectDetails")
                }
                .observeOn(schedulers.ui())
                .run { if (debug.delaysOn && debug.delayDetails > 0) {
                    // Applied only when debug delays are on and delayDetails is positive.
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
        gtmTrackingRepo.trackListingDisplay(listingId ?: "",
                categoryId ?: "",
                listingClass ?: "",
                screenName ?: "")
    }

    // Feeds the stream; getObservable emits nothing until the first call.
    fun publishDetails(data:ProjectDetails) = dataSubject.accept(data)

}
