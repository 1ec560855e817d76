/*
 * Gives the delegation adapter a diff callback that asks each new ListItem whether it is the same
 * item as the old one and whether its contents match.
 */
package com.valsarex.system.ui.recycler

import androidx.recyclerview.widget.DiffUtil
import listitem.ListItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

abstract class AsyncListDifferDelegationAdapterForListItem
    : AsyncListDifferDelegationAdapter<ListItem>(object : DiffUtil.ItemCallback<ListItem>() {

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = newItem.isContentTheSame(oldItem)

        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = newItem.isItemTheSame(oldItem)

})
