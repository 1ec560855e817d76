package com.solsaria.features.localization.core

import android.content.Context
import android.content.res.Configuration

import com.solsaria.features.localization.LocaleSettingsHolder

import localeutils.applyLocale
import localeutils.getLocaleFromConfiguration

/**
 * Provides delegation methods to support changing locale in application
 */
class LocalizationApplicationDelegate(private val localeSettingsHolder: LocaleSettingsHolder) {

    /**
     * Stores the system list first so applyLocale sees the current system locales before building
     * the wrapped context.
     */
    fun wrapContext(context: Context) : Context {
        val config = context.resources.configuration
        val localeList = getLocaleFromConfiguration(config)
        localeSettingsHolder.updateSystemLocaleList(localeList)
        return applyLocale(context, localeSettingsHolder)
    }

    fun wrapApplicationContext(applicationContext: Context) =
        applyLocale(applicationContext, localeSettingsHolder)

    /**
     * Keeps the holder's system list in step with each configuration change before the locale is
     * applied again.
     */
    fun updateConfiguration(context: Context, newConfig: Configuration) {
        val localeList = getLocaleFromConfiguration(newConfig)
        localeSettingsHolder.updateSystemLocaleList(localeList)
        applyLocale(context, localeSettingsHolder)
    }

}
