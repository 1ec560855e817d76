/*
 * Holds one search-result listing as an immutable data class, with a single derived flag that
 * reads its listingClass string.
 */
package com.solsaria.model.entity

import com.solsaria.features.category.domain.Category
import com.solsaria.model.interactor.search.RepoValue
import kotlinx.datetime.LocalDateTime

/**
 * Only listingId, displayPrice, isFavorite, shortInfo and photoUrls must be passed; other fields
 * default to null, "", 0 or false, except category (ClassicCategory) and isSellListing (true). No
 * check ties imageCount or photoUrl to photoUrls.
 */
data class SerpListing(
    val listingId: Long,
    val displayPrice: DisplayPriceSerp,
    val isFavorite: Boolean,
    val shortInfo: String,
    val photoUrl: String? = null,
    val photoUrls: List<String>,
    val imageCount: Int = 0,
    val title: String? = null,
    val location: String = "",
    val contactAccountId: Long? = null,
    val isArchived: Boolean = false,
    val category: Category = Category.ClassicCategory,
    val agentName: String? = null,
    val agentAvatarUrl: String? = null,
    val agentIsGlobalAgent: Boolean = false,
    val agencyName: String? = null,
    val agencyLogoUrl: String? = null,
    val publicationDate: LocalDateTime? = null,
    val publicationDuration: String? = null,
    val isNew: Boolean = false,
    val timeAgo: TimeAgo? = null,
    val listingClass: String? = null,
    val projectId: Long? = null,
    val developerAccountId: Long? = null,
    val developerLogo: String? = null,
    val projectLogo: String? = null,
    val units: List<ListingDetails>? = null,
    val missingAmenities: List<RepoValue>? = null,
    val missingViews: List<RepoValue>? = null,
    val missingViewTypes: List<RepoValue>? = null,
    val isSellListing: Boolean = true
) {
    /**
     * Recomputed on each read with an exact, case-sensitive match, so a null or differently
     * spelled listingClass gives false; as a body property it stays out of equals, hashCode and
     * copy.
     */
    val isProjectListing: Boolean
        get() = listingClass == "ProjectListing"
}
