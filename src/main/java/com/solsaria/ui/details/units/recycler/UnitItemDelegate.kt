/*
 * Renders UnitListItem rows in a RecyclerView through an adapter delegate. isForViewType claims
 * each UnitListItem, onCreateViewHolder inflates the row layout and wraps it with the localizer
 * and regional settings, and onBindViewHolder passes each item and the click callbacks to
 * ViewHolder.bind. Bind fills the image, reference title, price text and short info, and hides the
 * views whose data is missing. Card taps always report the unit id to itemClickListener, while the
 * contact button appears and reports the id only when a contactClickListener was given.
 */
package com.solsaria.ui.details.units.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.databinding.ItemDetailsUnitBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.entity.DisplayPriceDetails
import com.solsaria.utilities.coil.loadRoundedImage
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import listitem.ListItem
import app.errorlog.setVisible

class UnitItemDelegate(
    private val uiLocalizer: UiLocalizer,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val itemClickListener: (id: Long) -> Unit,
    private val contactClickListener: ((id: Long) -> Unit)? = null,
) : ListItemAdapterDelegate<UnitListItem, UnitItemDelegate.ViewHolder>() {

    /**
     * Returning true lets RecyclerView recycle this holder even when its view reports transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true

    /**
     * The match is by type only, so the list and the position are not consulted.
     */
    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean {
        return item is UnitListItem
    }

    override fun onBindViewHolder(
        item: UnitListItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind, partial or not, redraws the whole row.
        viewHolder.bind(item, itemClickListener, contactClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ItemDetailsUnitBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                ViewHolder(it, uiLocalizer, regionalSettingsHolder)
            }
    }

    class ViewHolder(
        private val binding: ItemDetailsUnitBinding,
        private val uiLocalizer: UiLocalizer,
        private val regionalSettingsHolder: RegionalSettingsHolder,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: UnitListItem,
            itemClickListener: (id: Long) -> Unit,
            contactClickListener: ((id: Long) -> Unit)?,
        ): ViewHolder {
            val resources = itemView.context.resources
            // The listener is set again on each bind because holders are reused, so the closure
            // must capture the current unit id.
            binding.cardView.setOnClickListener { itemClickListener(item.unit.id) }

            binding.contactButton.setVisible(contactClickListener != null)
            contactClickListener?.let { listener ->
                binding.contactButton.setOnClickListener { listener(item.unit.id) }
            }

            binding.locationImage.loadRoundedImage(item.unit.imageUrlList?.firstOrNull())
            binding.title.apply {
                // A null reference gives empty text and a hidden title; a blank reference such as
                // "  " is set as text but still hidden.
                text = item.unit.reference ?: ""
                setVisible(!item.unit.reference.isNullOrBlank())
            }

            // An amount is formatted by uiLocalizer with its currency, a price string is shown as
            // given, and Hidden shows the price_on_request resource.
            binding.titleText.text = when (val price = item.unit.displayPrice) {
                is DisplayPriceDetails.PriceAmount -> uiLocalizer
                    .formatCurrency(price.mainPrice.amount.toBigDecimal(), price.mainPrice.currency)
                is DisplayPriceDetails.PriceString -> price.priceString
                is DisplayPriceDetails.Hidden -> resources.getString(R.string.price_on_request)
            }
            // A null shortInfo or an empty info string hides the view; the text is written only
            // when non-empty.
            item.unit.shortInfo?.let { shortInfo ->
                val hasText = shortInfo.infoString.isNotEmpty()
                binding.shortInfo.setVisible(hasText)
                if (hasText) binding.shortInfo.text = shortInfo.infoString
            } ?: binding.shortInfo.setVisible(false)
            return this
        }
    }

    companion object
}
