/*
 * Renders StepsInfoItem rows. The delegate claims any StepsInfoItem, inflates the steps layout and
 * on every bind calls ViewHolder.bind, ignoring payloads. Bind shows the title only when it is not
 * blank, then either loads the logo through loadRawImage or clears the image, and writes both card
 * texts. Unlike TopInfoItemDelegate, the logo view's visibility is never changed here; a blank
 * logo leaves an empty view in place.
 */
package com.solsaria.features.sell.landing.contentRecycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import app.errorlog.setVisible
import com.solsaria.databinding.ItemSellLandingStepsBinding
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadRawImage
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class StepsInfoItemDelegate : ListItemAdapterDelegate<StepsInfoItem, StepsInfoItemDelegate.ViewHolder>() {


    override fun isForViewType(item: ListItem, list: List<ListItem>, position: Int): Boolean = item is StepsInfoItem

    /**
     * Returning true asks RecyclerView to recycle this holder even when its views report transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    override fun onBindViewHolder(
        item: StepsInfoItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent)
    }

    companion object

    class ViewHolder(private val binding: ItemSellLandingStepsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StepsInfoItem) : ViewHolder {
            // Setting visibility in both branches resets a recycled holder that showed a title for
            // an earlier row.
            if (item.title.isNotBlank()) {
                binding.title.text = item.title
                binding.title.setVisible(true)
            } else binding.title.setVisible(false)

            // Both card texts are always written. The logo is loaded only when it is not blank;
            // with a blank logo, the logo view is cleared and an earlier load disposed.
            if (item.logo.isNotBlank()) {
                binding.logo.loadRawImage(item.logo)
            } else binding.logo.clearImage()
            // cardTitle fills the view named subtitleText and cardText fills titleText.
            binding.subtitleText.text = item.cardTitle
            binding.titleText.text = item.cardText
            return this


        }


        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                return ViewHolder(ItemSellLandingStepsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }


    }
}
