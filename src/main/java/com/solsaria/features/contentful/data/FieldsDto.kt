/*
 * Gives a title, a short title and the module references, all optional.
 */
package com.solsaria.features.contentful.data

data class FieldsDto(
    val title: String? = null,
    val shortTitle: String? = null,
    val modules: List<ModuleDto>? = null
)
