/*
 * Pairs an optional SubModuleDto reference with optional content text, both defaulting to null.
 */
package com.solsaria.features.contentful.data

data class  WrappedContentDto (
    val sys: SubModuleDto? = null,
    val contentString: String? = null
)
