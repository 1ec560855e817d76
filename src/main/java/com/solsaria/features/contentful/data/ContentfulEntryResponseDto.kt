/*
 * Entry response: id, fields and included linked items, all nullable.
 */
package com.solsaria.features.contentful.data

data class ContentfulEntryResponseDto(
    val id: String? = null,
    val fields: FieldsDto? = null,
    val includes: AssetDto? = null,
)
