/*
 * Keeps a paged list of search results and exposes it as a stream that is decorated with favourite
 * flags and saved-search notification settings. Every load goes through fetchSearchPage. Its
 * success hook runs before the caller's hook. It writes the returned filter and search id back
 * into the shared search request, records the search, and syncs favourites. Each caller then
 * builds a fresh SerpListState and pushes it into the relay. clear resets paging, refresh appends
 * the next page, and reloadLoadedPages refetches everything loaded so far in one request.
 */
package com.solsaria.model.interactor.list

import app.extensions.ObservableCombine
import app.list.state.ListStateStore
import schedulers.SchedulerProvider
import relay.FilterRelay
import logging.Logger
import filter.SearchRepository
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.fav.domain.FavState
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.SearchInfo
import com.solsaria.model.entity.SearchResult
import com.solsaria.model.entity.SerpListState
import com.solsaria.model.interactor.filter.toPropertyTypeUi
import com.solsaria.model.interactor.search.SearchRequestHolder
import com.solsaria.ui.debug.DebugSettingsHolder
import search.data.SearchInfoDao
import search.data.SearchInfoSetStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.asObservable

class SerpListInteractor @Inject constructor(
    private val searchesRepository: SearchRepository,
    private val debugSettingsHolder: DebugSettingsHolder,
    private val searchRequestHolder: SearchRequestHolder,
    private val favIntercator: FavStore,
    private val schedulers: SchedulerProvider,
    private val savedSearchControlInteractor: SavedSearchControlInteractor,
    private val recentSearchLocalRepository: SearchInfoDao,
    private val savedSearchLocalRepository: SearchInfoSetStore,
    private val gtmTrackingRepo: GTMTrackingRepo
) : ListStateStore<SerpListState> {

    /**
     * Holds only the undecorated state. refresh reads it back with getValue to append new pages,
     * so the favourite and saved flags from decorateState are never stored here.
     */
    private val stateSubject: FilterRelay<SerpListState> = FilterRelay.create()
    /**
     * combineLatest emits only after all three sources have emitted once. The favourite state
     * value is ignored and serves only as a trigger, because decorateState asks the store directly
     * for each item's flag.
     */
    private val stateObservable: Observable<SerpListState> = ObservableCombine.combineLatest(
        favIntercator.observeState(),
        savedSearchLocalRepository.observeAll().asObservable(),
        stateSubject.hide()) { _, savedSearches, serpState ->
        decorateState(serpState, savedSearches)
    }.observeOn(schedulers.scheduler())

    override fun observeState(): Observable<SerpListState> = stateObservable

    // Applies favourite flags and saved-search info to the raw list state
    private fun decorateState(serpState: SerpListState, savedSearches: Set<SearchInfo>): SerpListState {
        // isSaved comes from the saved-search control's pending check, replacing whatever the
        // server returned in serpState.isSaved.
        val isSaved = savedSearchControlInteractor.isSearchPending(serpState.searchId)
        val notificationEntry = savedSearches.firstOrNull { it.searchId == serpState.searchId }
        // The locally stored saved search with the same id wins. With no matching entry, the value
        // from the search result is kept.
        val emailNotification = notificationEntry?.emailNotification ?: serpState.emailNotification
        return serpState.copy(
            listings = serpState.listings.map { it.copy(isFavorite = favIntercator.isFavorite(ListingIdWithClass(it.listingId, it.listingClass))) },
            projects = serpState.projects.map { it.copy(isFavorite = favIntercator.isFavorite(ListingIdWithClass(it.projectId, it.listingClass))) },
            isSaved = isSaved,
            emailNotification = emailNotification
        )
    }

    /**
     * Counts the pages loaded so far. It is 0 before the first load, so a first refresh requests
     * page 1.
     */
    private var currentPage = 0
    private val firstPage = 1
    private var pageSize = 10

    // Loads the next page and appends it to the current lists
    override fun refresh(): Completable {
        // Copied into a local so the hasMore check compares against the size actually requested.
        val pageSize = this.pageSize
        return fetchSearchPage(currentPage + 1, pageSize)
            .doOnSuccess {
                // Incremented only on success, so a failed request leaves the counter alone and
                // the next refresh asks for the same page.
                currentPage++
                val isLoadMoreAvailable = it.listings.size == pageSize
                val newListings = stateSubject.getValue()?.listings?.toMutableList() ?: mutableListOf()
                // distinctBy later keeps the first occurrence, so items already in the list win
                // over duplicates that reappear on the new page.
                newListings.addAll(it.listings.filterNot { it.isArchived })
                val newProjects = stateSubject.getValue()?.projects?.toMutableList() ?: mutableListOf()
                newProjects.addAll(it.projects.filterNot { it.isArchived })
                val newState = SerpListState(
                    listings = newListings.distinctBy { it.listingId },
                    projects = newProjects.distinctBy { it.projectId },
                    filter = it.filter,
                    total = it.total,
                    title = it.title,
                    subtitle = it.subtitle,
                    searchId = it.searchId,
                    sortBy = it.sortBy,
                    hasMore = isLoadMoreAvailable,
                    isSaved = it.isSaved,
                    emailNotification = it.emailNotification,
                    unreadTotal = it.unreadTotal,
                    dropsTotal =  it.dropsTotal,
                    increasesTotal = it.increasesTotal,
                    isTypeSwitchAllowed = it.isTypeSwitchAllowed
                )
                // Apart from the two lists, every field comes from the latest page and replaces
                // the previous values.
                stateSubject.accept(newState)
            }.ignoreElement()
    }

    // Reloads all pages loaded so far with a single request
    override fun reloadLoadedPages(): Completable {
        // For example, with currentPage 3 and pageSize 10, this asks for page 1 with 30 items.
        // currentPage is not changed by this method.
        val pageSize = currentPage * this.pageSize
        return fetchSearchPage(firstPage, pageSize)
            .doOnSuccess {
                // Compared against the combined size, so 30 results out of 30 keeps hasMore true.
                val isLoadMoreAvailable = it.listings.size == pageSize
                val newState = SerpListState(
                    listings = it.listings.filterNot { it.isArchived }.distinctBy { it.listingId },
                    projects = it.projects.filterNot { it.isArchived }.distinctBy { it.projectId },
                    filter = it.filter,
                    total = it.total,
                    title = it.title,
                    subtitle = it.subtitle,
                    searchId = it.searchId,
                    sortBy = it.sortBy,
                    hasMore = isLoadMoreAvailable,
                    isSaved = it.isSaved,
                    emailNotification = it.emailNotification,
                    unreadTotal = it.unreadTotal,
                    dropsTotal =  it.dropsTotal,
                    increasesTotal = it.increasesTotal,
                    isTypeSwitchAllowed = it.isTypeSwitchAllowed
                )
                stateSubject.accept(newState)
            }.ignoreElement()
    }

    // Loads the first page and resets paging
    override fun clear(): Completable {
        val pageSize = this.pageSize
        return fetchSearchPage(firstPage, pageSize)
            .doOnSuccess {
                // Previously loaded lists are discarded here rather than merged, unlike in
                // refresh.
                currentPage = firstPage
                val isLoadMoreAvailable = it.listings.size == pageSize
                val newState = SerpListState(
                    listings = it.listings.filterNot { it.isArchived }.distinctBy { it.listingId },
                    projects = it.projects.filterNot { it.isArchived }.distinctBy { it.projectId },
                    filter = it.filter,
                    total = it.total,
                    title = it.title,
                    subtitle = it.subtitle,
                    searchId = it.searchId,
                    sortBy = it.sortBy,
                    hasMore = isLoadMoreAvailable,
                    isSaved = it.isSaved,
                    emailNotification = it.emailNotification,
                    unreadTotal = it.unreadTotal,
                    dropsTotal =  it.dropsTotal,
                    increasesTotal = it.increasesTotal,
                    isTypeSwitchAllowed = it.isTypeSwitchAllowed
                )
                stateSubject.accept(newState)
                // Launch tracking happens only here, not on refresh or reloadLoadedPages.
                gtmTrackingRepo.trackLaunchSearch(it.searchId.toString(), "SERP")
            }.ignoreElement()
    }

    /**
     * observeOn comes before the hooks, so logging and all the side effects below run on the
     * provided scheduler.
     */
    private fun fetchSearchPage(page: Int, pageSize: Int): Single<SearchResult> =
        searchesRepository.searchByPage(searchRequestHolder.searchRequest, page, pageSize)
            .observeOn(schedulers.scheduler())
            .doOnError { Logger.of(this).error(it, "Search error: " + it.message)  }
            .doOnSuccess {
                debugSettingsHolder.addSearchId(it.searchId)
                // The current area bounds are captured before the filter is replaced, so they can
                // be restored below.
                val mapMinArea = searchRequestHolder.searchRequest.filter.areaMinFt2
                val mapMaxArea = searchRequestHolder.searchRequest.filter.areaMaxFt2
                // The request's filter is replaced by the server's filter. Area bounds the server
                // leaves null keep the previous request values.
                searchRequestHolder.searchRequest.filter = it.filter.copy(
                    areaMinFt2 = it.filter.areaMinFt2 ?: mapMinArea,
                    areaMaxFt2 = it.filter.areaMaxFt2 ?: mapMaxArea
                )
                searchRequestHolder.searchRequest.searchId = it.searchId
                // Published only after both the filter and the search id are updated, so listeners
                // see a consistent request.
                searchRequestHolder.publish()
                gtmTrackingRepo.searchRequest = searchRequestHolder.searchRequest
                // The same result is also described as a SearchInfo for the saved-search and
                // recent-search stores.
                val serpSearchInfo = SearchInfo(
                    searchId = it.searchId,
                    title = it.title,
                    subtitle = it.subtitle,
                    isSaved = it.isSaved,
                    emailNotification =it.emailNotification,
                    bageCount = it.unreadTotal,
                    sortDate = it.saveSearchDate,
                    trType = TransactionType.fromName(it.filter.transactionTypeId),
                    propertyType =  it.filter.propertyTypes.toSet().toPropertyTypeUi(),
                    placeId = it.filter.placeId,
                    filter = it.filter,
                    automaticSubtitle = it.automaticSubtitle,
                    pushNotification = it.pushNotification
                )
                // The record is merged into the saved-search control and also inserted into recent
                // searches.
                savedSearchControlInteractor.mergeRemoteItems(listOf(serpSearchInfo))
                recentSearchLocalRepository.insertAll(listOf(serpSearchInfo))
                // Only listings are passed to the favourite store; projects get their flags from
                // isFavorite lookups in decorateState.
                favIntercator.setActualList(it.listings.map { FavState(ListingIdWithClass(it.listingId, it.listingClass), it.isFavorite) })
            }
}
