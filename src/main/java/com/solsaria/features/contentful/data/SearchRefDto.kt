/*
 * One place search: placeId is required, and the filters may be null.
 */
package com.solsaria.features.contentful.data

data class SearchRefDto(
    val placeId: String,
    val name: String? = null,
    val transactionType: String? = null,
    val propertyTypes: String? = null
)
