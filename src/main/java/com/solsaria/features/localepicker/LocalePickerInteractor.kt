/*
 * Builds the locale groups from the loaded continent data: a suggested group first, then one group
 * per continent in the order the data gives. Each entry is a LocaleInfo made by createLocaleInfo,
 * which names the locale's country and language in that locale itself, in the current app locale
 * and in English for searching. Suggested entries come from the system and user locale settings
 * and carry an empty currency code, while continent entries carry the culture's currency.
 */
package com.solsaria.features.localepicker

import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.localization.SelectedLocale
import java.util.Locale
import javax.inject.Inject

class LocalePickerInteractor @Inject constructor(
    private val repo: LocalePickerRepo,
    private val localeSettingsHolder: LocaleSettingsHolder,
) {

    /**
     * Example: de_DE with an English current locale shows Deutschland and Deutsch, and matches
     * deutschland, germany, deutsch, german and de. Only the language name is title-cased, since
     * some languages write it lowercase, as in français.
     */
    private fun createLocaleInfo(
        locale: Locale,
        curLocale: Locale,
        currencyCode: String,
        selectedLocale: SelectedLocale
    ): LocaleInfo {
        val enLocale = Locale.ENGLISH
        val displayCountry = locale.getDisplayCountry(locale)
        val displayCountryCurr = locale.getDisplayCountry(curLocale)
        val displayCountryEN = locale.getDisplayCountry(enLocale)
        val displayLanguage = locale.getDisplayLanguage(locale)
        val displayLanguageCurr = locale.getDisplayLanguage(curLocale)
        val displayLanguageEN = locale.getDisplayLanguage(enLocale)
        return LocaleInfo(
            countryCode = locale.country,
            languageCode = locale.language,
            currencyCode = currencyCode,
            displayCountry = displayCountry,
            displayLanguage = displayLanguage.replaceFirstChar { ch ->
                if (ch.isLowerCase()) ch.titlecase(locale) else ch.toString()
            },
            searchKeywords = listOf(
                displayCountry.lowercase(locale),
                displayCountryCurr.lowercase(curLocale),
                displayCountryEN.lowercase(enLocale),
                displayLanguage.lowercase(locale),
                displayLanguageCurr.lowercase(curLocale),
                displayLanguageEN.lowercase(enLocale),
                locale.country.lowercase(enLocale),
                locale.language.lowercase(enLocale),
            ),
            selectedLocale = selectedLocale
        )
    }

    private fun createLocalesGroups(cultures: List<ContinentDto>): List<LocalesGroup> {
        val currentLocale = localeSettingsHolder.currentLocale
        return cultures.map { continent ->
            LocalesGroup(
                groupId = continent.continentId,
                locales = continent.cultures.map { culture ->
                    val locale = Locale(culture.language, culture.countryIso)
                    createLocaleInfo(
                        locale,
                        currentLocale,
                        culture.currency,
                        SelectedLocale.UserLocale(locale = locale)
                    )
                }
            )
        }
    }

    private fun createSuggestedGroup(supportedCultures: List<ContinentDto>): LocalesGroup {
        val currentLocale = localeSettingsHolder.currentLocale
        // Requires at least one system locale, since the !! throws on an empty list. The system
        // entry is marked UseFromSystem, and the current locale is still added as an explicit user
        // choice even when both are the same locale.
        val systemLocale = localeSettingsHolder.systemLocaleList[0]!!
        val locales = mutableListOf(
            createLocaleInfo(systemLocale, currentLocale, "", SelectedLocale.UseFromSystem(systemLocale)),
            createLocaleInfo(currentLocale, currentLocale, "", SelectedLocale.UserLocale(currentLocale)),
        )

        val userLocaleList = localeSettingsHolder.localeList
        for (i in 0 until userLocaleList.size()) {
            val locale = userLocaleList[i]!!
            // Skips the current locale, compared by language tag, and any locale without an exact
            // language and country match in the continent data.
            if (locale.toLanguageTag() != currentLocale.toLanguageTag() && isSupportedLocale(locale, supportedCultures)) {
                locales.add(
                    createLocaleInfo(locale, currentLocale, "", SelectedLocale.UserLocale(locale))
                )
            }
        }

        return LocalesGroup(
            "suggested",
            locales
        )
    }

    /**
     * The return inside the inline forEach leaves isSupportedLocale itself at the first match.
     * Matching is exact, so a language-only locale such as en matches only a culture with an empty
     * country code.
     */
    private fun isSupportedLocale(locale: Locale, cultures: List<ContinentDto>): Boolean {
        cultures.forEach { continent ->
            continent.cultures.forEach { culture ->
                if (locale.language == culture.language && locale.country == culture.countryIso) {
                    return true
                }
            }
        }
        return false
    }

    fun getLocaleGroups(): List<LocalesGroup> {
        val continents = repo.loadContinents()
        val suggestedGroup = createSuggestedGroup(continents)
        val localesGroups = createLocalesGroups(continents)
        // The suggested group comes first, followed by the continent groups in the same list.
        return listOf(suggestedGroup, *localesGroups.toTypedArray())
    }
}
