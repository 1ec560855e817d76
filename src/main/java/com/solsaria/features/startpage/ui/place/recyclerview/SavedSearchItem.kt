/*
 * Wraps a search and its currency string as a saved-search list row.
 */
package com.solsaria.features.startpage.ui.place.recyclerview

import com.solsaria.features.myhome.domain.SearchMenuItem
import listitem.ListItem

class SavedSearchItem(
    val search: SearchMenuItem,
    val currency: String,
) : ListItem {
    override fun areContentsTheSame(o: ListItem): Boolean {
        return o is SavedSearchItem && (this.search == o.search)
    }

    override fun areItemsTheSame(o: ListItem): Boolean {
        // Identity and content use the same test on search alone, and both ignore currency.
        return o is SavedSearchItem && (this.search == o.search)
    }
}
