/*
 * Map preview list row for one listing, consumed by a diffing list adapter: a row is the same item
 * when listingId matches, and it is unchanged when the displayed fields listed below match.
 */
package com.solsaria.ui.search.mappreview.adapter

import listitem.ListItem
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.DisplayPriceSerp

data class MapPreviewListItem(
    val listingId: Long,
    val displayPrice: DisplayPriceSerp,
    val location: String = "",
    val shortInfo: String,
    val photoUrl: String? = null,
    val isFavorite: Boolean,
    val isProject: Boolean,
    val title: String?,
    val isNew: Boolean,
    val transactionType: TransactionType?,
    val listingClass: String?
) : ListItem {

    override fun areItemsTheSame(oldItem: ListItem): Boolean {
        return (oldItem as? MapPreviewListItem)?.listingId == listingId
    }

    /**
     * Any other ListItem type gives false; isProject, title and listingClass are not compared, so
     * a change only to them counts as unchanged content.
     */
    override fun areContentsTheSame(oldItem: ListItem): Boolean {
        (oldItem as? MapPreviewListItem)?.let {
            return listingId == it.listingId
                    && displayPrice == it.displayPrice
                    && location == it.location
                    && shortInfo == it.shortInfo
                    && photoUrl == it.photoUrl
                    && isFavorite == it.isFavorite
                    && isNew == it.isNew
                    && transactionType == it.transactionType

        } ?: return false
    }
}
