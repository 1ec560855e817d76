/*
 * Builds the home menu through MyHomeInteractor resolved from the base test's environment and
 * checks what it emits. The first case seeds the saved search set store and the recent search DAO
 * directly, then waits for a menu of the expected size. The second case runs real searches and
 * saves one against the backend, then calls refresh. Each check waits on observeState() with a
 * five second timeout.
 */
package com.solsaria.features.myhome

import com.solsaria.BackendAppTest
import com.solsaria.features.estimate.waitFor
import com.solsaria.features.myhome.domain.Status
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchInfo
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.interactor.filter.PropertyTypeUi
import filter.SearchRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import myhome.MyHomeInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.data.SearchInfoDao
import search.data.SearchInfoRepository
import search.data.SearchInfoSetStore

/** The home menu as the environment scope builds it from the saved and recent search stores, and refreshes them from the server. */
@RunWith(RobolectricTestRunner::class)
class MyHomeMenuTest : BackendAppTest() {
    private val home = env<MyHomeInteractor>()

    /**
     * Only id, saved flag and sortDate vary; a higher sortDate counts as more recent.
     */
    private fun search(id: Long, saved: Boolean, sortDate: Long) = SearchInfo(
        id, "search $id", "", saved, false, 0, sortDate, TransactionType.Sell, PropertyTypeUi.FirstTypeUi,
        null, Filter(), null, false
    )

    /**
     * Blocks until the first emitted state whose list has exactly size entries; withTimeout throws
     * after five seconds.
     */
    private fun menuOf(size: Int) = suspending {
        withTimeout(5_000) { home.observeState().first { it.data.value.list.size == size } }
    }

    @Test
    fun savedSearchesComeFirstThenAtMostFiveOtherRecentOnesAndTheFirstIsSelected() {
        env<SearchInfoSetStore>().save(setOf(search(1, true, 10), search(2, true, 20)))
        // Ids 2 to 8 get sortDate 98 down to 92, so a lower id is more recent. Id 2 is also saved,
        // so it appears once, among the saved searches.
        env<SearchInfoDao>().insertAll((2L..8L).map { search(it, false, 100 - it) })

        val state = menuOf(7)
        // The saved searches come first, newest first (2 at 20, then 1 at 10). Five recent ones
        // follow (3 to 7), and 8, the sixth, is cut.
        assertEquals(listOf(2L, 1L, 3L, 4L, 5L, 6L, 7L), state.data.value.list.map { it.searchId })
        assertEquals(listOf("saved", "saved", "recent", "recent", "recent", "recent", "recent"), state.data.value.list.map { it.type })
        assertEquals(2L, state.selectedId)

        home.selectSearch(5)
        // Selection is read back from a later emission, not from the state captured above.
        assertEquals(5L, suspending { withTimeout(5_000) { home.observeState().first { it.selectedId == 5L } } }.selectedId)
    }

    @Test
    fun refreshBringsTheServersSavedAndRecentSearches() {
        // Runs page 1, 20 results, of a search filtered to one place and returns the searchId the
        // backend gives it.
        val searchIn = { place: String -> env<SearchRepository>().searchByPage(SearchRequest(filter = Filter(placeId = place)), 1, 20).await().searchId }
        val paris = searchIn("pl-paris")
        val nice = searchIn("pl-nice")
        env<SavedSearchControlInteractor>().setSaved(paris, true, null)
        // Waits until the save shows up in SearchInfoRepository before calling refresh.
        waitFor("the saved search") { suspending { env<SearchInfoRepository>().loadAll() }.isNotEmpty() }

        home.refresh()
        // Skips the first-loading emission so the list checked is the refreshed one.
        val state = suspending { withTimeout(5_000) { home.observeState().first { !it.data.isFirstLoading && it.data.value.list.size == 2 } } }
        assertEquals(Status.Idle, state.data.status)
        assertEquals(listOf(paris to "saved", nice to "recent"), state.data.value.list.map { it.searchId to it.type })
    }
}
