/*
 * Checks the properties screen of the estimate tab through ValuationPropertiesViewModel's state
 * and through the full app. First it shows the empty wizard kind, then the list kind once a valued
 * property exists, with each row's summary and sale timing text. The second test opens the app,
 * goes to the profile tab's valuations button and measures the rows and the sell banner.
 * Properties are created through the interactor, with a save followed by a load by id, before the
 * screen is read.
 */
package com.solsaria.features.estimate

import android.view.View
import app.di.createRouterModule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.github.terrakok.cicerone.Router
import com.solsaria.BackendAppTest
import com.solsaria.R
import com.solsaria.databinding.FragmentEstimatePropertiesListBinding
import com.solsaria.databinding.ItemEstimatePropertyBinding
import com.solsaria.databinding.ItemEstimateSellBannerBinding
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyArea
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.PropertyLocation
import com.solsaria.features.estimate.domain.models.RoomsCount
import com.solsaria.features.estimate.ui.containers.properties.ValuationPropertiesViewModel
import com.solsaria.features.estimate.ui.containers.properties.ValuationPropertiesViewModel.PropertiesScreenState.ScreenKind
import com.solsaria.features.estimate.ui.propertieslist.PropertiesListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toothpick.Toothpick

/** The estimate tab's properties screen: the user's valued properties with their summary, or the empty wizard. */
@RunWith(RobolectricTestRunner::class)
class ValuationPropertiesTest : BackendAppTest() {
    /**
     * A test flow scope under ENV_SCOPE with its own router module. Here no navigator is set.
     */
    private val scope = Toothpick.openScopes("ENV_SCOPE", "TEST_PROPERTIES_FLOW").apply {
        installModules(createRouterModule(getInstance(Router::class.java)))
    }
    /**
     * The interactor comes from the same scope as the view model, so the details it saves are the
     * ones the screen reads. Both streams are subscribed once at construction.
     */
    private val valuation = scope.getInstance(ValuationInteractor::class.java).apply {
        getPropertyDetailsStream().subscribe()
        getPropertyListStream().subscribe()
    }

    /**
     * Gets the view model from the scope and waits until its state names a screen kind and is no
     * longer loading, then returns that kind.
     */
    private fun openedScreen() = scope.getInstance(ValuationPropertiesViewModel::class.java).let { screen ->
        waitFor("the properties") { screen.state.value.screen != null && !screen.state.value.isLoading }
        screen.state.value.screen
    }

    @Test
    fun noValuedPropertyOpensTheEmptyWizardAndAValuedOneIsListedWithItsSummary() {
        // Before anything is saved, the screen is the empty wizard.
        assertEquals(ScreenKind.EMPTY_WIZARD, openedScreen())

        // These inputs produce the summary asserted below: the subtype, 3.5 rooms, 2.5 bedrooms
        // shown as "2 Bedrooms", and 54.21 m² living area shown as "54.3 m²".
        valuation.setCurrentDetails(PropertyDetails(
            location = PropertyLocation(countryISO = "CH", city = "Geneva"), propertyType = "Apartment", propertySubType = "Flat",
            numberOf = RoomsCount(rooms = 3.5, bedrooms = 2.5), area = PropertyArea(living = 54.21), sellingIntent = "JustCurious"
        ))
        // The saved details, with their id, become current, so the load by id fetches this
        // property.
        valuation.setCurrentDetails(valuation.saveCurrentDetails().await())
        valuation.loadPropertyDetailsById()!!.await()

        assertEquals(ScreenKind.LIST, openedScreen())
        val listed = valuation.getPropertyList().single()
        assertEquals("Flat • 3.5 Rooms • 2 Bedrooms • 54.3 m²", listed.shortInfo)
        // The "JustCurious" intent is shown as "Just curious".
        assertEquals("Just curious", listed.saleTiming)

        valuation.loadPropertyDetailsById()!!.await()
        // A second load of the same property must not add a second row.
        assertEquals("loading a listed property again keeps it in one row", 1, valuation.getPropertyList().size)
    }

    @Test
    @Config(qualifiers = "fr-rFR-w360dp-h780dp-xhdpi")
    fun myValuationsShowsEachValuedPropertyInOneRowWithTheValuationsAge() {
        // Two properties with identical details are saved and loaded, so the list should hold two
        // rows and then the sell banner, three adapter items in all.
        repeat(2) {
            valuation.setCurrentDetails(PropertyDetails(location = PropertyLocation(countryISO = "CH", city = "Geneva", street = "Rue du Lac", postCode = "1201"),
                propertyType = "Apartment", area = PropertyArea(living = 80.0)))
            valuation.setCurrentDetails(valuation.saveCurrentDetails().await())
            valuation.loadPropertyDetailsById()!!.await()
        }
        val activity = openApp()
        // Switches the bottom navigation to the profile tab, where the valuations button lives.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.tab_profile
        // The button is waited for because the profile tab's views exist only after the tab switch
        // is processed.
        waitFor("the profile's my valuations button") { activity.findViewById<View>(R.id.action_button_8)?.isShown == true }
        activity.findViewById<View>(R.id.action_button_8).performClick()
        // Lazy, because the PropertiesListFragment exists only after the click and its view only
        // after the wait below.
        val list by lazy { FragmentEstimatePropertiesListBinding.bind(activity.supportFragmentManager.all().filterIsInstance<PropertiesListFragment>().single().requireView()).propertiesRecycler }
        // Waits for the list fragment to be resumed, the adapter to hold 3 items and the first row
        // to have a height.
        waitFor("my valuations' rows") { activity.supportFragmentManager.all().any { it is PropertiesListFragment && it.isResumed } && list.adapter?.itemCount == 3 && list.getChildAt(0).height > 0 }

        // The second row's bottom must lie within the recycler's height, so both rows show without
        // scrolling.
        assertTrue("both rows are seen without scrolling", list.childCount >= 2 && list.getChildAt(1).bottom <= list.height)
        val rows = (0..1).map { ItemEstimatePropertyBinding.bind(list.getChildAt(it)) }
        rows.forEach { row ->
            assertTrue("the price stands over the address", row.priceText.bottom <= row.dateText.top)
            // Under the French locale set on this test, the time-ago text is still expected to end
            // with "ago".
            assertTrue(row.timeAgoText.isShown && row.timeAgoText.text.endsWith("ago"))
        }
        // Adapter position 2 is the banner, after the two property rows.
        val banner = ItemEstimateSellBannerBinding.bind(list.findViewHolderForAdapterPosition(2)!!.itemView)
        assertTrue("the banner's button is seen under the rows", banner.sellButton.isShown && banner.root.bottom <= list.height)
        // The banner button's text equals the profile_estimate string resource.
        assertEquals(activity.getString(R.string.profile_estimate), banner.sellButton.text.toString())
    }
}
