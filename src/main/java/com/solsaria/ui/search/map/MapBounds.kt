/*
 * Holds a rectangle's northeast and southwest corners as four mutable coordinates, compared by
 * value.
 */
package com.solsaria.ui.search.map

class MapBounds(var northeastLat: Double, var northeastLng: Double, var southwestLat: Double, var southwestLng: Double) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapBounds) return false

        // Double.compareTo is used rather than ==, so NaN equals NaN here while 0.0 and -0.0
        // differ, matching Double.hashCode below.
        if (this.northeastLat.compareTo(other.northeastLat) != 0) return false
        if (this.northeastLng.compareTo(other.northeastLng) != 0) return false
        if (this.southwestLat.compareTo(other.southwestLat) != 0) return false
        if (this.southwestLng.compareTo(other.southwestLng) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash follows the current field values, so changing a field of an instance already
        // used as a hashed set entry or map key leaves it unfindable.
        var result = northeastLat.hashCode()
        result = 31 * result + northeastLng.hashCode()
        result = 31 * result + southwestLat.hashCode()
        result = 31 * result + southwestLng.hashCode()
        return result
    }

    override fun toString(): String {
        return "MapBounds(northeastLat=$northeastLat, northeastLng=$northeastLng, southwestLat=$southwestLat, southwestLng=$southwestLng)"
    }

    companion object {
        val EMPTY = MapBounds(0.0, 0.0, 0.0, 0.0)
    }
}
