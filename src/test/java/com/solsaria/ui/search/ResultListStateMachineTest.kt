/*
 * Checks ListScreenStateMachine and MapListStateMachine in isolation, without a backend. A fake
 * ListStateStore emits lists through a PublishSubject, and its first-load and next-page calls
 * return whatever Completable a test set beforehand. Screen and the map preview's listener turn
 * each view call into a "name:value" string, so each assertion compares the exact sequence of
 * calls the machine made. Pushing a page into states plays the part of the store publishing a new
 * list. The default Completable.never keeps a load pending, so only an emitted state moves the
 * machine on.
 */
package com.solsaria.ui.search

import app.list.state.ListStateStore
import com.solsaria.data.api.errors.ApiException
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SerpListState
import com.solsaria.model.entity.SerpListing
import com.solsaria.model.entity.SerpSort
import com.solsaria.model.interactor.map.MapPreviewListState
import com.solsaria.ui.search.list.ListScreenStateMachine
import com.solsaria.ui.search.mappreview.MapListStateMachine
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The result list: first load, next pages and their errors, as the screen sees them. */
@RunWith(RobolectricTestRunner::class)
class ResultListStateMachineTest {
    /**
     * clear() returns firstLoad and refresh() returns nextPage. The tests set these to steer what
     * the first load and a next-page load do.
     */
    private class Store<T> : ListStateStore<T> {
        val states = PublishSubject.create<T>()
        /**
         * never neither completes nor fails. With this default, a load stays in progress until a
         * test emits a state or swaps in another Completable.
         */
        var firstLoad: Completable = Completable.never()
        var nextPage: Completable = Completable.never()
        override fun observeState() = states
        override fun clear() = firstLoad
        override fun refresh() = nextPage
    }

    /**
     * Most calls record only their show flag. pageError records the error's message and data
     * records the list size, or null when no data was passed.
     */
    private class Screen : ListScreenStateMachine.ListView {
        val shown = mutableListOf<String>()
        override fun setRefreshing(show: Boolean) { shown += "refreshing:$show" }
        override fun showRefreshError(show: Boolean, error: Throwable?) { shown += "refreshError:$show" }
        override fun showPageError(show: Boolean, error: Throwable?) { shown += "pageError:${error?.message}" }
        override fun showReloadError(error: Throwable) { shown += "reloadError" }
        override fun setEmptyLoading(show: Boolean) { shown += "emptyLoading:$show" }
        override fun showEmptyError(show: Boolean, error: Throwable?) { shown += "emptyError:$show" }
        override fun clear() { shown += "clear" }
        override fun showEmptyData(show: Boolean, data: SerpListState?) { shown += "emptyData:$show" }
        override fun setPageLoading(show: Boolean) { shown += "pageLoading:$show" }
        /**
         * data:20 means the screen received a list of 20 listings. data:null means it was called
         * without a list.
         */
        override fun showData(show: Boolean, data: SerpListState?) { shown += "data:${data?.listings?.size}" }
    }

    /**
     * Builds a list with size listings, ids 0 to size - 1 and hidden prices. hasMore is taken from
     * the caller and every other field is fixed.
     */
    private fun page(size: Int, hasMore: Boolean) = SerpListState(
        listings = List(size) { SerpListing(it.toLong(), DisplayPriceSerp.Hidden, false, "", photoUrls = emptyList()) },
        projects = emptyList(), filter = Filter(), searchId = 1L, sortBy = SerpSort.DateSort, hasMore = hasMore,
        isSaved = false, emailNotification = false, unreadTotal = 0, dropsTotal = 0, increasesTotal = 0,
    )

    @Test
    fun firstLoadShowsProgressThenListingsAndNextPageFailureShowsPageError() {
        val store = Store<SerpListState>()
        val screen = Screen()
        val machine = ListScreenStateMachine(store, screen)

        // startEmptyLoad shows the empty-state progress. The first emitted page hides that
        // progress and then shows its 20 listings.
        machine.startEmptyLoad()
        store.states.onNext(page(20, hasMore = true))
        assertEquals(listOf("emptyLoading:true", "emptyLoading:false", "data:20"), screen.shown)

        screen.shown.clear()
        // The next page fails with "offline". The expected order is page progress on, then off,
        // then the page error carrying that message.
        store.nextPage = Completable.error(IllegalStateException("offline"))
        machine.loadNextPage()
        assertEquals(listOf("pageLoading:true", "pageLoading:false", "pageError:offline"), screen.shown)
    }

    @Test
    fun emptyResultShowsTheEmptyStateAndNotFoundOnlyClears() {
        val store = Store<SerpListState>()
        val screen = Screen()
        val machine = ListScreenStateMachine(store, screen)

        // The first load fails with a 404 ApiException. The expected calls are only progress and
        // then clear, with no empty error shown.
        store.firstLoad = Completable.error(ApiException("gone", 404))
        machine.startEmptyLoad()
        assertEquals(listOf("emptyLoading:true", "clear"), screen.shown)

        // A page with no listings shows the empty state even though hasMore is true.
        store.states.onNext(page(0, hasMore = true))
        assertEquals(listOf("emptyLoading:true", "clear", "emptyLoading:false", "emptyData:true"), screen.shown)
        screen.shown.clear()
        // After an empty result, asking for the next page makes no view call at all.
        machine.loadNextPage()
        assertEquals(emptyList<String>(), screen.shown)
    }

    @Test
    fun aReloadFetchesTheLoadedPagesAgain() {
        val store = Store<SerpListState>()
        val screen = Screen()
        // Every member is delegated to store except reloadLoadedPages, which pushes a fresh
        // 20-listing page into states when it is subscribed.
        val machine = ListScreenStateMachine(object : ListStateStore<SerpListState> by store {
            override fun reloadLoadedPages() = Completable.fromAction { store.states.onNext(page(20, hasMore = true)) }
        }, screen)
        // A list is already shown before reload, as it would be after a first load.
        store.states.onNext(page(20, hasMore = true))

        screen.shown.clear()
        // A reload shows the refresh progress on and off, and then the reloaded list.
        machine.reload()
        assertEquals(listOf("refreshing:true", "refreshing:false", "data:20"), screen.shown)
    }

    @Test
    fun theMapPreviewKeepsItsListAfterAFailedReloadAndHidesItsErrorWhenListingsArrive() {
        val store = Store<MapPreviewListState>()
        val shown = mutableListOf<String>()
        val machine = MapListStateMachine(object : MapListStateMachine.StateMachineListener {
            override fun showData(show: Boolean, data: MapPreviewListState?) { shown += "data:${data?.list?.size}" }
            override fun showPageProgress(show: Boolean) { shown += "pageLoading:$show" }
            override fun showRefreshError(show: Boolean, error: Throwable?) { shown += "refreshError:$show" }
            override fun showEmptyProgress(show: Boolean) { shown += "emptyLoading:$show" }
            override fun showEmptyError(show: Boolean, error: Throwable?) { shown += "emptyError:$show" }
            override fun showPageError(show: Boolean, error: Throwable?) { shown += "pageError:$show" }
            override fun showError(error: Throwable) { shown += "error:${error.message}" }
            override fun showEmpty(show: Boolean) { shown += "empty:$show" }
            override fun showRefreshing(show: Boolean) { shown += "refreshing:$show" }
        })

        store.firstLoad = Completable.error(IOException("offline"))
        // restart attaches the store and starts the first load, which fails with an IOException
        // and shows the empty error.
        machine.restart(store)
        store.states.onNext(MapPreviewListState(page(2, hasMore = true).listings, hasMore = true))
        // Whatever call follows the empty error being shown must hide it. The listings that arrive
        // after the failure trigger that hide.
        assertEquals("emptyError:false", shown[shown.indexOf("emptyError:true") + 1])
        assertEquals("data:2", shown.last())

        shown.clear()
        // refresh() now fails. The expected calls show the list cleared, refresh progress on and
        // off, the 2-listing list shown again and only then the error, so the list outlives the
        // failure.
        store.nextPage = Completable.error(IOException("offline"))
        machine.reload()
        assertEquals(listOf("data:null", "refreshing:true", "refreshing:false", "data:2", "error:offline"), shown)
    }
}
