package com.solsaria.features.regionalsettings

import java.util.Locale

/**
 * Immutable snapshot of locale values, replaced as a whole through copy or a new instance.
 */
data class RegionalSettings(
    val language: String,
    val countryISO: String,
    val languageTag: String,
    val currencyCode: String
) {
    /** The locale's language, country and tag, with the given currency. */
    constructor(locale: Locale, currencyCode: String) :
        this(locale.language, locale.country, locale.toLanguageTag(), currencyCode)

    /**
     * True if country is US.
     */
    val isUs: Boolean
        get() = countryISO.lowercase(Locale.ROOT) == "us"

    /**
     * Areas are shown in square metres everywhere but in the US.
     */
    val isMetric: Boolean
        get() = !isUs

    val isImperial: Boolean
        get() = !isMetric

    /**
     * The region that price limits are looked up for: the country code, e.g. "CH".
     */
    val regionalCode: String
        get() = countryISO
}
