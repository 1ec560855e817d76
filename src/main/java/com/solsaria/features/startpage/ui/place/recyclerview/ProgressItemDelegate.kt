/*
 * Inflates the progress layout for ProgressItem entries and binds it by hiding the dismiss button.
 * The delegate claims any ProgressItem in isForViewType and creates a ViewHolder from the inflated
 * binding. onBindViewHolder hands the item to bind, which never reads the item's id.
 */
package com.solsaria.features.startpage.ui.place.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.databinding.LayoutProgressBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import listitem.ListItem
import app.errorlog.setVisible

class ProgressItemDelegate : ListItemAdapterDelegate<ProgressItem, ProgressItemDelegate.ViewHolder>() {
    companion object

    class ViewHolder(
        private val binding: LayoutProgressBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProgressItem): ViewHolder =
            with(binding) {
                // Hidden on every bind whatever the item, so this row never shows the dismiss
                // action.
                dismissButton.setVisible(false)
                this@ViewHolder
            }
    }

    override fun isForViewType(
        item: ListItem,
        items: List<ListItem>,
        position: Int,
    ) = item is ProgressItem

    override fun onBindViewHolder(
        item: ProgressItem,
        viewHolder: ViewHolder,
        payloads: List<Any>,
    ) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(
            binding =
                LayoutProgressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
        )

    /**
     * Returning true lets RecyclerView recycle the holder despite transient state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true
}
