package app.locale.context

import java.util.Locale

/**
 * BCP 47 language tag of this locale, e.g. "fr-FR".
 */
val Locale.languageTag: String
    get() = toLanguageTag()
