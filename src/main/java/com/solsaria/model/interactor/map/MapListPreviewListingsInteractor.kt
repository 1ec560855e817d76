/*
 * Pages through the listing ids from params for a map preview list and publishes the accumulated
 * listings through a relay. Each page load also passes the listings' favourite flags to the
 * favourite store. Observers get the relay state combined with the store's state. loadedPages
 * changes only in success callbacks, so a failed load leaves it unchanged. loadMore adds one page,
 * refresh reloads that many pages in one request, and clear drops back to one page.
 */
package com.solsaria.model.interactor.map

import com.solsaria.features.fav.domain.FavState
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.entity.SerpListing
import com.solsaria.model.repository.listings.ListingsRepo
import app.extensions.ObservableCombine
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlin.math.min
import app.list.state.ListStateStore
import app.errorlog.logDebug
import relay.FilterRelay
import schedulers.SchedulerProvider

class MapListPreviewListingsInteractor @Inject constructor(
    private val listingsRepo: ListingsRepo,
    private val params: ListingsParams,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val favIntercator: FavStore,
    private val schedulers: SchedulerProvider,
) : ListStateStore<MapPreviewListState> {

    private val firstPage = 1
    /**
     * Number of pages shown so far; refresh multiplies it by itemsPerPage. At 0, refresh asks for
     * zero items: from = 0, to = 0, an empty sublist, and hasMore is true whenever any ids exist.
     */
    private var loadedPages = 0
    private val stateRelay = FilterRelay.create<MapPreviewListState>()
    private var itemsPerPage = 7

    /**
     * isFavorite is re-read from the store for every listing on each combined emission, so the
     * flags follow the store without reloading pages.
     */
    private val stateObservable: Observable<MapPreviewListState> =
        ObservableCombine.combineLatest(
            favIntercator.observeState(),
            stateRelay.hide(),
        ) { _, listState ->
            withFavorites(listState)
        }
            .observeOn(schedulers.mainThread())

    private fun withFavorites(listItems: MapPreviewListState): MapPreviewListState {
        return listItems.copy(
            list = listItems.list.map { listing ->
                listing.copy(isFavorite = favIntercator.isFavorite(ListingIdWithClass(listing.listingId, listing.listingClass)))
            }
        )
    }

    private fun loadPage(page: Int, itemsPerPage: Int): Single<LoadMoreResult<SerpListing>> {
        // Example with 10 ids, 7 per page, page 2: from = min(7, 9) = 7, to = min(14, 10) = 10, so
        // ids 7..9 are requested and hasMore is false.
        val job = { sourceList: List<Long> ->
            val from = min((page - 1) * itemsPerPage, sourceList.size - 1)
            val to = min(from + itemsPerPage, sourceList.size)
            logDebug("loadPage page=$page perPage=$itemsPerPage sourcelist.size=${sourceList.size} from=$from to=$to")
            val sublist = sourceList.subList(from, to)
            // more pages follow only if this page ends before the end of the list
            val hasMore = to < sourceList.size
            logDebug("sublist [$sublist] hasMore=$hasMore")

            listingsRepo.loadSerpListings(sublist, regionalSettingsHolder.settings.currencyCode)
                .doOnSuccess {
                    // Runs before the map below, handing the store each loaded listing's id, class
                    // and favourite flag; null listings are dropped here and from the result.
                    favIntercator.setActualList(
                        it
                            .filterNotNull()
                            .map { listing -> FavState(ListingIdWithClass(listing.listingId, listing.listingClass), listing.isFavorite) }
                    )
                }
                .map { list -> LoadMoreResult(list.filterNotNull(), hasMore) }
                .observeOn(schedulers.mainThread())
        }
        return job(params.listingIds())
    }

    override fun observeState(): Observable<MapPreviewListState> {
        return stateObservable
    }

    /**
     * Appends to the current relay value. Archived listings are left out of the list, but total
     * still counts every id in params, so total can exceed the list size.
     */
    override fun loadMore(): Completable = loadPage(loadedPages + 1, itemsPerPage)
        .doOnSuccess { result ->
            loadedPages++
            stateRelay.accept(
                MapPreviewListState(
                    list = stateRelay.value?.list.orEmpty().toMutableList().also { it.addAll(result.list.filter { !it.isArchived }) },
                    total = params.listingIds().size,
                    hasMore = result.hasMore,
                )
            )
        }
        .ignoreElement()

    // reloads all pages loaded so far in a single request
    override fun refresh(): Completable = loadPage(firstPage, loadedPages * itemsPerPage)
        .doOnSuccess { result ->
            stateRelay.accept(MapPreviewListState(list = result.list.filter { !it.isArchived }, total = params.listingIds().size, hasMore = result.hasMore))
        }
        .ignoreElement()

    /**
     * Unlike loadMore, this replaces the list with the first page and sets loadedPages to 1
     * instead of appending.
     */
    override fun clear(): Completable = loadPage(firstPage, itemsPerPage)
        .doOnSuccess { result ->
            loadedPages = firstPage
            stateRelay.accept(MapPreviewListState(list = result.list.filter { !it.isArchived }, total = params.listingIds().size, hasMore = result.hasMore))
        }
        .ignoreElement()
}
