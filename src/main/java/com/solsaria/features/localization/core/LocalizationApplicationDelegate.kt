/*
 * Keeps the shared LocaleSettingsHolder in step with the system configuration and applies the
 * holder's locale to contexts through applyLocale.
 */
package com.solsaria.features.localization.core

import android.content.Context
import android.content.res.Configuration

import com.solsaria.features.localization.LocaleSettingsHolder

import app.locale.context.applyLocale
import app.locale.context.getLocaleFromConfiguration

/**
 * Provides delegation methods to support changing locale in application
 */
class LocalizationApplicationDelegate(private val localeSettingsHolder: LocaleSettingsHolder) {

    fun wrapContext(context: Context) : Context {
        val config = context.resources.configuration
        val localeList = config.getLocaleFromConfiguration()
        // The system list is stored in the holder first, so applyLocale is given the holder after
        // this update.
        localeSettingsHolder.updateSystemLocaleList(localeList)
        return context.applyLocale(localeSettingsHolder)
    }

    fun wrapApplicationContext(applicationContext: Context) =
        applicationContext.applyLocale(localeSettingsHolder)

    /**
     * This is called from the application's onConfigurationChanged. The holder's locale and system
     * list before and after this call decide whether the app restarts.
     */
    fun updateConfiguration(context: Context, newConfig: Configuration) {
        val localeList = newConfig.getLocaleFromConfiguration()
        localeSettingsHolder.updateSystemLocaleList(localeList)
        context.applyLocale(localeSettingsHolder)
    }

}
