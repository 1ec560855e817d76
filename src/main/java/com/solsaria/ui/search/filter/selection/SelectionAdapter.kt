/*
 * Renders selectable filter options in a RecyclerView and forwards the item id of a clicked row to
 * clickListener. setItems replaces the backing list and dispatches a DiffUtil result, so only
 * changed rows rebind. mode chooses amenity or proximity icons for each row. Each bind fully
 * restyles a row for its selected or unselected state.
 */
package com.solsaria.ui.search.filter.selection

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import colors.ColorMixer
import com.solsaria.R
import com.solsaria.databinding.ItemFilterAmenitiesBinding
import com.solsaria.ui.details.amenities.amenityIconRes
import com.solsaria.ui.details.location.getProximityIconRes
import com.valsarex.system.ui.recycler.DiffCallbackForListItem
import app.errorlog.setVisible

class SelectionAdapter(
    private val mode: Int,
    private val clickListener: (itemId: String) -> Unit
) : RecyclerView.Adapter<SelectionAdapter.ViewHolder>() {

    private val items = mutableListOf<SelectedItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFilterAmenitiesBinding.inflate(inflater, parent, false)
        return ViewHolder(mode, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], clickListener)
    }

    /**
     * The old list is copied before clearing; otherwise the diff would compare the new list with
     * itself. With detectMoves false, a reordering appears as removals and insertions.
     */
    fun setItems(list: List<SelectedItem>) {
        val oldList = items.toList()
        this.items.clear()
        this.items.addAll(list)
        DiffUtil.calculateDiff(DiffCallbackForListItem(items, oldList), false).dispatchUpdatesTo(this)
    }


    override fun getItemCount(): Int = items.size

    class ViewHolder(
        private val mode: Int,
        private val binding: ItemFilterAmenitiesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SelectedItem, clickListener: (itemId: String) -> Unit) {
            // mode 1 shows amenity icons, any other mode proximity icons
            val iconRes = if (mode == 1)
                amenityIconRes(item.id) else getProximityIconRes(item.id)


            binding.checkIcon.setImageResource(iconRes)

            binding.label.text = item.name
            if (item.selected) {
                val context = binding.root.context
                // A selected row tints its icon and label with the theme's primary colour, and its
                // background is a ColorMixer blend of that colour with white.
                val itemPurple = context.resolveColor(R.attr.colorPrimary)
                ImageViewCompat.setImageTintList(binding.checkIcon, ColorStateList.valueOf(itemPurple))
                binding.label.setTextColor(itemPurple)
                val bg = ColorMixer.blend(itemPurple, Color.WHITE, 0.92f)
                binding.container.setBackgroundColor(bg)

                binding.checkbox.setVisible(true)
            } else {
                // Every property set in the selected branch is reset here, because a reused holder
                // may still carry selected styling.
                val context = binding.root.context
                val base = context.resolveColor(android.R.attr.textColorPrimary)
                ImageViewCompat.setImageTintList(binding.checkIcon, ColorStateList.valueOf(base))
                binding.label.setTextColor(base)

                binding.container.setBackgroundColor(
                    ResourcesCompat.getColor(
                        binding.root.getResources(),
                        R.color.transparent,
                        null
                    )
                )

                binding.checkbox.setVisible(false)
            }

            // The listener is set again on each bind, so it always reports the id of the item
            // currently bound.
            binding.container.setOnClickListener { clickListener(item.id) }
        }
    }
}
