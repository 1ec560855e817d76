/*
 * Wraps a SerpListing as a search result tile, carrying its price, favourite state, images and
 * agent block alongside the source entity. Category defaults to ClassicCategory unless the caller
 * passes another.
 */
package com.solsaria.ui.search.list

import com.solsaria.features.category.domain.Category
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.model.entity.SerpListing
import com.solsaria.model.entity.TimeAgo
import com.solsaria.model.interactor.search.RepoValue

data class SerpListingItemUI(
    val source: SerpListing,
    val listingId: Long,
    override val displayPrice: DisplayPriceSerp,
    override val isFavorite: Boolean,
    override val shortInfo: String,
    private val imageUrl: String? = null,
    override val imageUrls: List<String>,
    private val imageCount: Int = 0,
    override val title: String? = null,
    override val address: String = "",
    override val category: Category = Category.ClassicCategory,
    val agentBlock: AgentBlock?,
    override val isNew: Boolean = false,
    override val timeAgo: TimeAgo? = null,
    override val listingClass: String?,
    override val missingAmenities: List<RepoValue>? = null,
    override val missingViews: List<RepoValue>? = null,
    override val missingViewTypes: List<RepoValue>? = null
) : SerpItem {
    /**
     * Satisfies the shared id with listingId, so tiles compare and key by the listing's own id.
     */
    override val id: Long
        get() = listingId

    /**
     * Exact match only: null, any other class string or a different letter case yields false.
     */
    val isProjectListing: Boolean
        get() = listingClass == "ProjectListing"
}
