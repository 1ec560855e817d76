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
    var currentLocaleLst: LocaleListCompat

    /**
     * Whether the system locales are used rather than [userLocale].
     */
    var useSystemLocale: Boolean

    /**
     * The locale that the user chose.
     */
    var userLocale: Locale
}
