/*
 * Exercises the valuation wizard through EstimateViewModel and ValuationInteractor taken from a
 * test flow scope whose navigator records commands. It also shows the wizard's fragments in bare
 * activities. The usual path sets the interactor's current details, calls checkCanCreate,
 * loadEstimateDetails or startWizard, waits on the state's stepIndex, isLoading or isError, then
 * reads the recorded commands. Leaving the wizard goes to the top flow, whose commands openTopFlow
 * collects in a separate list.
 */
package com.solsaria.features.estimate

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import app.di.FlowScopes
import app.di.createRouterModule
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.solsaria.BackendAppTest
import com.solsaria.R
import com.solsaria.databinding.EstimateBaseFragmentBinding
import com.solsaria.databinding.FragmentEstimateAreasBinding
import com.solsaria.databinding.FragmentEstimatePropertytypeBinding
import com.solsaria.databinding.FragmentEstimateRoomsBinding
import com.solsaria.databinding.FragmentValuationResultV1Binding
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyArea
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.PropertyLocation
import com.solsaria.features.estimate.domain.models.RoomsCount
import com.solsaria.features.estimate.ui.EstimateBaseFragment
import com.solsaria.features.estimate.ui.EstimateViewModel
import com.solsaria.features.estimate.ui.containers.wizard.ValuationWizardContainerFragment
import com.solsaria.features.estimate.ui.incomplete.ContinueValuationFragment
import com.solsaria.features.estimate.ui.result.ValuationResultFragment
import com.solsaria.features.estimate.ui.start.ValuationStartLandingFragment
import com.solsaria.features.estimate.ui.steps.propertytype.PropertyTypeFragment
import com.solsaria.features.estimate.ui.steps.saletiming.SaleTimingViewModel
import com.solsaria.features.estimate.ui.steps.verifyaddress.VerifyAddressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toothpick.Toothpick
import java.util.Locale

/** The valuation wizard in the estimate tab's flow scope: the create check, each step's save, then the valuation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ValuationWizardTest : BackendAppTest() {
    /**
     * Commands sent to the TEST_ESTIMATE_FLOW router. openedScreen reads the last one.
     */
    private val commands = mutableListOf<Command>()
    /**
     * Opened when the test instance is built, with a router module and a navigator that appends to
     * commands.
     */
    private val scope = Toothpick.openScopes("ENV_SCOPE", "TEST_ESTIMATE_FLOW").apply {
        installModules(createRouterModule(getInstance(Router::class.java)))
        getInstance(NavigatorHolder::class.java).setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { this@ValuationWizardTest.commands += commands }
        })
    }
    private val valuation = scope.getInstance(ValuationInteractor::class.java)
    /**
     * This view model comes straight from the scope. Tests that show an EstimateBaseFragment read
     * the fragment's own view model through ViewModelProvider(base) instead.
     */
    private val wizard = scope.getInstance(EstimateViewModel::class.java)

    /**
     * The last command must be a Replace to a FragmentScreen, or the casts throw. It builds that
     * screen's fragment so its class or arguments can be checked.
     */
    private fun openedScreen() = ((commands.last() as Replace).screen as FragmentScreen).createFragment(FragmentFactory())

    /** The top flow the wizard opens in (as the app's top flow fragment opens it); returns the commands sent to it. */
    private fun openTopFlow() = mutableListOf<Command>().also { top ->
        Toothpick.openScopes("ENV_SCOPE", FlowScopes.topFlowScope).apply {
            installModules(createRouterModule(getInstance(Router::class.java)))
            // Back commands from the wizard's top back button land in the list this function
            // returns, apart from the wizard's own commands.
            getInstance(NavigatorHolder::class.java).setNavigator(object : Navigator {
                override fun applyCommands(commands: Array<out Command>) { top += commands }
            })
        }
    }

    /**
     * Each call builds a new themed activity and adds the fragment with commitNow, so the fragment
     * has its view on return.
     */
    private fun show(fragment: Fragment) = fragment.also {
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme_Properstar) }.setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /** The landing's address search hands the wizard a located property; the create check opens its first step. */
    private fun startAt(country: String) {
        // Only a country and an address are given: the state the landing's search leaves before
        // any step is filled.
        valuation.setCurrentDetails(PropertyDetails(location = PropertyLocation(countryISO = country, city = "Geneva", street = "Rue du Lac", postCode = "1201")))
        wizard.checkCanCreate()
        // The create check answers asynchronously, so its result is read only once loading ends.
        waitFor("the create check") { !wizard.state.value.isLoading }
    }

    @Test
    fun aLocatedPropertyIsSavedStepByStepThenValuedIntoTheResultScreen() {
        startAt("CH")
        assertTrue(wizard.state.value.canCreate)
        assertEquals(0, wizard.state.value.stepIndex)

        // Fills the first step's data on the current details. loadEstimateDetails then saves them,
        // which gives them an id and moves the wizard to step 1.
        valuation.setCurrentDetails(valuation.getPropertyDetails().copy(propertyType = "Apartment", area = PropertyArea(living = 80.0)))
        wizard.loadEstimateDetails()
        waitFor("the saved step") { wizard.state.value.stepIndex == 1 }
        assertNotNull(wizard.state.value.details!!.id)

        // The sale timing view model from the same scope writes the chosen intent into the
        // details. The next loadEstimateDetails saves it and moves the wizard to step 2.
        scope.getInstance(SaleTimingViewModel::class.java).apply { applyTimingFilter(listOf("SellAsap")); commitSelectedTiming() }
        wizard.loadEstimateDetails()
        waitFor("the sale timing step") { wizard.state.value.stepIndex == 2 }
        assertEquals("SellAsap", wizard.state.value.details!!.sellingIntent)

        // Requests the valuation. On success the wizard replaces its screen with the result, sets
        // stepIndex to -1 and hides the steps.
        wizard.startWizard()
        waitFor("the result screen") { commands.isNotEmpty() }
        assertTrue(openedScreen() is ValuationResultFragment)
        assertNotNull(valuation.getPropertyDetails().latestValuation)
        assertEquals(-1, wizard.state.value.stepIndex)
        assertFalse(wizard.state.value.isStepsShown)

        // Shows the result fragment rebuilt from the last command, then waits until its footnote
        // has text and a height.
        val result = FragmentValuationResultV1Binding.bind(show(openedScreen()).requireView())
        waitFor("the valuation's price on screen") { result.detailFootnoteText.text.isNotBlank() && result.detailFootnoteText.height > 0 }
        assertTrue(result.detailFootnoteText.isShown)
        assertEquals("Discover how to sell", result.tertiaryButton.text.toString())
    }

    @Test
    fun aStepsChoicesAreLaidOutAndTheTopBackButtonLeavesTheWizard() {
        // The top flow is opened first, so the back button's command is recorded in top.
        val top = openTopFlow()
        valuation.setCurrentDetails(PropertyDetails(location = PropertyLocation(countryISO = "CH", city = "Geneva", street = "Rue du Lac", postCode = "1201")))
        // Given only a scope name, the base fragment starts at the address step.
        val base = show(EstimateBaseFragment.newInstance("TEST_ESTIMATE_FLOW"))
        waitFor("the address step") { base.childFragmentManager.fragments.any { it is VerifyAddressFragment && it.isResumed } }

        // Uses the fragment's own view model to move past the address step.
        ViewModelProvider(base)[EstimateViewModel::class.java].loadEstimateDetails()
        // Waits until a property type step's recycler is shown with a height and exactly two
        // laid-out children.
        waitFor("both property types laid out") {
            base.childFragmentManager.fragments.filterIsInstance<PropertyTypeFragment>().mapNotNull { it.view }.any { view ->
                FragmentEstimatePropertytypeBinding.bind(view).selectionRecycler.let { it.isShown && it.height > 0 && it.childCount == 2 }
            }
        }
        // The top back button sends one Back to the top flow, not to the wizard's router.
        EstimateBaseFragmentBinding.bind(base.requireView()).backButton.performClick()
        waitFor("the wizard left") { top.isNotEmpty() }
        assertTrue(top.single() is Back)
    }

    @Test
    fun leavingTheWizardMidwayOffersToContinueTheValuation() {
        openTopFlow()
        val container = show(ValuationWizardContainerFragment.newInstance("TEST_ESTIMATE_FLOW"))
        waitFor("the landing") { container.childFragmentManager.fragments.any { it is ValuationStartLandingFragment && it.isResumed } }
        // The landing's scope name is read from its "arg_scopeName" argument. single() expects the
        // landing to be the container's only child.
        val landingScope = container.childFragmentManager.fragments.single().requireArguments().getString("arg_scopeName")

        // Exiting through the landing scope's view model replaces the landing with the offer to
        // continue.
        Toothpick.openScope(landingScope).getInstance(EstimateViewModel::class.java).exitWizard()
        waitFor("the offer to continue") { container.childFragmentManager.fragments.any { it is ContinueValuationFragment && it.isResumed } }
    }

    @Test
    fun anUnsupportedCountryAFailedSaveAndAFailedValuationEachStopTheWizard() {
        // With "US" as the country, the create check answers that no valuation can be created.
        startAt("US")
        assertFalse("the limit screen shows", wizard.state.value.canCreate)

        // Details that hold only id 999_999 make the save fail: the state shows an error and the
        // wizard stays at step 0.
        valuation.setCurrentDetails(PropertyDetails(id = 999_999))
        wizard.loadEstimateDetails()
        waitFor("the failed save") { wizard.state.value.isError && !wizard.state.value.isLoading }
        assertEquals(0, wizard.state.value.stepIndex)

        // These details save and reach step 1, but the valuation started next fails. The error
        // screen gets "other" under "arg_error_code".
        valuation.setCurrentDetails(PropertyDetails(location = PropertyLocation(countryISO = "CH", city = "Geneva")))
        wizard.loadEstimateDetails()
        waitFor("the saved step") { wizard.state.value.stepIndex == 1 }
        wizard.startWizard()
        waitFor("the error screen") { commands.isNotEmpty() }
        assertEquals("other", openedScreen().requireArguments().getString("arg_error_code"))
    }

    @Test
    fun aStoredPropertyResumesAtItsFurthestFilledStep() {
        // A house with its condition filled is saved, then reopened by id.
        valuation.setCurrentDetails(PropertyDetails(location = PropertyLocation(countryISO = "CH"), propertyType = "House", condition = "Good"))
        val id = valuation.saveCurrentDetails().await().id

        wizard.loadDetailsById(id)
        // Waits until a step is chosen, shown by a non-negative stepIndex.
        waitFor("the stored property") { wizard.state.value.stepIndex >= 0 }
        assertEquals("the condition step is done: sale timing is next", 8, wizard.state.value.stepIndex)
    }

    @Test
    @Config(qualifiers = "fr-rFR-w360dp-h780dp-xhdpi")
    fun eachChoiceTheWizardOffersShowsItsLabel() {
        val house = PropertyDetails(location = PropertyLocation(countryISO = "CH", city = "Geneva", street = "Rue du Lac", postCode = "1201"), propertyType = "House")
        // Each entry maps details to the labels of the step the wizard resumes at. A house without
        // a subtype resumes at the subtypes, one with an area at the amenities, and one with a
        // construction year at the condition labels, in French here.
        mapOf(
            house to listOf("Detached house", "Semi-detached house", "Terraced house", "Villa"),
            house.copy(area = PropertyArea(living = 80.0)) to listOf("Balcony", "Garage", "Garden", "Parking", "Outdoor pool", "Elevator"),
            house.copy(constructionYear = 1990) to listOf("Neuf", "Rénové", "Bon état", "À rénover"),
        ).forEach { (details, labels) ->
            valuation.setCurrentDetails(details)
            // Built with the saved id, the base fragment loads the stored property and resumes at
            // its furthest step.
            val base = show(EstimateBaseFragment.newInstance(valuation.saveCurrentDetails().await().id!!, "TEST_ESTIMATE_FLOW"))
            // texts skips hidden views, so the labels must be visible in a resumed step.
            waitFor("the step's choices $labels") { base.childFragmentManager.fragments.any { it.isResumed && texts(it.requireView()).containsAll(labels) } }
        }
    }

    @Test
    fun aLoneDecimalPointInAnAreaFieldShowsAnErrorAndKeepsTheStep() {
        // A villa with its rooms filled resumes at the areas step, index 4.
        valuation.setCurrentDetails(PropertyDetails(location = PropertyLocation(countryISO = "CH", city = "Geneva", street = "Rue du Lac", postCode = "1201"),
            propertyType = "House", propertySubType = "Villa", numberOf = RoomsCount(rooms = 4.0)))
        val base = show(EstimateBaseFragment.newInstance(valuation.saveCurrentDetails().await().id!!, "TEST_ESTIMATE_FLOW"))
        // Assigned inside the wait, because the step's view appears only after loading.
        var areas: FragmentEstimateAreasBinding? = null
        waitFor("the areas step") {
            areas = resumedStep(base, R.id.living_area_edit_text)?.let { FragmentEstimateAreasBinding.bind(it) }
            areas != null
        }
        // A lone "." in both fields must show the living area's minimum error rather than be read
        // as a number.
        areas!!.livingAreaEditText.setText(".")
        areas!!.landAreaEditText.setText(".")
        assertTrue(areas!!.livingAreaError.isShown)
        assertEquals("Enter at least 10", areas!!.livingAreaError.text.toString())

        // After idling the looper, the click must leave the wizard at step 4.
        areas!!.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, ViewModelProvider(base)[EstimateViewModel::class.java].state.value.stepIndex)
    }

    @Test
    fun underADecimalCommaLocaleALoadedFractionalAreaIsShownValidAndKept() {
        // The default locale is set to Germany, which writes decimals with a comma, and restored
        // in finally so later tests keep their locale.
        val before = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            // With 80.5 m² already filled, the wizard resumes at the amenities step, index 5.
            // goBack returns it to the areas step.
            valuation.setCurrentDetails(PropertyDetails(location = PropertyLocation(countryISO = "CH", city = "Geneva", street = "Rue du Lac", postCode = "1201"),
                propertyType = "House", propertySubType = "Villa", numberOf = RoomsCount(rooms = 4.0), area = PropertyArea(living = 80.5)))
            val base = show(EstimateBaseFragment.newInstance(valuation.saveCurrentDetails().await().id!!, "TEST_ESTIMATE_FLOW"))
            val wizard = ViewModelProvider(base)[EstimateViewModel::class.java]
            waitFor("the amenities step") { wizard.state.value.stepIndex == 5 }
            wizard.goBack()
            var areas: FragmentEstimateAreasBinding? = null
            waitFor("the areas step with the loaded area") {
                areas = resumedStep(base, R.id.living_area_edit_text)?.let { FragmentEstimateAreasBinding.bind(it) }
                areas?.livingAreaEditText?.text?.isNotEmpty() == true
            }
            // The loaded area is shown as "80.5" with a point, and no error shows.
            assertEquals("80.5", areas!!.livingAreaEditText.text.toString())
            assertFalse(areas!!.livingAreaError.isShown)

            areas!!.nextButton.performClick()
            waitFor("the next step") { wizard.state.value.stepIndex == 5 && !wizard.state.value.isLoading }
            // Next saves the unchanged area, now with the "SquareMeter" unit.
            assertEquals(PropertyArea(living = 80.5, unit = "SquareMeter"), valuation.getPropertyDetails().area)
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun theRoomsStepShowsTheCountersTheCountryAsksFor() {
        // For each country, the expected visibility of plusButton3, plusButton2 and plusButton4,
        // in that order: Switzerland shows the first two, France the last two.
        mapOf("CH" to listOf(true, true, false), "FR" to listOf(false, true, true)).forEach { (country, shown) ->
            valuation.setCurrentDetails(PropertyDetails(location = PropertyLocation(countryISO = country, city = "Geneva", street = "Rue du Lac", postCode = "1201"),
                propertyType = "House", propertySubType = "Villa"))
            val base = show(EstimateBaseFragment.newInstance(valuation.saveCurrentDetails().await().id!!, "TEST_ESTIMATE_FLOW"))
            var rooms: FragmentEstimateRoomsBinding? = null
            waitFor("the rooms step in $country") {
                rooms = resumedStep(base, R.id.rooms_group)?.let { FragmentEstimateRoomsBinding.bind(it) }
                rooms?.root?.isLaidOut == true
            }
            // The country is the failure message, so a mismatch names the case.
            assertEquals(country, shown, listOf(rooms!!.plusButton3.isShown, rooms!!.plusButton2.isShown, rooms!!.plusButton4.isShown))
        }
    }

    /** The view of the wizard's resumed step that holds [viewId], or null while another step shows. */
    private fun resumedStep(base: Fragment, viewId: Int): View? =
        base.childFragmentManager.fragments.firstOrNull { it.isResumed && it.view?.findViewById<View>(viewId) != null }?.view

    /**
     * Views that are not shown give nothing, TextViews give their text, and groups give their
     * children's texts in order.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        else -> (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { texts((view as ViewGroup).getChildAt(it)) }
    }
}
