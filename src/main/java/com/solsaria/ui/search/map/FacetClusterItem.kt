/*
 * Marks a facet's location for the clusterer, with the count as marker title and the id as
 * snippet. Two items are equal only if id, position and count all match, so a changed count makes
 * a distinct item.
 */
package com.solsaria.ui.search.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

// Cluster item for a facet, titled with its count.
class FacetClusterItem(val id: String, private val latLng: LatLng, val count: Int) : ClusterItem {
    override fun getPosition(): LatLng = latLng

    override fun getTitle() = count.toString()

    override fun getSnippet() = id

    // Markers keep the map's default stacking order.

    override fun getZIndex(): Float? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacetClusterItem) return false

        if (this.id != other.id) return false
        if (this.latLng != other.latLng) return false
        if (this.count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + latLng.hashCode()
        // The count is added as its raw Int value; equal items share all three fields, so their
        // hashes agree.
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "FacetClusterItem(id=$id, latLng=$latLng, count=$count)"
    }
}
