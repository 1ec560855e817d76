/*
 * Data class grouping place ids with optional map bounds that default to null.
 */
package com.solsaria.model.interactor.map

import com.solsaria.ui.search.map.MapBounds

data class FacetsParams(
    val placeIds: List<String>,
    val mapBounds: MapBounds? = null
)
