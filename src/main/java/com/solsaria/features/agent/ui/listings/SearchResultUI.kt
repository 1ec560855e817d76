/*
 * UI copy of one search result: converted listings, total, search id and active sort.
 */
package com.solsaria.features.agent.ui.listings

import com.solsaria.model.entity.SerpSort
import com.solsaria.ui.search.list.SerpListingItemUI

data class SearchResultUI(
    var listings: List<SerpListingItemUI> = emptyList(),
    var total: Int = 0,
    val searchId: Long = 0,
    val sortBy: SerpSort,
)
