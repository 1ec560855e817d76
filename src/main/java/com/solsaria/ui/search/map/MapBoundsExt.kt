/*
 * Builds a Google Maps bounds object from the southwest and northeast corner coordinates of a
 * MapBounds.
 */
package com.solsaria.ui.search.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Convert MapBounds to Google Maps LatLngBounds.
 */
fun MapBounds.toLatLngBounds(): LatLngBounds {
    return LatLngBounds(
        LatLng(southwestLat, southwestLng),
        LatLng(northeastLat, northeastLng)
    )
}
