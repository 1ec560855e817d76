/*
 * Sets up locale handling for the whole application. When the base context is attached, it reads
 * the system locales, creates the shared LocaleSettingsHolder and an application delegate, and
 * wraps the base context with them. The application context is wrapped again on every request. On
 * a configuration change, the holder is updated through the delegate, and restartApp runs if the
 * current locale or the system locale list differs from before.
 */
package com.solsaria.features.localization.core

import android.app.Application
import android.content.Context
import android.content.res.Configuration

import androidx.core.os.LocaleListCompat

import com.solsaria.features.localization.LocaleSettingsHolder

import app.errorlog.logDebug
import app.errorlog.logInfo
import app.locale.context.getLocaleFromConfiguration

import java.util.Locale

/**
 * Base application class that initializes everything to support setting custom locale
 */
abstract class LocalizationApplication : Application() {

    /**
     * This is assigned only in attachBaseContext, so reading it, or calling getApplicationContext,
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var localeSettingsHolder : LocaleSettingsHolder
    private lateinit var appLocalizationDelegate : LocalizationApplicationDelegate
    abstract fun restartApp()
    private fun localeChanged(oldLanguage: Locale, oldLocaleList: LocaleListCompat, newLanguage: Locale, newLocaleList: LocaleListCompat): Boolean {
        // Values are compared as language tags, so en-US becoming en-GB counts as a change even
        // though the language is the same.
        return oldLanguage.toLanguageTag() != newLanguage.toLanguageTag() || oldLocaleList.toLanguageTags() != newLocaleList.toLanguageTags()
    }
    override fun attachBaseContext(baseContext: Context) {
        logDebug("======= attachBaseContext")
        val configuration = baseContext.resources.configuration
        val localeList = configuration.getLocaleFromConfiguration()
        localeSettingsHolder = LocaleSettingsHolder(baseContext, localeList)
        appLocalizationDelegate = LocalizationApplicationDelegate(localeSettingsHolder)
        super.attachBaseContext(
            appLocalizationDelegate.wrapContext(baseContext)
        )
    }
    override fun getApplicationContext(): Context {
        return appLocalizationDelegate.wrapApplicationContext(
            super.getApplicationContext()
        )
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        logDebug("======= onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        // These snapshots must be taken before updateConfiguration so they can be compared with
        // the values read after it.
        val old = localeSettingsHolder.currentLocale
        val oldLocaleList = localeSettingsHolder.systemLocaleList
        appLocalizationDelegate.updateConfiguration(this, newConfig) // this updates the system list
        val new = localeSettingsHolder.currentLocale
        val newLocaleList = localeSettingsHolder.systemLocaleList
        logInfo("onConfigurationChanged: system change: ${old.toLanguageTag()} -> ${new.toLanguageTag()}")
        if (localeChanged(old, oldLocaleList, new, newLocaleList)) {
            restartApp()
        }
    }
}
