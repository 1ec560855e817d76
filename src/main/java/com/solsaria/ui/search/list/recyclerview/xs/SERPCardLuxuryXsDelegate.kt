/*
 * Turns a luxury search-result item into an extra-small card, for a RecyclerView built from
 * adapter delegates. onCreateViewHolder inflates the card and sets up its horizontal image gallery
 * once. All cards made by one delegate share a single view pool. onBindViewHolder sends each item
 * through bind into bindContent, which fills the price, badge, agent, favourite, debug,
 * missing-filter and time-ago views. Holders are reused, so bindContent resets many views before
 * setting them from the new item. Taps go to the lambdas passed in; card and gallery taps reach
 * them only for listings that are not archived.
 */
package com.solsaria.ui.search.list.recyclerview.xs

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import args.getFormattedString
import com.solsaria.R
import com.solsaria.databinding.ItemCardLuxuryXsBinding
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.SerpListingItemUI
import com.solsaria.ui.search.list.recyclerview.gallery.GalleryAdapter
import com.solsaria.ui.search.list.recyclerview.items.SERPCardLuxuryItem
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadImageWithMode
import com.solsaria.utilities.coil.loadUserAvatar
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import app.extensions.ThrowableUtils
import listitem.ListItem
import app.errorlog.setVisible
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Keeps the callbacks and passes them unchanged to every bind. The debug settings, localizer and
 * shared pool go to each holder when it is created.
 */
class SERPCardLuxuryXsDelegate(
    private val debug: DebugSettingsHolder,
    private val uiLocalizer: UiLocalizer,
    private val favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    private val contactFormClickListener: (listingId: Long) -> Unit,
    private val clickListener: (listingId: Long) -> Unit,
    private val toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit
) : ListItemAdapterDelegate<SERPCardLuxuryItem, SERPCardLuxuryXsDelegate.ViewHolder>() {

    /**
     * Holds one card's binding together with the settings it needs at bind time. The gallery
     * adapter is made once per holder and only refilled when the holder is bound again.
     */
    class ViewHolder(
        private val binding: ItemCardLuxuryXsBinding,
        private val debugSettings: DebugSettingsHolder,
        private val uiLocalizer: UiLocalizer,
        private val viewPool: RecycledViewPool
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            /**
             * Gives the card's image strip a GalleryAdapter, a horizontal layout and the shared
             * pool, so gallery item views can move between cards. PagerSnapHelper makes a fling
             * stop on a whole image. The page indicator is attached to the same list so it follows
             * the current image.
             */
            private fun setupGallery(
                binding: ItemCardLuxuryXsBinding,
                context: Context,
                viewPool: RecycledViewPool
            ) {
                val galleryAdapter = GalleryAdapter()
                binding.itemList.adapter = galleryAdapter
                binding.itemList.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Declares that adapter changes never change the strip's own size, so RecyclerView
                // can skip relaying it out.
                binding.itemList.setHasFixedSize(true)
                binding.itemList.setRecycledViewPool(viewPool)
                PagerSnapHelper().also { snapHelper ->
                    snapHelper.attachToRecyclerView(binding.itemList)
                }.also { snapHelper ->
                    binding.pageIndicator.attachToRecyclerView(binding.itemList)
                }
            }

            /**
             * Inflates without attaching to the parent, because RecyclerView adds the view itself.
             * The gallery is set up before the holder exists, which is what lets bindContent cast
             * the strip's adapter to GalleryAdapter.
             */
            fun create(
                parent: ViewGroup,
                debug: DebugSettingsHolder,
                uiLocalizer: UiLocalizer,
                viewPool: RecycledViewPool
            ): ViewHolder {
                return ViewHolder(
                    ItemCardLuxuryXsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .also { binding ->
                            val context = parent.context

                            setupGallery(binding, context, viewPool = viewPool)
                        },
                    debug,
                    uiLocalizer,
                    viewPool
                )
            }
        }

        /**
         * A gallery tap opens the listing only when it is not archived, the same rule the
         * whole-card click follows.
         */
        private fun onGalleryItemClick(
            ui: SerpListingItemUI,
            clickListener: (listingId: Long) -> Unit,
            position: Int
        ) {
            if (!ui.source.isArchived) {
                clickListener(ui.listingId)
            }
        }

        /**
         * Fills the card from listItem.item and reattaches its click listeners. The holder may
         * still show an earlier item, so most views set under one condition are hidden, cleared or
         * reset under the other.
         */
        fun bindContent(
            binding: ItemCardLuxuryXsBinding,
            listItem: SERPCardLuxuryItem,
            favClickListener: (ListingIdWithClass, Boolean) -> Unit,
            conractFormClickListener: (listingId: Long) -> Unit,
            clickListener: (listingId: Long) -> Unit,
            toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit
        ) {
            val resources = binding.root.context.resources

            // With no images the gallery still gets a one-element list holding a fallback URL, so
            // it is never handed an empty list.
            val ui = listItem.item
            (binding.itemList.adapter as GalleryAdapter).also { adapter ->
                adapter.setData(
                    if (ui.imageUrls.isNotEmpty()) ui.imageUrls
                    else listOf(
                        "http://res.cdn.example/no-image"
                    )
                ) {
                    // The gallery reports the tapped position, which is converted to Int here.
                    onGalleryItemClick(ui, clickListener, it.toInt())
                }
            }
            binding.contactButton.setVisible(!ui.source.isArchived)
            val rating = ui.displayPrice
            // Amount prices are formatted by the localizer with their currency, and string prices
            // are shown as given. Hidden prices show a fixed resource text.
            binding.ratingText.text = when (rating) {
                is DisplayPriceSerp.PriceAmount -> uiLocalizer.formatCurrency(
                    BigDecimal(rating.mainPrice.amount.toString()),
                    rating.mainPrice.currency
                )

                is DisplayPriceSerp.PriceString -> rating.priceString
                is DisplayPriceSerp.Hidden -> resources.getString(R.string.price_hidden)
            }
            // The badge's visibility depends only on isNew. A price change below only swaps the
            // badge text.
            binding.tvIsNew.setVisible(ui.isNew)
            binding.tvIsNew.text = resources.getString(R.string.GoodDealStatusTxt)

            // Only an amount price can carry a price change. Other price kinds hide the change
            // views and use the default price colour.
            binding.priceChangeText.setVisible(false)
            binding.oldPrice.setVisible(false)
            binding.ratingText.setTextColor(
                ResourcesCompat.getColor(
                    itemView.context.resources,
                    R.color.black1,
                    null
                )
            )
            if (rating is DisplayPriceSerp.PriceAmount) {
                val priceChange = rating.priceChange

                if (priceChange != null) {
                    binding.priceChangeText.setVisible(true)
                    binding.oldPrice.setVisible(true)

                    // A null isDropped counts as an increase, here and in the sign and colours
                    // below.
                    if (priceChange.isDropped == true) {
                        binding.tvIsNew.text = resources.getString(R.string.PriceDroppedTxt)
                    } else {
                        binding.tvIsNew.text = resources.getString(R.string.PriceIncreasedTxt)
                    }

                    // The change itself goes through formatAmount, while the current and old
                    // prices go through formatCurrency.
                    val priceChangePrice = uiLocalizer.formatAmount(
                        BigDecimal(priceChange.amount.toString()),
                        priceChange.currency
                    )
                    // Example: a current price of 900 that dropped by 100 shows a minus sign
                    // before the formatted 100, with the change and the price in green. The old
                    // price becomes 900 + 100 = 1000, struck through. After a rise of 100 the sign
                    // is plus, both texts are gray, and the old price is 800.
                    binding.priceChangeText.text =
                        if (priceChange.isDropped == true) "-$priceChangePrice" else "+$priceChangePrice"
                    binding.priceChangeText.setTextColor(
                        if (priceChange.isDropped == true) ResourcesCompat.getColor(
                            itemView.context.resources,
                            R.color.app_green,
                            null
                        )
                        else ResourcesCompat.getColor(itemView.context.resources, R.color.gray7, null)
                    )
                    binding.ratingText.setTextColor(
                        if (priceChange.isDropped == true) ResourcesCompat.getColor(
                            itemView.context.resources,
                            R.color.app_green,
                            null
                        )
                        else ResourcesCompat.getColor(itemView.context.resources, R.color.gray7, null)
                    )
                    // The old price is the current one with the change undone
                    binding.oldPrice.text = uiLocalizer.formatCurrency(
                        BigDecimal(
                            (if (priceChange.isDropped == true) rating.mainPrice.amount.plus(priceChange.amount) else rating.mainPrice.amount.minus(
                                priceChange.amount
                            )).toString()
                        ),
                        priceChange.currency
                    )
                    // The strike flag is OR-ed into the existing paint flags, so any other flags
                    // on the view are kept.
                    binding.oldPrice.paintFlags =
                        binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }

            // A null title hides the view and empties it, so a reused holder shows no stale title.
            if (ui.title != null) {
                binding.title.setVisible(true)
                binding.title.text = ui.title
            } else {
                binding.title.setVisible(false)
                binding.title.text = ""
            }
            binding.titleText.text = ui.address
            binding.footerText.text = ui.shortInfo

            // Archived cards have their click listener removed, so a reused holder cannot open the
            // previous listing.
            if (!ui.source.isArchived) {
                itemView.setOnClickListener {
                    clickListener(ui.listingId)
                }
            } else {
                itemView.setOnClickListener(null)
            }
            // The contact listener is set even when the button is hidden for archived listings.
            binding.contactButton.setOnClickListener {
                conractFormClickListener(ui.listingId)
            }
            // Agent views are reset before the agentBlock branches, because the holder may still
            // show the previous listing's agent.
            binding.agentAvatar.clearImage()
            binding.agencyLogo.clearImage()
            binding.agentAvatar.setVisible(false)
            binding.agentName.setVisible(false)
            binding.globalAgentLogo.setVisible(false)
            binding.agencyBottomSpace.setVisible(true)
            if (ui.agentBlock != null) {
                binding.agentBlock.setVisible(true)
                // The logo and the avatar are each shown and loaded only when their URL is
                // present. Otherwise they are hidden and cleared.
                if (ui.agentBlock.agencyLogoUrl != null) {
                    binding.agencyLogo.setVisible(true)
                    binding.agencyLogo.loadImageWithMode(ui.agentBlock.agencyLogoUrl!!)
                } else {
                    binding.agencyLogo.setVisible(false)
                    binding.agencyLogo.clearImage()
                }
                if (ui.agentBlock.agentPictureUrl != null) {
                    binding.agentAvatar.setVisible(true)
                    binding.agentAvatar.loadUserAvatar(ui.agentBlock.agentPictureUrl!!)
                } else {
                    binding.agentAvatar.setVisible(false)
                    binding.agentAvatar.clearImage()
                }
                if (ui.agentBlock.agentName != null) {
                    binding.agentName.setVisible(true)
                    binding.agentName.text = ui.agentBlock.agentName
                    // INVISIBLE rather than GONE keeps the badge's space in the layout for agents
                    // that are not global.
                    binding.globalAgentLogo.visibility =
                        if (ui.agentBlock.isGlobalAgent) View.VISIBLE else View.INVISIBLE
                } else {
                    binding.agentName.setVisible(false)
                    binding.globalAgentLogo.setVisible(false)
                }
            } else {
                // With no agent block, the whole block and its bottom spacer are hidden.
                binding.agencyLogo.clearImage()
                binding.agencyLogo.setVisible(false)
                binding.globalAgentLogo.setVisible(false)
                binding.agentBlock.setVisible(false)
                binding.agencyBottomSpace.setVisible(false)
            }
            binding.thumbImage.setImageResource(
                if (ui.isFavorite) R.drawable.ic_favorite_marked else R.drawable.ic_favorite
            )
            // The callback receives the listing id with its class, plus the favourite state that
            // was shown before the tap.
            binding.thumbImage.setOnClickListener { favClickListener(ListingIdWithClass(ui.listingId, ui.listingClass), ui.isFavorite) }

            // Only debug builds with serpShowIds enabled show the overlay, which writes the id,
            // category and publication data into priceText.
            if (ThrowableUtils.isDebugBuild() && debugSettings.serpShowIds) {
                binding.frameDebugListingId.setVisible(true)
                binding.priceText.text = "${ui.listingId}\n${ui.category.name} (${ui.category.id})\nLuxury:xs\npub:${ui.source.publicationDate}\npubDur:${ui.source.publicationDuration}"
            } else {
                binding.frameDebugListingId.setVisible(false)
            }
            val missingAmenities = ui.missingAmenities
            val missingViews = ui.missingViews
            val missingViewTypes = ui.missingViewTypes

            // The list holds amenity names first, then one ViewTypeSerp text for each missing view
            // type, then each missing view's name in the dynamic views format. The view-type entry
            // ignores the element, so two missing view types give the same text twice.
            val allFilterItems = (missingAmenities?.map { it.name }
                .orEmpty() + missingViewTypes?.map { resources.getString(R.string.ViewTypeSerp) }
                .orEmpty()) + missingViews?.map {
                getFormattedString(
                    resources,
                    R.string.burger_views_dynamic,
                    it.name
                )
            }.orEmpty()

            // This is true when at least one of the three lists has entries; null and empty lists
            // count alike.
            val hasMissingFilters =
                !(missingAmenities.isNullOrEmpty() && missingViews.isNullOrEmpty() && missingViewTypes.isNullOrEmpty())
            binding.missingFeaturesLine.setVisible(hasMissingFilters)
            if (hasMissingFilters) {
                // The text is the prefix with its colon, a space, the joined list, then a space
                // and the trailing text. If the prefix is 7 characters and the joined list 9, the
                // list occupies 8 up to 17, which the strike and gray spans cover exactly.
                val updatePreferencesText = "${resources.getString(R.string.UpdatePreferencesTxt)}:"
                (updatePreferencesText +
                        " " + "${allFilterItems.joinToString(", ")}" +
                        " ${resources.getString(R.string.TodayTxt)}").also {
                    SpannableString(it).also { text ->

                        val highlightColorForeground =
                            ForegroundColorSpan(
                                androidx.core.content.ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray7
                                )
                            )

                        // The filter list is struck through, the trailing text acts as a link
                        text.setSpan(
                            StrikethroughSpan(),
                            updatePreferencesText.length + 1,
                            updatePreferencesText.length + allFilterItems.joinToString(", ").length + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        text.setSpan(
                            highlightColorForeground,
                            updatePreferencesText.length + 1,
                            updatePreferencesText.length + allFilterItems.joinToString(", ").length + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )


                        // The link span gets this holder so its colour is resolved from this
                        // card's context.
                        val allDealsClickSpan =
                            FilterLinkSpan(
                                toggleFiltersClick,
                                ui,
                                this
                            )

                        // The link starts right after the list, so it covers the space and the
                        // trailing text to the end. With the numbers above that is 17 up to the
                        // text's length.
                        text.setSpan(
                            allDealsClickSpan,
                            updatePreferencesText.length + allFilterItems.joinToString(", ").length + 1,
                            text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }.also {
                        binding.missingFeaturesLine.text = it
                        // LinkMovementMethod lets taps reach the ClickableSpan. A transparent
                        // highlight hides the selection colour when the link is pressed.
                        binding.missingFeaturesLine.movementMethod = LinkMovementMethod.getInstance()
                        binding.missingFeaturesLine.setHighlightColor(Color.TRANSPARENT)
                    }
                }
            }

            // The count picks the plural form as an Int and is also the format argument. Units
            // other than minutes, hours or days give an empty string, while the view stays
            // visible.
            if (ui.timeAgo != null) {
                binding.tvTimeAgo.setVisible(true)
                binding.tvTimeAgo.text = (
                        when (ui.timeAgo.timeUnit) {
                            TimeUnit.MINUTES -> resources.getQuantityString(
                                R.plurals.list_time_ago_minutes,
                                ui.timeAgo.count.toInt(),
                                ui.timeAgo.count
                            )

                            TimeUnit.HOURS -> resources.getQuantityString(
                                R.plurals.list_time_ago_hours,
                                ui.timeAgo.count.toInt(),
                                ui.timeAgo.count
                            )

                            TimeUnit.DAYS -> resources.getQuantityString(
                                R.plurals.list_time_ago_days,
                                ui.timeAgo.count.toInt(),
                                ui.timeAgo.count
                            )

                            else -> null
                        }
                        ) ?: ""

            } else {
                binding.tvTimeAgo.setVisible(false)
            }
            // The card's foreground tint is set only on API 23 and above, which is where
            // View.setForegroundTintList exists. Archived and active cards get different tint
            // colours.
            if (ui.source.isArchived) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.cardView.foregroundTintList =
                        ResourcesCompat.getColorStateList(
                            itemView.context.resources,
                            R.color.background,
                            null
                        )
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.cardView.foregroundTintList =
                        ResourcesCompat.getColorStateList(
                            itemView.context.resources,
                            R.color.white_half_transparant,
                            null
                        )
                }
            }
        }

        /**
         * Binds the content and returns the same holder, so the call can be chained.
         */
        fun bind(
            listItem: SERPCardLuxuryItem,
            favClickListener: (ListingIdWithClass, Boolean) -> Unit,
            conractFormClickListener: (listingId: Long) -> Unit,
            clickListener: (listingId: Long) -> Unit,
            toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit
        ): ViewHolder {
            return this.also {
                bindContent(
                    binding,
                    listItem,
                    favClickListener,
                    conractFormClickListener,
                    clickListener,
                    toggleFiltersClick
                )
            }
        }
    }

    /**
     * One pool per delegate, shared by the image strips of all cards this delegate creates.
     */
    private val recycledViewPool = RecycledViewPool()

    /**
     * Returning true tells RecyclerView to recycle the card even when it still has transient
     * state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    /**
     * Claims only SERPCardLuxuryItem entries, whatever their position in the list.
     */
    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean {
        return item is SERPCardLuxuryItem
    }

    /**
     * Payloads are ignored, so even a partial-change bind redoes the whole card.
     */
    override fun onBindViewHolder(
        item: SERPCardLuxuryItem,
        viewHolder: SERPCardLuxuryXsDelegate.ViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(
            item,
            favClickListener,
            contactFormClickListener,
            clickListener,
            toggleFiltersClick
        )
    }

    /**
     * Each new holder receives this delegate's shared pool, which is what lets gallery views move
     * between cards.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(
            parent,
            debug,
            uiLocalizer,
            recycledViewPool
        )
    }
}
