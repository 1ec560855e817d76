/*
 * Shows a list of view, landscape and orientation items as rows of icon and text, keeping its own
 * copy of the items. setItems replaces that copy and lets DiffUtil work out the row changes. Each
 * ViewHolder chooses the row's text from whichever parts of the item are set, lets a non-blank
 * orientation override the text and icon, and tints both according to isAiGenerated.
 */
package com.solsaria.ui.details.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import args.getFormattedString
import app.extensions.setImageTint
import com.solsaria.R
import com.solsaria.databinding.ItemProximitiesBinding
import com.valsarex.system.ui.recycler.DiffCallbackForListItem

class ViewLandsAdapter(
    private val itemClickListener: (View) -> Unit
) : RecyclerView.Adapter<ViewLandsAdapter.ViewHolder>() {

    /**
     * Changed only by setItems, and read by position in onBindViewHolder and getItemCount.
     */
    private val data = mutableListOf<ViewLandItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemProximitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    fun setItems(list: List<ViewLandItem>) {
        // The snapshot is needed because data is cleared next; without a copy, the old and new
        // lists would be the same object and the diff would find no changes.
        val oldList = data.toList()
        data.clear()
        data.addAll(list)

        // The new list is passed first and the old list second; false turns off move detection, so
        // moved items are reported as removes and inserts.
        DiffUtil.calculateDiff(
            DiffCallbackForListItem(data, oldList),
            false
        ).dispatchUpdatesTo(this)
    }

    class ViewHolder(
        private val binding: ItemProximitiesBinding,
        private val itemClickListener: (View) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewLandItem: ViewLandItem) {
            binding.icon.setImageResource(getViewIconRes(viewLandItem.landscape?.first.orEmpty()))

            itemView.resources.run {
                val type = viewLandItem.view?.second
                val subType = viewLandItem.landscape?.second?.lowercase()

                // The text has three cases: a view type with a non-blank landscape gives type plus
                // the lowercased subtype; a view type alone gives just the type; no view type
                // falls back to the subtype, or an empty string.
                if (type != null && viewLandItem.landscape?.second?.isNotBlank() == true) {
                    binding.text.text = getFormattedString(R.string.templateDetailsViewLandscapeWithDesc, type, subType.orEmpty())
                } else if (type != null) {
                    binding.text.text = getFormattedString(R.string.templateDetailsViewLandscape, type)
                } else {
                    binding.text.text = getFormattedString(R.string.layoutProximities_landscapeWithoutView, subType.orEmpty())
                }

                // A non-blank orientation replaces both the icon and the text chosen above.
                viewLandItem.orientation?.second?.takeIf { it.isNotBlank() }?.let { orientation ->
                    binding.icon.setImageResource(R.drawable.ic_ios_outline_phone_portrait_tilt_arrow)
                    binding.text.text = getFormattedString(R.string.layoutProximities_orientation, orientation)
                }

                // Both branches set the color and tint because recycled holders would otherwise
                // keep the previous item's styling.
                if (viewLandItem.isAiGenerated) {
                    binding.text.setTextColor(ResourcesCompat.getColor(this, R.color.highlight_5, null))
                    binding.icon.setImageTint(R.color.highlight_5)
                } else {
                    binding.text.setTextColor(ResourcesCompat.getColor(this, R.color.text_primary, null))
                    binding.icon.setImageTint(R.color.text_primary)
                }

            }
        }
    }
}
