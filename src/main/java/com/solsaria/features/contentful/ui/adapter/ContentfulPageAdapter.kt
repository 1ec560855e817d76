package com.solsaria.features.contentful.ui.adapter

import listitem.ListItem
import com.solsaria.features.contentful.domain.SearchReference
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem

class ContentfulPageAdapter(itemClickListener: (SearchReference) -> Unit) :
    AsyncListDifferDelegationAdapterForListItem() {
    init {
        delegatesManager.addDelegate(PopularCountryItemDelegate(itemClickListener))
    }

    fun submitSearchReferences(list: List<ListItem>) {
        // The differ diffs on a background thread, so the shown rows update after this call
        // returns, not at once.
        items = list
    }
}
