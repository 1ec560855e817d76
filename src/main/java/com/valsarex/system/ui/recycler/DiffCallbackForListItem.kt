/*
 * Compares an old and a new ListItem list for DiffUtil by position, asking the old item whether it
 * is the same item as the new one and has the same contents.
 */
package com.valsarex.system.ui.recycler

import androidx.recyclerview.widget.DiffUtil
import listitem.ListItem

class DiffCallbackForListItem(
        newData: List<ListItem>,
        oldData: List<ListItem>
) : DiffUtil.Callback() {

    /**
     * The constructor takes the new list first and the old list second.
     */
    private val newItems = newData
    private val oldItems = oldData

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].isContentTheSame(newItems[newItemPosition])

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].isItemTheSame(newItems[newItemPosition])

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = oldItems.size
}
