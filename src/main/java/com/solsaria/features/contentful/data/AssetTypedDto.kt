/*
 * One linked item: id, system metadata and fields, all nullable.
 */
package com.solsaria.features.contentful.data

data class AssetTypedDto(
    val id: String? = null,
    val sys: SubModuleDto? = null,
    val fields: FieldDto? = null,
)
