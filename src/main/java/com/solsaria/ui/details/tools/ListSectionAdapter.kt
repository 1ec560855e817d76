package com.solsaria.ui.details.tools

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem
import javax.inject.Inject
import items.ListItem

/**
 * Covers TitleItem and SeparatorItem entries itself, on top of whatever the injected delegates
 * cover.
 */
class ListSectionAdapter @Inject constructor(
    delegates: List<@JvmSuppressWildcards AdapterDelegate<List<ListItem>>>
) : AsyncListDifferDelegationAdapterForListItem() {
    companion object {}


    init {
        delegates.forEach { d.c(it) }
        // fixed view types for the section title and separator items
        d.a(100, TitleItemDelegate())
        d.a(101, SeparatorItemDelegate())
    }


    fun submitList(list: List<ListItem>) {
        d(list)
    }
}
