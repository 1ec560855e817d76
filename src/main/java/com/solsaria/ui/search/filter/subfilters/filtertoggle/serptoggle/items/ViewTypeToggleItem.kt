/*
 * A list row model that wraps one RepoValue for the view-type toggle row that
 * ViewTypeToggleItemDelegate draws.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle.items

import listitem.ListItem
import com.solsaria.model.interactor.search.RepoValue

data class ViewTypeToggleItem(
        val view: RepoValue
) : ListItem {
    override fun areContentsTheSame(other: ListItem) = other is ViewToggleItem && view == other.view
    /**
     * Any two ViewTypeToggleItem rows count as the same item, whatever their view value.
     */
    override fun areItemsTheSame(other: ListItem) = other is ViewTypeToggleItem
}
