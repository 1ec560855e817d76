package com.solsaria.ui.search

import com.solsaria.BackendAppTest
import com.solsaria.features.searchflow.ui.searchbar.FilterType
import com.solsaria.features.searchflow.ui.searchbar.SearchBarPresenter
import com.solsaria.features.searchflow.ui.searchbar.SearchBarView
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.ui.search.filter.selection.SelectedItem
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search bar over the results: the transaction type spinner, the filter resets and saving the search shown. */
@RunWith(RobolectricTestRunner::class)
class SearchBarTest : BackendAppTest() {
    private val types = mutableListOf<TransactionType>()

    private fun searchBar(request: SearchRequest) =
        openSearchScope(request).getInstance(SearchBarPresenter::class.java).also {
            it.attachView(object : SearchBarView {
                override fun showFilters(filter: FilterUi) = Unit
                override fun setTransactionType(trTypeState: TransactionType) { types += trTypeState }
                override fun showSearchesCounterBadge(text: String) = Unit
                override fun showPopular(data: List<Pair<SelectedItem, FilterType>>) = Unit
                override fun showFilterBadge(filterCount: Int) = Unit
                override fun showExistingUserLogin(mail: String) = Unit
                override fun showExistingUserLoginForRename(mail: String) = Unit
                override fun updateSavedBtn(isSaved: Boolean, isNotificationsEnabled: Boolean) = Unit
                override fun updateTitle(title: String, isSaved: Boolean) = Unit
                override fun showAllSpinner() = Unit
                override fun hideAgentsSpinner() = Unit
            })
        }

    @Test
    fun theTypePickedInTheSpinnerIsTheTypeShown() {
        val bar = searchBar(SearchRequest(1L, Filter(placeId = "pl-nice", transactionTypeId = "Rent")))
        types.clear()
        bar.onTransactionTypeSelected(TransactionType.Sell)
        bar.onTransactionTypeSelected(TransactionType.Rent)
        assertEquals(listOf(TransactionType.Sell, TransactionType.Rent), types)
    }

    @Test
    fun savingTheSearchShownAsAGuestAsksForAnEmailForThatSearch() {
        val asked = mutableListOf<Event.ShowSaveSearchBottomSheet>()
        env<EventDispatcher>().addListener(Event.ShowSaveSearchBottomSheet::class) { asked += it as Event.ShowSaveSearchBottomSheet }
        searchBar(SearchRequest(7L, Filter(placeId = "pl-lyon"))).saveCurrentSearch("Lyon")
        waitFor("the save-search sheet") { asked.isNotEmpty() }
        assertEquals(listOf(7L to false), asked.map { it.searchId to it.isEmailSubmitted })
    }

    @Test
    fun aResetClearsOnlyItsOwnFiltersAndResetAllKeepsPlaceTypeAndAgency() {
        val filter = Filter(placeId = "pl-nice", transactionTypeId = "Rent", accountId = 5L, priceMin = 1000, bedrooms = 2)
        val changes = mutableListOf<Pair<Long, Filter>>()
        env<FilterChangeController>().changes.subscribe { changes += it.searchId to it.filter }
        val bar = searchBar(SearchRequest(3L, filter))
        bar.resetPriceFilter()
        bar.resetAllFilters()
        assertEquals(listOf(3L to filter.copy(priceMin = null), 3L to Filter(placeId = "pl-nice", transactionTypeId = "Rent", accountId = 5L)), changes)
    }
}
