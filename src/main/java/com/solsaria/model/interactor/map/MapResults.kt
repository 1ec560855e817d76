/*
 * Pairs an internal map result with an optional external result and optional map bounds.
 */
package com.solsaria.model.interactor.map

import com.solsaria.ui.search.map.MapBounds

data class MapResults(
    val resultInternal: MapResult,
    val resultExternal: MapResult?,
    var mapBounds: MapBounds? = null,
)
