/*
 * Turns UnitSerpItem rows into unit cards: onCreateViewHolder inflates the card binding and gives
 * the holder the localizer and regional settings, and onBindViewHolder hands each item and the
 * click callback to ViewHolder.bind. On each call bind sets the click listener, the image, the
 * price text and the short-info visibility, so a recycled holder does not keep the previous row's
 * values.
 */
package com.solsaria.ui.search.list.recyclerview.units

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import listitem.ListItem

import com.solsaria.R
import com.solsaria.databinding.ItemSerpCardUnitBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.entity.DisplayPriceDetails
import com.solsaria.utilities.coil.loadRoundedImage
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

import app.errorlog.setVisible

class UnitSerpItemDelegate(
    private val uiLocalizer: UiLocalizer,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val itemClickListener: (Long, Long) -> Unit
) : ListItemAdapterDelegate<UnitSerpItem, UnitSerpItemDelegate.ViewHolder>() {

    /**
     * Returning true asks RecyclerView to reuse the holder even when its view still has transient
     * state, rather than discarding it.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean {
        return item is UnitSerpItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemSerpCardUnitBinding
                .inflate(LayoutInflater.from(parent.context), parent, false),
            uiLocalizer,
            regionalSettingsHolder
        )
    }

    override fun onBindViewHolder(
        item: UnitSerpItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any?>
    ) {
        // Payloads are ignored, so every bind is a full rebind.
        viewHolder.bind(item, itemClickListener)

    }

    class ViewHolder(
        private val binding: ItemSerpCardUnitBinding,
        private val uiLocalizer: UiLocalizer,
        private val regionalSettingsHolder: RegionalSettingsHolder
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private fun handleItemClick(
            itemClickListener: (Long, Long) -> Unit,
            item: UnitSerpItem,
            view: View
        ){
            // A unit without a project reports 0 as its project id, so the listener receives (0,
            // unitId).
            val projectId = item.unit.projectId ?: 0L
            itemClickListener.invoke(projectId, item.unit.id)
        }

        fun bind(item: UnitSerpItem, itemClickListener: (Long, Long) -> Unit): ViewHolder {
            val res = itemView.context.resources
            binding.card.setOnClickListener {
                handleItemClick(itemClickListener, item, it)
            }
            // Uses the first image URL only, or null when the list is null or empty.
            binding.locationImage.loadRoundedImage(item.unit.imageUrlList?.firstOrNull())
            // A hidden price shows the localized price-on-request string, an amount is formatted
            // with its own currency, and a ready-made string is shown unchanged.
            binding.titleText.text = when (item.unit.displayPrice) {
                is DisplayPriceDetails.Hidden -> {
                    res.getString(R.string.price_on_request)
                }
                is DisplayPriceDetails.PriceAmount -> {
                    item.unit.displayPrice.mainPrice.let {
                        // The amount is converted through its printed text, so the BigDecimal
                        // keeps exactly the digits it prints as, for example 1500.5 stays 1500.5.
                        uiLocalizer.formatCurrency(
                            it.amount.toString().toBigDecimal(),
                            it.currency
                        )
                    }
                }
                is DisplayPriceDetails.PriceString -> {
                    item.unit.displayPrice.priceString
                }
            }

            val shortInfo = item.unit.shortInfo
            // Only a null or empty string hides the line; a string of spaces still counts as
            // visible.
            val isShortInfoVisible =
                shortInfo?.unitSerpInfoString != null && shortInfo.unitSerpInfoString.isNotEmpty()
            binding.shortInfo.setVisible(isShortInfoVisible)
            if (isShortInfoVisible) {
                // The safe call is still needed because the compiler cannot tie the separate
                // visibility flag to shortInfo being non-null.
                binding.shortInfo.text = shortInfo?.unitSerpInfoString
            }
            return this
        }
    }

    companion object {
        const val ITEM_SPACING_DP = 8
    }
}
