/*
 * Renders one premium-plus search result as a card inside a RecyclerView that uses adapter
 * delegates. The delegate claims items of type SERPCardPremiumPlusItem and builds holders through
 * ViewHolder.create, which sets up a horizontal, page-snapping photo gallery. The galleries of all
 * cards made by one delegate share a single view pool. On every bind the holder first resets its
 * reused views and then fills them from the item: gallery, price with an optional change and a
 * struck-through old price, title, agent block, favourite icon, debug text, missing-features line
 * and time-ago label. Clicks pass the listing id, or its id-with-class identity, to the callbacks
 * that the delegate was built with. Project listings show no contact button, and card and gallery
 * clicks on them do nothing.
 */
package com.solsaria.ui.search.list.recyclerview.xs

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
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
import app.extensions.ThrowableUtils
import com.solsaria.R
import com.solsaria.databinding.ItemCardPremiumXsBinding
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.SerpListingItemUI
import com.solsaria.ui.search.list.recyclerview.gallery.GalleryAdapter
import com.solsaria.ui.search.list.recyclerview.items.SERPCardPremiumPlusItem
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadImageWithMode
import com.solsaria.utilities.coil.loadUserAvatar
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import listitem.ListItem
import args.getFormattedString
import app.errorlog.setVisible
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * The four callbacks are stored here and passed into every bind call, so every card from this
 * delegate reports to the same handlers.
 */
class SERPCardPremiumPlusXsDelegate(
    private val debug: DebugSettingsHolder,
    private val uiLocalizer: UiLocalizer,
    private val favClickListener: (ListingIdWithClass, isFav: Boolean) -> Unit,
    private val contactFormClickListener: (Long) -> Unit,
    private val clickListener: (Long) -> Unit,
    private val toggleFiltersClick: (
        missingAmenities: List<RepoValue>,
        missingViews: List<RepoValue>,
        missingViewTypes: List<RepoValue>
    ) -> Unit
) : ListItemAdapterDelegate<SERPCardPremiumPlusItem, SERPCardPremiumPlusXsDelegate.ViewHolder>() {

    /**
     * Given to the photo list of each holder in create(), so a gallery page view can be reused by
     * a different card's gallery.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun isForViewType(
        item: ListItem,
        items: MutableList<ListItem>,
        position: Int
    ): Boolean = item is SERPCardPremiumPlusItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder.create(parent, debug, uiLocalizer, recycledViewPool)

    override fun onBindViewHolder(
        item: SERPCardPremiumPlusItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The payloads are ignored, so every bind, including a partial update, rebinds the whole
        // card.
        viewHolder.bind(
            item,
            favClickListener,
            contactFormClickListener,
            clickListener,
            toggleFiltersClick
        )
    }

    /**
     * Returning true tells RecyclerView to recycle the holder even when its view still has
     * transient state, instead of discarding it.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    class ViewHolder(
        private val binding: ItemCardPremiumXsBinding,
        private val debugSettings: DebugSettingsHolder,
        private val uiLocalizer: UiLocalizer
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are reused for other listings, so each view is either set explicitly or reset
         * before it is set conditionally. Returns the holder itself through apply.
         */
        fun bind(
            listItem: SERPCardPremiumPlusItem,
            favClickListener: (ListingIdWithClass, isFav: Boolean) -> Unit,
            conractFormClickListener: (Long) -> Unit,
            clickListener: (Long) -> Unit,
            toggleFiltersClick: (
                missingAmenities: List<RepoValue>,
                missingViews: List<RepoValue>,
                missingViewTypes: List<RepoValue>
            ) -> Unit
        ): ViewHolder = apply { with(binding) {
            val resources = root.context.resources
            // The GalleryAdapter cast below depends on create() having installed that adapter. An
            // empty image list is replaced by one fixed placeholder URL, so the gallery always has
            // a page.
            val item = listItem.item

            (photosList.adapter as GalleryAdapter).setData(
                urls = item.imageUrls.takeIf { it.isNotEmpty() } ?: listOf("http://res.photos.example/no-image"),
                clickListener = { handleGalleryClick(item, clickListener, it) }
            )

            // The contact button is hidden for project listings.
            contactButton.setVisible(!item.source.isProjectListing)

            // PriceAmount is formatted as currency, PriceString is shown as given, and Hidden uses
            // a string resource.
            val priceText = when (val price = item.displayPrice) {
                is DisplayPriceSerp.PriceAmount -> {
                    uiLocalizer.formatCurrency(price.mainPrice.amount.toBigDecimal(), price.mainPrice.currency)
                }
                is DisplayPriceSerp.PriceString -> price.priceString
                is DisplayPriceSerp.Hidden -> resources.getString(R.string.serp_hidden_price)
            }
            // The formatted price is written into dateText.
            dateText.text = priceText

            tvIsNew.setVisible(item.isNew)
            // Visibility comes only from isNew. The price-change branch below may replace this
            // text, but it leaves the visibility unchanged.
            tvIsNew.text = resources.getString(R.string.new_label)

            // No price change shown unless the amount price below carries one.
            priceChangeText.setVisible(false)
            oldPrice.setVisible(false)
            // This resets the colour a previous price change may have left on the recycled view.
            dateText.setTextColor(
                ResourcesCompat.getColor(
                    itemView.context.resources,
                    R.color.text_primary,
                    null
                )
            )
            if (item.displayPrice is DisplayPriceSerp.PriceAmount) {
                // Only amount prices that carry a priceChange show the change text and the old
                // price.
                item.displayPrice.priceChange?.let { price ->
                    priceChangeText.setVisible(true)
                    oldPrice.setVisible(true)

                    // isDropped is a nullable Boolean. Only true counts as a drop, so null is
                    // treated as an increase in the label, sign, colours and old-price maths.
                    if (price.isDropped == true) tvIsNew.text = resources.getString(R.string.price_drop_label)
                    else tvIsNew.text = resources.getString(R.string.price_increase_label)

                    // The change amount gets a sign prefix: a drop of 50 shows as "-" plus the
                    // formatted 50, and anything else shows as "+".
                    priceChangeText.text = uiLocalizer.formatAmount(BigDecimal(price.amount.toString()), price.currency)
                        .let { if (price.isDropped == true) "-$it" else "+$it" }
                    priceChangeText.setTextColor(
                        if (price.isDropped == true) ResourcesCompat.getColor(
                            itemView.context.resources,
                            R.color.price_drop,
                            null
                        ) else ResourcesCompat.getColor(itemView.context.resources, R.color.text_secondary, null)
                    )
                    dateText.setTextColor(
                        if (price.isDropped == true) ResourcesCompat.getColor(
                            itemView.context.resources,
                            R.color.price_drop,
                            null
                        ) else ResourcesCompat.getColor(itemView.context.resources, R.color.text_secondary, null)
                    )

                    // The previous price is rebuilt from the current price and the change. If the
                    // current price is 950 and the change is 50, a drop gives 1000 and an increase
                    // gives 900.
                    val originalPrice =
                        if (price.isDropped == true) item.displayPrice.mainPrice.amount + price.amount else item.displayPrice.mainPrice.amount - price.amount
                    oldPrice.text = uiLocalizer.formatCurrency(originalPrice.toBigDecimal(), price.currency)
                    // The strike flag is OR-ed onto the view and never removed. oldPrice is hidden
                    // whenever there is no change to show.
                    oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }

            // The text is cleared as well as hidden, so a reused view never holds a previous
            // listing's title.
            if (item.title != null) {
                title.setVisible(true)
                title.text = item.title
            } else {
                title.setVisible(false)
                title.text = ""
            }
            titleText.text = item.address
            locationText.text = item.shortInfo
            // Project listings get a null listener, which also removes a listener set by a
            // previous bind.
            if (!item.source.isProjectListing) itemView.setOnClickListener { onCardClick(clickListener, item, it) }
            else itemView.setOnClickListener(null)
            contactButton.setOnClickListener { onContactClick(conractFormClickListener, item, it) }

            // Agent views start hidden and empty; the agent block below turns on only the parts
            // that have data.
            agentAvatar.clearImage()
            agencyLogo.clearImage()
            agentAvatar.setVisible(false)
            agentName.setVisible(false)
            globalAgentLogo.setVisible(false)
            agencyBottomSpace.setVisible(true)

            // agentBlock being null is handled in the run branch, which hides the whole block.
            item.agentBlock?.let { agent ->
                agentBlock.setVisible(true)

                if (agent.agencyLogoUrl != null) {
                    agencyLogo.setVisible(true)
                    agencyLogo.loadImageWithMode(agent.agencyLogoUrl)
                } else {
                    agencyLogo.setVisible(false)
                    agencyLogo.clearImage()
                }

                if (agent.agentPictureUrl != null) {
                    agentAvatar.setVisible(true)
                    agentAvatar.loadUserAvatar(agent.agentPictureUrl)
                } else {
                    agentAvatar.setVisible(false)
                    agentAvatar.clearImage()
                }

                if (agent.agentName != null) {
                    agentName.setVisible(true)
                    agentName.text = agent.agentName
                    // INVISIBLE keeps the badge's space in the layout, so the name does not shift
                    // for non-global agents.
                    globalAgentLogo.visibility = if (agent.isGlobalAgent) View.VISIBLE else View.INVISIBLE
                } else {
                    agentName.setVisible(false)
                    globalAgentLogo.setVisible(false)
                }
            } ?: run {
                // Without an agent block, the bottom spacer is hidden together with the block.
                agencyLogo.clearImage()
                agencyLogo.setVisible(false)
                globalAgentLogo.setVisible(false)
                agentBlock.setVisible(false)
                agencyBottomSpace.setVisible(false)
            }

            val favImageResource = if (item.isFavorite) R.drawable.ic_baseline_favorite_24 else R.drawable.ic_baseline_favorite_border_24
            badgeImage.setImageResource(favImageResource)
            // The callback receives the current favourite state, and the caller decides what to
            // toggle. The icon changes only when the list rebinds with a new item.
            badgeImage.setOnClickListener { onFavoriteClick(favClickListener, item, it) }

            // This runs only in debug builds with the setting on. It overwrites priceText with the
            // id, category and publication details.
            if (ThrowableUtils.isDebugBuild() && debugSettings.serpShowIds) {
                frameDebugListingId.setVisible(true)
                val debugText = "pub:${item.source.publicationDate}\npubDur:${item.source.publicationDuration}"
                binding.priceText.text = "${item.listingId}\n${item.category.name} (${item.category.id})\nPremiumPlus:xs\n$debugText"
            } else frameDebugListingId.setVisible(false)

            // Null lists are treated as empty, so the hint and the filter callback never receive
            // null.
            val missingAmenities = item.missingAmenities ?: emptyList()
            val missingViews = item.missingViews ?: emptyList()
            val missingViewTypes = item.missingViewTypes ?: emptyList()

            // The hint order is amenities, then view types, then views. Each view type adds the
            // same generic string, and each view is formatted with its name through a string
            // resource.
            val missingHint = (
                    missingAmenities.map { it.name } +
                    missingViewTypes.map { resources.getString(R.string.view_type) } +
                    missingViews.map { getFormattedString(resources, R.string.significator_radius, it.name) }
                    )

            val hasMissingItems = missingAmenities.isNotEmpty() ||
                    missingViews.isNotEmpty() ||
                    missingViewTypes.isNotEmpty()

            // When nothing is missing, the line is hidden and its text is not rebuilt.
            missingFeaturesLine.setVisible(hasMissingItems)

            if (hasMissingItems) {
                val prefix = resources.getString(R.string.missing_amenity_label) + ":"
                val items = missingHint.joinToString(", ")
                val hint = resources.getString(R.string.click_to_see_property_hint)
                // The layout is prefix, space, items, space, hint. The span offsets below depend
                // on exactly these single spaces.
                val text = "$prefix $items $hint"

                // The missing features are struck through, the trailing hint toggles the filters
                val spannableString = SpannableString(text)
                val foregroundColor = ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.text_secondary))

                // With a prefix of length 8 and items of length 10, the text is struck and greyed
                // over [9, 19), which is exactly the items.
                spannableString.setSpan(StrikethroughSpan(), prefix.length + 1, prefix.length + items.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(foregroundColor, prefix.length + 1, prefix.length + items.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The clickable span runs from the space before the hint, for example index 19, to
                // the end, so only the hint part triggers the filter toggle.
                spannableString.setSpan(FiltersToggleSpan(toggleFiltersClick, item, this@ViewHolder), prefix.length + items.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                missingFeaturesLine.text = spannableString
                // LinkMovementMethod is what sends touches to the ClickableSpan. The transparent
                // highlight stops the pressed span from showing a selection tint.
                missingFeaturesLine.movementMethod = LinkMovementMethod.getInstance()
                missingFeaturesLine.highlightColor = Color.TRANSPARENT
            }

            tvTimeAgo.setVisible(item.timeAgo != null)
            item.timeAgo?.let {
                // count is passed as the plural quantity and as the format argument. Any unit
                // other than minutes, hours or days gives an empty label.
                tvTimeAgo.text = when (it.timeUnit) {
                    TimeUnit.MINUTES -> resources.getQuantityString(R.plurals.minutes_ago, it.count.toInt(), it.count)
                    TimeUnit.HOURS -> resources.getQuantityString(R.plurals.hours_ago, it.count.toInt(), it.count)
                    TimeUnit.DAYS -> resources.getQuantityString(R.plurals.days_ago, it.count.toInt(), it.count)
                    else -> null
                } ?: ""
            }

            // View foreground tinting exists only from API 23, so older devices keep the default.
            // Project listings get the disabled tint, and the others get the ripple colour.
            if (item.source.isProjectListing) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    actionCard.foregroundTintList = ResourcesCompat.getColorStateList(itemView.context.resources, R.color.disabled, null)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    actionCard.foregroundTintList = ResourcesCompat.getColorStateList(itemView.context.resources, R.color.ripple, null)
            }
        } }

        /**
         * Holds the listing and the holder. The missing lists are read from the listing when the
         * click happens, and the holder supplies the context for the span colour.
         */
        private class FiltersToggleSpan(
            private val toggleFiltersClick: (
                missingAmenities: List<RepoValue>,
                missingViews: List<RepoValue>,
                missingViewTypes: List<RepoValue>
            ) -> Unit,
            private val ui: SerpListingItemUI,
            private val holder: ViewHolder

        ) : ClickableSpan() {
            override fun onClick(widget: View) {
                val missingAmenities = ui.missingAmenities ?: emptyList()
                val missingViews = ui.missingViews ?: emptyList()
                val missingViewTypes = ui.missingViewTypes ?: emptyList()
                toggleFiltersClick(missingAmenities, missingViews, missingViewTypes)
            }

            /**
             * The default link style is replaced: no underline, the primary colour and bold, built
             * from the current typeface.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary)
                ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
            }
        }

        companion object {
            /**
             * Builds the binding and sets up the gallery once per holder, so bind only has to swap
             * the data through setData.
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
                ).apply {
                    photosList.adapter = GalleryAdapter()
                    photosList.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                    photosList.setHasFixedSize(true)
                    photosList.setRecycledViewPool(viewPool)
                    // The snap helper stops scrolling on one photo per page. The pager indicator
                    // follows the same list.
                    PagerSnapHelper().attachToRecyclerView(photosList)
                    pagerIndicator.attachToRecyclerView(photosList)
                }

                return ViewHolder(binding, debug, uiLocalizer)
            }
        }

        /**
         * The tapped photo position does not change the result: for non-project listings any photo
         * opens the listing by id.
         */
        private fun handleGalleryClick(item: SerpListingItemUI, clickListener: (listingId: Long) -> Unit, position: Int) {
            if (!item.source.isProjectListing) clickListener(item.listingId)
        }

        /**
         * The listing id and class are combined into one identity, so the callback can tell apart
         * listings that share an id across classes.
         */
        private fun onFavoriteClick(favClickListener: (listingId: ListingIdWithClass, isFav: Boolean) -> Unit, item: SerpListingItemUI, it: View) {
            val identity = ListingIdWithClass(item.listingId, item.listingClass)
            favClickListener(identity, item.isFavorite)
        }

        private fun onContactClick(conractFormClickListener: (listingId: Long) -> Unit, item: SerpListingItemUI, it: View) {
            conractFormClickListener(item.listingId)
        }

        private fun onCardClick(clickListener: (listingId: Long) -> Unit, item: SerpListingItemUI, it: View) {
            clickListener(item.listingId)
        }
    }
}
