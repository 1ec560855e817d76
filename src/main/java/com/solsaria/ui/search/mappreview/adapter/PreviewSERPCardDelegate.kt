/*
 * Binds MapPreviewListItem rows to map preview cards: the delegate claims items of that type and
 * inflates a ViewHolder. On every bind the holder loads the photo, formats the price, switches
 * between the project title and short info, and rewires the card and favorite click callbacks.
 * Both callbacks come from the delegate's constructor and receive the item's listingId. A card
 * click also passes isProject, and a favorite click passes listingClass plus the bound isFavorite.
 */
package com.solsaria.ui.search.mappreview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.ItemSerpCardMapPreviewBinding
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.utilities.coil.loadListingPreview
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import app.errorlog.ViewUtils
import java.math.BigDecimal

class PreviewSERPCardDelegate(
    private val uiLocalizer: UiLocalizer,
    private val favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    private val clickListener: (Long, Boolean) -> Unit,
) : ListItemAdapterDelegate<MapPreviewListItem, PreviewSERPCardDelegate.ViewHolder>() {
    /**
     * Returning true asks RecyclerView to reuse the holder even when its view still has transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean {
        return item is MapPreviewListItem
    }

    override fun onBindViewHolder(
        item: MapPreviewListItem,
        viewHolder: ViewHolder,
        payloads: List<Any>,
    ) {
        viewHolder.bind(
            item = item,
            favClickListener = favClickListener,
            clickListener = clickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent, uiLocalizer)
    }

    class ViewHolder(
        private val binding: ItemSerpCardMapPreviewBinding,
        private val uiLocalizer: UiLocalizer
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: MapPreviewListItem,
            favClickListener: (ListingIdWithClass, Boolean) -> Unit,
            clickListener: (Long, Boolean) -> Unit,
        ): ViewHolder {
            binding.logo.loadListingPreview(item.photoUrl)

            // PriceAmount picks rentPrice for Rent listings and mainPrice otherwise. A non-null,
            // nonzero maxAmount gives a range, so amount 1000 with maxAmount 1500 shows both
            // formatted values joined by " - "; otherwise the single amount shows, and a null
            // rentPrice falls back to mainPrice.
            val price = when (val priceData = item.displayPrice) {
                is DisplayPriceSerp.PriceAmount -> {
                    val itemPrice = if (item.transactionType == TransactionType.Rent) {
                        priceData.rentPrice
                    } else {
                        priceData.mainPrice
                    }
                    if (itemPrice?.maxAmount != null && itemPrice.maxAmount != 0F) {
                        // Amounts pass through their Float string into BigDecimal, so 0.1F becomes
                        // 0.1 rather than its longer exact binary value.
                        uiLocalizer.formatCurrency(
                            BigDecimal(itemPrice.amount.toString()),
                            itemPrice.currency
                        ) + " - " + uiLocalizer.formatCurrency(
                            BigDecimal(itemPrice.maxAmount?.toString() ?: 0F.toString()),
                            itemPrice.currency
                        )
                    } else itemPrice?.let { price ->
                        uiLocalizer.formatCurrency(
                            amount = BigDecimal(price.amount.toString()),
                            currencyCode = price.currency
                        )
                    } ?: uiLocalizer.formatCurrency(
                        amount = BigDecimal(priceData.mainPrice.amount.toString()),
                        currencyCode = priceData.mainPrice.currency
                    )
                }

                is DisplayPriceSerp.PriceString -> priceData.priceString
                // Hidden prices show a localized placeholder from resources.
                DisplayPriceSerp.Hidden -> itemView.context.resources.getString(R.string.hidden_price)
            }

            binding.addressText.text = price


            // Project listings show newDevTitleText in place of shortInfo, and other listings show
            // the reverse.
            ViewUtils.setVisible(binding.newDevTitleText, item.isProject)
            ViewUtils.setVisible(binding.shortInfo, !item.isProject)


            // Without a title the location shows, which is an empty string unless the item was
            // given one.
            binding.titleText.text = item.title
                ?: item.location

            binding.shortInfo.text = item.shortInfo

            // Listeners are set again on every bind so a recycled holder reports the item it now
            // shows, not an earlier one.
            itemView.setOnClickListener {
                onCardClick(clickListener, item, it)
            }

            // The icon reflects isFavorite as bound; the favorite click handler below only reports
            // the click and does not change it.
            binding.mapImage.setImageResource(
                if (item.isFavorite) R.drawable.ic_glass_fav_orange else R.drawable.ic_glass_fav
            )

            binding.mapImage.setOnClickListener {
                onFavClick(favClickListener, item, it)
            }


            return this
        }

        companion object {

            fun create(parent: ViewGroup, uiLocalizer: UiLocalizer): ViewHolder {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                val binding = ItemSerpCardMapPreviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return ViewHolder(binding, uiLocalizer)
            }

            private fun onCardClick(
                function: (Long, Boolean) -> Unit,
                item: MapPreviewListItem,
                view: View
            ) {
                function(
                    item.listingId,
                    item.isProject
                )
            }

            private fun onFavClick(
                function: (ListingIdWithClass, Boolean) -> Unit,
                item: MapPreviewListItem,
                view: View
            ) {
                // Passes the isFavorite value held by the bound item, and listingClass may be
                // null.
                function(
                    ListingIdWithClass(
                        listingId = item.listingId,
                        listingClass = item.listingClass
                    ),
                    item.isFavorite
                )
            }
        }
    }
}
