/*
 * Linked entries and assets, both optional lists defaulting to null.
 */
package com.solsaria.features.contentful.data

data class AssetDto(
    val entry: List<AssetTypedDto>? = null,
    val asset: List<AssetTypedDto>? = null,
)
