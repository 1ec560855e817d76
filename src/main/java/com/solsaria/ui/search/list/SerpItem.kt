package com.solsaria.ui.search.list

import com.solsaria.features.category.domain.Category
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.model.entity.TimeAgo
import com.solsaria.model.interactor.search.RepoValue

/**
 * Applied to every entity that can be displayed as a tile in Search Result Page.
 *
 * __Note__: all of it's implementations MUST implement `equals` so that same
 * instances could be compared.
 */
sealed interface SerpItem {
    /**
     * SerpListingItemUI returns listingId here and SerpProjectItemUI returns projectId.
     */
    val id: Long
    val title: String?
    val address: String
    val shortInfo: String
    val imageUrls: List<String>
    /**
     * SerpProjectItemUI always returns null, so tiles must cope with a missing price.
     */
    val displayPrice: DisplayPriceSerp?
    val isFavorite: Boolean
    val category: Category
    val isNew: Boolean
    val timeAgo: TimeAgo?
    val listingClass: String?
    val missingAmenities: List<RepoValue>?
    val missingViews: List<RepoValue>?
    val missingViewTypes: List<RepoValue>?
}
