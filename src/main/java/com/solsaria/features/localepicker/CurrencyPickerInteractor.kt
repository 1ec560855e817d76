/*
 * Builds two currency lists: a suggested group and a group of every currency found in the loaded
 * continent data. Both turn ISO codes into CurrencyInfo through createCurrencyInfo, which names
 * each currency in the current app locale and drops codes that java.util.Currency rejects. The
 * suggested group starts from USD, EUR and GBP, moves matching locale currencies to the front,
 * then places the regional settings currency first. getCurrencyGroups reloads the continent data
 * on every call.
 */
package com.solsaria.features.localepicker

import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import app.errorlog.logError
import app.extensions.describe
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

class CurrencyPickerInteractor @Inject constructor(
    private val repo: LocalePickerRepo,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val regionalSettings: RegionalSettingsHolder
) {

    private fun createCurrencyInfo(currencyCode: String, locale: Locale): CurrencyInfo? = try {
        val enLocale = Locale.ENGLISH
        val currency = Currency.getInstance(currencyCode)
        val displayName = currency.getDisplayName(locale)
        val displayNameEN = currency.getDisplayName(enLocale)
        val displayNameCurrLocale = currency.getDisplayName(locale)
        val displayNameCapitalized = displayNameCurrLocale.replaceFirstChar { ch ->
            if (ch.isLowerCase()) ch.titlecase(locale) else ch.toString()
        }
        val symbol = currency.getSymbol(locale)
        val currencyCode = currency.currencyCode
        val keywords = listOf(
            displayName.lowercase(locale),
            displayNameEN.lowercase(enLocale),
            currency.currencyCode.lowercase(locale),
            currency.getSymbol(locale).lowercase(locale),
            )
        CurrencyInfo(
            displayName = displayNameCapitalized,
            displaySymbol = symbol,
            currencyCode = currencyCode,
            searchKeywords = keywords
        )
    } catch (e: Exception) {
        logError(this, "Can't create CurrencyInfo for $currencyCode: ${e.describe()}")
        null
    }

    /**
     * Keeps only the first culture seen for each currency, in continent order, so a currency
     * shared by many countries appears once.
     */
    private fun createAllGroup(cultures: List<ContinentDto>): CurrencyGroup {
        val currentLocale = localeSettingsHolder.currentLocale
        return CurrencyGroup(
            groupId = "all",
            currencies = cultures.flatMap { continent -> continent.cultures }
                .distinctBy { it.currency }
                .mapNotNull { culture -> createCurrencyInfo(culture.currency, currentLocale) }
        )
    }

    private fun createSuggestedGroup(): CurrencyGroup {
        val currentLocale = localeSettingsHolder.currentLocale
        val mutableCurrencyCodes = mutableListOf(
            createCurrencyInfo("USD", currentLocale),
            createCurrencyInfo("EUR", currentLocale),
            createCurrencyInfo("GBP", currentLocale),
        )
        // Currency.getInstance throws for a locale whose country has no known currency, such as a
        // language-only locale, and that case just means nothing is promoted.
        val localeCurrencyCode: String? = try {
            Currency.getInstance(currentLocale).currencyCode
        } catch (e: Exception) {
            //ignore
            null
        }
        // A locale's currency is only moved to the front when it is already suggested
        if (localeCurrencyCode != null && mutableCurrencyCodes.any { it?.currencyCode == localeCurrencyCode }) {
            val removeNullable: CurrencyInfo? = mutableCurrencyCodes.lastOrNull { it?.currencyCode == localeCurrencyCode }
            mutableCurrencyCodes.remove(removeNullable)
            mutableCurrencyCodes.add(0, createCurrencyInfo(localeCurrencyCode, currentLocale))
        }

        val localeList = localeSettingsHolder.systemLocaleList
        // Walks the system locales from last to first, and each match is inserted at index 0, so
        // the first system locale ends up frontmost. Example: current en_GB gives [GBP, USD, EUR],
        // then the list [de_DE, en_US] yields [EUR, USD, GBP].
        for (i in localeList.size() downTo 0) {
            val currencyCode: String? = try {
                Currency.getInstance(localeList[i]).currencyCode
            } catch (e: Exception) {
                //ignore
                null
            }
            if (currencyCode != null && mutableCurrencyCodes.any { it?.currencyCode == currencyCode }) {
                val removeNullable: CurrencyInfo? = mutableCurrencyCodes.lastOrNull { it?.currencyCode == currencyCode }
                mutableCurrencyCodes.remove(removeNullable)
                mutableCurrencyCodes.add(0, createCurrencyInfo(currencyCode, currentLocale))
            }
        }

        // The regional settings currency is placed first: an existing entry is removed so it is
        // not listed twice, and it is added even when it was not suggested, e.g. JPY gives [JPY,
        // EUR, USD, GBP].
        val currencyCode = regionalSettings.settings.currencyCode
        if (mutableCurrencyCodes.any { it?.currencyCode == currencyCode }) {
            val removeNullable: CurrencyInfo? = mutableCurrencyCodes.lastOrNull { it?.currencyCode == currencyCode }
            mutableCurrencyCodes.remove(removeNullable)
        }

        mutableCurrencyCodes.add(0, createCurrencyInfo(currencyCode, currentLocale))

        return CurrencyGroup(
            groupId = "suggested",
            currencies = mutableCurrencyCodes.mapNotNull { it }
        )
    }

    public fun getCurrencyGroups(): List<CurrencyGroup> {
        val cultures = repo.loadContinents()
        val suggestedLocaleGroup = createSuggestedGroup()
        val allLocaleGroups = createAllGroup(cultures)
        return listOf(suggestedLocaleGroup, allLocaleGroups)
    }
}
