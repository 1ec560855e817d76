/*
 * Renders one premium listing card in a search-results RecyclerView. The delegate claims
 * SERPCardPremiumItem rows, creates holders through ViewHolder.create and passes each bind to
 * ViewHolder.bind together with the click callbacks it was built with. Each holder owns a
 * horizontal photo gallery that snaps one photo at a time and drives a page indicator, and all
 * galleries made by one delegate share a single pool of recycled photo views. Because holders are
 * reused across rows, bind resets the view states it touches before applying the current listing,
 * so most labels, colours and click handlers from an earlier row do not carry over.
 */
package com.solsaria.ui.search.list.recyclerview.xs

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import args.getFormattedString
import app.errorlog.ViewUtils
import app.extensions.ThrowableUtils
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.ItemCardPremiumXsBinding
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.SerpListingItemUI
import com.solsaria.ui.search.list.recyclerview.gallery.GalleryAdapter
import com.solsaria.ui.search.list.recyclerview.items.SERPCardPremiumItem
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadImageWithMode
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Holds the callbacks that bound cards forward taps to: the listing id for card, gallery and
 * contact taps, the id with its class plus the current favorite flag for the heart, and the three
 * missing-criteria lists for the filter link.
 */
class SERPCardPremiumXsDelegate(
    private val debug: DebugSettingsHolder,
    private val uiLocalizer: UiLocalizer,
    private val favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    private val contactFormClickListener: (Long) -> Unit,
    private val clickListener: (Long) -> Unit,
    private val toggleFiltersClick: (missingAmenities: List<RepoValue>, missingViews: List<RepoValue>, missingViewTypes: List<RepoValue>) -> Unit
) : ListItemAdapterDelegate<SERPCardPremiumItem, SERPCardPremiumXsDelegate.ViewHolder>() {
    /**
     * Shared by every gallery RecyclerView created in onCreateViewHolder, so photo item views
     * scrolled off one card can be reused by another card's gallery instead of being inflated
     * again.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean = item is SERPCardPremiumItem

    /**
     * Returning true tells RecyclerView to recycle the holder even when its view still reports
     * transient state, rather than discarding it.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    /**
     * Payloads are ignored, so every bind, partial or full, redraws the whole card.
     */
    override fun onBindViewHolder(
        item: SERPCardPremiumItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(
            listItem = item,
            favClickListener = favClickListener,
            conractFormClickListener = contactFormClickListener,
            clickListener = clickListener,
            toggleFiltersClick = toggleFiltersClick
        )
    }

    /**
     * Each new holder gets the delegate's debug settings, localizer and shared pool; the click
     * callbacks are supplied later, on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder.create(parent, debug, uiLocalizer, recycledViewPool)


    class ViewHolder(
        private val binding: ItemCardPremiumXsBinding,
        private val debugSettings: DebugSettingsHolder,
        private val uiLocalizer: UiLocalizer
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Builds the gallery once per holder: adapter, horizontal layout manager, fixed size,
             * shared pool, page snapping and indicator. bind later only swaps the adapter's data
             * and casts the adapter back to GalleryAdapter, so the adapter set here must stay a
             * GalleryAdapter.
             */
            fun create(
                parent: ViewGroup,
                debug: DebugSettingsHolder,
                uiLocalizer: UiLocalizer,
                viewPool: RecyclerView.RecycledViewPool
            ): ViewHolder {
                val binding = ItemCardPremiumXsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val adapter = GalleryAdapter()
                binding.photosList.adapter = adapter
                val layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                binding.photosList.layoutManager = layoutManager
                binding.photosList.setHasFixedSize(true)
                binding.photosList.setRecycledViewPool(viewPool)
                // Each fling settles on a single photo rather than scrolling freely.
                PagerSnapHelper().attachToRecyclerView(binding.photosList)
                binding.pagerIndicator.attachToRecyclerView(binding.photosList)
                return ViewHolder(binding, debug, uiLocalizer)
            }

            /**
             * The photo index i does not affect the result; a gallery tap opens the listing only
             * when it is not archived, the same rule bind applies to the card itself.
             */
            private fun onGalleryItemClick(ui: SerpListingItemUI, clickListener: (Long) -> Unit, i: Int) {
                if (!ui.source.isArchived) {
                    clickListener.invoke(ui.listingId)
                }
            }

            private fun onCardClick(
                clickListener: (Long) -> Unit,
                ui: SerpListingItemUI,
                it: View
            ) {
                clickListener.invoke(ui.listingId)
            }

            private fun onContactClick(
                clickListener: (Long) -> Unit,
                ui: SerpListingItemUI,
                it: View
            ) {
                clickListener.invoke(ui.listingId)
            }

            /**
             * Passes the favorite flag as it was at bind time, so the callback receives the state
             * before the tap, for example true for a listing currently shown as favorite.
             */
            private fun onFavoriteClick(
                clickListener: (ListingIdWithClass, Boolean) -> Unit,
                ui: SerpListingItemUI,
                it: View
            ) {
                clickListener.invoke(ListingIdWithClass(ui.listingId, ui.listingClass), ui.isFavorite)
            }
        }


        // Returns this so the call can be chained.
        @SuppressLint("SetTextI18n")
        fun bind(
            listItem: SERPCardPremiumItem,
            favClickListener: (ListingIdWithClass, Boolean) -> Unit,
            conractFormClickListener: (Long) -> Unit,
            clickListener: (Long) -> Unit,
            toggleFiltersClick: (missingAmenities: List<RepoValue>, missingViews: List<RepoValue>, missingViewTypes: List<RepoValue>) -> Unit
        ): ViewHolder {
            val r = binding.root.context.resources
            val ui = listItem.item
            (binding.photosList.adapter as GalleryAdapter)
                .setData(
                    urls = if (ui.imageUrls.isEmpty()) {
                        // A single placeholder URL keeps the gallery at one page when the listing
                        // has no photos, so the strip is not left empty.
                        listOf("http://res.images.example/no-image")
                    } else {
                        ui.imageUrls
                    },

                    clickListener = { i ->
                        onGalleryItemClick(ui, clickListener, i)
                    }
                )
            // Archived listings lose the contact button; the same flag also disables card and
            // gallery taps and tints the card near the end of bind.
            ViewUtils.setVisible(binding.contactButton, !ui.source.isArchived)
            val item = ui.displayPrice
            // The price goes into dateText. Amount prices are formatted with their currency from a
            // BigDecimal built from amount.toString(); string prices are shown as given; any other
            // DisplayPriceSerp case shows the price-on-request text.
            val priceText = when (item) {
                is DisplayPriceSerp.PriceAmount -> {
                    uiLocalizer.formatCurrency(BigDecimal(item.mainPrice.amount.toString()), item.mainPrice.currency)
                }
                is DisplayPriceSerp.PriceString -> {
                    item.priceString
                }
                else -> {
                    r.getString(R.string.price_on_request)
                }
            }
            binding.dateText.text = priceText

            ViewUtils.setVisible(binding.tvIsNew, ui.isNew)
            binding.tvIsNew.text = r.getString(R.string.new_listing)
            // No price change shown unless the amount price below carries one.
            binding.dateText.setTextColor(
                ResourcesCompat.getColor(itemView.context.resources, R.color.card_view_date, null)
            )
            // Both price-change views are hidden first, and dateText's colour was reset just
            // above, so a reused holder does not keep them from a previous listing that had a
            // change.
            ViewUtils.setVisible(binding.priceChangeText, false)
            ViewUtils.setVisible(binding.oldPrice, false)
            if(item is DisplayPriceSerp.PriceAmount) {
                val priceDrop = item.priceChange
                if (priceDrop != null) {
                    ViewUtils.setVisible(binding.priceChangeText, true)
                    ViewUtils.setVisible(binding.oldPrice, true)

                    // When a change exists, the tvIsNew text is replaced with reduced or
                    // increased, but its visibility still follows ui.isNew set above. isDropped ==
                    // true treats a null flag as an increase.
                    binding.tvIsNew.text = if(priceDrop.isDropped == true) {
                        r.getString(R.string.price_change_reduced)
                    } else {
                        r.getString(R.string.price_change_increased)
                    }

                    val price = uiLocalizer.formatAmount(BigDecimal(priceDrop.amount.toString()), priceDrop.currency)
                    // Worked example: a drop formatted as 10 shows -10 in material_category_green;
                    // an increase shows +10 in dark_material_500.
                    binding.priceChangeText.text = if(priceDrop.isDropped == true) "-$price" else "+$price"
                    binding.priceChangeText.setTextColor(
                        if(priceDrop.isDropped == true) {
                            ResourcesCompat.getColor(itemView.context.resources, R.color.material_category_green, null)
                        } else {
                            ResourcesCompat.getColor(itemView.context.resources, R.color.dark_material_500, null)
                        }
                    )
                    // The main price takes the same colour as the change text, replacing the
                    // default colour set earlier.
                    binding.dateText.setTextColor(
                        if(priceDrop.isDropped == true) {
                            ResourcesCompat.getColor(itemView.context.resources, R.color.material_category_green, null)
                        } else {
                            ResourcesCompat.getColor(itemView.context.resources, R.color.dark_material_500, null)
                        }
                    )
                    // The previous price is derived from the current price and the size of the change
                    val newPrice = if(priceDrop.isDropped == true) item.mainPrice.amount + priceDrop.amount else item.mainPrice.amount - priceDrop.amount
                    // Example: current amount 90 with a drop of 10 gives 100; current 90 with an
                    // increase of 10 gives 80. The result is formatted with the change's currency,
                    // not the main price's.
                    binding.oldPrice.text = uiLocalizer.formatCurrency(BigDecimal(newPrice.toString()), priceDrop.currency)
                    // The strike-through flag is OR-ed into the existing flags and not cleared
                    // here; when no change exists the view stays hidden instead.
                    binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
            val statusText = ui.title

            // A missing title is cleared as well as hidden so stale text does not stay in the
            // reused view.
            if(statusText != null) {
                ViewUtils.setVisible(binding.title, true)
                binding.title.text = statusText
            } else {
                ViewUtils.setVisible(binding.title, false)
                binding.title.text = ""
            }

            binding.titleText.text = ui.address
            binding.locationText.text = ui.shortInfo
            // Archived cards get a null listener so taps do nothing, and a reused holder cannot
            // keep the previous listing's handler.
            if (!ui.source.isArchived) {
                itemView.setOnClickListener {
                    onCardClick(clickListener, ui, it)
                }
            } else {
                itemView.setOnClickListener(null)
            }

            binding.contactButton.setOnClickListener {
                onContactClick(conractFormClickListener, ui, it)
            }

            // Avatar, name and global logo are hidden on every bind and never shown here; only the
            // agency logo inside agentBlock can appear.
            ViewUtils.setVisible(binding.agentAvatar, false)
            ViewUtils.setVisible(binding.agentName, false)
            ViewUtils.setVisible(binding.globalAgentLogo, false)

            ViewUtils.setVisible(binding.agentBlock, true)
            ViewUtils.setVisible(binding.agencyBottomSpace, true)
            // agentBlock and the bottom space are first made visible, then hidden again when there
            // is no agent block; in that case the logo image is also cleared so an old agency logo
            // is not left in the reused view.
            if (ui.agentBlock != null) {
                ViewUtils.setVisible(binding.agentBlock, true)
                ViewUtils.setVisible(binding.agencyLogo, true)
               binding.agencyLogo.loadImageWithMode(ui.agentBlock.agencyLogoUrl)
            } else {
                binding.agencyLogo.clearImage()
                ViewUtils.setVisible(binding.agencyLogo, false)
                ViewUtils.setVisible(binding.globalAgentLogo, false)
                ViewUtils.setVisible(binding.agentBlock, false)
                ViewUtils.setVisible(binding.agencyBottomSpace, false)
            }

            // The icon reflects ui.isFavorite at bind time; the tap only reports that value
            // through onFavoriteClick.
            val iconRes = if (ui.isFavorite) R.drawable.ic_favorite_white_single else R.drawable.show_favorite
            binding.badgeImage.setImageResource(iconRes)
            binding.badgeImage.setOnClickListener {
                onFavoriteClick(favClickListener, ui, it)
            }
            // Debug overlay with the listing id, category and publication data
            if(ThrowableUtils.isDebugBuild() && debugSettings.serpShowIds) {
                // The debug lines are written into priceText inside the debug frame; when the
                // build or setting does not allow it, the frame is hidden and priceText is left
                // untouched.
                ViewUtils.setVisible(binding.frameDebugListingId, true)
                val pub = ui.source.publicationDate
                val pubDur = ui.source.publicationDuration
                val debugInfo = "pub:$pub\npubDur:$pubDur"
                binding.priceText.text = "${ui.listingId}\n${ui.category.name} (${ui.category.id})\nPremium:sx\n$debugInfo"
            } else {
                ViewUtils.setVisible(binding.frameDebugListingId, false)
            }


            val missingAmenities = ui.missingAmenities
            val missingViews = ui.missingViews
            val missingViewTypes = ui.missingViewTypes
            // Each list may be null; orEmpty treats null as empty, so the line shows only when at
            // least one list has entries.
            val someMissing = missingAmenities.orEmpty().isNotEmpty() ||
                    missingViews.orEmpty().isNotEmpty() ||
                    missingViewTypes.orEmpty().isNotEmpty()
            ViewUtils.setVisible(binding.missingFeaturesLine, someMissing)
            if(someMissing) {
                // Amenities show their names, each missing view type adds the same fixed text
                // once, and each missing view is formatted into the no_x_views string; all are
                // joined with comma and space. Example: amenities Pool and Garden alone give Pool,
                // Garden.
                val missing = (missingAmenities.orEmpty().map { it.name } +
                        missingViewTypes.orEmpty().map { r.getString(R.string.carousell_unique_listing_type_text) } +
                        missingViews.orEmpty().map {
                            getFormattedString(
                                r,
                                R.string.no_x_views,
                                it.name
                            )
                        }).joinToString(", ")

                val missingLabel = "${r.getString(R.string.js_missing_items_label)}:"

                // Missing features are struck through; the trailing text toggles the filters
                val spannable = SpannableString("$missingLabel $missing ${r.getString(R.string.carousell_item_not_matching)}")
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.dark_material_500))

                // Offsets assume the text is label, space, missing list, space, trailing text.
                // Example: a label of 8 characters and a missing list of 12 strike indices 9 to 20
                // (end 21 exclusive), leaving the label and separators unstyled.
                spannable.setSpan(StrikethroughSpan(), missingLabel.length + 1, missingLabel.length + missing.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(colorSpan, missingLabel.length + 1, missingLabel.length + missing.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The clickable range starts at the space after the missing list (index 21 in the
                // example above) and runs to the end of the full text, which is rebuilt here only
                // to take its length.
                spannable.setSpan(ToggleFiltersSpan(toggleFiltersClick, ui, this), missingLabel.length + missing.length + 1, "$missingLabel $missing ${r.getString(R.string.carousell_item_not_matching)}".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.missingFeaturesLine.text = spannable
                // LinkMovementMethod routes taps on the TextView to its ClickableSpan; a highlight
                // colour of 0 removes the tap highlight.
                binding.missingFeaturesLine.movementMethod = LinkMovementMethod.getInstance()
                binding.missingFeaturesLine.setHighlightColor(0)
            }

            val timeAgo = ui.timeAgo
            if (timeAgo == null) {
                ViewUtils.setVisible(binding.tvTimeAgo, false)
            } else {
                ViewUtils.setVisible(binding.tvTimeAgo, true)
                // count.toInt() selects the plural form while count itself fills the placeholder.
                // Units other than days, hours or minutes give null, which shows as empty text
                // while the view stays visible.
                val text = when (timeAgo.timeUnit) {
                    TimeUnit.DAYS -> r.getQuantityString(
                        R.plurals.hr_days_num_d,
                        timeAgo.count.toInt(),
                        timeAgo.count
                    )
                    TimeUnit.HOURS -> r.getQuantityString(
                        R.plurals.hr_hours_num_h,
                        timeAgo.count.toInt(),
                        timeAgo.count
                    )
                    TimeUnit.MINUTES -> r.getQuantityString(
                        R.plurals.hr_minutes_num_m,
                        timeAgo.count.toInt(),
                        timeAgo.count
                    )
                    else -> null
                }
                binding.tvTimeAgo.text = text.orEmpty()

            }
            // Archived cards get a dark_material_200 foreground tint; other cards get a
            // transparent tint so a reused holder drops the previous one. Setting a foreground
            // tint on a plain View needs API 23, hence the version checks.
            if(ui.source.isArchived) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.actionCard.foregroundTintList = ResourcesCompat.getColorStateList(itemView.context.resources, R.color.dark_material_200, null)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.actionCard.foregroundTintList = ResourcesCompat.getColorStateList(itemView.context.resources, R.color.transparent, null)
                }
            }
            return this
        }

        // Keeps the listing and holder from the bind that created it; a click reads the missing
        // lists from ui again, turning nulls into empty lists.
        private class ToggleFiltersSpan constructor(
            private val toggleFiltersClick: (missingAmenities: List<RepoValue>, missingViews: List<RepoValue>, missingViewTypes: List<RepoValue>) -> Unit,
            private val ui: SerpListingItemUI,
            private val holder: ViewHolder
        ) : ClickableSpan() {
            override fun onClick(view: View) {
                toggleFiltersClick.invoke(ui.missingAmenities.orEmpty(), ui.missingViews.orEmpty(), ui.missingViewTypes.orEmpty())
            }

            /**
             * Draws the toggle text bold in colorPrimary with no underline, overriding the default
             * link styling applied by super.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary)
                ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD);
            }
        }
    }
}
