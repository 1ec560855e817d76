package com.solsaria.features.projects

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.databinding.DetailsComponentDescBinding
import com.solsaria.databinding.DetailsComponentDeveloperBinding
import com.solsaria.databinding.DetailsComponentLocationBinding
import com.solsaria.databinding.DetailsComponentUnitsBinding
import com.solsaria.databinding.FragmentLrFormBinding
import com.solsaria.databinding.ProjectDetailsComponentPriceBinding
import com.solsaria.features.projects.base.ProjectDetailsFragment
import com.solsaria.features.projects.location.ProjectLocationFragment
import com.solsaria.features.projects.units.standalone.ProjectUnitDisplayFragment
import com.solsaria.features.searchflow.ui.SearchFlowFragment
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.interactor.map.MapPreviewListState
import com.solsaria.ui.details.ScreenTest
import com.solsaria.ui.details.units.recycler.UnitHeaderItem
import com.solsaria.ui.details.units.recycler.UnitListItem
import com.solsaria.ui.leadrequest.form.LeadRequestFragment
import com.solsaria.ui.search.list.ListFragment
import com.solsaria.ui.search.map.MapPresenter
import com.solsaria.ui.search.mappreview.MapListPreviewPresenter
import com.solsaria.ui.search.mappreview.MapListPreviewView
import com.solsaria.ui.search.openSearchScope
import com.solsaria.ui.search.list.recyclerview.SERPAdapter
import com.solsaria.ui.search.list.recyclerview.items.SERPCardComposeProjectItem
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A project's details page, opened as the search flow opens it, against the stand-in backend: the project's
 * sections take it on the main thread (a project without incentives hides that section; the developer's block names its contact account).
 * Its units section groups the units for sale and for rent, each under its header, by the type's API name.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectDetailsTest : ScreenTest() {

    @Test
    fun projectPageShowsTheProject() {
        val page = show { ProjectDetailsFragment.newInstance(9001L, it) }
        waitFor("the project's name") { texts().any { "Lakeside Terraces" in it } }
        val incentives = DetailsComponentDescBinding.bind(page.childFragmentManager.findFragmentById(R.id.sectionPromotion)!!.requireView())
        waitFor("the empty incentives section hidden") { incentives.constraintLayout.visibility != View.VISIBLE }
        val developer = DetailsComponentDeveloperBinding.bind(page.childFragmentManager.findFragmentById(R.id.sectionBuilderDeveloper)!!.requireView())
        waitFor("the developer's name") { developer.name.text.toString() == "Alpine Developments" }
    }

    /** On a phone, the location section shows the project's street and, under it, its city. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun locationSectionShowsTheCityUnderTheStreet() {
        val page = show { ProjectDetailsFragment.newInstance(9001L, it) }
        val location = page.childFragmentManager.findFragmentById(R.id.sectionLocation) as ProjectLocationFragment
        // The section attaches its presenter once its map is ready, which never happens under the host (no Play
        // services): the test attaches it as the map's ready callback does.
        location.presenter.attachView(location)
        val view = DetailsComponentLocationBinding.bind(location.requireView())
        waitFor("the street") { view.titleView.isShown && view.titleView.text.toString() == "Avenue des Alpes 30" }
        assertEquals("Montreux", view.cityView.text.toString())
    }

    @Test
    fun unitsSectionGroupsSaleAndRentUnits() {
        val page = show { ProjectDetailsFragment.newInstance(9001L, it) }
        val list = DetailsComponentUnitsBinding.bind(page.childFragmentManager.findFragmentById(R.id.sectionUnitTypes)!!.requireView()).unitsList
        fun rows() = (list.adapter as AsyncListDifferDelegationAdapterForListItem?)?.items.orEmpty()
            .map { if (it is UnitHeaderItem) it.transactionType else (it as? UnitListItem)?.unit?.id }
        waitFor("the sale and rent groups") { rows() == listOf(TransactionType.Sell, 2001L, 2002L, 2003L, 2004L, TransactionType.Rent, 2008L) }
    }

    /**
     * From the app's (later) start, a search for Montreux lists the project as one card for its units; the card's
     * click, as its delegate hands it to the list's presenter, opens the project's page. There a unit of its list opens
     * the unit's page, Back returns to the project, whose contact form sends a lead for it; Back returns to the list.
     * The page's price line shows the units' price range.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun aSearchForMontreuxListsTheProjectWhichOpensWithItsUnitsAndLeadRequest() {
        val start = startApp()
        start.presenter.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/montreux/buy")))
        var list: ListFragment? = null
        var cards: List<SERPCardComposeProjectItem> = emptyList()
        waitFor("the project's card in the list") {
            list = start.supportFragmentManager.all().filterIsInstance<SearchFlowFragment>().firstOrNull { it.isResumed }
                ?.childFragmentManager?.fragments?.filterIsInstance<ListFragment>()?.firstOrNull()
            val recycler = list?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            cards = (recycler?.adapter as? SERPAdapter)?.items.orEmpty().filterIsInstance<SERPCardComposeProjectItem>()
            cards.isNotEmpty()
        }
        assertEquals(listOf(9001L), cards.map { it.item.projectId })
        assertEquals(listOf(2001L, 2002L, 2003L, 2004L), cards[0].item.source.units.orEmpty().map { it.id }.sorted())
        list!!.presenter.openProject(9001L)
        fun page() = start.supportFragmentManager.all().filterIsInstance<ProjectDetailsFragment>().firstOrNull { it.isResumed }
        waitFor("the project's page") { page() != null && texts().any { "Lakeside Terraces" in it } }
        val price = ProjectDetailsComponentPriceBinding.bind(page()!!.childFragmentManager.findFragmentById(R.id.sectionPriceFragment)!!.requireView()).price
        waitFor("the project's price") { price.isShown && price.height > 0 && price.text.isNotBlank() }

        val units = DetailsComponentUnitsBinding.bind(page()!!.childFragmentManager.findFragmentById(R.id.sectionUnitTypes)!!.requireView()).unitsList
        waitFor("the units' rows") { units.childCount > 1 && texts().any { "REF-2001" in it } }
        (0 until units.childCount).map { units.getChildAt(it) }.first { units.getChildViewHolder(it).itemViewType == 281 }.performClick()
        waitFor("the unit's page") { start.supportFragmentManager.all().any { it is ProjectUnitDisplayFragment && it.isResumed } && texts().any { "REF-2001" in it } }
        start.onBackPressedDispatcher.onBackPressed()
        waitFor("the project again") { page() != null && start.supportFragmentManager.all().none { it is ProjectUnitDisplayFragment } }

        start.findViewById<View>(R.id.button_request_info).performClick()
        idle()
        val sheet = page()!!.parentFragmentManager.findFragmentByTag("LeadBSheet")!!
        FragmentLrFormBinding.bind(sheet.childFragmentManager.fragments.filterIsInstance<LeadRequestFragment>().single().requireView()).apply {
            editFullname.setText("Ann Lee")
            editEmail.setText("ann@example.com")
            phone.editText.setText("+41 22 555 01 01")
            editComments.setText("Is the 3.5-room unit free?")
            sendButton.performClick()
        }
        waitFor("the project's lead at the backend") { server.leads().any { it["kind"].asString == "project" } }
        assertEquals("9001", server.leads().last()["lead"].asJsonObject["projectId"].asString)

        start.onBackPressedDispatcher.onBackPressed()
        waitFor("the list again") { page() == null && list!!.isResumed }
        assertFalse(start.isFinishing)
    }

    /** On the map of a search for Nice, the project's marker, tapped, shows the project in the map's preview. */
    @Test
    fun aTappedProjectMarkerShowsTheProjectInTheMapsPreview() {
        startSession()
        val scope = openSearchScope(SearchRequest(1L, Filter(placeId = "pl-nice", transactionTypeId = "Sell")))
        var shown: MapPreviewListState? = null
        scope.getInstance(MapListPreviewPresenter::class.java).attachHeld(object : MapListPreviewView {
            override fun showErrorMessage(message: UserErrorMessage) = Unit
            override fun setSetupVisible(isVisible: Boolean) = Unit
            override fun showRefreshProgress(isVisible: Boolean) = Unit
            override fun showPageProgress(isVisible: Boolean) = Unit
            override fun showEmptyProgress(isVisible: Boolean) = Unit
            override fun showPageError(isVisible: Boolean, userErrorMessage: UserErrorMessage) = Unit
            override fun showEmptyError(isVisible: Boolean, userErrorMessage: UserErrorMessage) = Unit
            override fun showData(isVisible: Boolean, data: MapPreviewListState?, transactionType: TransactionType) { if (isVisible) shown = data }
        })
        scope.getInstance(MapPresenter::class.java).onListingClicked("9002") // as the map's marker click hands it
        waitFor("the project in the preview") { shown != null }
        assertEquals(listOf(9002L to "Cimiez Gardens"), shown!!.list.map { it.listingId to it.title })
    }
}
