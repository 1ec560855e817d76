/*
 * Shows TitleItem headings as rows in the list, with a ViewHolder that only sets the heading text.
 * The delegate claims every TitleItem and builds holders through the companion factory. It redraws
 * the full row on each bind and ignores payloads.
 */
package com.solsaria.features.startpage.ui.place.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.ItemSavedSearchTitleBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

internal class TitleItemDelegate : ListItemAdapterDelegate<TitleItem, TitleItemDelegate.ViewHolder>() {

    /**
     * Lets RecyclerView reuse the holder even when it reports transient state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true

    /**
     * Matches on the item type alone, so every TitleItem uses this delegate.
     */
    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) = item is TitleItem

    override fun onBindViewHolder(
        item: TitleItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder.create(parent)

    internal class ViewHolder(
        private val binding: ItemSavedSearchTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TitleItem): ViewHolder {
            with(binding) {
                titleText.text = item.title
            }
            return this
        }

        companion object {
            /**
             * Inflates with attachToRoot false because RecyclerView adds the row to its parent
             * itself.
             */
            fun create(parent: ViewGroup) =
                ViewHolder(
                    ItemSavedSearchTitleBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
        }
    }
}
