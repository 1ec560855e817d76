/*
 * Maps localized text DTOs to domain entities field by field.
 */
package mapping

import com.solsaria.data.api.dto.LocalizedTextDto
import com.solsaria.model.entity.LocalizedText

fun LocalizedTextDto.toLocalizedText(): LocalizedText =
    LocalizedText(
        language = this.language,
        text = this.text,
        isOriginal = this.isOriginal
    )

/**
 * A null list yields an empty list instead of null.
 */
fun List<LocalizedTextDto>?.toLocalizedTexts(): List<LocalizedText> =
    this?.map { it.toLocalizedText() } ?: emptyList()
