/*
 * Holds optional living and land sizes with one unit string.
 */
package com.solsaria.features.estimate.domain.models

data class PropertyArea(
    val living: Double? = null,
    val land: Double? = null,
    val unit: String? = null
)
