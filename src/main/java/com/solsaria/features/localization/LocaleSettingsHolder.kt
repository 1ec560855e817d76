/*
 * Keeps the app's effective locale list in step with the device locale list and the stored user
 * choice. Each change, whether a new SelectedLocale or a new system list, ends in
 * updateCurrentLocaleList, which writes the result into the persisted settings. currentLocale and
 * localeList only read that stored list back. In system mode the system list is copied as is;
 * otherwise the user locale is placed first.
 */
package com.solsaria.features.localization

import android.content.Context
import android.os.Build
import androidx.core.os.LocaleListCompat
import app.errorlog.Logger
import app.locale.context.languageTag
import app.locale.settings.LocaleSettingsStore
import java.util.Locale

/**
 *  [currentLocale] is set based on provided device [systemLocaleList] and application [settings].
 **/
class LocaleSettingsHolder(context: Context, initSystemLocaleLst: LocaleListCompat) {
    private val settings: LocaleSettingsStore = LocaleSettingsStorePrefs(context, initSystemLocaleLst)

    /**
     * Held only in memory and replaced through updateSystemLocaleList, which also rebuilds the
     * stored list so it follows device changes.
     */
    var systemLocaleList: LocaleListCompat = initSystemLocaleLst
        private set

    val currentLocale: Locale
        get() = localeList[0]!!

    val localeList: LocaleListCompat get() = settings.currentLocaleLst

    /**
     * In system mode this reads the in-memory system list rather than the stored list, so it
     * reflects the device even before the stored list is rebuilt.
     */
    fun getSelectedLocale(): SelectedLocale {
        return if (isUseSystemLocale)
            SelectedLocale.UseFromSystem(systemLocaleList[0]!!)
        else
            SelectedLocale.UserLocale(localeList[0]!!)
    }

    val isUseSystemLocale: Boolean
        get() = settings.useSystemLocale

    fun setSelectedLocale(selectedLocale: SelectedLocale) {
        when (selectedLocale) {
            is SelectedLocale.UseFromSystem -> applySystemLocale()
            is SelectedLocale.UserLocale -> applyUserLocale(selectedLocale.locale)
        }
    }

    fun updateSystemLocaleList(localeList: LocaleListCompat) {
        Logger.logDebug(this, "updateSystemLocaleList = ${localeList.toLanguageTags()}, current:${systemLocaleList.toLanguageTags()}")
        this.systemLocaleList = localeList
        updateCurrentLocaleList()
    }

    private fun applySystemLocale() {
        Logger.logDebug(this, "setupUseSystemLocale()")
        settings.useSystemLocale = true
        updateCurrentLocaleList()
    }

    private fun applyUserLocale(userLocale: Locale) {
        Logger.logDebug(this, "setupUserLocale $userLocale")
        settings.useSystemLocale = false
        settings.userLocale = userLocale
        updateCurrentLocaleList()
    }

    private fun updateCurrentLocaleList() {
        Logger.logDebug(this, "updateCurrentLocaleList()")
        if (settings.useSystemLocale) {
            Logger.logDebug(this, "useSystemLocale = true")
            settings.currentLocaleLst = systemLocaleList
            Logger.logDebug(this, "currentLocaleList=${settings.currentLocaleLst.toLanguageTags()}")
        } else {
            Logger.logDebug(this, "adjust, userLocale=${settings.userLocale.languageTag}, systemLocaleList=${systemLocaleList.toLanguageTags()}")
            val userLocale = settings.userLocale
            // From API 24 the user locale comes first, followed by the other system locales with
            // the user locale's duplicate skipped. For example, user fr with system [en, fr, de]
            // gives [fr, en, de]. Below API 24 the list holds the user locale alone.
            if (Build.VERSION.SDK_INT >= 24) {
                // user locale first, then the remaining system locales
                val allLocales = mutableListOf(userLocale)
                val size = systemLocaleList.size()
                for (index in 0 until size) {
                    val locale = systemLocaleList[index]
                    if (locale != userLocale) {
                        allLocales.add(locale!!)
                    }
                }
                settings.currentLocaleLst = LocaleListCompat.create(*(allLocales.toTypedArray()))
            } else {
                settings.currentLocaleLst = LocaleListCompat.create(userLocale)
            }
            Logger.logDebug(this, "currentLocaleList=${settings.currentLocaleLst.toLanguageTags()}")
        }
    }
}
