/*
 * Mutable map result of marker items, facets, filter and total, each defaulting to an empty value.
 */
package com.solsaria.model.interactor.map

import com.solsaria.model.entity.Filter

data class MapResult(
    var listings: List<MapListingItem> = emptyList(),
    var facets: List<MapFacetItem> = emptyList(),
    var filter: Filter = Filter(),
    var total: Int = 0,
)
