/*
 * Sets an Accept-Language header on outgoing requests that lack one, built from
 * localeSettingsHolder.currentLocale. resolveLanguageTag turns the Locale into a BCP 47 style tag.
 * It normalises the language code, drops invalid region and variant subtags, and keeps the full
 * tag only if it is in a fixed list. Otherwise only the bare language is sent. Requests to hosts
 * containing "gis-api" also get ", en" appended as a second choice. The interceptor changes only
 * that one header and then passes the request down the chain.
 */
package com.solsaria.data.api.interceptors

import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import java.util.Locale
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds an Accept-Language header derived from the current locale.
 */
class AcceptLanguageHeaderInterceptor @Inject constructor(
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val localeSettingsHolder: LocaleSettingsHolder,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var result = request
        // A header already set by the caller wins, so explicit per-request languages are never
        // overwritten.
        if (request.headers[AN_ACCEPT_LANGUAGE] == null) {
            // This is a substring test on the host, so any host containing "gis-api" gets the
            // English fallback, for example "de, en" for a German locale.
            val isGisApiRequest = request.url.host.contains("gis-api")
            result = request
                .newBuilder()
                .header(
                    AN_ACCEPT_LANGUAGE,
                    if (isGisApiRequest) {
                        resolveLanguageTag(localeSettingsHolder.currentLocale) + ", $EN"
                    } else {
                        resolveLanguageTag(localeSettingsHolder.currentLocale)
                    }
                )
                .build()
        }
        return chain.proceed(result)
    }

    /**
     * Builds language[-script][-region][-variant] and returns it only when whitelisted, else the
     * bare language: de_AT gives "de", en_GB gives "en-GB".
     */
    private fun resolveLanguageTag(loc: Locale): String {
        var language = loc.language
        var country = loc.country
        var variant = loc.variant
        val script = loc.script
        // Tags sent as they are; any other tag falls back to the bare language
        val countryWhitelist = listOf(
            "en-BW", "fr-CM", "fr-CF", "fr-CI",
            "en",    "pt-GW", "fr-GN", "es-GQ",
            "en-MG", "fr-ML",
            "fr",    "pt",    "fr-NE", "fr-SN",
            "en-MU", "en-ZA",
            "ar-BH", "zh",    "en-IN",
            "ar-JO", "en-HK", "zh-Hans-HK",
            "ja",    "ar-KW", "zh-Hans-MO",
            "en-NZ", "ar-OM", "ar-SA",
            "en-SG", "ar-AE", "en-GB",

            "nl",    "de",    "cs",    "da",
            "el",    "hr",    "it",    "pl",
            "pt-MZ", "ro",    "ru",    "sk",
            "de-CH", "it-CH", "fr-CH",
            "sv",    "tr",

            "en-BB", "es-AR", "es-BO",
            "en-BZ", "es-CL", "es-CO", "es-CR",
            "es-DO", "es-EC", "es-GQ", "es-HN",
            "es-MX", "es-NI", "es-PA", "es-PY",
            "es-PE", "es-PR", "es-SV", "es-UY",
            "es-VE", "en-CA", "fr-CA", "ro-MD"
        )
        if (language == "no") {
            if (country == "NO" && variant == "NY") {
                // Java's legacy no_NO_NY locale stands for Norwegian Nynorsk
                language = "nn"
                country = "NO"
                variant = ""
            }
        }
        // Invalid subtags fall back to "und" or are dropped; legacy language codes get their current form
        if (language.isEmpty()) language = "und"
        else if (!REGEX_ALPHA.matches(language)) language = "und"
        else if (language == "iw") language = "he"
        else if (language == "in") language = "id"
        else if (language == "ji") language = "yi"
        // The region must be exactly two letters or three digits, or it is left out of the tag;
        // Regex.matches requires the whole string to match.
        if (!(REGEX_REGION.matches(country))) {
            country = ""
        }
        // A variant is kept only if it is 5 to 8 alphanumerics or a digit followed by 3
        // alphanumerics. An empty variant fails both and stays empty.
        if (!(REGEX_VARIANT.matches(variant)!!)) {
            variant = ""
        }
        // Assemble the tag
        val tag = StringBuilder(language)
        // The script is not validated and keeps the Locale's own casing, so zh_HK with script Hans
        // assembles to "zh-Hans-HK", which is in the list.
        if (!script.isEmpty()) tag.append('-').append(script)
        if (!country.isEmpty()) tag.append('-').append(country)
        if (!variant.isEmpty()) tag.append('-').append(variant)
        // The list compares exact case-sensitive strings. pt_BR assembles "pt-BR", which is not
        // listed, so "pt" is returned. The bare language is returned even when it is not itself
        // listed, e.g. "es" for es_ES.
        return if (tag.toString() in countryWhitelist) tag.toString() else language
    }

    companion object {
        private const val AN_ACCEPT_LANGUAGE = "Accept-Language"
        private const val EN = "en"
        /**
         * Used to validate the language code, which must be 2 to 8 letters with nothing else in
         * the string.
         */
        private val REGEX_ALPHA = Regex("\\p{Alpha}{2,8}")
        private val REGEX_REGION = Regex("\\p{Alpha}{2}|\\p{Digit}{3}")
        private val REGEX_VARIANT = Regex("\\p{Alnum}{5,8}|\\p{Digit}\\p{Alnum}{3}")
    }
}
