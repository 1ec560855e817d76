/*
 * Holds the fields of one content entry as parsed from JSON. Every property is nullable, so keys
 * missing from the payload end up null. Only content is read through ContentAdapterFactory instead
 * of Gson's default reflection.
 */
package com.solsaria.features.contentful.data

import com.google.gson.annotations.JsonAdapter

/**
 * Subtitle alone has no default value, so Kotlin callers must always pass it, even as null.
 */
data class FieldDto(
    val name: String? = null,
    val title: String? = null,
    val subtitle: String?,
    val tabs: List<AssetTypedDto>? = null,
    val references: List<AssetTypedDto>? = null,
    val callsToAction: List<WrappedContentDto>? = null,
    val backgroundImage: WrappedContentDto? = null,
    @JsonAdapter(ContentAdapterFactory::class)
    val content: WrappedContentDto? = null,
    val backgroundLayout: String? = null,
    val searchFieldPlaceholder: String? = null,
    val searchReferences: List<WrappedContentDto>? = null,
    val relatedArticles: List<WrappedContentDto>? = null,
    val placeIds: List<String>? = null,
    val placeId: String? = null,
    val transactionType: String? = null,
    val propertyType: String? = null,
)
