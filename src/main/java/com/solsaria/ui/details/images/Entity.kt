/*
 * Flattens a listing's or a project's picture and floor-plan resources into one list of URLs:
 * pictures first, then floor plans, each group ordered by displayOrder, with missing resources
 * treated as empty.
 */
package com.solsaria.ui.details.images

import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.api.auth_network.ProjectDto
import com.solsaria.model.common.DtoMapper

fun DtoMapper.getListingImageUrls(listing: ListingDto): List<String> {
    val pictures = (listing.resources?.pictures?.items ?: emptyList())
        .sortedBy { it.displayOrder }
    val floorPlans = (listing.resources?.floorPlans?.items ?: emptyList())
        .sortedBy { it.displayOrder }

    // Example: pictures with displayOrder 2 and 1 plus one floor plan give the URLs of picture 1,
    // then picture 2, then the floor plan.
    return pictures
        .plus(floorPlans)
        .map { it.url }
}

fun DtoMapper.getProjectImageUrls(projectDto: ProjectDto): List<String> {
    val pictures = (projectDto.resources?.pictures?.items ?: emptyList())
        .sortedBy { it.displayOrder }
    val floorPlans = (projectDto.resources?.floorPlans?.items ?: emptyList())
        .sortedBy { it.displayOrder }

    return pictures
        .plus(floorPlans)
        .map { it.url }
}
