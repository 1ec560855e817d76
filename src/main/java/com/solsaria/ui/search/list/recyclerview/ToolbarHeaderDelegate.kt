/*
 * Shows a single header line in the search list. The delegate accepts only ToolbarHeaderItem
 * entries and inflates ItemSerpToolbarHeaderBinding without attaching it. On bind, it resolves the
 * item's title resource id into the text view. No listeners or other per-item state are set.
 */
package com.solsaria.ui.search.list.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.ItemSerpToolbarHeaderBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class ToolbarHeaderDelegate : ListItemAdapterDelegate<ToolbarHeaderItem, ToolbarHeaderDelegate.ViewHolder>() {
    class ViewHolder(
        private val binding: ItemSerpToolbarHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(
                parent: ViewGroup
            ): ViewHolder {
                val binding =
                    ItemSerpToolbarHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false /* attachToParent */
                    )
                return ViewHolder(
                    binding
                )
            }
        }

        fun bind(item: ToolbarHeaderItem): ViewHolder {
            val res = itemView.resources

            binding.textView.apply {
                // title is a string resource id, so an id missing from the resources makes
                // getString throw Resources.NotFoundException.
                text = res.getString(item.title)
            }
            return this
        }
    }

    /**
     * Always answers true, so a holder that failed to recycle is still recycled.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun isForViewType(
        item: ListItem,
        items: List<ListItem>,
        position: Int
    ): Boolean {
        return item is ToolbarHeaderItem
    }

    override fun onBindViewHolder(
        item: ToolbarHeaderItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are ignored; the text is reset in full each time.
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent)
    }
}
