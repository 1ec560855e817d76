/*
 * Keeps a paged list of favorite listings and publishes it as FavListState through stateRelay,
 * whose observers receive states on the UI scheduler. Two paths feed the relay. The init
 * subscription reacts to each new id list from processor: it reuses listings already shown and
 * fetches only the missing ones, using the cache. reloadPage, which refresh, reloadLoadedPages and
 * clear call, fetches the ids again from favRepo and then the listings without the cache. Both
 * paths take the first pageSize times a page count of ids. While reloadPage runs, the loading flag
 * mutes the init path, and reloadPage disposes any listing fetch the init path left pending.
 */
package com.solsaria.features.fav.domain

import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.entity.SerpListing
import disposal.disposeOnStop
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.math.min
import app.list.state.ListStateStore
import app.errorlog.Logger
import relay.FilterRelay
import schedulers.SchedulerProvider

/**
 * Implements ListStateStore by combining ids from the FavStore passed as favIntercator, listings
 * from favRepo and the currency code from regional settings.
 */
class FavListInteractor @Inject constructor(
    favIntercator: FavStore,
    private val favRepo: FavRepo,
    regionalSettingsHolder: RegionalSettingsHolder,
    private val schedulers: SchedulerProvider
) : ListStateStore<FavListState> {
    private val processor: FavStore = favIntercator
    private val regionalSettings: RegionalSettingsHolder = regionalSettingsHolder

    private val initialState: FavListState = FavListState(list = emptyList())
    /**
     * Holds the latest published state; both paths read value from it to merge new data with the
     * listings already shown.
     */
    private val stateRelay: FilterRelay<FavListState> = FilterRelay.createDefault(initialState)

    // the initial default state is not delivered to observers
    private val stateObservable: Observable<FavListState> = stateRelay.hide().filter { it !== initialState }.observeOn(schedulers.ui())
    override fun observeState(): Observable<FavListState> = stateObservable

    /**
     * Becomes true after the first id fetch; loadFavIds answers from processor's cached list only
     * when this is true and reload is false.
     */
    private var cacheLoaded = false

    /**
     * Id list the init handler last acted on, compared by equality, so an emission with the same
     * ids in the same order only re-emits the current state.
     */
    private var favListShow: List<ListingIdWithClass> = emptyList()

    /**
     * Set by reloadPage and cleared when its Completable terminates or is disposed. While it is set, processor emissions
     * are ignored, including the ones that reloadPage itself triggers through setFavIds and
     * setActualList.
     */
    private var loading = false
    /**
     * Listing fetch started by the init handler; the handler disposes and replaces it on each new
     * fetch, and reloadPage disposes it when subscribed.
     */
    private var loadingDisposable: Disposable? = null

    init {
        Logger.logDebug(this, "init FavListInteractor. start observe State... ")
        processor.observeState()
            .doOnDispose { Logger.logDebug(this, "ListInteractor on dispose form env") }
            .subscribe(
                { state: FavProcessor.State ->
                    if (!loading) {
                        Logger.logDebug(this, "favIntercator onNewState()")
                        // some data in state changed
                        val sourcelist = state.localList.toList()
                        if (favListShow != sourcelist) {
                            Logger.logInfo(this, "new favListShow:$sourcelist")
                            favListShow = sourcelist

                            // here run load-merge listings to sublist from sourcelist
                            val countToLoad = pageSize * (currentPage)
                            // Takes the ids of every loaded page. Example: pageSize 7, currentPage
                            // 2 and 20 ids give countToLoad 14, hasMore true and total 20; with 10
                            // ids the sublist holds all 10 and hasMore is false.
                            val sublist = sourcelist.subList(0, min(countToLoad, sourcelist.size))
                            val size = sublist.size
                            val hasMore = size < sourcelist.size
                            val total = sourcelist.size
                            Logger.logDebug(this, "sourcelist (${sourcelist.size}) = $sourcelist")
                            Logger.logDebug(this, "sublist (${sublist.size})= $sublist")
                            Logger.logDebug(this, "hasMore = $hasMore")
                            Logger.logDebug(this, "total = $total")

                            val oldFavListState = stateRelay.value!!

                            // Pairs each id with the listing of the same listingId in the current
                            // state, or with null when it is not shown yet; only the null ones are
                            // fetched.
                            val existsListingsBox = sublist.map { id -> Box(id, oldFavListState.list.find { it.listingId == id.listingId }) }
                            val withoutExistsListing = existsListingsBox.filter { it.listing == null }
                            val loadListBox = withoutExistsListing.map { it.id }
                            var sourceList: List<SerpListing> = existsListingsBox.filter { it.listing != null }.map { it.listing }.filterNotNull()

                            // Counts shown listings whose ids left the sublist. Example: 5 shown,
                            // 3 kept and an old total of 10 give deletedCount 2 and newTotal 8.
                            var deletedCount = oldFavListState.list.size - sourceList.size
                            var newTotal = oldFavListState.total - deletedCount
                            // just clear zombie-listings
                            stateRelay.accept(oldFavListState.copy(list = sourceList, total = newTotal))

                            if (loadListBox.isNotEmpty()) {
                                Logger.logVerbose(this, "run loading ids:(${loadListBox.size})= $loadListBox")
                                // Drops a fetch started for an older id list so that its result
                                // cannot overwrite this one.
                                loadingDisposable?.dispose()
                                loadingDisposable = loadListingsByIds(loadListBox, useCache = true)
                                    .doOnDispose {
                                        Logger.logVerbose(
                                            this,
                                            "dispose loading ids: (${loadListBox.size})= $loadListBox"
                                        )
                                    }
                                    .map { sourceList -> FavLoadMoreResult(list = sourceList, total = total, hasMore = hasMore) }
                                    .subscribe(
                                        { loadMore: FavLoadMoreResult<SerpListing> ->
                                            existsListingsBox.forEach {
                                                // Fills only boxes that are still empty and leaves
                                                // reused listings as they were; ids the fetch did
                                                // not return stay null and are dropped below.
                                                if (it.listing == null) {
                                                    val listing = loadMore.list.find { l -> l.listingId == it.id.listingId }
                                                    it.listing = listing
                                                }
                                            }

                                            val list = existsListingsBox.map { it.listing }.filterNotNull()

                                            // withListingIds refreshes every isFavorite flag from
                                            // processor; total and hasMore come from this id list,
                                            // not from the old state.
                                            val state = FavListState(
                                                list = withListingIds(list),
                                                total = loadMore.total,
                                                hasMore = loadMore.hasMore
                                            )

                                            // On failure the error is only logged, and the state
                                            // published above, with just the reused listings,
                                            // stays.
                                            stateRelay.accept(state)
                                        },
                                        { e: Throwable -> Logger.logError(this, "getListingsByIds ERROR!", e) }
                                    )
                            } else {
                                Logger.logVerbose(this, "run loading ids empty:(${loadListBox.size})= $loadListBox")
                                // Nothing to fetch: publishes the reused listings with this list's
                                // total and hasMore, without refreshing isFavorite.
                                stateRelay.accept(oldFavListState.copy(list = sourceList, total = total, hasMore = hasMore))
                            }
                        } else {
                            // refresh state with new data inside
                            Logger.logVerbose(this, "setup same list")
                            // Accepting the same instance again still reaches observers, because
                            // stateObservable drops only initialState by identity; while the state
                            // is still initialState, nothing is delivered.
                            stateRelay.value?.let {
                                stateRelay.accept(it)
                            }
                        }
                    }
                },
                { e: Throwable -> Logger.logThrowable(this, e) }
            ).disposeOnStop()
    }

    private val startPage: Int = 1
    /**
     * Pages hold pageSize ids each; currentPage counts the pages loaded and changes only in
     * reloadPage's onSuccess callbacks.
     */
    private var currentPage: Int = 1
    private var pageSize: Int = 7

    override fun refresh(): Completable {
        // Loads one page beyond those shown. Example: pageSize 7 and currentPage 1 load 14 ids,
        // then currentPage becomes 2.
        val countToLoad = pageSize * (currentPage + 1)
        Logger.logDebug(this, "=== refresh() count =$countToLoad")
        return reloadPage(count = countToLoad, reload = true) { currentPage++ }
    }

    override fun reloadLoadedPages(): Completable {
        // Reloads the same number of ids without changing currentPage.
        val countToLoad = pageSize * currentPage
        Logger.logDebug(this, "=== reloadLoadedPages() count=$countToLoad")
        return reloadPage(count = countToLoad, reload = true) { }

    }

    override fun clear(): Completable {
        // Reloads only the first page (7 ids with pageSize 7) and resets currentPage to startPage.
        val countToLoad = pageSize * startPage
        Logger.logDebug(this, "=== clear() count =$countToLoad")
        return reloadPage(count = countToLoad, reload = true) { currentPage = startPage }
    }

    private fun loadFavIds(reload: Boolean): Single<List<ListingIdWithClass>> {
        return when {
            // With a cached id list and no reload, answers from processor's current state without
            // a network call.
            cacheLoaded && !reload -> Single.just(processor.getState().localList)

            else -> {
                // Otherwise fetches ids for the current currency, hands them to
                // processor.setFavIds and waits for the first state processor.observeState() emits
                // after that, whose localList is the result.
                favRepo.fetchFavIds(1000, regionalSettings.settings.currencyCode)
                    .flatMap {
                        cacheLoaded = true
                        processor.setFavIds(it.list)
                        processor.observeState().firstOrError()
                    }
                    .map(FavProcessor.State::localList)
            }
        }
    }

    /**
     * Every listing fetch goes through here, with the currency code read from regional settings at
     * call time.
     */
    private fun loadListingsByIds(favListShow: List<ListingIdWithClass>, useCache: Boolean): Single<List<SerpListing>> {
        return favRepo.getListingsByIds(favListShow, regionalSettings.settings.currencyCode, useCache)
    }

    /**
     * loading is set and the pending fetch disposed when the returned Completable is subscribed,
     * not when this method is called.
     */
    private fun reloadPage(count: Int, reload: Boolean, onSuccess: () -> Unit): Completable {
        return loadFavIds(reload)
            .doOnSubscribe {
                loading = true
                // Cancels the init handler's fetch so that a listing list for the old ids cannot
                // overwrite the reloaded state.
                loadingDisposable?.dispose()
            }
            .observeOn(schedulers.io())
            .flatMap { sourcelist: List<ListingIdWithClass> ->
                // here run load-merge listings to sublist from sourcelist
                val sublist = sourcelist.subList(0, min(count, sourcelist.size))
                val size = sublist.size
                // hasMore and total both count every id. Example: 10 ids, 3 of them unit, count 7
                // gives hasMore true and total 10.
                val hasMore = size < sourcelist.size

                val total = sourcelist.size

                Logger.logDebug(this, "sourcelist (${sourcelist.size}) = $sourcelist")
                Logger.logDebug(this, "sublist (${sublist.size})= $sublist")
                Logger.logDebug(this, "hasMore = $hasMore")
                Logger.logDebug(this, "total = $total")

                val oldFavListState = stateRelay.value!!

                val existsListingsBox = mutableListOf<Box>()
                // With reload, every box starts empty, so each listing in the sublist comes from
                // the fresh fetch; otherwise listings already shown are reused.
                if (reload) {
                    sublist.forEach {
                        existsListingsBox.add(Box(it))
                    }
                } else {
                    // find exists listings
                    sublist.forEach {
                        existsListingsBox.add(Box(it, oldFavListState.list.find { l -> l.listingId == it.listingId }))
                    }
                }

                // withoutExists - has no Listing obj
                val withoutExistsBox = existsListingsBox.filter { it.listing == null }
                val loadList = withoutExistsBox.map { it.id }

                Logger.logDebug(this, "loadList (${loadList.size})= $loadList")

                // Requests listings for all ids in sourcelist, bypassing the cache; only those
                // matching a box in the sublist are kept, in sublist order.
                loadListingsByIds(sourcelist, useCache = false)
                    .map<FavListState> { afterLoadAllDefintions: List<SerpListing> ->
                        // add new loaded to exists list
                        existsListingsBox.forEach {
                            if (it.listing == null) {
                                val listing = afterLoadAllDefintions.find { l -> l.listingId == it.id.listingId }
                                it.listing = listing
                            }
                        }

                        val list = existsListingsBox.map { it.listing }.filterNotNull()

                        val state = FavListState(
                            list = list,
                            total = total,
                            hasMore = hasMore
                        )
                        state
                    }
            }
            .observeOn(schedulers.io())
            .doOnSuccess { state ->
                processor.setActualList(state.list.map { FavState(ListingIdWithClass(it.listingId, it.listingClass), it.isFavorite) })
                stateRelay.accept(
                    FavListState(
                        list = state.list,
                        total = state.total,
                        hasMore = state.hasMore
                    )
                )
            }
            .observeOn(schedulers.ui())
            .doOnSuccess {
                // Runs on the UI scheduler and only after success, so a failed reload leaves
                // currentPage unchanged.
                onSuccess()
            }
            .toObservable()
            .ignoreElements()
            .doFinally {
                Logger.logVerbose(this, "doOnComplete")
                // Runs on completion, error or disposal, so the init handler resumes in every
                // case.
                loading = false
            }
    }

    /**
     * Returns copies in the same order, with isFavorite read from processor for each listing's id
     * and class.
     */
    private fun withListingIds(list: List<SerpListing>): List<SerpListing> {
        val updatedWithIds = mutableListOf<SerpListing>()

        list.forEach {
            updatedWithIds.add(
                it.copy(
                    isFavorite = processor.isFavorite(ListingIdWithClass(it.listingId, it.listingClass))
                )
            )
        }

        return updatedWithIds
    }

    /**
     * listing is mutable so the fetch step can fill boxes in place while keeping the id order.
     */
    data class Box(val id: ListingIdWithClass, var listing: SerpListing? = null)
}
