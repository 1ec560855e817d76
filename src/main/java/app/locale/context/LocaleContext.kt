package app.locale.context

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import app.errorlog.Logger
import com.solsaria.features.localization.LocaleSettingsHolder
import java.util.Currency
import java.util.Locale

/**
 * Change locale. See [LocaleSettingsHolder].
 */
fun Context.applyLocale(
    localeSettingsHolder: LocaleSettingsHolder,
): Context {
    var newContext = this
    val config = resources.configuration
    // Compared as whole lists, so reordering secondary locales also counts as a change.
    val currentLocales = config.getLocaleFromConfiguration()
    val newLocales = localeSettingsHolder.localeList
    // apply locale only if it differs from the current locale
    if (currentLocales != newLocales) {

        Logger.logDebug(
            this,
            "Change locale: " +
                    "${currentLocales.toLanguageTags()} ->" +
                    " ${newLocales.toLanguageTags()} "
        )

        val configuration: Configuration = resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24+ unwrap() yields the platform LocaleList, so this cast holds there.
            val localeList =
                newLocales.unwrap() as LocaleList
            // Process-wide defaults are updated too, so Locale.getDefault() matches the new
            // configuration.
            LocaleList.setDefault(localeList)
            Locale.setDefault(localeList.get(0))
            configuration.setLocales(localeList)
        } else {
            // Before API 24 only the first locale of the list is applied.
            @Suppress("DEPRECATION")
            Locale.setDefault(newLocales.get(0))
            @Suppress("DEPRECATION")
            configuration.setLocale(newLocales.get(0))
        }
        // The receiver is not modified; callers must use the returned context, which is the
        // receiver itself when the locales already match.
        newContext = createConfigurationContext(configuration)
    }
    return newContext
}

/**
 * Retrieves the Currency for the given locale.
 * Falls back to [defaultCurrencyCode] if the locale doesn't define a currency.
 *
 * @param locale The locale to get the currency for.
 * @param defaultCurrencyCode The fallback currency code (e.g., "USD").
 * @return A valid [Currency] instance.
 */
fun getCurrencyForLocale(locale: Locale, defaultCurrencyCode: String = "USD"): Currency {
    // Example: Locale("en") has no country, so getInstance throws and the "USD" currency is
    // returned.
    return try {
        Currency.getInstance(locale) // Get currency based on locale
    } catch (e: Exception) {
        // Not caught: an invalid defaultCurrencyCode throws from here.
        Currency.getInstance(defaultCurrencyCode) // Fallback to the default currency
    }
}

/**
 * Extension function to extract a list of [Locale] as [LocaleListCompat] from a [Configuration] object.
 *
 * This function handles compatibility across different API levels:
 * - On API level >= 24 (Android 7.0+), it uses [Configuration.getLocales] to obtain the [LocaleList]
 *   and wraps it into [LocaleListCompat].
 * - On older versions, it falls back to the deprecated [Configuration.locale] field,
 *   wrapping it into a single-element [LocaleListCompat].
 *
 * @receiver Configuration instance from which locales are extracted.
 * @return [LocaleListCompat] containing one or more [Locale] objects.
 */
@Suppress("DEPRECATION")
fun Configuration.getLocaleFromConfiguration(): LocaleListCompat {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        LocaleListCompat.wrap(locales)
    } else {
        LocaleListCompat.create(locale)
    }
}

/**
 * Converts a [Locale] into a BCP 47 language tag.
 *
 * This wraps the [Locale] instance into a [LocaleListCompat]
 * and returns its language tags string.
 *
 * @receiver The [Locale] instance to convert.
 * @return A BCP 47-compliant language tag string.
 *
 * @see LocaleListCompat.toLanguageTags
 * @see LocaleListCompat.create
 */
fun Locale.toLanguageTag(): String {
    // A single locale gives a single tag, for example "en-US".
    return LocaleListCompat.create(this).toLanguageTags()
}
