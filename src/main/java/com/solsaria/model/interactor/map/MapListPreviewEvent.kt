/*
 * Sealed states for a map list preview: several listing ids, facets with optional bounds, one
 * listing id, or nothing.
 */
package com.solsaria.model.interactor.map

import com.solsaria.ui.search.map.MapBounds

sealed class MapListPreviewEvent {

    class Listings(val listingIds: List<String>) : MapListPreviewEvent()
    class Factes(val facetList: List<FacetItem>, val mapBounds: MapBounds?) : MapListPreviewEvent()
    class OneListing(val listingId: String) : MapListPreviewEvent()

    object Empty : MapListPreviewEvent()
}
