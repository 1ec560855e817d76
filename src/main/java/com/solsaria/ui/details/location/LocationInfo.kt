/*
 * Holds what the listing's location section shows: nearby places, a location text, a map marker
 * and view or landscape items.
 */
package com.solsaria.ui.details.location

data class LocationInfo(
    val proximities: List<ProximityItem>,
    val locationString: String? = null,
    val markerInfo: MapListingItemWithViewPort? = null,
    val views: List<ViewLandItem>,
) {
    /**
     * Empty when there are no proximities, the location text is null or blank, and there is no
     * marker. The views list is not checked.
     */
    fun isEmpty() =
        proximities.isEmpty() && locationString.isNullOrEmpty() && markerInfo == null

    companion object
}
