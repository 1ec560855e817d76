package com.solsaria.features.estimate

import androidx.fragment.app.FragmentFactory
import app.di2.createRouterModule
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.solsaria.BackendAppTest
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyArea
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.PropertyLocation
import com.solsaria.features.estimate.ui.EstimateViewModel
import com.solsaria.features.estimate.ui.result.ValuationResultFragment
import com.solsaria.features.estimate.ui.steps.saletiming.SaleTimingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import toothpick.Toothpick

/** The valuation wizard in the estimate tab's flow scope: the create check, each step's save, then the valuation. */
@RunWith(RobolectricTestRunner::class)
class ValuationWizardTest : BackendAppTest() {
    private val commands = mutableListOf<Command>()
    private val scope = Toothpick.openScopes("ENV_SCOPE", "TEST_ESTIMATE_FLOW").apply {
        installModules(createRouterModule(getInstance(Router::class.java)))
        getInstance(NavigatorHolder::class.java).setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { this@ValuationWizardTest.commands += commands }
        })
    }
    private val valuation = scope.getInstance(ValuationInteractor::class.java)
    private val wizard = scope.getInstance(EstimateViewModel::class.java)

    private fun openedScreen() = ((commands.last() as Replace).screen as FragmentScreen).createFragment(FragmentFactory())

    /** The landing's address search hands the wizard a located property; the create check opens its first step. */
    private fun startAt(country: String) {
        valuation.setCurrentDetails(PropertyDetails(location = PropertyLocation(countryISO = country, city = "Geneva", street = "Rue du Lac", postCode = "1201")))
        wizard.checkCanCreate()
        waitFor("the create check") { !wizard.state.value.isLoading }
    }

    @Test
    fun aLocatedPropertyIsSavedStepByStepThenValuedIntoTheResultScreen() {
        startAt("CH")
        assertTrue(wizard.state.value.canCreate)
        assertEquals(0, wizard.state.value.stepIndex)

        valuation.setCurrentDetails(valuation.getPropertyDetails().copy(propertyType = "Apartment", area = PropertyArea(living = 80.0)))
        wizard.loadEstimateDetails()
        waitFor("the saved step") { wizard.state.value.stepIndex == 1 }
        assertNotNull(wizard.state.value.details!!.id)

        scope.getInstance(SaleTimingViewModel::class.java).apply { applyTimingFilter(listOf("SellAsap")); commitSelectedTiming() }
        wizard.loadEstimateDetails()
        waitFor("the sale timing step") { wizard.state.value.stepIndex == 2 }
        assertEquals("SellAsap", wizard.state.value.details!!.sellingIntent)

        wizard.startWizard()
        waitFor("the result screen") { commands.isNotEmpty() }
        assertTrue(openedScreen() is ValuationResultFragment)
        assertNotNull(valuation.getPropertyDetails().latestValuation)
        assertEquals(-1, wizard.state.value.stepIndex)
        assertFalse(wizard.state.value.isStepsShown)
    }

    @Test
    fun anUnsupportedCountryAFailedSaveAndAFailedValuationEachStopTheWizard() {
        startAt("US")
        assertFalse("the limit screen shows", wizard.state.value.canCreate)

        valuation.setCurrentDetails(PropertyDetails(id = 999_999))
        wizard.loadEstimateDetails()
        waitFor("the failed save") { wizard.state.value.isError && !wizard.state.value.isLoading }
        assertEquals(0, wizard.state.value.stepIndex)

        valuation.setCurrentDetails(PropertyDetails(location = PropertyLocation(countryISO = "CH", city = "Geneva")))
        wizard.loadEstimateDetails()
        waitFor("the saved step") { wizard.state.value.stepIndex == 1 }
        wizard.startWizard()
        waitFor("the error screen") { commands.isNotEmpty() }
        assertEquals("other", openedScreen().requireArguments().getString("arg_error_code"))
    }

    @Test
    fun aStoredPropertyResumesAtItsFurthestFilledStep() {
        valuation.setCurrentDetails(PropertyDetails(location = PropertyLocation(countryISO = "CH"), propertyType = "House", condition = "Good"))
        val id = valuation.saveCurrentDetails().await().id

        wizard.loadDetailsById(id)
        waitFor("the stored property") { wizard.state.value.stepIndex >= 0 }
        assertEquals("the condition step is done: sale timing is next", 8, wizard.state.value.stepIndex)
    }
}
