/*
 * Exercises SearchBarPresenter, and presenters that share its search scope, against the backend.
 * The views are anonymous objects that record only the call a test checks. searchBar takes a
 * presenter from a scope and attaches a view that appends every transaction type it is shown to
 * types. A test that needs a second presenter on the same search opens the scope first and passes
 * it in, so both read one SearchRequestHolder. Results are read from view callbacks, from
 * FilterChangeController.changes or from EventDispatcher events, and the asynchronous ones are
 * awaited with waitFor.
 */
package com.solsaria.ui.search

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.BackendAppTest
import com.solsaria.R
import com.solsaria.features.searchflow.ui.searchbar.FilterType
import com.solsaria.features.searchflow.ui.searchbar.SearchBarPresenter
import com.solsaria.features.searchflow.ui.searchbar.SearchBarView
import com.solsaria.features.myhome.domain.SearchMenuItem
import com.solsaria.features.searchflow.ui.SearchFlowPresenter
import com.solsaria.features.searchflow.ui.SearchFlowView
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.interactors.PredictionUI
import com.solsaria.features.startpage.ui.place.PlaceSuggestionsPresenter
import com.solsaria.features.startpage.ui.place.PlaceSuggestionsView
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.interactor.filter.FilterChangeController
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.model.interactor.search.SearchRequestHolder
import com.solsaria.ui.search.filter.selection.SelectedItem
import com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle.MustHaveFilterSerpToggleBSheet
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import filter.SearchRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toothpick.Scope

/** The search bar over the results: the place typed, the transaction type spinner (and the flow it switches), the filter resets, saving and deleting the search shown. */
@RunWith(RobolectricTestRunner::class)
class SearchBarTest : BackendAppTest() {
    /**
     * Filled by every bar view created in the test. A test clears it before the calls it wants to
     * check, because attaching may already show the search's own type.
     */
    private val types = mutableListOf<TransactionType>()

    /**
     * With the default argument each call opens a new scope for request. Passing a scope puts the
     * bar on a search that other presenters in the test already use.
     */
    private fun searchBar(request: SearchRequest, scope: Scope = openSearchScope(request)) =
        scope.getInstance(SearchBarPresenter::class.java).also {
            it.attachHeld(object : SearchBarView {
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
    fun aPlaceTypedInTheBarIsSuggested() {
        // The request is built separately because the suggestions presenter and the bar must share
        // one scope.
        val request = SearchRequest(1L, Filter(placeId = "pl-lyon", transactionTypeId = "Sell"))
        val scope = openSearchScope(request)
        var suggested = emptyList<String>()
        // The suggestions view is attached before any text is typed, so the suggestions for "Nic"
        // reach it.
        scope.getInstance(PlaceSuggestionsPresenter::class.java).attachHeld(object : PlaceSuggestionsView {
            override fun showSearchesData(data: List<SearchMenuItem>, currencyCode: String) = Unit
            override fun showExistingUserLogin(mail: String) = Unit
            override fun showPlaceSuggestionsProgress(data: List<PredictionUI>) = Unit
            override fun showPlaceSuggestions(data: List<PredictionUI>) { suggested = data.map { it.mainText } }
            override fun showExistingUserLoginForRename(mail: String) = Unit
            override fun showEmptyProgress() = Unit
            override fun showEmptyPlaceSuggestions() = Unit
            // A place-search error fails the test with the error's message.
            override fun showError(err: UserErrorMessage) = throw AssertionError(err.message)
        })
        // Three letters are typed into the bar. At least one suggestion's main text must start
        // with "Nice".
        searchBar(request, scope).setSearchText("Nic")
        waitFor("the suggested places") { suggested.isNotEmpty() }
        assertTrue("suggested: $suggested", suggested.any { it.startsWith("Nice") })
    }

    @Test
    fun theTypePickedInTheSpinnerIsTheTypeShown() {
        val bar = searchBar(SearchRequest(1L, Filter(placeId = "pl-nice", transactionTypeId = "Rent")))
        // The type shown on attach, Rent, is dropped so that only the two picks are compared.
        types.clear()
        bar.onTransactionTypeSelected(TransactionType.Sell)
        bar.onTransactionTypeSelected(TransactionType.Rent)
        // Each pick is shown once, in order, including the switch back to the search's own type.
        assertEquals(listOf(TransactionType.Sell, TransactionType.Rent), types)
    }

    @Test
    fun savingTheSearchShownAsAGuestAsksForAnEmailForThatSearch() {
        val asked = mutableListOf<Event.ShowSaveSearchBottomSheet>()
        // The listener is registered before saving so the event cannot be missed.
        env<EventDispatcher>().addListener(Event.ShowSaveSearchBottomSheet::class) { asked += it as Event.ShowSaveSearchBottomSheet }
        searchBar(SearchRequest(7L, Filter(placeId = "pl-lyon"))).saveCurrentSearch("Lyon")
        waitFor("the save-search sheet") { asked.isNotEmpty() }
        // No user is signed in here, so the sheet is asked for with the request's search id 7 and
        // isEmailSubmitted false.
        assertEquals(listOf(7L to false), asked.map { it.searchId to it.isEmailSubmitted })
    }

    @Test
    fun aTypePickedInTheBarSwitchesTheSearchFlowToIt() {
        val request = SearchRequest(1L, Filter(placeId = "pl-nice", transactionTypeId = "Sell"))
        val scope = openSearchScope(request)
        val tabs = mutableListOf<Int>()
        // Each onTransactionTypeChange appends its tab index. The agents flag is ignored.
        scope.getInstance(SearchFlowPresenter::class.java).attachHeld(object : SearchFlowView {
            override fun showSavedPanel(shown: Boolean) = Unit
            override fun showExistingUserLogin(mail: String) = Unit
            override fun toggleDrawingMode(isEnabled: Boolean) = Unit
            override fun forceFullMap() = Unit
            override fun openSerpList() = Unit
            override fun onTransactionTypeChange(isAgents: Boolean, tabIndex: Int) { tabs += tabIndex }
        })
        val bar = searchBar(request, scope)
        // The flow first reports the search's own type. Waiting for that first report keeps the
        // initial tab from being mistaken for the pick's result.
        waitFor("the search's own type") { tabs.isNotEmpty() }
        bar.onTransactionTypeSelected(TransactionType.Rent)
        // Rent puts the flow on tab index 1.
        waitFor("the flow on the rent tab") { tabs.lastOrNull() == 1 }
        // The pick also rewrites the transaction type in the scope's SearchRequestHolder.
        assertEquals("Rent", scope.getInstance(SearchRequestHolder::class.java).searchRequest.filter.transactionTypeId)
    }

    @Test
    fun aResetClearsOnlyItsOwnFiltersAndResetAllKeepsPlaceTypeAndAgency() {
        // Price, bedrooms and agency are set so the test can see which fields each reset clears.
        val filter = Filter(placeId = "pl-nice", transactionTypeId = "Rent", accountId = 5L, priceMin = 1000, bedrooms = 2)
        val changes = mutableListOf<Pair<Long, Filter>>()
        env<FilterChangeController>().changes.subscribe { changes += it.searchId to it.filter }
        val bar = searchBar(SearchRequest(3L, filter))
        // resetPriceFilter sends search 3 with only priceMin cleared, so the 1000 becomes null and
        // bedrooms 2 stays.
        bar.resetPriceFilter()
        // resetAllFilters sends a Filter that keeps only placeId, transactionTypeId and accountId,
        // so bedrooms 2 is dropped as well.
        bar.resetAllFilters()
        assertEquals(listOf(3L to filter.copy(priceMin = null), 3L to Filter(placeId = "pl-nice", transactionTypeId = "Rent", accountId = 5L)), changes)
    }

    @Test
    fun deletingTheSearchShownTellsTheScreensOnceTheServerDeletedIt() {
        // Searching by page creates a search on the server, and its id is taken from the first
        // page. await blocks until that page arrives.
        val searchId = env<SearchRepository>()
            .searchByPage(SearchRequest(filter = Filter(placeId = "pl-lyon")), 1, 20).await().searchId
        val deleted = mutableListOf<Long>()
        env<EventDispatcher>().addListener(Event.SearchDeleted::class) { deleted += (it as Event.SearchDeleted).searchId }
        // After refreshSearchTitle for that id, exactly one SearchDeleted event carrying the same
        // id is expected.
        searchBar(SearchRequest(searchId, Filter(placeId = "pl-lyon"))).refreshSearchTitle()
        waitFor("the deleted search") { deleted.isNotEmpty() }
        assertEquals(listOf(searchId), deleted)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun theMissingFeaturesSheetListsEachValueAndATappedOneBecomesAMustHave() {
        val changes = mutableListOf<Filter>()
        env<FilterChangeController>().changes.subscribe { changes += it.filter }
        // A search scope is opened before the sheet is shown. Its returned scope is not kept.
        openSearchScope(SearchRequest(4L, Filter(placeId = "pl-nice")))
        // A bare AppCompatActivity hosts the sheet. Its Material3 theme is set before setup builds
        // any views.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_Material3_Light) }.setup().get()
        // Shows a new sheet with the given values and idles the main looper so the fragment
        // transaction and layout run. It then returns the sheet's rows.
        fun open(amenities: List<RepoValue>, views: List<RepoValue>, viewTypes: List<RepoValue>): RecyclerView {
            val sheet = MustHaveFilterSerpToggleBSheet.newInstance("TEST_SEARCH_SCOPE", amenities, views, viewTypes)
            sheet.show(activity.supportFragmentManager, "toggle")
            shadowOf(Looper.getMainLooper()).idle()
            return sheet.requireView().findViewById(R.id.filter_recycler_view)
        }
        // Reads each attached row's label, in row order.
        fun RecyclerView.labels() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.toggle_label).text.toString() }
        val outstanding = RepoValue("Outstanding", "Outstanding")

        val rows = open(listOf(RepoValue("pool", "Pool")), listOf(RepoValue("sea", "Sea")), listOf(outstanding))
        // Amenities come first, then views, then view types. A view is shown with "view" after its
        // label, so "Sea" is shown as "Sea view".
        assertEquals(listOf("Pool", "Sea view", "Outstanding"), rows.labels())
        // The third row is the view type. Its toggle sends a filter whose viewTypes holds exactly
        // that value.
        rows.getChildAt(2).findViewById<View>(R.id.toggle_button).performClick()
        assertEquals(listOf(outstanding), changes.last().viewTypes)

        // With only views given, the sheet lists only those two rows, in the order they were
        // passed.
        assertEquals(listOf("Sea view", "Lake view"), open(emptyList(), listOf(RepoValue("sea", "Sea"), RepoValue("lake", "Lake")), emptyList()).labels())
    }
}
