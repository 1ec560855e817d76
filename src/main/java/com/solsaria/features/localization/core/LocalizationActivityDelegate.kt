/*
 * Builds locale-adjusted contexts, configurations and resources for one activity from the locale
 * list held in a LocaleSettingsHolder. On newer Android versions the whole list is applied through
 * the configuration's locales. Older versions use only the first locale or the holder's current
 * locale. The activity's overrides call wrapContext, wrapApplicationContext and overrideResources,
 * and recreate rebuilds the activity.
 */
package com.solsaria.features.localization.core

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList

import com.solsaria.features.localization.LocaleSettingsHolder

import app.locale.context.applyLocale

import java.util.Locale

/**
 * Provides delegation methods to support changing locale in application
 */
class LocalizationActivityDelegate(
    private val activity: Activity,
    private val localeSettingsHolder: LocaleSettingsHolder
) {

    fun wrapContext(context: Context): Context {
        val localeList = localeSettingsHolder.localeList
        val configuration = context.resources.configuration

        // Both branches also set the process-wide default, so Locale.getDefault matches the
        // configuration built here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The cast throws ClassCastException unless unwrap returns a platform LocaleList.
            val list = localeList.unwrap() as LocaleList
            LocaleList.setDefault(list)
            configuration.setLocales(list)
        } else {
            Locale.setDefault(localeList[0])
            configuration.setLocale(localeList[0])
        }

        return context.createConfigurationContext(configuration)
    }

    fun wrapApplicationContext(applicationContext: Context): Context =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            applicationContext.applyLocale(localeSettingsHolder)
        } else {
            applicationContext
        }

    fun overrideResources(resources: Resources): Resources {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val configuration: Configuration = resources.configuration
            configuration.locale = localeSettingsHolder.currentLocale
            val displayMetrics = resources.displayMetrics
            // Before Android N a new Resources is built over the activity's assets with the edited
            // configuration, so lookups use the holder's current locale.
            return Resources(activity.assets, displayMetrics, configuration)
        }

        return resources
    }

    fun recreate() = activity.recreate()

    fun getLocalizedConfiguration(context: Context) : Configuration {
        val localeList = localeSettingsHolder.localeList
        val configuration = context.resources.configuration

        when {
            // The full list is used only from Android O. On N it falls to the else branch and only
            // the first locale is set, unlike wrapContext, which uses the whole list from N. This
            // branch also sets the default list, while the else branch leaves the default locale
            // alone.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                val list = localeList.unwrap() as LocaleList
                configuration.setLocales(list)
                LocaleList.setDefault(list)
            }
            else -> configuration.setLocale(localeList[0])
        }
        return configuration
    }

}
