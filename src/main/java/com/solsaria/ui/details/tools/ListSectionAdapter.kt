/*
 * Builds the section list adapter from the injected delegates, then always registers the title and
 * separator delegates as well.
 */
package com.solsaria.ui.details.tools

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem
import javax.inject.Inject
import listitem.ListItem

class ListSectionAdapter @Inject constructor(
    delegates: List<@JvmSuppressWildcards AdapterDelegate<List<ListItem>>>
) : AsyncListDifferDelegationAdapterForListItem() {
    companion object {}


    init {
        delegates.forEach { delegatesManager.addDelegate(it) }
        // fixed view types for the section title and separator items
        delegatesManager.addDelegate(100, TitleItemDelegate())
        delegatesManager.addDelegate(101, SeparatorItemDelegate())
    }


    /**
     * Replaces the shown items by assigning the base adapter's items property.
     */
    fun submitList(list: List<ListItem>) {
        items = list
    }
}
