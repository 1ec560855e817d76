/*
 * Shows a list of text buttons, each tinted according to its item's selected flag. Unlike the
 * multi picker, a tap only reports the item id and leaves the flag alone. The caller decides what
 * is selected and pushes a fresh list through setItems, whose DiffUtil pass updates the shown
 * rows.
 */
package com.solsaria.features.estimate.ui.steps.commonadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.databinding.ItemButtonSelectionBinding
import com.valsarex.system.ui.recycler.DiffCallbackForListItem
import app.extensions.setBackgroundTint

class CommonPickerAdapter(clickListener: (itemId: String) -> Unit) :
    RecyclerView.Adapter<CommonPickerAdapter.ViewHolder>() {
    /**
     * Can be replaced through setClickListener; rows already bound keep the listener captured when
     * they were bound.
     */
    private var onItemClick: (itemId: String) -> Unit = clickListener
    private val items = mutableListOf<CommonPickerItem>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemButtonSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    fun setClickListener(listener: (itemId: String) -> Unit) {
        onItemClick = listener
    }

    fun setItems(newItems: List<CommonPickerItem>) {
        // The snapshot is taken before clearing, because items is cleared in place and the diff
        // still needs the previous rows.
        val oldItems = items.toList()
        items.clear()
        items.addAll(newItems)
        val diffUtil = DiffCallbackForListItem(items, oldItems)
        // detectMoves is false, so a reordered row is reported as a removal plus an insertion.
        DiffUtil.calculateDiff(diffUtil, false).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    class ViewHolder(private val binding: ItemButtonSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CommonPickerItem, clickListener: (itemId: String) -> Unit) {
            binding.selectionButton.text = item.name

            // Selected rows get a black icon and black text on a light blue fill; all other rows
            // get grey blue on white.
            if (item.selected) {
                binding.selectionButton.iconTint =
                    ContextCompat.getColorStateList(itemView.context, R.color.black)
                binding.selectionButton.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black
                    )
                )
                binding.selectionButton.setBackgroundTint(R.color.color_lighter_blue)
            } else {
                binding.selectionButton.iconTint =
                    ContextCompat.getColorStateList(itemView.context, R.color.color_grey_blue)
                binding.selectionButton.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_grey_blue
                    )
                )
                binding.selectionButton.setBackgroundTint(R.color.white)
            }

            binding.selectionButton.setOnClickListener {
                handleClick(clickListener, item, it)
            }
        }

        /**
         * Only reports the id; item.selected stays as it was, so the button keeps its look until
         * new items arrive through setItems.
         */
        private fun handleClick(onClick: (itemId: String) -> Unit, item: CommonPickerItem, view: View) {
            onClick.invoke(item.id)
        }
    }
}
