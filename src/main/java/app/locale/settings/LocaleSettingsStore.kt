package app.locale.settings

import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * Locale settings store that holds the current user's preferred locale.
 */
interface LocaleSettingsStore {

    /**
     * Locale list.
     * @see androidx.core.os.LocaleListCompat
     * @see java.util.Locale
     */
    var localeList: LocaleListCompat

    /**
     * Persist configuration.
     */
    var isPersisted: Boolean

    /**
     * Get current locale.
     */
    fun getLocale(): Locale

    /**
     * Set current locale.
     */
    fun setLocale(locale: Locale)
}
