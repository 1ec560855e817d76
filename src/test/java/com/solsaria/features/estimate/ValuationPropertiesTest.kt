package com.solsaria.features.estimate

import app.di2.createRouterModule
import com.github.terrakok.cicerone.Router
import com.solsaria.BackendAppTest
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyArea
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.PropertyLocation
import com.solsaria.features.estimate.domain.models.RoomsCount
import com.solsaria.features.estimate.ui.containers.properties.ValuationPropertiesViewModel
import com.solsaria.features.estimate.ui.containers.properties.ValuationPropertiesViewModel.PropertiesScreenState.ScreenKind
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import toothpick.Toothpick

/** The estimate tab's properties screen: the user's valued properties with their summary, or the empty wizard. */
@RunWith(RobolectricTestRunner::class)
class ValuationPropertiesTest : BackendAppTest() {
    private val scope = Toothpick.openScopes("ENV_SCOPE", "TEST_PROPERTIES_FLOW").apply {
        installModules(createRouterModule(getInstance(Router::class.java)))
    }
    private val valuation = scope.getInstance(ValuationInteractor::class.java).apply {
        getPropertyDetailsStream().subscribe()
        getPropertyListStream().subscribe()
    }

    private fun openedScreen() = scope.getInstance(ValuationPropertiesViewModel::class.java).let { screen ->
        waitFor("the properties") { screen.state.value.screen != null && !screen.state.value.isLoading }
        screen.state.value.screen
    }

    @Test
    fun noValuedPropertyOpensTheEmptyWizardAndAValuedOneIsListedWithItsSummary() {
        assertEquals(ScreenKind.EMPTY_WIZARD, openedScreen())

        valuation.setCurrentDetails(PropertyDetails(
            location = PropertyLocation(countryISO = "CH", city = "Geneva"), propertyType = "Apartment", propertySubType = "Flat",
            numberOf = RoomsCount(rooms = 3.5, bedrooms = 2.5), area = PropertyArea(living = 54.21), sellingIntent = "JustCurious"
        ))
        valuation.setCurrentDetails(valuation.saveCurrentDetails().await())
        valuation.loadPropertyDetailsById()!!.await()

        assertEquals(ScreenKind.LIST, openedScreen())
        val listed = valuation.getPropertyList().single()
        assertEquals("Flat • 3.5 Rooms • 2 Bedrooms • 54.3 m²", listed.shortInfo)
        assertEquals("Just curious", listed.saleTiming)
    }
}
