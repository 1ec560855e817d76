/*
 * Wraps a map point and its polygon vertices as an item the Google Maps utility clusterer can
 * place, with the point as position and its text form as snippet; equality and hashing cover both.
 */
package com.solsaria.ui.search.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class DrawingClusterItem(private val point: LatLng, val polygon: List<LatLng>) : ClusterItem {
    override fun getPosition(): LatLng = point

    override fun getTitle() = ""

    override fun getSnippet() = point.toString()

    // Markers keep the map's default stacking order.

    override fun getZIndex(): Float? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawingClusterItem) return false

        if (this.point != other.point) return false
        if (this.polygon != other.polygon) return false

        return true
    }

    override fun hashCode(): Int {
        // Agrees with equals: the list hash is element-wise, so items with the same vertices in
        // the same order hash alike.
        return point.hashCode() * 31 + polygon.hashCode()
    }

    override fun toString(): String {
        return "DrawingClusterItem(point=$point, polygon=$polygon)"
    }
}
