/*
 * Implements LocaleSettingsStore on top of PrefDelegate, with all three settings under the same
 * preferences name. The system-locale flag defaults to true, the current list defaults to the
 * system list passed in, and the user locale defaults to that list's first entry. Locale values
 * pass through formatter and parser lambdas that convert them to and from language tags.
 */
package com.solsaria.features.localization

import android.content.Context
import androidx.core.os.LocaleListCompat
import app.locale.context.languageTag
import app.locale.settings.LocaleSettingsStore
import com.valsarex.system.sharedprefs.PrefDelegate
import java.util.Locale

class LocaleSettingsStorePrefs(context: Context, private val initSystemLocaleLst: LocaleListCompat) :
    LocaleSettingsStore {

    private val useSystemLocalePref = PrefDelegate(context, true, "LangSettings")

    private val currentLocaleListPref = PrefDelegate(context, initSystemLocaleLst, "LangSettings",
        parser = { languageTagToLocaleList(it) }, formatter = { localeListToLanguageTag(it) })

    /**
     * Indexes [0]!! during construction, so the system list passed in must hold at least one
     * locale.
     */
    private val userLocalePref = PrefDelegate(context, initSystemLocaleLst[0]!!, "LangSettings",
        parser = { languageTag -> resolveLocale(languageTag) }, formatter = { localeToLanguageTag(it) })

    override var userLocale: Locale by userLocalePref
    override var currentLocaleLst: LocaleListCompat by currentLocaleListPref

    override var useSystemLocale: Boolean by useSystemLocalePref

    // Falls back to the first system locale when the stored tag yields no locale
    private fun parseLocale(languageTag: String): Locale {
        val languageTags = LocaleListCompat.forLanguageTags(languageTag)
        val parsed = if (languageTags.isEmpty()) initSystemLocaleLst else languageTags
        return parsed[0]!!
    }

    private fun languageTagToLocaleList(languageTag: String): LocaleListCompat = LocaleListCompat.forLanguageTags(languageTag)

    private fun localeListToLanguageTag(localeList: LocaleListCompat): String = localeList.toLanguageTags()

    private fun resolveLocale(lang: String): Locale {
        return parseLocale(lang)
    }

    private fun localeToLanguageTag(locale: Locale): String = locale.languageTag

    companion object
}
