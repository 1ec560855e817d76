/*
 * Shows pickable rows, each with an icon and a label, where several rows can be selected at once.
 * setItems replaces the rows and dispatches a DiffUtil result. Tapping a bound card flips the
 * selected flag on that item object itself and then reports the item's id. getSelectedIds reads
 * those flags back, so the caller's item objects and this adapter share the selection state.
 */
package com.solsaria.features.estimate.ui.steps.commonadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.databinding.ItemEstimateAmenitiesBinding
import com.valsarex.system.ui.recycler.DiffCallbackForListItem
import app.extensions.setBackgroundTint

class CommonMultiPickerAdapter(clickListener: (itemId: String) -> Unit) :
    RecyclerView.Adapter<CommonMultiPickerAdapter.ViewHolder>() {
    /**
     * Can be replaced through setClickListener; rows bound after the change get the new listener,
     * while rows already bound keep the one captured in their click handler.
     */
    private var onItemClick: (itemId: String) -> Unit = clickListener
    private val items = mutableListOf<CommonMultiPickerItem>()
    private val selectedItems = mutableListOf<CommonMultiPickerItem>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEstimateAmenitiesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    fun setClickListener(listener: (itemId: String) -> Unit) {
        onItemClick = listener
    }

    fun setItems(newItems: List<CommonMultiPickerItem>) {
        // The snapshot is taken before clearing, because items is cleared in place and the diff
        // still needs the previous rows.
        val oldItems = items.toList()
        items.clear()
        items.addAll(newItems)

        selectedItems.clear()
        // Filled from the incoming flags here, but later clicks do not update it.
        selectedItems.addAll(newItems.filter { it.selected })

        val diffUtil = DiffCallbackForListItem(items, oldItems)
        // detectMoves is false, so a row that changed position is reported as a removal plus an
        // insertion rather than a move.
        DiffUtil.calculateDiff(diffUtil, false).dispatchUpdatesTo(this)
    }

    // Recomputes the selection from the current items and returns their ids
    fun getSelectedIds() = run {
        // Clicks change item.selected without touching selectedItems, so reading the flags again
        // here is what picks those clicks up.
        selectedItems.clear()
        selectedItems.addAll(items.filter { it.selected })
        selectedItems.map { it.id }
    }

    override fun getItemCount() = items.size

    class ViewHolder(private val binding: ItemEstimateAmenitiesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CommonMultiPickerItem, clickListener: (itemId: String) -> Unit) {
            binding.label.text = item.name
            binding.icon.setImageResource(item.iconResId)

            if (item.selected) {
                binding.card.setBackgroundTint(R.color.color_lighter_blue)
                binding.icon.imageTintList =
                    ContextCompat.getColorStateList(itemView.context, R.color.black)
                binding.label.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            } else {
                binding.card.setBackgroundTint(R.color.white)
                binding.icon.imageTintList =
                    ContextCompat.getColorStateList(itemView.context, R.color.color_grey_blue)
                binding.label.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_grey_blue))
            }

            binding.card.setOnClickListener {
                handleClick(item, clickListener, it)
            }
        }

        private fun handleClick(
            item: CommonMultiPickerItem,
            onClick: (itemId: String) -> Unit,
            view: View
        ) {
            // This mutates the same object stored in items and in the list the caller passed to
            // setItems, which is how getSelectedIds sees the change; nothing here requests a
            // rebind of the row.
            item.selected = !item.selected
            onClick.invoke(item.id)
        }
    }
}
