/*
 * Renders AmenityToggleItem rows with the filter toggle layout and reports taps to the listener
 * supplied by the owner. The adapter calls isForViewType to claim rows, then creates a holder from
 * an inflated binding. Binding sets the label and the two click handlers. Each tap calls the
 * listener with the amenity and the new state, then swaps which of the two buttons is shown. That
 * swap lives only in the views; bind never resets button visibility from the item.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.errorlog.setVisible
import listitem.ListItem
import com.solsaria.databinding.ItemFilterToggleBinding
import com.solsaria.model.interactor.search.RepoValue
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class AmenityToggleItemDelegate(
    private val  itemClickListener: (id: RepoValue, newState: Boolean) -> Unit
) : ListItemAdapterDelegate<AmenityToggleItem, AmenityToggleItemDelegate.ViewHolder>() {

    companion object {}

    /**
     * Returning true lets RecyclerView recycle a holder even when its views still have transient
     * state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean =
            item is AmenityToggleItem

    override fun onBindViewHolder(item: AmenityToggleItem, viewHolder: ViewHolder, payloads: List<Any>) {
        viewHolder.bind(item, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
            ItemFilterToggleBinding.inflate(LayoutInflater.from(parent.context),  parent, false).let {
                ViewHolder(it)
            }

    class ViewHolder(private val binding: ItemFilterToggleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: AmenityToggleItem,
            itemClickListener: (RepoValue, Boolean) -> Unit
        ): ViewHolder {
            itemView.context.resources.run {
                binding.run {
                    label.text = item.amenity.name
                    // The handlers are reattached on every bind, so a recycled holder reports the
                    // row it currently shows rather than an earlier one.
                    toggleButton.setOnClickListener { onSelectClicked(itemClickListener, item, this, it) }
                    toggleOffButton.setOnClickListener {onDeselectClicked(itemClickListener, item, this, it) }
                }
            }
            return this
        }

        private fun onSelectClicked(
            clickListener: (RepoValue, Boolean) -> Unit,
            item: AmenityToggleItem,
            binding: ItemFilterToggleBinding,
            v: View
        ) {
            clickListener.invoke(item.amenity, true)
            // INVISIBLE keeps the tapped button's space in the layout while the off button takes
            // its place.
            v.visibility =  View.INVISIBLE
            binding.toggleOffButton.setVisible(true)
        }

        private fun onDeselectClicked(
            clickListener: (RepoValue, Boolean) -> Unit,
            item: AmenityToggleItem,
            binding: ItemFilterToggleBinding,
            v: View
        ) {
            clickListener.invoke(item.amenity, false)
            v.setVisible(false)
            binding.toggleButton.setVisible(true)
        }

    }
}
