/*
 * Marks one listing for the clusterer, with its price as title and id as snippet. The favourite
 * flag is private and is read only by equals, hashCode and toString, yet it still takes part in
 * identity. So the same listing compares unequal to its earlier item once the flag changes.
 */
package com.solsaria.ui.search.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

// Cluster item for listing.
class ListingClusterItem(val id: String, val price: String, private val isFav: Boolean,
                                  val latLng: LatLng, val isApproximate: Boolean) : ClusterItem {
    override fun getPosition(): LatLng = latLng

    override fun getTitle(): String = price

    override fun getSnippet(): String = id

    // Markers keep the map's default stacking order.

    override fun getZIndex(): Float? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListingClusterItem) return false

        if (this.id != other.id) return false
        if (this.price != other.price) return false
        if (this.isFav != other.isFav) return false
        if (this.latLng != other.latLng) return false
        // Approximate and exact placements of the same listing at the same point count as
        // different items.
        if (this.isApproximate != other.isApproximate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + isFav.hashCode()
        result = 31 * result + latLng.hashCode()
        result = 31 * result + isApproximate.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListingClusterItem(id=$id, price=$price, isFav=$isFav, latLng=$latLng, isApproximate=$isApproximate)"
    }
}
