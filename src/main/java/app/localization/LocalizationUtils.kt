/*
 * Picks one language variant from a list of localized DTOs, preferring the current language and
 * otherwise falling back to the list's first entry. The two pick functions run the same steps on
 * different DTO types, and withLocalization applies a block to the picked LocalizationsDto.
 */
package app.localization

import com.solsaria.data.api.auth_network.LocalizationsDto
import com.solsaria.data.api.dto.LocalizedTextDto

fun List<LocalizationsDto>.pickLocalization(
    currentLang: String
): LocalizationsDto? {
    val languages = this.map { it.language }
    // An empty list returns null here, so the first() fallback below is only reached when there is
    // at least one entry.
    if (languages.isEmpty()) return null

    // Matching is exact string equality. For example, languages ["en", "de"] with currentLang "fr"
    // gives "en", the first entry's language, and with "de" gives "de". If several entries share
    // the chosen language, the next line returns the first of them.
    val targetLang = languages.find { it == currentLang } ?: languages.first()

    return this.find { it.language == targetLang }
}

fun List<LocalizedTextDto>.pickLocalizedText(
    currentLang: String
): LocalizedTextDto? {
    val languages = this.map { it.language }
    if (languages.isEmpty()) return null

    // Works the same as pickLocalization: an exact match wins, otherwise the first entry's
    // language, and with duplicates the first entry in that language.
    val targetLang = languages.find { it == currentLang } ?: languages.first()

    return this.find { it.language == targetLang }
}

inline fun <T> List<LocalizationsDto>.withLocalization(
    currentLang: String,
    crossinline block: (LocalizationsDto) -> T?
): T? {
    // Returns null both when the list is empty and when block itself returns null, and the result
    // alone does not tell these two cases apart.
    val item = this.pickLocalization(currentLang)
    if (item != null) {
        return block(item)
    }
    return null
}
