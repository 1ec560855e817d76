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
import com.solsaria.ui.search.map.FacetClusterItem

/**
 * Custom renderer for facet clustering that uses sum of counts in the cluster
 */
class FacetClusterRenderer(
    private var context: Context,
    map: GoogleMap?,
    clusterManager: ClusterManager<FacetClusterItem>?,
    private val debugSettings: RenderDebugSettings,
    private val markerPainter: MarkerPainter,
    private val baseColor: Int = Color.WHITE,
    private val zIndex: Float = 1f
) : DefaultClusterRenderer<FacetClusterItem>(context, map, clusterManager) {

    /**
     * One converter per renderer, shared by every marker it draws.
     */
    private val valueConvertor = MarkersValueConvertor()

    /**
     * Wraps the painter's bitmap for the marker API; a new descriptor is made for each marker.
     */
    private fun Bitmap.toBitmapDescriptor(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(this)
    }

    /**
     * Called before the marker for a FacetClusterItem cluster is rendered in the Map
     */
    override fun onBeforeClusterRendered(
        cluster: Cluster<FacetClusterItem>,
        markerOptions: MarkerOptions
    ) {
        // Shows the sum of the item counts, not the number of items: items with counts 3, 5 and 12
        // show 20, formatted by the converter.
        val totalCount = cluster.items.sumOf { it.count }
        markerOptions
            .icon(
                markerPainter.createClusterIcon(
                    textCount = valueConvertor.formatCount(totalCount),
                    baseColor = baseColor
                ).toBitmapDescriptor()
            )
            .anchor(0.5f, 0.5f)
    }

    /**
     * Called when a FacetClusterItem cluster has been updated in the map
     */
    override fun onClusterUpdated(cluster: Cluster<FacetClusterItem>, marker: Marker) {
        // Uses the same sum as onBeforeClusterRendered, so an updated marker shows the same text
        // as a freshly rendered one.
        val totalCount = cluster.items.sumOf { it.count }
        marker.setIcon(
            markerPainter.createClusterIcon(
                textCount = valueConvertor.formatCount(totalCount),
                baseColor = baseColor
            ).toBitmapDescriptor()
        )
        marker.setAnchor(0.5f, 0.5f)
    }

    /**
     * Determines if a cluster should be rendered as a cluster or not based on debug settings
     */
    override fun shouldRenderAsCluster(cluster: Cluster<FacetClusterItem>): Boolean =
        debugSettings.clusteringEnabled && cluster.size > 1

    /**
     * Called before individual items are rendered
     */
    override fun onBeforeClusterItemRendered(
        item: FacetClusterItem,
        markerOptions: MarkerOptions
    ) {
        // A single facet uses the cluster-style icon with its own count, so it looks like a
        // cluster of that size.
        markerOptions
            .icon(
                markerPainter.createClusterIcon(
                    textCount = valueConvertor.formatCount(item.count),
                    baseColor = baseColor
                ).toBitmapDescriptor()
            )
            .anchor(0.5f, 0.5f)
            .zIndex(zIndex)
    }

    /**
     * Called when an individual item has been updated
     */
    override fun onClusterItemUpdated(item: FacetClusterItem, marker: Marker) {
        // Update the item icon when it's changed
        marker
            .setIcon(
                markerPainter.createClusterIcon(
                    textCount = valueConvertor.formatCount(item.count),
                    baseColor = baseColor
                ).toBitmapDescriptor()
            )
        // Keep the anchor and z-index in line with onBeforeClusterItemRendered; otherwise an
        // update would move or re-layer the marker.
        marker.setAnchor(0.5f, 0.5f)
        marker.zIndex = zIndex
    }
}
