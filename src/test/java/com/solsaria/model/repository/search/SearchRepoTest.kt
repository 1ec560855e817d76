package com.solsaria.model.repository.search

import com.solsaria.BackendAppTest
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.regionalsettings.RegionalSettingsInteractor
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import filter.SearchRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchRepoTest : BackendAppTest() {

    @Test
    fun aSearchBuiltFromTheFilterIsCreatedReadBackAndChanged() {
        env<RegionalSettingsInteractor>().changeCurrency("CHF")
        val repo = env<SearchRepository>()
        val request = SearchRequest(filter = Filter(placeId = "pl-geneva", transactionTypeId = "Rent"))

        // No search id: the filter creates a search; rentals in Geneva and its postcodes only.
        val created = repo.searchByPage(request, 1, 20).await()
        assertEquals(setOf(1016L, 1032L), created.listings.map { it.listingId }.toSet())
        assertEquals(created.searchId, request.searchId)
        assertEquals("pl-geneva", created.filter.placeId)
        assertEquals("Rent", created.filter.transactionTypeId)

        // The stored search is read back by its id.
        val again = repo.searchByPage(request, 1, 20).await()
        assertEquals(created.searchId, again.searchId)
        assertEquals(created.listings.map { it.listingId }, again.listings.map { it.listingId })

        // A changed filter flagged for update is sent again under the same id.
        request.filter = request.filter.copy(priceMax = 6000)
        request.needUpdate = true
        val changed = repo.searchByPage(request, 1, 20).await()
        assertEquals(listOf(1032L), changed.listings.map { it.listingId })
        assertEquals(created.searchId, changed.searchId)
        assertFalse(request.needUpdate)
        // The search's price range is what tracking records.
        assertEquals("null" to "6000.0", env<GTMTrackingRepo>().lastSearchStats.let { it.priceMin to it.priceMax })
    }
}
