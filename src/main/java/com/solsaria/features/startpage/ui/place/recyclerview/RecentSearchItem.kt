/*
 * Wraps a search and its currency string as a recent-search list row.
 */
package com.solsaria.features.startpage.ui.place.recyclerview

import com.solsaria.features.myhome.domain.SearchMenuItem
import listitem.ListItem

class RecentSearchItem(
    val search: SearchMenuItem,
    val currency: String,
) : ListItem {
    override fun areContentsTheSame(o: ListItem): Boolean {
        // Currency is not compared, so a change of currency alone reads as unchanged content.
        return o is RecentSearchItem && (this.search == o.search)
    }

    override fun areItemsTheSame(o: ListItem): Boolean {
        return o is RecentSearchItem && (this.search == o.search)
    }
}
