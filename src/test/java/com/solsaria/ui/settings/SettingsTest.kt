/*
 * Runs the settings presenters in a test scope under ENV_SCOPE that gets its own router module.
 * The navigator and the main view both log into one list: commands as "nav <class>" and shown
 * values as "shown <tag> <code>". Each test first polls the main looper until the currency picker
 * has delivered its groups. It then picks, filters or changes the locale, and waits for the shown
 * line it expects. The tests check the shown locale and currency, a Back command, the stored
 * currency code, and that a new locale brings its own currency.
 */
package com.solsaria.ui.settings

import android.os.Looper
import app.di.RouterModule
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.solsaria.BackendAppTest
import com.solsaria.features.localepicker.CurrencyGroup
import com.solsaria.features.localization.SelectedLocale
import com.solsaria.features.regionalsettings.CurrencyStorePrefs
import com.solsaria.ui.settings.currency.CurrencyPickerPresenter
import com.solsaria.ui.settings.currency.CurrencyPickerView
import com.solsaria.ui.settings.locale.LocalePickerPresenter
import com.solsaria.ui.settings.main.SettingsMainPresenter
import com.solsaria.ui.settings.main.SettingsMainView
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/** The settings flow's screens, in a flow scope with its own router as SettingsMvpFlowFragment installs it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : BackendAppTest() {
    /**
     * A copy-on-write list lets the test iterate the log while callbacks append to it, whatever
     * thread those callbacks run on.
     */
    private val calls = CopyOnWriteArrayList<String>()
    /**
     * Holds the last groups the picker view received, and stays empty until the first showData.
     */
    private var groups: List<CurrencyGroup> = emptyList()

    @Before
    fun openSettings() {
        // The child scope gets a router module built around the Router that env supplies, so the
        // settings presenters found in this scope share that router and its navigator holder.
        Toothpick.openScopes("ENV_SCOPE", "SETTINGS_TEST_SCOPE").installModules(RouterModule.createRouterModule(env<Router>()))
        settings<NavigatorHolder>().setNavigator(object : Navigator {
            // Each command is logged by its class name, so a Back command becomes "nav Back".
            override fun applyCommands(commands: Array<out Command>) { commands.forEach { calls += "nav ${it.javaClass.simpleName}" } }
        })
        settings<SettingsMainPresenter>().attachHeld(object : SettingsMainView {
            override fun showSelectedLocale(selectedLocale: SelectedLocale, currencyCode: String) {
                // A German locale with euros is logged as "shown de-DE EUR".
                calls += "shown ${selectedLocale.locale.toLanguageTag()} $currencyCode"
            }
        })
    }

    /**
     * Toothpick hands back the already open scope for this name, so every lookup reads the same
     * scope that the setup filled.
     */
    private inline fun <reified T> settings(): T = Toothpick.openScope("SETTINGS_TEST_SCOPE").getInstance(T::class.java)

    private fun picker(): CurrencyPickerPresenter = settings<CurrencyPickerPresenter>().apply {
        attachHeld(object : CurrencyPickerView {
            override fun showData(data: List<CurrencyGroup>) { groups = data }
            override fun showProgress() = Unit
        })
        // Polls for up to 30 seconds, idling the main looper every 5 ms, until showData delivers
        // groups. If none arrive, groups stays empty and the caller's index fails.
        val end = System.currentTimeMillis() + 30_000
        while (groups.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    @Test
    fun aPickedCurrencyIsShownOnTheSettingsScreenAndStored() {
        val picker = picker()
        picker.selectCurrency(groups[1].currencies.first { it.currencyCode == "CHF" })
        // The whole log is the failure message, so a mismatch shows everything that was shown and
        // navigated.
        assertEquals(calls.toString(), "shown en-US CHF", lastShown("shown en-US CHF"))
        assertTrue("nav Back" in calls)
        // A new CurrencyStorePrefs on the application reads the code that the pick stored.
        assertEquals("CHF", CurrencyStorePrefs(RuntimeEnvironment.getApplication()).currencyCode)
    }

    @Test
    fun searchLeavesOutTheSuggestionsAndMatchesNamesInEnglish() {
        val picker = picker()
        picker.applyFilter("Swiss")
        // With a filter set, only the group with id "all" remains, and "Swiss" matches CHF by its
        // English name.
        assertEquals(listOf("all"), groups.map { it.groupId })
        assertEquals(listOf("CHF"), groups[0].currencies.map { it.currencyCode })
    }

    @Test
    fun aNewLanguageBringsItsOwnCurrencyInPlaceOfThePickedOne() {
        picker().selectCurrency(groups[1].currencies.first { it.currencyCode == "CHF" })
        // After CHF was picked, choosing Germany is expected to show EUR instead of keeping CHF.
        settings<LocalePickerPresenter>().selectLocale(SelectedLocale.UserLocale(Locale.GERMANY))
        assertEquals("shown de-DE EUR", lastShown("shown de-DE EUR"))
    }

    /** Runs the main looper until the screen shows [expected]. */
    private fun lastShown(expected: String): String {
        // Polls for up to 10 seconds and returns the last shown line even on timeout, so the
        // assertion reports what was actually shown.
        val end = System.currentTimeMillis() + 10_000
        // calls.last with a predicate throws when no entry starts with "shown".
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) } while (calls.last { it.startsWith("shown") } != expected && System.currentTimeMillis() < end)
        return calls.last { it.startsWith("shown") }
    }
}
