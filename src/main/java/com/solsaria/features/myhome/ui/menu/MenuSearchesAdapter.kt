/*
 * Builds the menu's search list adapter from two item delegates: saved items get only the
 * item-click callback, while recent items get both the item-click and save callbacks.
 */
package com.solsaria.features.myhome.ui.menu

import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem
import javax.inject.Inject
import listitem.ListItem

class MenuSearchesAdapter @Inject constructor(
    onClickListener: (Long) -> Unit,
    onClickSaveListener: (Long) -> Unit
) :
    AsyncListDifferDelegationAdapterForListItem() {

    /**
     * Passes the whole list to the base class's setItems, so callers always supply the complete
     * list.
     */
    fun submitItems(list: List<ListItem>) {
        setItems(list)
    }

    init {
        val savedItemDelegate = SavedSearchItemDelegate(
            onClickListener,
        )
        delegatesManager.addDelegate(savedItemDelegate)
        val recentItemDelegate = RecentSearchItemDelegate(onClickListener, onClickSaveListener)
        delegatesManager.addDelegate(recentItemDelegate)
    }
}
