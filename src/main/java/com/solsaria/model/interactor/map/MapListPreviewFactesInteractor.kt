/*
 * Loads listings for the place ids in FacetsParams page by page, and keeps the latest list in a
 * relay that the UI observes. The three ListStateStore operations each run a load off the main
 * thread through rxSingle and hop back to the main thread. refresh() appends the next page to the
 * cached list, while reloadLoadedPages() and clear() replace it. Every observed emission is
 * rebuilt with the current favorite flags from FavStore. Each fetched page also pushes the
 * server's favorite flags into that store.
 */
package com.solsaria.model.interactor.map

import app.extensions.ObservableCombine
import app.list.state.ListStateStore
import relay.FilterRelay
import schedulers.SchedulerProvider
import app.search.map.MapSearchUtils
import com.solsaria.features.fav.domain.FavProcessor
import com.solsaria.features.fav.domain.FavState
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.entity.SerpListing
import com.solsaria.model.interactor.search.SearchRequestHolder
import filter.SearchRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

class MapListPreviewFactesInteractor @Inject constructor(
    private val searchesRepository: SearchRepository,
    private val searchRequestHolder: SearchRequestHolder,
    private val facetsParams: FacetsParams,
    private val favInteractor: FavStore,
    private val schedulers: SchedulerProvider
) : ListStateStore<MapPreviewListState> {

    /**
     * Holds the last state.
     */
    private val stateSubject = FilterRelay.create<MapPreviewListState>()

    /**
     * The favorite state value itself is ignored, because withFavorites asks favInteractor
     * directly. A favorite change still triggers a new emission, so the flags in the cached list
     * are recomputed.
     */
    private val stateObservable: Observable<MapPreviewListState> =
        ObservableCombine.combineLatest(
            favInteractor.observeState(),
            stateSubject.hide()
        ) { _: FavProcessor.State, cached: MapPreviewListState ->
            withFavorites(cached)
        }.observeOn(schedulers.mainThread())

    override fun observeState(): Observable<MapPreviewListState> = stateObservable

    /**
     * This value is read only once, when facetsLoader is initialized just below, so changing it
     * later does not change the page size. It must stay declared above facetsLoader, or the loader
     * would see the default value 0.
     */
    private var pageSize = 7

    /**
     * The loader calls searchPage with a place id, a skip offset and a count for each page it
     * needs.
     */
    private val facetsLoader = FacetsLoaderAlg<SerpListing>(
        facetIdsList = facetsParams.placeIds,
        itemsPerPage = pageSize
    ) { placeId, skip, count ->
        searchPage(placeId, skip, count)
    }

    /**
     * The next page is appended to the cached list. reloadLoadedPages and clear, below, replace
     * the list instead.
     */
    override fun refresh(): Completable = fetchFirstPage()
        .doOnSuccess { result -> appendToState(result) }.ignoreElement()

    override fun reloadLoadedPages(): Completable = fetchNextPage()
        .doOnSuccess { result -> publishNextPage(result) }.ignoreElement()

    override fun clear(): Completable = fetchFirstPage()
        .doOnSuccess { result -> publishFirstPage(result) }.ignoreElement()

    /**
     * Only isFavorite is rewritten on each item, and the list order and the other fields are kept.
     */
    private fun withFavorites(
        listItems: MapPreviewListState
    ): MapPreviewListState =
        listItems.copy(
            list = listItems.list.map { item ->
                item.copy(
                    isFavorite = favInteractor.isFavorite(
                        ListingIdWithClass(
                            item.listingId,
                            item.listingClass
                        )
                    )
                )
            }
        )

    private fun fetchFirstPage(): Single<LoadMoreResult<SerpListing>> {
        return rxSingle { facetsLoader.loadNextPage()
        }.observeOn(schedulers.mainThread())
    }

    private fun fetchNextPage(): Single<LoadMoreResult<SerpListing>> {
        return rxSingle { facetsLoader.loadAllPages()
        }.observeOn(schedulers.mainThread())
    }

    private suspend fun searchPage(
        placeId: String,
        skip: Int,
        count: Int
    ): LoadMoreResult<SerpListing> {
        // The current search filter is copied with the facet's place id. The polygon comes from
        // the map bounds, or is null when there are no bounds.
        val request = SearchRequest(
            filter = searchRequestHolder.searchRequest.filter.copy(
                placeId = placeId
            )).apply {
            filter.polygon = facetsParams.mapBounds?.let { MapSearchUtils.boundsToPolygon(it) }
        }

        val result = searchesRepository.searchBySkip(request, skip, count).await()

        // The favorite flags returned by the server become the store's actual list. This can fire
        // a FavStore emission and so re-run withFavorites.
        favInteractor.setActualList(
            result.listings.map { listing ->
                FavState(
                    id = ListingIdWithClass(
                        listingId = listing.listingId,
                        listingClass = listing.listingClass
                    ),
                    isFavorite = listing.isFavorite
                )
            }
        )
        // hasMore is true only for a full page: with count 7, 7 listings give true and 5 give
        // false.
        return LoadMoreResult(
            result.listings,
            result.listings.size == count
        )
    }

    /**
     * The cached list, or an empty one, is copied before the new items are appended. Archived
     * listings are dropped, so the list can grow by fewer items than a page holds.
     */
    private fun appendToState(result: LoadMoreResult<SerpListing>) {
        stateSubject.accept(MapPreviewListState(
            list = (stateSubject.value?.list ?: mutableListOf()).toMutableList().apply {
                addAll(result.list.filter { !it.isArchived })
            },
            total = 0, // do we need total ?
            hasMore = result.hasMore
        ))
    }

    /**
     * This replaces the cached list rather than appending to it. Archived listings are dropped
     * here too.
     */
    private fun publishNextPage(result: LoadMoreResult<SerpListing>) {
        stateSubject.accept(MapPreviewListState(
            list = result.list.filter { !it.isArchived },
            total = 0, // do we need total ?
            hasMore = result.hasMore
        ))
    }

    private fun publishFirstPage(result: LoadMoreResult<SerpListing>) {
        stateSubject.accept(MapPreviewListState(
            list = result.list.filter { !it.isArchived },
            total = 0, // do we need total ?
            hasMore = result.hasMore
        ))
    }
}
