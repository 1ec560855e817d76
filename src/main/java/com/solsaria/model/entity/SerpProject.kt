/*
 * Holds one project entry for a results list: its id, favourite and archive flags, photos,
 * developer and project logos, location, publication timing, listing class, optional units, and
 * optional lists of missing amenities, views and view types.
 */
package com.solsaria.model.entity

import com.solsaria.model.interactor.search.RepoValue
import kotlinx.datetime.LocalDateTime

/**
 * Only units is a var, and data class equals and hashCode include it, so reassigning units changes
 * both results; an instance should not be reassigned while it is a hash set entry or map key.
 */
data class SerpProject(
        val projectId: Long,
        val isFavorite: Boolean,
        val photoUrl: String? = null,
        val photoUrls: List<String>,
        val imageCount: Int = 0,
        val title: String? = null,
        val location: String = "",
        val developerAccountId: Long? = null,
        val developerLogo: String? = null,
        val projectLogo: String? = null,
        val isArchived: Boolean = false,
        val publicationDate: LocalDateTime? = null,
        val publicationDuration: String? = null,
        val isNew: Boolean = false,
        val timeAgo: TimeAgo? = null,
        val listingClass: String? = null,
        var units: List<ListingDetails>? = null,
        val missingAmenities: List<RepoValue>? = null,
        val missingViews: List<RepoValue>? = null,
        val missingViewTypes: List<RepoValue>? = null,
        val incentives: Boolean = false
)
