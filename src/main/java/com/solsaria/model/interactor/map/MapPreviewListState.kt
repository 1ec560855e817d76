/*
 * Snapshot of the preview list, published through the interactor's relay on every page load.
 */
package com.solsaria.model.interactor.map

import com.solsaria.model.entity.SerpListing

data class MapPreviewListState(
    val list: List<SerpListing>,
    var total: Int = 0,
    val hasMore: Boolean = false,
)
