package com.solsaria.ui.search.map.clustering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.google.maps.android.clustering.Cluster
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.solsaria.R
import com.solsaria.ui.search.map.DrawingClusterItem

/**
 * Draws every drawing as its own marker with one shared icon, centred on its position. The default
 * z-index of 5 puts these above facet and listing markers, whose default is 1.
 */
class DrawingsClusterRenderer(
    private var context: Context,
    private val map: GoogleMap?,
    clusterManager: ClusterManager<DrawingClusterItem>?,
    private val zIndex: Float = 5f
) :
    DefaultClusterRenderer<DrawingClusterItem>(context, map, clusterManager) {

    /**
     * Creates icon with custom drawable
     *
     * @param drawableId the drawable res id
     *
     * @return the bitmap descriptor
     */
    private fun createIcon(drawableId: Int): BitmapDescriptor {
        // A null drawable for this id throws here.
        val drawable = ContextCompat.getDrawable(context, drawableId)!!
        // A drawable's bounds start empty, so without this line draw() paints nothing onto the
        // bitmap.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // createBitmap throws when an intrinsic size is 0 or less; for example, a plain colour
        // drawable reports -1.
        val bitmap =
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(bitmap))
        // Every call builds a new bitmap and descriptor; nothing is cached between markers.
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Called before the marker for a DrawingClusterItem cluster is rendered in the Map.
     * Sets the drawing marker icon, a centered anchor and the z-index.
     *
     * @param cluster the cluster of items to be rendered
     * @param markerOptions markers options object to update
     */
    override fun onBeforeClusterRendered(cluster: Cluster<DrawingClusterItem>, markerOptions: MarkerOptions) {
        val count = cluster.items.size
        // Anchor 0.5, 0.5 centres the icon on the position instead of the default bottom-centre.
        markerOptions
            .icon(
                createIcon(R.drawable.ic_map_drawing)
            )
            .anchor(0.5f, 0.5f)
            .zIndex(zIndex)
    }

    /**
     * Called when a DrawingClusterItem cluster has been updated in the map.
     * Updates a visible marker with the drawing marker icon, a centered anchor and the z-index.
     *
     * @param cluster the cluster of items that was updated
     * @param marker the marker that contains the cluster
     */
    override fun onClusterUpdated(cluster: Cluster<DrawingClusterItem>, marker: Marker) {
        val count = cluster.items.size
        // Hidden markers, and every marker when no map was passed in, keep their previous icon,
        // anchor and z-index.
        if (marker.isVisible && map != null) {
            marker.setIcon(
                createIcon(R.drawable.ic_map_drawing)
            )
            marker.setAnchor(0.5f, 0.5f)
            marker.zIndex = zIndex
        }
    }

    /**
     * Determines if a cluster should be rendered as a cluster or not.
     * Drawings are never rendered as clusters.
     *
     * @param cluster cluster to examine for rendering
     * @return always false
     */
    override fun shouldRenderAsCluster(cluster: Cluster<DrawingClusterItem>): Boolean = false

    /**
     * Called before the marker for a DrawingClusterItem is rendered in the Map.
     * Sets the drawing marker icon, a centered anchor and the z-index.
     *
     * @param item item to be rendered
     * @param markerOptions markers options object to update
     */
    override fun onBeforeClusterItemRendered(
        item: DrawingClusterItem,
        markerOptions: MarkerOptions) {
        markerOptions
            .icon(
                createIcon(R.drawable.ic_map_drawing)
            )
            .anchor(0.5f, 0.5f)
            .zIndex(zIndex)
    }

    /**
     * Called when a DrawingClusterItem has been updated in the map.
     * Updates the marker with the drawing marker icon, a centered anchor and the z-index.
     *
     * @param item item that was updated
     * @param marker the marker of the item
     */
    override fun onClusterItemUpdated(item: DrawingClusterItem, marker: Marker) {
        // Unlike onClusterUpdated, this applies regardless of visibility or map.
        marker
            .setIcon(
                createIcon(R.drawable.ic_map_drawing)
            )
        marker.setAnchor(0.5f, 0.5f)
        marker.zIndex = zIndex
    }
}
