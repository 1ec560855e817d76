package com.valsarex.system.ui.recycler

import androidx.recyclerview.widget.DiffUtil
import listitem.ListItem

/**
 * Holds the given lists by reference, not copies; positions index them directly, so neither may
 * change until the diff finishes.
 */
class DiffCallbackForListItem(
        newData: List<ListItem>,
        oldData: List<ListItem>
) : DiffUtil.Callback() {

    private val newItems = newData
    private val oldItems = oldData

    override fun a(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].isContentTheSame(newItems[newItemPosition])

    override fun b(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].isItemTheSame(newItems[newItemPosition])

    override fun d() = newItems.size

    override fun e() = oldItems.size
}
