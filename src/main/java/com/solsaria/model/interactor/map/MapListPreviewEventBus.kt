/*
 * Carries map list preview events from publishers to subscribers, with one publish method for each
 * kind: empty, facets with optional map bounds, several listing ids, or a single listing id.
 */
package com.solsaria.model.interactor.map

import relay.EventSubject
import com.solsaria.ui.search.map.MapBounds
import io.reactivex.Observable
import javax.inject.Inject

class MapListPreviewEventBus @Inject constructor() {

    private val _events = EventSubject.create<MapListPreviewEvent>()

    /**
     * The subject is exposed through hide(), so subscribers can only observe and cannot emit
     * events themselves.
     */
    val events: Observable<MapListPreviewEvent> = _events.hide()

    fun publishEmpty() {
        _events.accept(MapListPreviewEvent.Empty)
    }

    fun publishFacets(facetList: List<FacetItem>, mapBounds: MapBounds?) {
        _events.accept(MapListPreviewEvent.Factes(facetList, mapBounds))
    }

    fun publishListings(listingIds: List<String>) {
        _events.accept(MapListPreviewEvent.Listings(listingIds))
    }

    fun publishOneListing(listingId: String) {
        _events.accept(MapListPreviewEvent.OneListing(listingId))
    }
}
