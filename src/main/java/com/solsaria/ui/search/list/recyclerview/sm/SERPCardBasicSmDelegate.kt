/*
 * Renders a compact search-result card for SERPCardBasicItem entries inside a delegate-based
 * RecyclerView adapter. The delegate claims those items, creates ViewHolders whose horizontal
 * image galleries all share one RecycledViewPool, and forwards each bind along with the five
 * callbacks it was built with. ViewHolder.bind fills every view from the item's SerpListingItemUI:
 * price and price change, badges, title, address, click handlers, favourite icon, debug info, a
 * clickable missing-filters line and a relative-time label. Because holders are recycled, bind
 * overwrites or hides each view state an earlier item may have set. The listing's archived flag
 * decides clickability, contact-button visibility and the card tint.
 */
package com.solsaria.ui.search.list.recyclerview.sm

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
import args.getFormattedString
import app.errorlog.setVisible
import app.extensions.ThrowableUtils
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.ItemCardBasicSmBinding
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.SerpListingItemUI
import com.solsaria.ui.search.list.recyclerview.gallery.GalleryAdapter
import com.solsaria.ui.search.list.recyclerview.items.SERPCardBasicItem
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import java.util.concurrent.TimeUnit

/**
 * Holds the callbacks once and hands them to every bind, so holders keep no listener state between
 * binds.
 */
class SERPCardBasicSmDelegate(
    private val debug: DebugSettingsHolder,
    private val uiLocalizer: UiLocalizer,
    private val favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    private val contactFormClickListener: (Long) -> Unit,
    private val clickListener: (Long) -> Unit,
    private val toggleFiltersClick: (missingAmenities: List<RepoValue>, missingViews: List<RepoValue>, missingViewTypes: List<RepoValue>) -> Unit
) : ListItemAdapterDelegate<SERPCardBasicItem, SERPCardBasicSmDelegate.ViewHolder>() {

    /**
     * One pool per delegate instance, passed to every created holder, so gallery page views can
     * move between the nested galleries of different cards.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean {
        return item is SERPCardBasicItem
    }

    /**
     * Payloads are ignored, so every bind, partial or not, re-runs the full ViewHolder.bind.
     */
    override fun onBindViewHolder(
        item: SERPCardBasicItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item, favClickListener, contactFormClickListener, clickListener, toggleFiltersClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent, debug, uiLocalizer, recycledViewPool)
    }

    /**
     * Returning true tells RecyclerView to recycle the holder even when its views report transient
     * state, instead of discarding it.
     */
    override fun onFailedToRecycleView(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder): Boolean {
        return true
    }

    class ViewHolder(
        private val binding: ItemCardBasicSmBinding,
        private val debugSettings: DebugSettingsHolder,
        private val uiLocalizer: UiLocalizer
    ) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once from the freshly inflated layout so that binding a non-amount price can
         * restore the original colours after an earlier bind tinted the price red, green or
         * orange.
         */
        private val defaultPriceTextColors = binding.priceText.textColors

        companion object {
            /**
             * Builds the gallery setup once per holder rather than on every bind: a
             * GalleryAdapter, a non-reversed horizontal LinearLayoutManager, the shared view pool,
             * page snapping and the page indicator.
             */
            fun create(parent: ViewGroup, debug: DebugSettingsHolder, uiLocalizer: UiLocalizer, viewPool: RecyclerView.RecycledViewPool): ViewHolder {
                return ViewHolder(
                    binding = ItemCardBasicSmBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).apply {
                        recyclerView.adapter = GalleryAdapter()

                        val linearLayoutManager =
                            LinearLayoutManager(
                                parent.context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        recyclerView.layoutManager = linearLayoutManager
                        // Fixed size lets the gallery skip relayout of itself when its adapter
                        // contents change.
                        recyclerView.setHasFixedSize(true)
                        recyclerView.setRecycledViewPool(viewPool)

                        // Снап к страницам
                        val pagerSnapHelper = PagerSnapHelper()
                        pagerSnapHelper.attachToRecyclerView(recyclerView)

                        // Индикатор страниц
                        pagerIndicator.attachToRecyclerView(recyclerView)

                    },
                    debug,
                    uiLocalizer
                )
            }

            /**
             * Gallery taps open the listing only when it is not archived, matching the whole-card
             * listener set in bind; the page position is passed in but not used.
             */
            private fun dispatchClickIfEnabled(
                ui: SerpListingItemUI,
                clickListener: (itemId: Long) -> Unit,
                galleryPosition: Int
            ) {
                if (!ui.source.isArchived) {
                    clickListener(
                        ui.listingId
                    )
                }
            }

            private fun onListingClick(
                clickListener: (itemId: Long) -> Unit,
                ui: SerpListingItemUI,
                view: View
            ) {
                clickListener(ui.listingId)
            }

            private fun onContactFormClick(
                contactFormClickListener: (itemId: Long) -> Unit,
                ui: SerpListingItemUI,
                view: View
            ) {
                contactFormClickListener(ui.listingId)
            }

            /**
             * Passes the current favourite state along with the id and class; the callback
             * receives the state as it was before the tap.
             */
            private fun onFavoriteClick(
                favClickListener: (id: ListingIdWithClass, isFav: Boolean) -> Unit,
                ui: SerpListingItemUI,
                view: View
            ) {
                favClickListener(
                    ListingIdWithClass(
                        ui.listingId,
                        ui.listingClass
                    ),
                    ui.isFavorite
                )
            }
        }

        /**
         * Clickable tail of the missing-filters line; it reads the three lists from the item it
         * was created for at bind time.
         */
        class FiltersClickSpan(
            private val toggleFiltersClick: (missingAmenities: List<RepoValue>, missingViews: List<RepoValue>, missingViewTypes: List<RepoValue>) -> Unit,
            private val ui: SerpListingItemUI,
            private val holder: ViewHolder
        ) : ClickableSpan() {
            override fun onClick(widget: View) {
                // Null lists are sent as empty lists, so the callback always receives three
                // non-null lists.
                val missingAmenities = ui.missingAmenities ?: emptyList()
                val missingViews = ui.missingViews ?: emptyList()
                val missingViewTypes = ui.missingViewTypes ?: emptyList()

                toggleFiltersClick(missingAmenities, missingViews, missingViewTypes)
            }

            /**
             * Drops the default link underline and draws the clickable text bold in red_500, using
             * the holder's context to resolve the colour.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)

                ds.isUnderlineText = false

                ds.color = ContextCompat.getColor(holder.itemView.context, R.color.red_500)
                ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
            }
        }

        /**
         * Fills every view of the card for one item and returns this holder.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            listItem: SERPCardBasicItem,
            favClickListener: (id: ListingIdWithClass, isFav: Boolean) -> Unit,
            contactFormClickListener: (itemId: Long) -> Unit,
            clickListener: (itemId: Long) -> Unit,
            toggleFiltersClick: (missingAmenities: List<RepoValue>, missingViews: List<RepoValue>, missingViewTypes: List<RepoValue>) -> Unit
        ): ViewHolder {
            val resources = binding.root.context.resources
            val ui = listItem.item
            val gallery: GalleryAdapter = binding.recyclerView.adapter as GalleryAdapter
            // With no image URLs the gallery still gets a single fallback URL, so it always has at
            // least one page.
            gallery.setData(if (ui.imageUrls.isNotEmpty()) ui.imageUrls else listOf("http://res.images.example/no-image")) {
                dispatchClickIfEnabled(
                    ui,
                    clickListener,
                    it.toInt()
                )
            }
            // The contact button is hidden for archived listings, but its click listener below is
            // still set on each bind.
            setVisible(
                binding.contactButton,
                !ui.source.isArchived
            )

            // The price text depends on the variant: an amount is formatted with its currency, a
            // price string is shown as is, and a hidden price shows a fixed label.
            val priceAmount = ui.displayPrice
            val priceText = when (priceAmount) {
                is DisplayPriceSerp.PriceAmount -> {
                    uiLocalizer.formatCurrency(
                        priceAmount.mainPrice.amount.toBigDecimal(),
                        priceAmount.mainPrice.currency
                    )
                }

                is DisplayPriceSerp.PriceString -> priceAmount.priceString
                is DisplayPriceSerp.Hidden -> resources.getString(R.string.ui_label_price_hidden)
            }
            binding.priceText.text = priceText

            // The badge is visible only for new listings; its text starts as the "new" label and
            // is replaced below by a drop or rise label when a price change exists.
            setVisible(binding.tvIsNew, ui.isNew)
            binding.tvIsNew.text = resources.getString(R.string.ui_label_price_new)

            if (priceAmount is DisplayPriceSerp.PriceAmount) {
                val priceChange = priceAmount.priceChange
                if (priceChange != null) {
                    setVisible(binding.priceChangeText, true)
                    setVisible(binding.oldPrice, true)
                    // Only an explicit true counts as a drop; a null isDropped is treated as a
                    // rise here and in the colour and sign choices below.
                    if (priceChange.isDropped == true) {
                        binding.tvIsNew.text =
                            resources.getString(R.string.ui_label_price_drop_down)
                    } else {
                        binding.tvIsNew.text =
                            resources.getString(R.string.ui_label_price_drop_up)
                    }
                    val ratingText = uiLocalizer.formatAmount(
                        priceChange.amount.toBigDecimal(),
                        priceChange.currency
                    )
                    // The change amount is formatted without a sign and prefixed with "-" for a
                    // drop or "+" otherwise.
                    binding.priceChangeText.text =
                        if (priceChange.isDropped == true) "-$ratingText" else "+$ratingText"
                    binding.priceChangeText.setTextColor(
                        if (priceChange.isDropped == true) {
                            ResourcesCompat.getColor(
                                itemView.context.resources,
                                R.color.red_A500,
                                null
                            )
                        } else {
                            ResourcesCompat.getColor(
                                itemView.context.resources,
                                R.color.green_500,
                                null
                            )
                        }
                    )
                    // The main price takes the same red or green as the change text, so a later
                    // bind without a change must reset it, which both branches below do.
                    binding.priceText.setTextColor(
                        if (priceChange.isDropped == true) {
                            ResourcesCompat.getColor(
                                itemView.context.resources,
                                R.color.red_A500,
                                null
                            )
                        } else {
                            ResourcesCompat.getColor(
                                itemView.context.resources,
                                R.color.green_500,
                                null
                            )
                        }
                    )
                    // Rebuilds the previous price from the current one: a drop of 100 from 900
                    // gives 1000 (900 + 100), and a rise of 100 to 1100 gives 1000 (1100 - 100).
                    val old = if (priceChange.isDropped == true)
                        priceAmount.mainPrice.amount + priceChange.amount
                    else
                        priceAmount.mainPrice.amount - priceChange.amount

                    binding.oldPrice.text =
                        uiLocalizer.formatCurrency(old.toBigDecimal(), priceChange.currency)
                    // The strike-through flag is OR-ed into the existing paint flags, so it stays
                    // set across rebinds and only shows while the old-price view is visible.
                    binding.oldPrice.paintFlags =
                        binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    // An amount price with no change record hides the change views and shows the
                    // price in orange_200.
                    setVisible(binding.priceChangeText, false)
                    setVisible(binding.oldPrice, false)
                    binding.priceText.setTextColor(
                        ResourcesCompat.getColor(
                            itemView.context.resources,
                            R.color.orange_200,
                            null
                        )
                    )
                }
            } else {
                // Non-amount prices hide the change views and restore the colours captured at
                // construction.
                setVisible(binding.priceChangeText, false)
                setVisible(binding.oldPrice, false)
                binding.priceText.setTextColor(defaultPriceTextColors)
            }

            // The title text is cleared as well as hidden when absent, so a recycled card keeps no
            // earlier title.
            if (ui.title != null) {
                setVisible(binding.title, true)
                binding.title.text = ui.title
            } else {
                setVisible(binding.title, false)
                binding.title.text = ""
            }

            binding.titleText.text = ui.address
            binding.footerText.text = ui.shortInfo

            // Archived listings get a null click listener, which drops any listener left from a
            // previous bind of this holder.
            if (!ui.source.isArchived) {
                itemView.setOnClickListener {
                    onListingClick(
                        clickListener,
                        ui,
                        it
                    )
                }
            } else {
                itemView.setOnClickListener(null)
            }
            binding.contactButton.setOnClickListener {
                onContactFormClick(
                    contactFormClickListener,
                    ui,
                    it
                )
            }
            // The icon reflects the state at bind time; it changes only when the item is bound
            // again with a new favourite value.
            binding.iconImage.setImageResource(
                if (ui.isFavorite) R.drawable.ic_baseline_favorite_24 else R.drawable.ic_baseline_favorite_border_24
            )
            binding.iconImage.setOnClickListener { onFavoriteClick(favClickListener, ui, it) }

            // Listing ids and publication details appear only in debug builds when the debug
            // setting is on; otherwise the frame is hidden and its text is left as it was.
            if (ThrowableUtils.isDebugBuild() && debugSettings.serpShowIds) {
                setVisible(
                    binding.frameDebugListingId,
                    true
                )
                binding.subtitleText.text =
                    "${ui.listingId}\n${ui.category.name} (${ui.category.id})\nBasic:sm\n" + "pub:${ui.source.publicationDate}" + "\npubDur:${ui.source.publicationDuration}"
            } else {
                setVisible(
                    binding.frameDebugListingId,
                    false
                )
            }


            val missingAmenities = ui.missingAmenities
            val missingViews = ui.missingViews
            val missingViewTypes = ui.missingViewTypes

            // Amenities contribute their names, each missing view type contributes the same
            // filter-view-type string, and each missing view is formatted into the "boats with"
            // string.
            val missingAmenitiesList = missingAmenities?.map { it.name } ?: emptyList()
            val missingViewTypesList = missingViewTypes
                ?.map { resources.getString(R.string.ui_yacht_filter_view_type) }
                ?: emptyList()

            // Order in the joined list is fixed: amenities, then view types, then views.
            val missingBoatsList = missingAmenitiesList + missingViewTypesList

            val missingViewsList = missingViews?.map {
                getFormattedString(resources, R.string.ui_miss_parameters_boats_with, it.name)
            } ?: emptyList()

            val missingBoatsViewsList = missingBoatsList + missingViewsList

            // True when at least one of the three lists is non-null and non-empty; null and empty
            // count the same.
            val hasMissingParameters = run {
                val a = missingAmenities?.isEmpty() ?: true
                val v = missingViews?.isEmpty() ?: true
                val vt = missingViewTypes?.isEmpty() ?: true

                !(a && v && vt)
            }

            // When nothing is missing the line is only hidden; its old spanned text stays until a
            // later bind replaces it.
            setVisible(binding.missingFeaturesLine, hasMissingParameters)

            if (hasMissingParameters) {
                val labelTextString =
                    resources.getString(R.string.ui_miss_parameters_boats).plus(":")
                val missingBoatsViews = missingBoatsViewsList.joinToString(", ")
                // The label is header, space, joined list, space, closing text; the span offsets
                // below rely on exactly these single spaces.
                val label =
                    labelTextString + " " + missingBoatsViews + " " + resources.getString(R.string.ui_miss_parameters_boats_end)

                val text = SpannableString(label)
                val colorBlue = ForegroundColorSpan(
                    ContextCompat.getColor(itemView.context, R.color.green_500)
                )
                // Strikes through and colours only the joined list: with an 8-character header and
                // a 10-character list the range is 9 to 19, skipping the space after the header.
                text.setSpan(
                    StrikethroughSpan(),
                    labelTextString.length + 1,
                    labelTextString.length + missingBoatsViews.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text.setSpan(
                    colorBlue,
                    labelTextString.length + 1,
                    labelTextString.length + missingBoatsViews.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The click span runs from the space after the list to the end of the label, so in
                // the example above it covers 19 to the end, closing text included.
                text.setSpan(
                    FiltersClickSpan(toggleFiltersClick, ui, this),
                    labelTextString.length + missingBoatsViews.length + 1,
                    label.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.missingFeaturesLine.text = text
                // LinkMovementMethod is what lets the TextView deliver taps to the ClickableSpan.
                binding.missingFeaturesLine.movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight hides the selection colour LinkMovementMethod would
                // otherwise draw over the tapped span.
                binding.missingFeaturesLine.highlightColor = Color.TRANSPARENT
            }


            // When no time is given the label is only hidden and its previous text is kept.
            if (ui.timeAgo != null) {
                setVisible(binding.tvTimeAgo, true)
                // The count, cast to Int, picks the plural form and is also passed as the format
                // argument; any unit other than minutes, hours or days gives an empty string.
                binding.tvTimeAgo.text = when (ui.timeAgo.timeUnit) {
                    TimeUnit.MINUTES -> resources.getQuantityString(
                        R.plurals.ui_time_ago_minutes,
                        ui.timeAgo.count.toInt(),
                        ui.timeAgo.count
                    )

                    TimeUnit.HOURS -> resources.getQuantityString(
                        R.plurals.ui_time_ago_hours,
                        ui.timeAgo.count.toInt(),
                        ui.timeAgo.count
                    )

                    TimeUnit.DAYS -> resources.getQuantityString(
                        R.plurals.ui_time_ago_days,
                        ui.timeAgo.count.toInt(),
                        ui.timeAgo.count
                    )
                    else -> null
                } ?: ""
            } else {
                setVisible(binding.tvTimeAgo, false)
            }
            // Archived cards get an orange_css foreground tint; others get white, which also
            // overwrites any tint left from an archived item bound earlier.
            if (ui.source.isArchived) {
                binding.rootCardAlias.foregroundTintList = ResourcesCompat.getColorStateList(
                    itemView.context.resources,
                    R.color.orange_css,
                    null
                )
            } else {
                binding.rootCardAlias.foregroundTintList = ResourcesCompat.getColorStateList(
                    itemView.context.resources,
                    R.color.white,
                    null
                )
            }
            return this
        }
    }
}
