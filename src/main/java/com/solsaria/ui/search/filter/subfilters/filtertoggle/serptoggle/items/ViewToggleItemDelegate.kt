/*
 * Renders ViewToggleItem rows with the same toggle layout the amenity rows use, reporting taps to
 * the owner's listener. The adapter calls isForViewType to claim rows, then creates a holder from
 * an inflated binding. Binding sets a formatted label and the two click handlers. Each tap calls
 * the listener with the value and the new state, then swaps which button is visible. Bind never
 * resets that visibility, so it reflects only taps made on the views.
 */
package com.solsaria.ui.search.filter.subfilters.filtertoggle.serptoggle.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import args.getFormattedString
import app.errorlog.setVisible
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.ItemFilterToggleBinding
import com.solsaria.model.interactor.search.RepoValue
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class ViewToggleItemDelegate (
    private val  itemClickListener: (id: RepoValue, newState: Boolean) -> Unit
) : ListItemAdapterDelegate<ViewToggleItem, ViewToggleItemDelegate.ViewHolder>() {

    companion object {}

    /**
     * Returning true lets RecyclerView recycle a holder even when its views still report transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean = item is ViewToggleItem

    override fun onBindViewHolder(item: ViewToggleItem, viewHolder: ViewHolder, payloads: List<Any>) {
        viewHolder.bind(item, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
            ItemFilterToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                ViewHolder(it)
            }

    class ViewHolder(private val binding: ItemFilterToggleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
                item: ViewToggleItem,
            itemClickListener: (RepoValue, Boolean) -> Unit
        ): ViewHolder {
            itemView.context.resources.run {
                binding.run {
                    // The label is the view name formatted into filter_toggle_view, whereas
                    // amenity rows show the bare name.
                    label.text = getFormattedString(R.string.filter_toggle_view, item.view.name)
                    // Handlers are set again on each bind, so a reused holder passes the value of
                    // the row it now shows.
                    toggleButton.setOnClickListener { onSelectClicked(itemClickListener, item, this, it) }
                    toggleOffButton.setOnClickListener { onDeselectClicked(itemClickListener, item, this, it) }
                }
            }
            return this
        }

        private fun onSelectClicked(
            clickListener: (RepoValue, Boolean) -> Unit,
            item: ViewToggleItem,
            binding: ItemFilterToggleBinding,
            v: View
        ) {
            clickListener.invoke(item.view, true)
            // INVISIBLE keeps this button's space in the layout while the off button is shown.
            v.visibility =  View.INVISIBLE
            binding.toggleOffButton.setVisible(true)
        }

        private fun onDeselectClicked(
            clickListener: (RepoValue, Boolean) -> Unit,
            item: ViewToggleItem,
            binding: ItemFilterToggleBinding,
            v: View
        ) {
            clickListener.invoke(item.view, false)
            v.setVisible(false)
            binding.toggleButton.setVisible(true)
        }

    }
}
