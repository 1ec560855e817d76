/*
 * Wraps one view value as a toggle list row: any two such rows match as the same item, and only a
 * different value changes the content.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle.items

import listitem.ListItem
import com.solsaria.model.interactor.search.RepoValue

data class ViewToggleItem(
    val view: RepoValue
) : ListItem {
    override fun isSameContent(o: ListItem): Boolean =
        (o is ViewToggleItem) && (o.view == view)

    override fun isSameItem(o: ListItem): Boolean =
        o is ViewToggleItem
}
