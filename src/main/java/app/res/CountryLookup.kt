package app.res

import com.solsaria.R

/**
 * The flag drawable of a country (ISO code, e.g. "CH") or of a currency's country (e.g. "CHF"):
 * the drawable `flag_<code>` when the app has one, else the plain `flag_placeholder`.
 */
object CountryLookup {

    val instance: CountryLookup get() = this

    fun countryCodeToIndex(countryCode: String?): Int = drawable("flag_" + countryCode.orEmpty().lowercase())

    /** A currency code starts with its country's code (CHF, EUR: "eu", GBP: "gb"). */
    fun currencyCodeToIndex(currencyCode: String?): Int = countryCodeToIndex(currencyCode.orEmpty().take(2))

    private fun drawable(name: String): Int =
        runCatching { R.drawable::class.java.getField(name).getInt(null) }.getOrNull() ?: R.drawable.flag_placeholder
}
