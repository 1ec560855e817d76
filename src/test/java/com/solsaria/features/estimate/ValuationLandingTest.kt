/*
 * Hosts the estimate tab's start screens in a bare AppCompatActivity under the top flow scope. A
 * navigator records the router's commands instead of navigating, and each assertion rebuilds the
 * forwarded screen's fragment to check its class. The landing test waits for the CMS texts, types
 * into the search bar child fragment, picks a suggestion, then uses manual entry. Data arrives
 * asynchronously, so every check sits behind waitFor, which idles the main looper.
 */
package com.solsaria.features.estimate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentFactory
import app.di.FlowScopes
import app.di.createRouterModule
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.solsaria.BackendAppTest
import com.solsaria.R
import com.solsaria.databinding.FragmentStartPageSearchBarBinding
import com.solsaria.databinding.FragmentValuationStartBinding
import com.solsaria.databinding.FragmentValuationStartLandingBinding
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.ui.EstimateBaseFragment
import com.solsaria.features.estimate.ui.containers.properties.ValuationPropertiesContainerFragment
import com.solsaria.features.estimate.ui.start.ValuationStartFragment
import com.solsaria.features.estimate.ui.start.ValuationStartLandingFragment
import com.solsaria.features.estimate.ui.steps.verifyaddress.VerifyAddressFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toothpick.Toothpick

/**
 * The estimate tab's first screen: the CMS landing (its last module is the footer), the address search's suggestions
 * (a picked place opens the wizard for it), and manual entry opens the wizard at its address step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ValuationLandingTest : BackendAppTest() {
    /**
     * Filled by the navigator installed in startInTopFlow. Each click is followed by a wait for
     * this list to become non-empty.
     */
    private val commands = mutableListOf<Command>()

    @Test
    fun theLandingShowsItsModulesAndManualEntryOpensTheWizard() {
        // The scope and recording navigator are set up before the landing is added, so its router
        // commands reach this test's list.
        val activity = startInTopFlow()
        val landing = ValuationStartLandingFragment.newInstance(FlowScopes.topFlowScope)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, landing).commitNow()
        val binding = FragmentValuationStartLandingBinding.bind(landing.requireView())
        // The footer is the landing's last module, so a filled footer title means all modules have
        // been bound.
        waitFor("the landing modules") { binding.footerTitle.text.isNotBlank() }
        assertEquals("Know what your home is worth", binding.title.text.toString())
        // Trimmed because only the words are compared, not any whitespace around them.
        assertEquals("FAQ", binding.footerTitle.text.trim().toString())
        assertEquals("Is the estimate free? Yes.", binding.footerDescription.text.trim().toString())
        assertEquals("Enter the address by hand", binding.manualButton.text.toString())

        // Finds the search bar child fragment by its "SearchBar" tag and types "Lyon" into its
        // edit text to start the suggestions.
        FragmentStartPageSearchBarBinding.bind(landing.childFragmentManager.findFragmentByTag("SearchBar")!!.requireView()).searchEditText.setText("Lyon")
        // Waits for at least two rows with a non-zero height, with "Lyon" somewhere in the first
        // row's texts. This means the suggestion is laid out above the manual row.
        waitFor("the Lyon suggestion laid out over the manual row") {
            val rows = (0 until binding.placesRecycler.childCount).map { binding.placesRecycler.getChildAt(it) }
            rows.size >= 2 && rows.all { it.height > 0 } && "Lyon" in texts(rows.first())
        }
        // Clicking the first row picks the Lyon suggestion.
        binding.placesRecycler.getChildAt(0).performClick()
        waitFor("the wizard for the picked place") { commands.isNotEmpty() }
        // The pick stores a property located in Lyon as the interactor's current details.
        // blockingFirst reads the stream's first value.
        assertEquals("Lyon", env<ValuationInteractor>().getPropertyDetailsStream().blockingFirst().location?.city)
        // Cleared so that single() below sees only the command sent by the manual button.
        commands.clear()

        binding.manualButton.performClick()
        waitFor("the wizard") { commands.isNotEmpty() }
        // The command must be a Forward to a FragmentScreen, or the casts throw. A plain
        // FragmentFactory is enough to build its fragment.
        val wizard = ((commands.single() as Forward).screen as FragmentScreen).createFragment(FragmentFactory())
        assertEquals(EstimateBaseFragment::class.java, wizard.javaClass)
        // Putting the wizard fragment in the landing's place lets its first child step, the
        // address check, resume.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, wizard).commitNow()
        waitFor("the address step") { wizard.childFragmentManager.fragments.any { it is VerifyAddressFragment && it.isResumed } }
    }

    @Test
    fun theStartScreensMyValuationsButtonOpensTheSavedValuations() {
        val activity = startInTopFlow()
        val start = ValuationStartFragment.newInstance(FlowScopes.topFlowScope)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, start).commitNow()
        val button = FragmentValuationStartBinding.bind(start.requireView()).actionButton
        assertEquals("My valuations", button.text.toString())

        // "My valuations" must forward to the container of saved valuations.
        button.performClick()
        waitFor("the saved valuations") { commands.isNotEmpty() }
        assertEquals(ValuationPropertiesContainerFragment::class.java,
            ((commands.single() as Forward).screen as FragmentScreen).createFragment(FragmentFactory()).javaClass)
    }

    /** Opens the top flow's scope with a navigator that records the router's commands, and an activity to host a screen. */
    private fun startInTopFlow(): AppCompatActivity {
        // Opens topFlowScope as a child of ENV_SCOPE. It installs a router module built from the
        // Router this scope resolves, then sets the recording navigator on that scope's
        // NavigatorHolder.
        Toothpick.openScopes("ENV_SCOPE", FlowScopes.topFlowScope).apply {
            installModules(createRouterModule(getInstance(Router::class.java)))
            getInstance(NavigatorHolder::class.java).setNavigator(object : Navigator {
                override fun applyCommands(commands: Array<out Command>) { this@ValuationLandingTest.commands += commands }
            })
        }
        // The theme is set before setup, so the hosted fragments' views inflate with the app's
        // theme.
        return Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme_Properstar) }.setup().get()
    }

    /**
     * Joins the texts of every TextView under the view, depth first and separated by spaces. A
     * view that is neither a TextView nor a ViewGroup contributes an empty string.
     */
    private fun texts(view: View): String =
        if (view is TextView) view.text.toString() else (0 until ((view as? ViewGroup)?.childCount ?: 0)).joinToString(" ") { texts((view as ViewGroup).getChildAt(it)) }
}
