/*
 * Grid adapter for amenity items. submitItems swaps the backing list and lets DiffUtil dispatch
 * the row changes. Each ViewHolder shows the item's icon from amenityIconRes, its name, and a tint
 * chosen by whether the item is AI-generated. Every row passes its clicked view to the shared
 * listener, which the fragment uses as the balloon anchor.
 */
package com.solsaria.ui.details.amenities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.databinding.ItemAmenitiesBinding
import com.valsarex.system.ui.recycler.DiffCallbackForListItem
import app.extensions.setImageTint

class AmenitiesAdapter(
    private val itemClickListener: (View) -> Unit,
) : RecyclerView.Adapter<AmenitiesAdapter.ViewHolder>() {

    private val items: ArrayList<AmenitiesItem> = ArrayList()

    class ViewHolder(
        private val binding: ItemAmenitiesBinding,
        private val itemClickListener: (View) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AmenitiesItem) {
            val res = itemView.resources
            binding.icon.setImageResource(amenityIconRes(item.id))
            binding.labelText.setText(item.name)
            itemView.setOnClickListener { itemClickListener(it) }

            // AI-generated items use the magic color for both text and icon and all others use
            // flame, so rebinding a recycled holder always resets both.
            if (item.aiGenerated) {
                val color = ResourcesCompat.getColor(res, R.color.magic, null)
                binding.labelText.setTextColor(color)
                binding.icon.setImageTint(R.color.magic)
            } else {
                val color = ResourcesCompat.getColor(res, R.color.flame, null)
                binding.labelText.setTextColor(color)
                binding.icon.setImageTint(R.color.flame)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding =
            ItemAmenitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding, itemClickListener)
    }

    fun submitItems(list: List<AmenitiesItem>) {
        // Copies the current contents before clearing, because items is changed in place and the
        // diff needs the old rows to compare against.
        val oldList = items.toList()
        items.clear()
        items.addAll(list)
        // The refilled list is passed first and the snapshot second.
        val diffCallback = DiffCallbackForListItem(items, oldList)
        // Move detection is off, so reordered items appear as removals and insertions.
        val diff = DiffUtil.calculateDiff(diffCallback, false)
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
