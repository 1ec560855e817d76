package com.valsarex.system.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Fixes the item base type to ListItem so delegates fit adapters over List<ListItem>.
 */
abstract class ListItemAdapterDelegate<LI : ListItem, VH : RecyclerView.ViewHolder> :
        AbsListItemAdapterDelegate<LI, ListItem, VH>() {

    /** Whether [holder] is one of this delegate's view holders; each delegate may narrow it. */
    open fun isForViewHolder(holder: RecyclerView.ViewHolder): Boolean = true
}
