/*
 * Shows start page screens inside the ScreenTest host at a fixed 360 by 780 dp size and checks
 * what gets laid out. That covers the popular places cards, typed place suggestions and a recent
 * search, and the saved-search sheet's rename and delete for a signed-in user.
 */
package com.solsaria.features.startpage

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.di.FlowScopes
import com.google.android.material.tabs.TabLayout
import com.solsaria.R
import com.solsaria.databinding.ItemRecentSearchBinding
import com.solsaria.features.contentful.ui.ContentfulPageFragment
import com.solsaria.features.myhome.domain.SearchMenuItem
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.ui.base.StartPageBaseFragment
import com.solsaria.features.startpage.ui.place.PlaceSuggestionsFragment
import com.solsaria.features.startpage.ui.place.editsearch.EditSearchBSheetDialogFragment
import com.solsaria.features.startpage.ui.place.recyclerview.PlaceItem
import com.solsaria.features.startpage.ui.place.recyclerview.RecentSearchItem
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem
import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.filter.PropertyTypeUi
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.interactor.users.UserStore
import com.solsaria.ui.details.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The start page as its tab shows it: the CMS page's popular places, from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartPageScreenTest : ScreenTest() {

    /** The list's rows, each laid out below the one before. */
    private fun RecyclerView.rowsLaidOut(count: Int) = childCount == count &&
        (0 until count).all { getChildAt(it).height > 0 && (it == 0 || getChildAt(it).top >= getChildAt(it - 1).bottom) }

    @Test
    fun startPageShowsThePopularPlaces() {
        // show hands newInstance its argument. Both the page and its place suggestions child must
        // have a presenter set.
        val fragment = show { StartPageBaseFragment.newInstance(it) }
        assertNotNull(fragment.presenter)
        assertNotNull(fragment.childFragmentManager.fragments.filterIsInstance<PlaceSuggestionsFragment>().single().presenter)
        // The module title comes from the CMS page, so the test waits for it before reading the
        // tabs and cards.
        waitFor("the popular places") { texts().any { "Popular places" in it } }
        // Tabs 0, 1 and 2 pick buy, rent and agents.
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Buy", "Rent", "Agents"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Every place of the module has its card, under the module's title.
        val page = fragment.childFragmentManager.fragments.filterIsInstance<ContentfulPageFragment>().single().requireView()
        val cards = page.findViewById<RecyclerView>(R.id.recycler_view)
        // rowsLaidOut needs exactly four children, each with a height and each starting at or
        // below the previous one's bottom. Overlapping or unmeasured cards fail.
        waitFor("four cards") { cards.rowsLaidOut(4) }
        // The module title must end at or above the top of the card list.
        assertTrue(page.findViewById<View>(R.id.tv_title).bottom <= cards.top)
    }

    @Test
    fun aPlaceTypedOnTheStartPageIsSuggestedInARowEachAndARecentSearchShowsItsNewListings() {
        val fragment = show { StartPageBaseFragment.newInstance(it) }
        // Text typed into the search bar is what the suggestions child looks places up by.
        fragment.requireView().findViewById<EditText>(R.id.search_bar_input).setText("Gen")
        val suggestions = fragment.childFragmentManager.fragments.filterIsInstance<PlaceSuggestionsFragment>().single()
        val list = suggestions.requireView() as RecyclerView
        // The canton and the city of Geneva.
        waitFor("two suggested places") { (list.adapter as AsyncListDifferDelegationAdapterForListItem).items.count { it is PlaceItem } == 2 && list.rowsLaidOut(2) }

        val recent = SearchMenuItem(7, "Zurich", "", 3, false, "recent", false, TransactionType.Sell, PropertyTypeUi.PairTypeUi, false, "pl-zurich", Filter())
        // showSearchesData is called directly with one recent search and the currency CHF.
        suggestions.showSearchesData(listOf(recent), "CHF")
        waitFor("the recent search") { (list.adapter as AsyncListDifferDelegationAdapterForListItem).items.any { it is RecentSearchItem } && list.childCount == 2 }
        // The row at index 1 is a recent search row, whose unread text is built from the item's
        // count of 3.
        assertEquals("3 new listings", ItemRecentSearchBinding.bind(list.getChildAt(1)).tvUnreadCount.text.toString())
    }

    @Test
    fun aSignedInUserRenamesASavedSearchWithNoSignInAsked() {
        signInDemoUser()
        waitFor("the signed-in user") { env<UserProfileInteractor>().userStateFlow.value is UserStore.State.UserAuth }
        // The sheet's scope is set as FlowScopes.topFlowScope before the sheet for search 7, named
        // Zurich, is built.
        val sheet = show { FlowScopes.topFlowScope = it; EditSearchBSheetDialogFragment.newInstance(7, "Zurich", "", false) }
        sheet.requireView().findViewById<View>(R.id.rename_button).performClick()
        // Only the rename dialog's tag is awaited: for the signed-in user the tap leads straight
        // to it.
        waitFor("the rename dialog") { activity.supportFragmentManager.findFragmentByTag("searchRenameDialog") != null }
    }

    @Test
    fun aDeleteTheServerRefusesLeavesTheConfirmationOpenToTryAgain() {
        signInDemoUser()
        waitFor("the signed-in user") { env<UserProfileInteractor>().userStateFlow.value is UserStore.State.UserAuth }
        // The server has no search 7 (as when it was deleted elsewhere), so its delete fails.
        val sheet = show { FlowScopes.topFlowScope = it; EditSearchBSheetDialogFragment.newInstance(7, "Zurich", "", false) }
        sheet.requireView().findViewById<View>(R.id.delete_button).performClick()
        var confirm: AlertDialog? = null
        // The latest dialog is polled until it is an AlertDialog that is showing.
        waitFor("the confirmation") { confirm = ShadowDialog.getLatestDialog() as? AlertDialog; confirm?.isShowing == true }
        val remove = confirm!!.getButton(DialogInterface.BUTTON_POSITIVE)
        remove.performClick()
        // The remove button is enabled again once the refused delete has come back.
        waitFor("the remove button enabled again") { remove.isEnabled }
        // After the refusal both the confirmation and the sheet stay up, so remove can be pressed
        // again.
        assertTrue(confirm!!.isShowing && sheet.isAdded)
    }
}
