/*
 * Coordinates locale and currency changes: each change clears the environment cache, updates the
 * shared RegionalSettingsHolder and the persisted currency, then resets global state. Locale
 * updates also push the new locale into a relay for observers. Refreshing derives the currency
 * from the current locale, so it overwrites any currency chosen earlier with changeCurrency.
 */
package com.solsaria.features.regionalsettings

import com.jakewharton.rxrelay2.BehaviorRelay
import currencystore.CurrencyStore
import app.errorlog.Logger
import app.locale.context.getCurrencyForLocale
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.localization.SelectedLocale
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.interactor.cache.ClearCacheInteractor
import io.reactivex.Observable
import toothpick.Toothpick

class RegionalSettingsInteractor(
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val globalStateController: GlobalStateController,
    private val currencyStore: CurrencyStore,
) {
    /**
     * Seeded with the locale held at construction, so the relay always has a current value to
     * replay to new subscribers, which observeSelectedLocale then skips.
     */
    private val selectedLocaleSubject = BehaviorRelay.createDefault(localeSettingsHolder.getSelectedLocale())

    /**
     * Get locale from settings.
     */
    val selectedLocale: SelectedLocale
        get() = localeSettingsHolder.getSelectedLocale()

    private fun clearCache() {
        // Checked first because openScope would create the scope when it is absent; the cache is
        // cleared only for an environment scope already in use.
        if (Toothpick.isScopeOpen("ENV_SCOPE")) {
            Toothpick.openScope("ENV_SCOPE").getInstance(ClearCacheInteractor::class.java).clearAll()
        }
    }

    /**
     * Change currency,
     * clear cache, store the new currency and reset global state.
     */
    fun changeCurrency(currencyCode: String) {
        Logger.logDebug(this, "Regional settings, change currency to $currencyCode")
        clearCache()
        // The holder and store are updated before the reset, so anything that reads them while
        // global state is rebuilt sees the new currency.
        regionalSettingsHolder.settings = regionalSettingsHolder.settings.copy(currencyCode = currencyCode)
        currencyStore.currencyCode = currencyCode
        globalStateController.reset()
    }

    /**
     * Update selected locale and refresh regional settings.
     */
    fun updateLocale(selectedLocale: SelectedLocale) {
        localeSettingsHolder.setSelectedLocale(selectedLocale)
        selectedLocaleSubject.accept(selectedLocale)
        refreshRegionalSettings()
    }

    /**
     * Observe selected locale.
     */
    fun observeSelectedLocale(): Observable<SelectedLocale> = selectedLocaleSubject
        .skip(1L).distinctUntilChanged()

    /**
     * Re-create regional settings from the current locale and reset global state.
     */
    fun refreshRegionalSettings() {
        clearCache()
        val locale = localeSettingsHolder.currentLocale
        // The locale's default currency replaces whatever was stored, including a currency picked
        // by the user through changeCurrency.
        currencyStore.currencyCode = getCurrencyForLocale(locale).currencyCode

        // Reads back the code just written to the store and takes language, country and tag from
        // the same locale.
        regionalSettingsHolder.settings = RegionalSettings(locale, currencyStore.currencyCode)
        globalStateController.reset()
    }

    fun getCurrencyCodeFromRegionalSettings(): String{
        return regionalSettingsHolder.settings.currencyCode
    }
}
