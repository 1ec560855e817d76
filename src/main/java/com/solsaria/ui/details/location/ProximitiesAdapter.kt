/*
 * Shows a listing's nearby places in a RecyclerView, one row with an icon and a name per item.
 * setItems replaces the adapter's own list and sends only the differences to the RecyclerView.
 * Each ViewHolder sets the icon and text, then tints both according to whether the item is
 * AI-generated.
 */
package com.solsaria.ui.details.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.databinding.ItemProximitiesBinding
import com.valsarex.system.ui.recycler.DiffCallbackForListItem
import app.extensions.setImageTint

/**
 * The click listener is not bound per row; the same lambda is handed to every ViewHolder.
 */
class ProximitiesAdapter(private val itemClickListener: (View) -> Unit) :
    RecyclerView.Adapter<ProximitiesAdapter.ViewHolder>() {

    /**
     * The adapter owns this list. It changes only through setItems, so the DiffUtil update always
     * matches its contents.
     */
    private val items = mutableListOf<ProximityItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemProximitiesBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding, itemClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    class ViewHolder(private val binding: ItemProximitiesBinding,
        private val itemClickListener: (View) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProximityItem) {
            val resources = itemView.resources

            with(binding.icon) {
                // The icon resource is chosen from the item's id, not its name.
                setImageResource(getProximityIconRes(item.id))
            }

            with(binding.text) {
                text = item.name
            }

            // Both branches set the colours because holders are reused. Without the else branch, a
            // row once bound to an AI item would keep its colour.
            if (item.isAiGenerated) {
                val secondTextColor = ResourcesCompat.getColor(resources, R.color.ai_content_stroke, null)
                binding.text.setTextColor(secondTextColor)
                binding.icon.setImageTint(R.color.ai_content_stroke)
            }
            else {
                val secondTextColor = ResourcesCompat.getColor(resources, R.color.burnt_light_orange, null)
                binding.text.setTextColor(secondTextColor)
                binding.icon.setImageTint(R.color.burnt_light_orange)
            }
        }
    }

    fun setItems(list: List<ProximityItem>) {
        // The old contents are copied before clearing, because the diff needs both lists.
        val oldItems = items.toList()
        items.clear()
        items.addAll(list)
        // Move detection is off. Reordered items show up as removals and insertions: changing [a,
        // b] to [b, a] is not reported as a move.
        DiffUtil.calculateDiff(DiffCallbackForListItem(items, oldItems), false)
            .dispatchUpdatesTo(this)
    }
}
