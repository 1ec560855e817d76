/*
 * Runs the favourite and saved-search stores against the app's test backend and reads the results
 * back from the server or from the local set store. The stores send their changes in the
 * background, so each check goes through eventually, which polls the read until it matches.
 */
package com.solsaria.model

import android.os.Looper
import com.solsaria.BackendAppTest
import com.solsaria.features.fav.domain.FavRepo
import com.solsaria.features.fav.domain.FavStore
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchInfo
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.interactor.filter.PropertyTypeUi
import filter.SearchRepository
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import search.data.SearchInfoRepository
import search.data.SearchInfoSetStore

@RunWith(RobolectricTestRunner::class)
class FavoritesAndSavedSearchesTest : BackendAppTest() {

    /** The stores send their changes in the background: waits until the server's answer shows [expected]. */
    private fun <T> eventually(expected: T, read: () -> T) {
        var last: T? = null
        // Up to 100 tries. Each advances the main looper by 100 ms and sleeps 50 ms of real time,
        // so both posted and threaded work get their turn, for at most about five seconds of real
        // waiting.
        repeat(100) {
            last = read()
            if (last == expected) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // The message shows the last value read, so a wrong answer is told apart from a slow one.
        fail("expected $expected, the server answered $last")
    }

    @Test
    fun aFavouriteIsStoredAndReadBackThenRemoved() {
        val listing = ListingIdWithClass(1001, "PropertyListing")
        // Each call fetches up to 50 favourites priced in CHF from the server and keeps only their
        // listing ids.
        val favIds = { env<FavRepo>().fetchFavIds(50, "CHF").await().list.map { it.listingId } }
        // The list loads first, as on the app's screens; its calls bring the profile's token.
        assertEquals(emptyList<Long>(), favIds())
        env<FavStore>().setFavorite(listing, true)
        eventually(listOf(1001L), favIds)
        env<FavStore>().setFavorite(listing, false)
        eventually(emptyList<Long>(), favIds)
    }

    @Test
    fun aSearchSavedFromItsResultsIsReadBackAmongTheSavedSearches() {
        // Running the Paris search gives the server's searchId, which is the id saved below.
        val result = env<SearchRepository>()
            .searchByPage(SearchRequest(filter = Filter(placeId = "pl-paris")), 1, 20).await()
        // Reads every saved search from the server through suspending and keeps their ids.
        val saved = { suspending { env<SearchInfoRepository>().loadAll() }.map { it.searchId } }
        assertEquals(emptyList<Long>(), saved())
        env<SavedSearchControlInteractor>().setSaved(result.searchId, true, null)
        eventually(listOf(result.searchId), saved)
    }

    @Test
    fun theLastSavedSearchUnsavedLeavesTheStoredSet() {
        val searchId = env<SearchRepository>()
            .searchByPage(SearchRequest(filter = Filter(placeId = "pl-lyon")), 1, 20).await().searchId
        val control = env<SavedSearchControlInteractor>()
        // The control gets this search's SearchInfo (Lyon, Sell) before the search is saved.
        control.searchInfoMap[searchId] = SearchInfo(searchId, "Lyon", "", false, false, 0, 0L, TransactionType.Sell,
            PropertyTypeUi.FirstTypeUi, "pl-lyon", Filter(placeId = "pl-lyon"), null, false)
        // Reads the local set store's first emission and keeps the search ids.
        val stored = { suspending { env<SearchInfoSetStore>().observeAll().first() }.map { it.searchId } }
        control.setSaved(searchId, true, null)
        eventually(listOf(searchId), stored)
        control.setSaved(searchId, false, null)
        // Unsaving the only saved search must leave the stored set empty.
        eventually(emptyList(), stored)
    }
}
