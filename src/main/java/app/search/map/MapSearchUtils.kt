package app.search.map

import com.solsaria.model.interactor.search.Polygon
import com.solsaria.model.interactor.search.PolygonPoint
import com.solsaria.ui.search.map.MapBounds

/**
 * Converts map [bounds] into a polygon of its corners:
 * NE → NW → SW → SE → NE (closed ring).
 */
fun boundsToPolygon(bounds: MapBounds): Polygon {
    // The fifth point repeats the first so the ring is closed.
    val ring = listOf(
        PolygonPoint(bounds.northeastLat, bounds.northeastLng),
        PolygonPoint(bounds.northeastLat, bounds.southwestLng),
        PolygonPoint(bounds.southwestLat, bounds.southwestLng),
        PolygonPoint(bounds.southwestLat, bounds.northeastLng),
        PolygonPoint(bounds.northeastLat, bounds.northeastLng)
    )
    return Polygon(ring)
}

/**
 * Picks the search facet granularity from the current map [zoom] level:
 * the further zoomed in, the finer the aggregation.
 */
fun facetLevelForZoom(zoom: Float): String = when {
    // Thresholds are inclusive and checked in order: zoom 5 gives admAreaLevel1, 8.5 gives
    // localityId, 10.1 gives postcodeId.
    zoom <= 5f  -> "admAreaLevel1"
    zoom <= 8f  -> "admAreaLevel2"
    zoom <= 10f -> "localityId"
    else        -> "postcodeId"
}

/** The helpers above called like an object: `MapSearchUtils.boundsToPolygon(bounds)`. */
object MapSearchUtils {
    fun boundsToPolygon(bounds: MapBounds): Polygon = app.search.map.boundsToPolygon(bounds)
    fun facetLevelForZoom(zoom: Float): String = app.search.map.facetLevelForZoom(zoom)
}
