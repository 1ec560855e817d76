/*
 * Room, bedroom and bathroom counts as nullable Doubles, allowing fractional values.
 */
package com.solsaria.features.estimate.domain.models

data class RoomsCount(
    val rooms: Double? = null,
    val bedrooms: Double? = null,
    val bathrooms: Double? = null
)
