/*
 * Holds two mutable, nullable counts, for amenities and proximities, each defaulting to zero.
 */
package com.solsaria.ui.debug.details

data class DetailsDebugForm(
    var fakeAmenitiesCount: Int? = 0,
    var fakeProximitiesCount: Int? = 0,
)
