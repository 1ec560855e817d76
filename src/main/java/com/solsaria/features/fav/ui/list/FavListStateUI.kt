/*
 * UI model of the favorites screen: every mapped listing, the total, the paging flag and the
 * project subset, as built by the presenter's toUiState.
 */
package com.solsaria.features.fav.ui.list

import com.solsaria.ui.search.list.SerpListingItemUI
import com.solsaria.ui.search.list.SerpProjectItemUI

data class FavListStateUI(
    val list: List<SerpListingItemUI>,
    var total: Int = 0,
    val hasMore: Boolean = false,
    val projects: List<SerpProjectItemUI>,
)
