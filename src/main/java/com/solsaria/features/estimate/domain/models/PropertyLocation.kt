/*
 * Holds a property's address parts, coordinates and match details; every field is nullable and
 * defaults to null, so any subset can be set.
 */
package com.solsaria.features.estimate.domain.models

data class PropertyLocation(
    val countryISO: String? = null,
    val city: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val postCode: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val partialMatch: Boolean? = null,
    val placeId: String? = null
)
