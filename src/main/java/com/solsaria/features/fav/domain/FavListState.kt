/*
 * Snapshot of shown favorite listings, total id count and hasMore flag.
 */
package com.solsaria.features.fav.domain

import com.solsaria.model.entity.SerpListing

data class FavListState(
    val list: List<SerpListing>,
    val total: Int = 0,
    val hasMore: Boolean = false
)
