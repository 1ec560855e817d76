/*
 * Turns the attachments of a listing or project DTO into lists for the screen: DocumentInfo
 * entries built from documents or medias, and ordered video and tour URLs. Each Listing function
 * has a Project twin with the same body, so a change to one needs the same change in the other. A
 * null resources, documents, medias or items value becomes an empty list through orEmpty. Items
 * are sorted by displayOrder, and sortedBy is stable, so items with equal order keep their source
 * order.
 */
package com.solsaria.ui.details.documents

import app.extensions.NotificationUtil
import com.solsaria.data.api.auth_network.ListingDto
import com.solsaria.data.api.auth_network.ProjectDto
import com.solsaria.model.common.DtoMapper
import listing.attachments.AttachmentType

fun DtoMapper.toDocumentsFromListing(listing: ListingDto): List<DocumentInfo> {
    val docs = listing.resources
        ?.documents
        ?.items
        .orEmpty()                 // safe: handles null list
        .sortedBy { it.displayOrder }

    // A null type gives the file name as the display name: type null with fileName "plan.pdf"
    // gives "plan.pdf", and a type value "Floor plan" gives "Floor plan".
    return docs.map {
        DocumentInfo(
            displayName = it.type?.value ?: it.fileName.orEmpty(),
            fileName = it.fileName.orEmpty(),
            url = it.url
        )
    }.toList()
}

fun DtoMapper.toDocumentsFromProject(listing: ProjectDto): List<DocumentInfo> {
    val docs = listing.resources
        ?.documents
        ?.items
        .orEmpty()
        .sortedBy { it.displayOrder }

    return docs.map {
        DocumentInfo(
            displayName = it.type?.value ?: it.fileName.orEmpty(),
            fileName = it.fileName.orEmpty(),
            url = it.url
        )
    }.toList()
}

/**
 * Videos and tours are sorted separately and then joined, so a tour with displayOrder 1 still
 * comes after a video with displayOrder 5.
 */
fun DtoMapper.toVideoAndTourUrlsFromListing(listing: ListingDto): List<String> {
    val videoUrls = listing.resources
        ?.medias
        ?.items
        .orEmpty()
        .filter { it.type?.key == "Video" }
        .sortedBy { it.displayOrder }
        .map { it.url }

    // A VirtualTour item is kept only when NotificationUtil.isTourUrl accepts its url.
    val tourUrls = listing.resources
        ?.medias
        ?.items
        .orEmpty()
        .filter { it.type?.key == "VirtualTour" && NotificationUtil.isTourUrl(it.url) }
        .sortedBy { it.displayOrder }
        .map { it.url }

    return videoUrls + tourUrls
}

fun DtoMapper.toVideoAndTourUrlsFromProject(listing: ProjectDto): List<String> {
    val videoUrls = listing.resources
        ?.medias
        ?.items
        .orEmpty()
        .filter { it.type?.key == "Video" }
        .sortedBy { it.displayOrder }
        .map { it.url }

    val tourUrls = listing.resources
        ?.medias
        ?.items
        .orEmpty()
        .filter { it.type?.key == "VirtualTour" && NotificationUtil.isTourUrl(it.url) }
        .sortedBy { it.displayOrder }
        .map { it.url }

    return videoUrls + tourUrls
}

/**
 * The filter drops videos and VirtualTour items whose url isTourUrl rejects; every other item is
 * kept, including items with a null type or an unknown key.
 */
fun DtoMapper.toTypedDocumentsFromListing(listing: ListingDto): List<DocumentInfo> {
    val items = listing.resources
        ?.medias
        ?.items
        .orEmpty()
        .sortedBy { it.displayOrder }
        .filter { it.type?.key != "Video" && !(it.type?.key == "VirtualTour" && !NotificationUtil.isTourUrl(it.url)) }

    return items.map {
        DocumentInfo(
            displayName = it.type?.value ?: it.fileName.orEmpty(),
            fileName = it.fileName.orEmpty(),
            url = it.url,
            type = if (it.type?.key == "VirtualTour") AttachmentType.VIRTUAL_TOUR else AttachmentType.DOCUMENT
        )
    }.toList()
}

/**
 * Uses the same filter and mapping as toTypedDocumentsFromListing, applied to a ProjectDto.
 */
fun DtoMapper.toTypedDocumentsFromProject(listing: ProjectDto): List<DocumentInfo> {
    val items = listing.resources
        ?.medias
        ?.items
        .orEmpty()
        .sortedBy { it.displayOrder }
        .filter { it.type?.key != "Video" && !(it.type?.key == "VirtualTour" && !NotificationUtil.isTourUrl(it.url)) }

    return items.map {
        DocumentInfo(
            displayName = it.type?.value ?: it.fileName.orEmpty(),
            fileName = it.fileName.orEmpty(),
            url = it.url,
            type = if (it.type?.key == "VirtualTour") AttachmentType.VIRTUAL_TOUR else AttachmentType.DOCUMENT
        )
    }.toList()
}
