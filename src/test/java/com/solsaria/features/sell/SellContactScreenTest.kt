/*
 * Runs the sell contact form fragment end to end on the app's test environment. A property is
 * saved through the valuation interactor, and its id is bound into a child scope whose name the
 * fragment is opened with; then the filled form is submitted. Navigation goes to a navigator that
 * only records commands, and the result is checked in those commands and in the user profile.
 */
package com.solsaria.features.sell

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentFactory
import app.di.createRouterModule
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.solsaria.BackendAppTest
import com.solsaria.R
import com.solsaria.databinding.FragmentSellContactFormBinding
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.PropertyLocation
import com.solsaria.features.estimate.ui.sellprocess.SellProcessFragment
import com.solsaria.features.estimate.waitFor
import com.solsaria.features.sell.promopages.sellcontacform.SellContactFormFragment
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.interactor.users.UserStore
import com.solsaria.toothpick.PropertyId
import com.valsarex.system.toothpick.PrimitiveWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import toothpick.Toothpick
import toothpick.config.Module

/** The sell contact form as the valuation result opens it: a valued property, the owner's name and phone, then the sell process. */
@RunWith(RobolectricTestRunner::class)
class SellContactScreenTest : BackendAppTest() {
    private val commands = mutableListOf<Command>()
    /**
     * TEST_SELL_FLOW opens under ENV_SCOPE with a router module built from the parent's Router.
     * Its NavigatorHolder gets a navigator that appends every command to commands instead of
     * changing screens.
     */
    private val flow = Toothpick.openScopes("ENV_SCOPE", "TEST_SELL_FLOW").apply {
        installModules(createRouterModule(getInstance(Router::class.java)))
        getInstance(NavigatorHolder::class.java).setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { this@SellContactScreenTest.commands += commands }
        })
    }

    @Test
    fun aSentNameAndPhoneReachTheProfileAndOpenTheSellProcessOfTheProperty() {
        val valuation = flow.getInstance(ValuationInteractor::class.java)
        valuation.setCurrentDetails(PropertyDetails(location = PropertyLocation(countryISO = "CH", city = "Geneva"), propertyType = "House"))
        // The saved details come back with the id the server gave, which the later steps compare
        // against.
        val id = valuation.saveCurrentDetails().await().id!!
        // TEST_SELL_RESULT hangs under the flow scope and binds the id as the PrimitiveWrapper
        // named by PropertyId.
        Toothpick.openScopes("TEST_SELL_FLOW", "TEST_SELL_RESULT").installModules(object : Module() {
            init { bind(PrimitiveWrapper::class.java).withName(PropertyId::class.java).toInstance(PrimitiveWrapper(id)) }
        })

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme_Properstar) }.setup().get()
        val form = SellContactFormFragment.newInstance("TEST_SELL_RESULT")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        val binding = FragmentSellContactFormBinding.bind(form.requireView())
        // The enabled phone field is taken as the sign that the form has loaded; the texts are set
        // only after it.
        waitFor("the loaded form") { binding.phoneInputLayout.isEnabled }
        binding.editFullname.setText("Ann Owner")
        binding.phoneInputLayout.editText.setText("+41 79 555 01 02")
        binding.button.performClick()

        waitFor("the sell process screen") { commands.isNotEmpty() }
        // The only command is a Replace whose FragmentScreen builds a SellProcessFragment carrying
        // the saved property's id.
        val next = ((commands.single() as Replace).screen as FragmentScreen).createFragment(FragmentFactory())
        assertEquals(SellProcessFragment::class.java, next.javaClass)
        assertEquals(id, next.requireArguments().getLong("arg_property_id"))
        val profile = env<UserProfileInteractor>().userStateFlow
        // The profile stays UserUnauth and gets the phone with its spaces removed: "+41 79 555 01
        // 02" becomes "+41795550102". The name is kept as typed.
        waitFor("the phone in the profile") { (profile.value as? UserStore.State.UserUnauth)?.data?.details?.phone == "+41795550102" }
        assertEquals("Ann Owner", (profile.value as UserStore.State.UserUnauth).data!!.details!!.fullName)
    }
}
