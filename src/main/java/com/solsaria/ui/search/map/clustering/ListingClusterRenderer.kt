package com.solsaria.ui.search.map.clustering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.maps.android.clustering.Cluster
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.solsaria.ui.search.map.ListingClusterItem

/**
 * Custom renderer for listing clustering that uses formatted counts
 */
class ListingClusterRenderer(
    private var context: Context,
    private val map: GoogleMap?,
    clusterManager: ClusterManager<ListingClusterItem>?,
    private val debugSettings: RenderDebugSettings,
    private val markerPainter: MarkerPainter,
    private val baseColor: Int = Color.WHITE,
    private val zIndex: Float = 1f
) : DefaultClusterRenderer<ListingClusterItem>(context, map, clusterManager) {

    /**
     * One converter per renderer, shared by every cluster marker it draws.
     */
    private val valueConvertor = MarkersValueConvertor()

    private fun Bitmap.toBitmapDescriptor(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(this)
    }

    /**
     * Called before the marker for a ListingClusterItem cluster is rendered in the Map
     */
    override fun onBeforeClusterRendered(
        cluster: Cluster<ListingClusterItem>,
        markerOptions: MarkerOptions
    ) {
        // Counts listings, not any per-item value: a cluster of 4 listings shows the formatted 4.
        val totalCount = cluster.items.size
        markerOptions
            .icon(
                markerPainter.createClusterIcon(
                    textCount = valueConvertor.formatCount(totalCount),
                    baseColor = baseColor
                ).toBitmapDescriptor()
            )
            .anchor(0.5f, 0.5f)
            .zIndex(zIndex)
    }

    /**
     * Called when a ListingClusterItem cluster has been updated in the map
     */
    override fun onClusterUpdated(cluster: Cluster<ListingClusterItem>, marker: Marker) {
        val totalCount = cluster.items.size
        // Update the cluster icon with markers
        if (marker.isVisible && map != null) {
            // Hidden markers, and every marker when no map was passed in, keep their previous
            // icon, anchor and z-index.
            marker.setIcon(
                markerPainter.createClusterIcon(
                    textCount = valueConvertor.formatCount(totalCount),
                    baseColor = baseColor
                ).toBitmapDescriptor()
            )
            marker.setAnchor(0.5f, 0.5f)
            marker.zIndex = zIndex
        }
    }

    /**
     * Determines if a cluster should be rendered as a cluster or not based on debug settings
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ListingClusterItem>): Boolean =
        debugSettings.clusteringEnabled && cluster.size > 1

    /**
     * Called before individual items are rendered
     */
    override fun onBeforeClusterItemRendered(
        item: ListingClusterItem,
        markerOptions: MarkerOptions
    ) {
        // A single listing shows its price instead of a count, and isApproximate goes to the
        // painter with it.
        markerOptions
            .icon(
                markerPainter.createPriceIcon(
                    price = item.price,
                    baseColor = baseColor,
                    isApproximate = item.isApproximate
                ).toBitmapDescriptor()
            )
            .anchor(0.5f, 0.5f)
    }

    /**
     * Called when an individual item has been updated
     */
    override fun onClusterItemUpdated(item: ListingClusterItem, marker: Marker) {
        // Update the item icon when it's changed
        marker
            .setIcon(
                markerPainter.createPriceIcon(
                    price = item.price,
                    baseColor = baseColor,
                    isApproximate = item.isApproximate
                ).toBitmapDescriptor()
            )
        // Keep the anchor in line with onBeforeClusterItemRendered, so updating the icon does not
        // shift the marker.
        marker.setAnchor(0.5f, 0.5f)
    }
}
