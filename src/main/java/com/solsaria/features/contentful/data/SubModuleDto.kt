/*
 * Link record that nests a WrappedContentDto; every field defaults to null.
 */
package com.solsaria.features.contentful.data

data class SubModuleDto (
    val type: String? = null,
    val linkType: String? = null,
    val id: String? = null,
    val contentType: WrappedContentDto? = null
)
