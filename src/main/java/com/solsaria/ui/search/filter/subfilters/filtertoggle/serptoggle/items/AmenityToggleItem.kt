/*
 * Wraps one amenity as a toggle list row: any two such rows match as the same item, and only a
 * different amenity changes the content.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle.items

import listitem.ListItem
import com.solsaria.model.interactor.search.RepoValue

data class AmenityToggleItem(
    val amenity: RepoValue
): ListItem {
    override fun isSameContent(o: ListItem): Boolean =
        (o is AmenityToggleItem) && (o.amenity == amenity)

    override fun isSameItem(o: ListItem): Boolean =
        o is AmenityToggleItem
}
