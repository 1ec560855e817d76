/*
 * Binds search-result listing cards in a RecyclerView. The delegate claims SERPCardBasicItem rows,
 * builds holders that each contain a horizontal image gallery snapping one page at a time, and
 * passes its click callbacks into every bind. ViewHolder.bind fills in the price, any price change
 * with a struck-through old price, the title, address, favorite star, age text, a debug overlay
 * and a "missing features" line whose trailing label is a clickable span. Because holders are
 * reused across listings, bind explicitly shows or hides each optional view and resets colors and
 * listeners every time. Project listings get no card click, no contact button and a different
 * foreground tint.
 */
package com.solsaria.ui.search.list.recyclerview.md

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.databinding.ItemCardBasicMdBinding
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.SerpListingItemUI
import com.solsaria.ui.search.list.recyclerview.gallery.GalleryAdapter
import com.solsaria.ui.search.list.recyclerview.items.SERPCardBasicItem
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import app.extensions.ThrowableUtils
import args.getFormattedString
import listitem.ListItem
import app.errorlog.setVisible
import java.util.concurrent.TimeUnit

/**
 * The constructor lambdas are the only way user actions leave the card. Favorite gets the listing
 * id with its class plus the current favorite state. Contact and card clicks get the listing id.
 * The filter toggle gets the three missing-feature lists.
 */
class SERPCardBasicMdDelegate(
    private val debug: DebugSettingsHolder,
    private val uiLocalizer: UiLocalizer,
    private val favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    private val contactFormClickListener: (Long) -> Unit,
    private val clickListener: (Long) -> Unit,
    private val toggleFiltersClick: (
        missingAmenities: List<RepoValue>,
        missingViews: List<RepoValue>,
        missingViewTypes: List<RepoValue>
    ) -> Unit
) : ListItemAdapterDelegate<SERPCardBasicItem, SERPCardBasicMdDelegate.ViewHolder>() {

    /**
     * One pool is shared by the galleries of every holder this delegate creates, so image views
     * scrolled away in one card can be reused by another card's gallery instead of each gallery
     * keeping its own.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Matches on the item's type alone; the list and position are not consulted.
     */
    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean {
        return item is SERPCardBasicItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent, debug, uiLocalizer, recycledViewPool)
    }

    /**
     * Payloads are ignored, so a partial update still rebinds the whole card.
     */
    override fun onBindViewHolder(
        item: SERPCardBasicItem,
        viewHolder: ViewHolder,
        payloads: List<Any?>
    ) {
        viewHolder.bind(item, favClickListener, contactFormClickListener, clickListener, toggleFiltersClick)
    }

    /**
     * Returning true tells RecyclerView to recycle the holder even when its view still has
     * transient state; the next bind resets every field it uses anyway.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    /**
     * Stores only the binding, debug settings and localizer. Listeners are not kept in the holder
     * but passed into each bind.
     */
    class ViewHolder(
        private val binding: ItemCardBasicMdBinding,
        private val debugSettings: DebugSettingsHolder,
        private val uiLocalizer: UiLocalizer
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(
                parent: ViewGroup,
                debug: DebugSettingsHolder,
                uiLocalizer: UiLocalizer,
                viewPool: RecyclerView.RecycledViewPool
            ): ViewHolder {
                // Inflated without attaching to the parent, as RecyclerView attaches item views
                // itself.
                val binding = ItemCardBasicMdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The gallery adapter is created once per holder and only given new data in bind,
                // which gets it back by casting the RecyclerView's adapter.
                val galleryAdapter = GalleryAdapter()
                binding.recyclerView.adapter = galleryAdapter
                val layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerView.layoutManager = layoutManager
                binding.recyclerView.setHasFixedSize(true)
                // Uses the delegate-wide pool so gallery item views are shared between cards.
                binding.recyclerView.setRecycledViewPool(viewPool)

                // PagerSnapHelper makes each swipe settle on exactly one image, like a pager.
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(binding.recyclerView)

                // The indicator is bound to the same RecyclerView, so it follows the page the snap
                // helper settles on.
                binding.pagerIndicator.attachToRecyclerView(binding.recyclerView)
                return ViewHolder(binding, debug, uiLocalizer)
            }
        }

        /**
         * Returns the holder itself so the call can be chained.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            listItem: SERPCardBasicItem,
            favClickListener: (ListingIdWithClass, Boolean) -> Unit,
            contactFormClickListener: (Long) -> Unit,
            clickListener: (Long) -> Unit,
            toggleFiltersClick: (
                missingAmenities: List<RepoValue>,
                missingViews: List<RepoValue>,
                missingViewTypes: List<RepoValue>
            ) -> Unit
        ): ViewHolder {
            val context = binding.root.context
            val resources = context.resources

            val listItemUi = listItem.item

            val adapter = binding.recyclerView.adapter as GalleryAdapter
            // A listing without images still gets one gallery page showing the fixed placeholder
            // address, so the gallery and its indicator are never empty.
            val imageUrls = if (listItemUi.imageUrls.isNotEmpty())
                listItemUi.imageUrls
            else
                listOf("http://res.media.example/no-image")
            // Gallery taps reach clickListener only for non-project listings, the same rule as the
            // card click.
            adapter.setData(imageUrls) {
                onGalleryItemClick(listItemUi, clickListener, it)
            }

            setVisible(binding.contactButton, !listItemUi.source.isProjectListing)

            val displayPrice = listItemUi.displayPrice
            // One branch per price kind: hidden prices show a contact prompt, amounts are
            // formatted with their currency, and ready-made strings are shown as they are.
            val priceText = when (displayPrice) {
                is DisplayPriceSerp.Hidden -> resources.getString(R.string.ContactForPrice)
                is DisplayPriceSerp.PriceAmount ->
                    uiLocalizer.formatCurrency(
                        displayPrice.mainPrice.amount.toBigDecimal(), displayPrice.mainPrice.currency
                    )
                is DisplayPriceSerp.PriceString -> displayPrice.priceString
            }
            binding.priceText.text = priceText

            setVisible(binding.tvIsNew, listItemUi.isNew)
            binding.tvIsNew.text = resources.getString(R.string.New)

            // With no change the price keeps its normal color, since a recycled holder may carry a
            // drop color.
            setVisible(binding.priceChangeText, false)
            setVisible(binding.oldPrice, false)
            binding.priceText.setTextColor(ResourcesCompat.getColor(itemView.context.resources, R.color.price_text, null))
            if (displayPrice is DisplayPriceSerp.PriceAmount) {
                val priceChange = displayPrice.priceChange
                if (priceChange != null) {
                    setVisible(binding.priceChangeText, true)
                    setVisible(binding.oldPrice, true)

                    // isDropped is nullable, and only an explicit true counts as a drop, so null
                    // takes the jump string, a plus sign and the primary text color.
                    val stringRes = if (priceChange.isDropped == true) R.string.PriceDrp else R.string.PriceJmp
                    binding.tvIsNew.text = resources.getString(stringRes)

                    // The change amount is formatted with formatAmount, while the main and old
                    // prices use formatCurrency.
                    val priceStr = uiLocalizer.formatAmount(priceChange.amount.toBigDecimal(), priceChange.currency)
                    binding.priceChangeText.text = if (priceChange.isDropped == true) "-$priceStr" else "+$priceStr"

                    @SuppressLint("UseCompatLoadingForColorStateLists") val color = if (priceChange.isDropped == true)
                        ResourcesCompat.getColor(itemView.context.resources, R.color.price_drop, null)
                    else
                        ResourcesCompat.getColor(itemView.context.resources, R.color.primary_text, null)
                    binding.priceChangeText.setTextColor(color)
                    binding.priceText.setTextColor(color)

                    // The old price is derived from the current one. For a drop of 50 from a
                    // current 450 the old price is 500; for a jump of 50 to 450 it is 400.
                    val oldPrice = if (priceChange.isDropped == true)
                        (displayPrice.mainPrice.amount + priceChange.amount).toBigDecimal()
                    else
                        (displayPrice.mainPrice.amount - priceChange.amount).toBigDecimal()
                    binding.oldPrice.text =
                        uiLocalizer.formatCurrency(oldPrice, priceChange.currency)
                    // The strike-through flag is OR-ed into the existing paint flags. It is not
                    // cleared on later binds, and the view is hidden whenever there is no price
                    // change.
                    binding.oldPrice.paintFlags = (binding.oldPrice.paintFlags
                            or Paint.STRIKE_THRU_TEXT_FLAG)
                }
            }

            // A missing title hides the view and clears its text, so a recycled holder does not
            // keep the previous listing's title.
            if (listItemUi.title != null) {
                setVisible(binding.title, true)
                binding.title.text = listItemUi.title
            } else {
                setVisible(binding.title, false)
                binding.title.text = ""
            }

            binding.titleText.text = listItemUi.address
            binding.footerText.text = listItemUi.shortInfo

            // Project listings clear the card listener so a recycled holder does not keep the
            // previous listing's click.
            if (!listItemUi.source.isProjectListing)
                itemView.setOnClickListener { onRootClick(clickListener, listItemUi, it) }
            else
                itemView.setOnClickListener(null)
            // The contact listener is set even when the button is hidden for project listings.
            binding.contactButton.setOnClickListener {
                onContactButtonClick(contactFormClickListener, listItemUi, it)
            }

            // The star reflects the favorite state at bind time and changes only when the card is
            // bound again.
            val icon = if (listItemUi.isFavorite)
                R.drawable.ic_star_md_24
            else
                R.drawable.ic_star_border_md_24
            binding.iconImage.setImageResource(icon)
            binding.iconImage.setOnClickListener {
                onFavButtonClick(favClickListener, listItemUi, it)
            }

            // The debug overlay appears only in debug builds with the serpShowIds setting on.
            // Otherwise it is hidden so recycled holders don't show it.
            if (ThrowableUtils.isDebugBuild() && debugSettings.serpShowIds) {
                setVisible(binding.frameDebugListingId, true)

                // Publication date and duration are appended raw to the overlay, after the id, the
                // category name with its id, and the card type.
                val publishTime = listItemUi.source.publicationDate
                val publishDuration = listItemUi.source.publicationDuration
                val debugInfo = "pub:$publishTime\npubDur:$publishDuration"
                binding.subtitleText.text = "${listItemUi.listingId}" +
                        "\n${listItemUi.category.name} (${listItemUi.category.id})" +
                        "\nBasic:md" +
                        "\n$debugInfo"
            } else
                setVisible(binding.frameDebugListingId, false)

            val missingAmenities = listItemUi.missingAmenities
            val missingViews = listItemUi.missingViews
            val missingViewTypes = listItemUi.missingViewTypes

            // Amenities contribute their names, but each missing view type adds the same generic
            // MissingViewType string. Two missing view types therefore show that label twice.
            val missingAmenitiesStr = (missingAmenities?.map { it.name } ?: emptyList()) +
                    (missingViewTypes?.map { resources.getString(R.string.MissingViewType) }
                        ?: emptyList())
            // Each missing view is inserted into the MissingView format string by its name.
            val missingViewsStr = missingViews?.map {
                getFormattedString(resources, R.string.MissingView, it.name)
            }?.map { it } ?: emptyList()
            // The final order is amenities, then view types, then views.
            val missingItemsStr = missingAmenitiesStr + missingViewsStr
            // Visibility is decided from the raw lists, so an empty list counts the same as null.
            val isAnyMissing = (!missingAmenities.isNullOrEmpty())
                    || (!missingViews.isNullOrEmpty())
                    || (!missingViewTypes.isNullOrEmpty())

            setVisible(binding.missingFeaturesLine, isAnyMissing)
            if (isAnyMissing) {
                val missingLabel = resources.getString(R.string.Missing) + ":"
                val missingItems = missingItemsStr.joinToString(", ")
                val hideLabel = resources.getString(R.string.Hide)
                // The text is laid out as label, space, items, space, Hide label, and the span
                // offsets below rely on exactly this shape.
                val missingStr = "$missingLabel $missingItems $hideLabel"

                // Example: for "Missing:" (8 chars) and "Pool, Gym" (9 chars), the text is 23
                // characters. Strike and color cover indices 9 to 18. The click span covers 18 to
                // 23, which includes the space before the Hide label.
                val missingText = SpannableString(missingStr)
                val colorSpan =
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.primary_text
                        )
                    )
                // The missing items are struck out, the trailing label toggles the filters
                missingText.setSpan(
                    StrikethroughSpan(),
                    missingLabel.length + 1,
                    missingLabel.length + missingItems.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                missingText.setSpan(
                    colorSpan,
                    missingLabel.length + 1,
                    missingLabel.length + missingItems.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The span keeps the holder only to read its current context when picking the link
                // color.
                val clickSpan = FiltersClickSpan(toggleFiltersClick, listItemUi, this)
                missingText.setSpan(
                    clickSpan,
                    missingLabel.length + missingItems.length + 1,
                    missingStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // When nothing is missing this text is left as it was, but the line is hidden
                // above.
                binding.missingFeaturesLine.text = missingText
                // LinkMovementMethod is what makes the ClickableSpan respond to taps. The
                // transparent highlight stops a colored box from appearing on press.
                binding.missingFeaturesLine.movementMethod = LinkMovementMethod.getInstance()
                binding.missingFeaturesLine.highlightColor = Color.TRANSPARENT
            }

            val timeAgo = listItemUi.timeAgo
            if (timeAgo != null) {
                setVisible(binding.tvTimeAgo, true)
                // The Int conversion of count picks the plural form and the original count is the
                // format argument. For example, 1 selects the singular form and 5 the plural in
                // English.
                val text = when (timeAgo.timeUnit) {
                    TimeUnit.MINUTES -> resources.getQuantityString(
                        R.plurals.TimeAgoMin,
                        timeAgo.count.toInt(),
                        timeAgo.count
                    )
                    TimeUnit.HOURS -> resources.getQuantityString(
                        R.plurals.TimeAgoHour,
                        timeAgo.count.toInt(),
                        timeAgo.count
                    )
                    TimeUnit.DAYS -> resources.getQuantityString(
                        R.plurals.TimeAgoDay,
                        timeAgo.count.toInt(),
                        timeAgo.count
                    )
                    else -> null
                }
                // Units other than minutes, hours and days give null, which shows an empty string
                // while the view stays visible.
                binding.tvTimeAgo.text = text ?: ""
            } else
                setVisible(binding.tvTimeAgo, false)

            // Both branches set the tint so a recycled holder never keeps the other kind's
            // foreground.
            if (listItemUi.source.isProjectListing) {
                val color = ResourcesCompat.getColorStateList(itemView.context.resources, R.color.search_list_item_overlay_color_enabled, null)
                binding.rootCardAlias.setForegroundTintList(color)
            } else {
                val color = ResourcesCompat.getColorStateList(itemView.context.resources, R.color.selector_card_foreground_tint, null)
                binding.rootCardAlias.setForegroundTintList(color)
            }

            return this
        }

        /**
         * Only the listing id is forwarded; the view is not used.
         */
        private fun onContactButtonClick(
            contactFormClickListener: (Long) -> Unit,
            listItem: SerpListingItemUI,
            view: View
        ) {
            contactFormClickListener(listItem.listingId)
        }

        /**
         * Passes the favorite state shown at bind time rather than a toggled value.
         */
        private fun onFavButtonClick(
            clickListener: (ListingIdWithClass, Boolean) -> Unit,
            listItem: SerpListingItemUI,
            view: View
        ) {
            clickListener(
                ListingIdWithClass(listItem.listingId, listItem.listingClass),
                listItem.isFavorite
            )
        }

        /**
         * The tapped position is not used, so any image opens the same listing, and project
         * listings ignore the tap.
         */
        private fun onGalleryItemClick(
            listItem: SerpListingItemUI,
            rootClickListener: (Long) -> Unit,
            position: Int
        ) {
            if (!listItem.source.isProjectListing)
                rootClickListener(listItem.listingId)
        }

        /**
         * Project listings never reach here, because bind sets no card listener for them.
         */
        private fun onRootClick(
            rootClickListener: (Long) -> Unit,
            listItem: SerpListingItemUI,
            view: View
        ) = rootClickListener(listItem.listingId)

        /**
         * Makes the trailing Hide label clickable and keeps the data of the listing it was built
         * for.
         */
        private class FiltersClickSpan(
            private val toggleFiltersClick: (
                missingAmenities: List<RepoValue>,
                missingViews: List<RepoValue>,
                missingViewTypes: List<RepoValue>
            ) -> Unit,
            private val listItemUi: SerpListingItemUI,
            private val holder: ViewHolder
        ) : ClickableSpan() {
            // Null lists are sent as empty lists, so the callback always gets three non-null
            // lists.
            override fun onClick(widget: View) {
                toggleFiltersClick(
                    listItemUi.missingAmenities ?: emptyList(),
                    listItemUi.missingViews ?: emptyList(),
                    listItemUi.missingViewTypes ?: emptyList()
                )
            }

            // Draws the label bold, without underline, in the link color. The color is resolved
            // from the holder's current context each time the text is drawn.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                val color = R.color.selector_link
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(holder.itemView.context, color)
                ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
            }
        }
    }
}
