/*
 * Fills a search's subtitle and, when it is missing, its title from a localized place name.
 */
package api.services

import com.solsaria.data.api.auth_network.LocalizationsDto
import com.solsaria.data.api.auth_network.RespSearchDto

/**
 * Takes the first non-null of name, locality and country, so a null name with locality Lyon gives
 * Lyon. automaticSubtitle is always overwritten, even with null, but a non-empty title is kept.
 */
fun RespSearchDto.applyLocalizedTitle(localization: LocalizationsDto) {
    val mappedTitle = localization.name
        ?: localization.locality
        ?: localization.country
    automaticSubtitle = mappedTitle
    if (title.isNullOrEmpty()) {
        title = mappedTitle
    }
}
