/*
 * Checks the two currency groups the picker interactor builds from a fixed device language list
 * (fr-FR, en-GB) and a regional currency that each case varies. Every call to groups wires real
 * resources, Gson and fresh holders under Robolectric, so nothing carries over between cases. The
 * first group is read as the suggestions and the second as the full list; the cases then check the
 * suggestion order and that no currency code repeats.
 */
package com.solsaria.features.localepicker

import android.app.Application
import androidx.core.os.LocaleListCompat
import com.google.gson.Gson
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettings
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.system.ContextHolder
import com.solsaria.system.ResourceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The settings' currency choice: suggestions led by the regional currency, then every currency of the continents once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyPickerTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Only the regional currency varies here: the language list and the regional language, country
     * and locale tag stay fixed, so any difference in the groups comes from that one code.
     */
    private fun groups(regionalCurrency: String): List<CurrencyGroup> {
        val locales = LocaleSettingsHolder(context, LocaleListCompat.forLanguageTags("fr-FR,en-GB"))
        val regional = RegionalSettingsHolder(RegionalSettings("fr", "FR", "fr-FR", regionalCurrency))
        val repo = LocalePickerRepo(ResourceManager(ContextHolder(context)), Gson())
        return CurrencyPickerInteractor(repo, locales, regional).getCurrencyGroups()
    }

    @Test
    fun regionalCurrencyLeadsTheSuggestionsAndTheFullListHasEachCurrencyOnce() {
        // Destructuring takes the first two groups, so the interactor must return at least two.
        val (suggested, all) = groups("CHF")
        assertEquals("suggested", suggested.groupId)
        // The device's languages promote their currencies among USD/EUR/GBP; the regional one goes first.
        assertEquals(listOf("CHF", "EUR", "GBP", "USD"), suggested.currencies.map { it.currencyCode })
        val codes = all.currencies.map { it.currencyCode }
        // distinct() keeps the first of each code, so it equals the list only when no code appears
        // twice.
        assertEquals(codes.distinct(), codes)
        assertEquals(true, codes.containsAll(listOf("CHF", "EUR", "GBP", "USD")))
    }

    @Test
    fun aSuggestedRegionalCurrencyIsNotRepeatedAndAnUnknownOneIsDropped() {
        // GBP is already among the suggestions, so it moves to the front once, giving GBP, EUR,
        // USD rather than a fourth entry.
        assertEquals(listOf("GBP", "EUR", "USD"), groups("GBP")[0].currencies.map { it.currencyCode })
        // An unknown code adds nothing: the result is the CHF case without its leading entry.
        assertEquals(listOf("EUR", "GBP", "USD"), groups("XX")[0].currencies.map { it.currencyCode })
    }
}
