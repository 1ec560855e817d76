/*
 * Drives LocaleSettingsHolder against a fixed system list (en-US, fr-FR, de-DE) and UiLocalizer on
 * top of it. A user choice wraps the app context, is read back by a second holder built on the
 * same context, and is placed first in the locale list. A system choice instead tracks later
 * system list updates. Number and price formatting follow whichever locale the holder currently
 * reports.
 */
package com.solsaria.features.localization

import android.app.Application
import androidx.core.os.LocaleListCompat
import org.robolectric.RuntimeEnvironment
import com.solsaria.features.localization.core.LocalizationApplicationDelegate
import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleSettingsTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * fr-FR sits in the middle of this list, so promoting it shows both the move to the front and
     * the removal from its old place.
     */
    private val system = LocaleListCompat.forLanguageTags("en-US,fr-FR,de-DE")

    @Test
    fun chosenLanguageWrapsTheAppContextAndIsKeptAcrossRestarts() {
        val holder = LocaleSettingsHolder(context, system)
        holder.setSelectedLocale(SelectedLocale.UserLocale(Locale.forLanguageTag("fr-FR")))

        val wrapped = LocalizationApplicationDelegate(holder).wrapContext(context)
        assertEquals("fr-FR", wrapped.resources.configuration.locales[0].toLanguageTag())

        // A new holder on the same context stands for a restart; it sees the French choice only
        // through what the first holder stored.
        val afterRestart = LocaleSettingsHolder(context, system)
        assertFalse(afterRestart.isUseSystemLocale)
        assertEquals("fr-FR", afterRestart.currentLocale.toLanguageTag())
    }

    @Test
    fun userLocaleLeadsTheSystemListWithoutRepeatingIt() {
        val holder = LocaleSettingsHolder(context, system)
        holder.setSelectedLocale(SelectedLocale.UserLocale(Locale.forLanguageTag("fr-FR")))
        // fr-FR moves to the front and is dropped from its old second place: three tags, not four.
        assertEquals("fr-FR,en-US,de-DE", holder.localeList.toLanguageTags())

        holder.updateSystemLocaleList(LocaleListCompat.forLanguageTags("it-IT"))
        // The user locale stays first and the rest of the list is replaced by the new system list.
        assertEquals("fr-FR,it-IT", holder.localeList.toLanguageTags())
    }

    @Test
    fun systemChoiceFollowsTheDevice() {
        val holder = LocaleSettingsHolder(context, system)
        holder.setSelectedLocale(SelectedLocale.UserLocale(Locale.GERMANY))
        // Switching from a user locale to UseFromSystem clears the user choice; the locale passed
        // here is replaced on the next system update.
        holder.setSelectedLocale(SelectedLocale.UseFromSystem(Locale.US))
        assertTrue(holder.isUseSystemLocale)

        holder.updateSystemLocaleList(LocaleListCompat.forLanguageTags("es-ES,en-US"))
        // With the system choice, the current locale becomes the head of the new system list, and
        // the selection carries that same locale.
        assertEquals("es-ES", holder.currentLocale.toLanguageTag())
        assertEquals(SelectedLocale.UseFromSystem(Locale.forLanguageTag("es-ES")), holder.getSelectedLocale())
    }

    @Test
    fun pricesFollowTheLocaleAndFallBackForUnknownCurrencies() {
        val holder = LocaleSettingsHolder(context, LocaleListCompat.forLanguageTags("en-US"))
        val localizer = UiLocalizer(holder)
        // The amount 1234.5 is shown as 1,234, with no fraction digits.
        assertEquals("$1,234", localizer.formatCurrency(BigDecimal("1234.5"), "USD"))
        // For an unknown currency code, the code and a space are put in front of the grouped
        // number.
        assertEquals("XX 1,234", localizer.formatCurrency(BigDecimal("1234"), "XX"))
        // In a range, the unknown code instead follows both amounts.
        assertEquals("100 - 200 XX", localizer.formatAmountRange(BigDecimal(100), BigDecimal(200), "XX"))

        holder.setSelectedLocale(SelectedLocale.UserLocale(Locale.GERMANY))
        // The same localizer picks up the German choice without being rebuilt, so it reads the
        // holder on each call.
        assertEquals("1.234", localizer.formatNumber(1234))
    }
}
