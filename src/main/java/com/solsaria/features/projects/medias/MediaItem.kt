/*
 * Wraps a document as a list item, identified by its URL and compared by its whole content.
 */
package com.solsaria.features.projects.medias

import listitem.ListItem
import com.solsaria.ui.details.documents.DocumentInfo

data class MediaItem(val document: DocumentInfo) : ListItem {
    override fun areItemsTheSame(other: ListItem) = other is MediaItem && document.url == other.document.url

    override fun areContentsTheSame(other: ListItem) = other is MediaItem && document == other.document
}
