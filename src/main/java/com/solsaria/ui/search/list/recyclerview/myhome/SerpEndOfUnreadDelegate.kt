/*
 * Shows a fixed end-of-unread divider row for MyHomeSerpEndOfUnreadItem entries. The delegate
 * matches that item type and creates each holder by inflating the row layout into the parent
 * without attaching it. It binds no item data, so every instance looks the same.
 */
package com.solsaria.ui.search.list.recyclerview.myhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.databinding.ItemSerpEndOfUnreadListingsBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import listitem.ListItem

class SerpEndOfUnreadDelegate() : ListItemAdapterDelegate<MyHomeSerpEndOfUnreadItem, SerpEndOfUnreadDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean = item is MyHomeSerpEndOfUnreadItem

    override fun onBindViewHolder(item: MyHomeSerpEndOfUnreadItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder.create(parent)

    /**
     * True tells RecyclerView to recycle the holder even if transient state held it back.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    class ViewHolder(@Suppress("UNUSED_PARAMETER") private val binding: ItemSerpEndOfUnreadListingsBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            /**
             * Inflates with attachToRoot false because RecyclerView adds the view itself.
             */
            fun create(parent: ViewGroup): ViewHolder = ViewHolder(
                ItemSerpEndOfUnreadListingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        }

        fun bind(item: MyHomeSerpEndOfUnreadItem) = apply {

        }
    }

}
