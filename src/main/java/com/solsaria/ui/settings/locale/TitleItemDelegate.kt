/*
 * Renders TitleItem rows. The delegate claims any TitleItem by type, inflates the title layout
 * into a view holder, and on bind writes the item's title into its text view. Because the holder
 * keeps its binding, binding a recycled holder only replaces the text.
 */
package com.solsaria.ui.settings.locale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.LocalePickerListItemTitleBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class TitleItemDelegate : ListItemAdapterDelegate<TitleItem, TitleItemDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(item: TitleItem, viewHolder: ViewHolder, payloads: List<Any>) {
        viewHolder.bind(item)
    }

    /**
     * Returns true for any holder, so the choice rests on isForViewType.
     */
    override fun isForViewHolder(holder: RecyclerView.ViewHolder): Boolean = true

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int) = item is TitleItem

    class ViewHolder(
            private val binding: LocalePickerListItemTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun create(parent: ViewGroup): ViewHolder {
                // Inflates with attachToParent set to false, because RecyclerView adds the row
                // view to the parent itself.
                val binding = LocalePickerListItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }

        /**
         * Returns the same holder so calls can be chained.
         */
        fun bind(item: TitleItem): ViewHolder {
            binding.titleView.text = item.title

            return this
        }
    }
}
