/*
 * Renders title rows in a RecyclerView list. The delegate claims any list item that is a TitleItem
 * and builds the row through the nested ViewHolder's factory. It then writes the item's title into
 * that row on every bind, so a reused holder always shows the current item's text.
 */
package com.solsaria.ui.details.tools

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import listitem.ListItem

import com.solsaria.databinding.ItemAreasTitleBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

/**
 * Adapter delegate to display titles.
 */
class TitleItemDelegate : ListItemAdapterDelegate<TitleItem, TitleItemDelegate.ViewHolder>() {

    class ViewHolder(private val binding: ItemAreasTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun createViewHolder(parent: ViewGroup): ViewHolder {
                return ViewHolder(
                    ItemAreasTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }
        }

        /**
         * Returns the same holder so a caller can chain further calls after binding.
         */
        fun bindTitle(item: TitleItem): ViewHolder {
            with(binding) {
                titleText.text = item.title
            }
            return this
        }
    }

    /**
     * Always answers true, so a holder is reported as recyclable even after recycling it failed.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    override fun isForViewType(
        item: ListItem,
        items: List<ListItem>,
        position: Int,
    ): Boolean {
        return item is TitleItem
    }

    override fun onBindViewHolder(
        item: TitleItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Payloads are ignored: every bind, full or partial, rewrites the whole title.
        viewHolder.bindTitle(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.createViewHolder(parent)
    }
}
