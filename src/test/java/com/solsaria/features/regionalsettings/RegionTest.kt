/*
 * Opens a scope under ENV_SCOPE so the profile view model and the locale picker presenter share
 * the environment's bindings. Picking French in the picker updates the regional settings, and the
 * profile state read through the same view model follows. A currency change comes after that. A
 * second App is then built on the same base context and must restore both the region and that
 * currency.
 */
package com.solsaria.features.regionalsettings

import android.app.Application
import android.content.Context
import android.os.Looper
import app.di.RouterModule
import com.github.terrakok.cicerone.Router
import com.solsaria.App
import com.solsaria.BackendAppTest
import com.solsaria.features.localization.SelectedLocale
import com.solsaria.ui.profile.myprofile.newbase.ProfileViewModel
import com.solsaria.ui.settings.locale.LocalePickerPresenter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import toothpick.Toothpick

/** The region follows the language picked in settings: the screens that read it change at once, and the next start keeps it. */
@RunWith(RobolectricTestRunner::class)
class RegionTest : BackendAppTest() {

    @Test
    fun aRegionPickedInSettingsReachesTheProfileAndIsKeptForTheNextStart() {
        // REGION_TEST_SCOPE is a child of ENV_SCOPE, and its router module reuses the
        // environment's Router.
        val scope = Toothpick.openScopes("ENV_SCOPE", "REGION_TEST_SCOPE")
        scope.installModules(RouterModule.createRouterModule(env<Router>()))
        val profile = scope.getInstance(ProfileViewModel::class.java)
        assertFalse(profile.screenState.value.isValuationShown) // no valuation in the US

        scope.getInstance(LocalePickerPresenter::class.java).selectLocale(SelectedLocale.UserLocale(Locale.FRANCE))
        // The main looper runs so the selection reaches the holder and the profile before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        // Picking French France sets the language, country and tag to French and the currency to
        // EUR.
        assertEquals(RegionalSettings("fr", "FR", "fr-FR", "EUR"), env<RegionalSettingsHolder>().settings)
        assertEquals("Français, France EUR", profile.screenState.value.localeInfo?.run { "$localeString $currencyString" })
        assertTrue(profile.screenState.value.isValuationShown)
        // The currency is changed after the locale, so the next start must keep CHF rather than
        // the EUR that came with French.
        env<RegionalSettingsInteractor>().changeCurrency("CHF")

        // The next start: a new App on the same device data.
        Toothpick.reset()
        val next = App()
        // The new App is attached to the existing base context, so it reads the same stored data
        // as the first one.
        ReflectionHelpers.callInstanceMethod<Any?>(Application::class.java, next, "attach",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication().baseContext))
        next.onCreate()
        // env now resolves from the scopes the new App built in onCreate.
        assertEquals(RegionalSettings("fr", "FR", "fr-FR", "CHF"), env<RegionalSettingsHolder>().settings)
    }
}
