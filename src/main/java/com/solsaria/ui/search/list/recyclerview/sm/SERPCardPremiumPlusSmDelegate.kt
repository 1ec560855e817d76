/*
 * Binds one premium-plus search result card to a RecyclerView row: an image gallery, the price
 * with any change, the agent block, a favourite toggle, a clickable line of unmet filters,
 * optional debug IDs and an age label. The delegate claims every SERPCardPremiumPlusItem and
 * builds each ViewHolder through the companion create, which sets up a horizontal snapping gallery
 * that uses the delegate's single shared view pool. onBindViewHolder passes the item and the
 * delegate's callbacks to bind, and bind writes every view it touches. Rows are recycled, so bind
 * first resets the optional views and then shows only what the current item carries.
 */
package com.solsaria.ui.search.list.recyclerview.sm

import android.annotation.SuppressLint
import android.graphics.Color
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
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import args.getFormattedString
import app.errorlog.ViewUtils
import app.extensions.ThrowableUtils
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.ItemCardPremiumSmBinding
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
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Adapter delegate for premium-plus cards; it holds the click callbacks and hands them to every
 * bind, so each ViewHolder stays free of listener state.
 */
class SERPCardPremiumPlusSmDelegate(
    private val debug: DebugSettingsHolder,
    private val uiLocalizer: UiLocalizer,
    private val favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    private val contactFormClickListener: (Long) -> Unit,
    private val clickListener: (Long) -> Unit,
    private val toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit
) : ListItemAdapterDelegate<SERPCardPremiumPlusItem, SERPCardPremiumPlusSmDelegate.ViewHolder>() {
    /**
     * One pool serves every card created by this delegate; create passes it to each gallery
     * RecyclerView, so image page views can move between cards instead of being inflated per card.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    protected override fun isForViewType(
        item: ListItem,
        items: MutableList<ListItem>,
        position: Int
    ): Boolean {
        // Only the item type decides the match; the list and position are not consulted.
        return item is SERPCardPremiumPlusItem
    }

    protected override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // Returning true tells RecyclerView to recycle the holder even when a view reports
        // transient state.
        return true
    }

    protected override fun onBindViewHolder(
        item: SERPCardPremiumPlusItem,
        viewHolder: SERPCardPremiumPlusSmDelegate.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind, partial update or not, rewrites the whole card.
        viewHolder.bind(item, favClickListener, contactFormClickListener, clickListener, toggleFiltersClick)
    }

    protected override fun onCreateViewHolder(parent: ViewGroup): SERPCardPremiumPlusSmDelegate.ViewHolder {
        return SERPCardPremiumPlusSmDelegate.ViewHolder.Companion.create(
            parent = parent,
            debug = debug,
            uiLocalizer = uiLocalizer,
            viewPool = recycledViewPool
        )
    }

    /**
     * Holds the inflated binding plus the debug settings and localizer that bind needs; the
     * listeners come in on each bind call rather than being stored.
     */
    class ViewHolder(
        private val binding: ItemCardPremiumSmBinding,
        private val debugSettings: DebugSettingsHolder,
        private val uiLocalizer: UiLocalizer
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns the same holder so a caller can chain the call.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            listItem: SERPCardPremiumPlusItem,
            favClickListener: (ListingIdWithClass, Boolean) -> Unit,
            conractFormClickListener: (Long) -> Unit,
            clickListener: (Long) -> Unit,
            toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit
        ): ViewHolder {
            val resources = itemView.context.resources
            val ui = listItem.item

            // Images
            (binding.pagesRecycler.adapter as GalleryAdapter).setData(
                if (ui.imageUrls.isNotEmpty()) {
                    // A non-empty URL list is passed to the gallery as is.
                    ui.imageUrls
                } else {
                    // With no URLs a one-element list is passed instead, so the gallery always has
                    // one page to show.
                    listOf("http://res.images.example/no-image")
                },
                clickListener = {
                    if (!ui.source.isProjectListing) {
                        // Gallery taps open the listing only for non-project listings; for project
                        // listings the lambda does nothing.
                        clickListener(ui.listingId)
                    }
                }
            )
            // The contact button follows the same rule as the clicks and is hidden for project
            // listings.
            ViewUtils.setVisible(binding.contactButton, !ui.source.isProjectListing)

            // Main price
            val absent = ui.displayPrice
            // The when covers the three DisplayPriceSerp cases: an amount is formatted as currency
            // through BigDecimal, a string is shown as given, and a hidden price shows a fixed
            // resource.
            val price: String = when (absent) {
                is DisplayPriceSerp.PriceAmount -> uiLocalizer.formatCurrency(
                    BigDecimal(absent.mainPrice.amount.toString()),
                    absent.mainPrice.currency
                )

                is DisplayPriceSerp.PriceString -> absent.priceString
                is DisplayPriceSerp.Hidden -> resources.getString(R.string.hidden_price)
            }
            // nameText shows the main price, whatever its name says.
            binding.nameText.text = price

            // New tag and price change
            ViewUtils.setVisible(binding.tvIsNew, ui.isNew)
            binding.tvIsNew.text = resources.getString(R.string.new_tag)
            // No price change shown unless the amount price below carries one.
            ViewUtils.setVisible(binding.priceChangeText, false)
            // The old price is hidden by default too, so a recycled row never keeps the
            // strikethrough value of an earlier listing.
            ViewUtils.setVisible(binding.oldPrice, false)
            // Red is the default price colour; a price change below replaces it with the drop or
            // raise colour.
            binding.nameText.setTextColor(
                ResourcesCompat.getColor(
                    itemView.context.resources,
                    R.color.ticker_red,
                    null
                )
            )
            if (absent is DisplayPriceSerp.PriceAmount) {
                val priceChange = absent.priceChange
                if (priceChange != null) {
                    ViewUtils.setVisible(binding.priceChangeText, true)
                    ViewUtils.setVisible(binding.oldPrice, true)
                    // isDropped is compared with true, so a null flag takes the raised branch for
                    // the tag, the sign, both colours and the old price.
                    if(priceChange.isDropped == true){
                        binding.tvIsNew.text = resources.getString(R.string.dropped)
                    } else {
                        binding.tvIsNew.text = resources.getString(R.string.raised)
                    }
                    // The change amount is formatted on its own; the sign comes from the
                    // direction, so a drop of 5000 reads "-" before the formatted 5000.
                    val dropAmount = uiLocalizer.formatAmount(
                        BigDecimal(priceChange.amount.toString()),
                        priceChange.currency
                    )
                    binding.priceChangeText.text = if (priceChange.isDropped == true)
                        "-$dropAmount" else "+$dropAmount"
                    binding.priceChangeText.setTextColor(
                        if (priceChange.isDropped == true)
                            ResourcesCompat.getColor(
                                itemView.context.resources,
                                R.color.footer_regress,
                                null
                            )
                        else
                            ResourcesCompat.getColor(
                                itemView.context.resources,
                                R.color.price_purple,
                                null
                            )
                    )
                    binding.nameText.setTextColor(
                        if (priceChange.isDropped == true)
                            ResourcesCompat.getColor(
                                itemView.context.resources,
                                R.color.footer_regress,
                                null
                            )
                        else
                            ResourcesCompat.getColor(
                                itemView.context.resources,
                                R.color.price_purple,
                                null
                            )
                    )
                    // The old price is rebuilt from the current one: with a main amount of 90000
                    // and a drop of 10000 it is 100000, and with a raise of 10000 it is 80000.
                    val range = if (priceChange.isDropped == true) {
                        absent.mainPrice.amount + priceChange.amount
                    } else {
                        absent.mainPrice.amount - priceChange.amount
                    }
                    binding.oldPrice.text =
                        uiLocalizer.formatCurrency(
                            BigDecimal(range.toString()),
                            priceChange.currency
                        )
                    // OR-ing the flag adds the strikethrough and keeps the other paint flags
                    // already set on the view.
                    binding.oldPrice.paintFlags =
                        binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }

            // Other statuses
            if (ui.title != null) {
                // The title is shown only when present; otherwise it is hidden and its text is
                // cleared, so a recycled row shows no stale title.
                ViewUtils.setVisible(binding.title, true)
                binding.title.text = ui.title
            } else {
                ViewUtils.setVisible(binding.title, false)
                binding.title.text = ""
            }
            // titleText holds the address and timeText the short info line.
            binding.titleText.text = ui.address
            binding.timeText.text = ui.shortInfo

            if (!ui.source.isProjectListing) {
                // The listener is replaced on every bind, so it always captures the current
                // listing id.
                itemView.setOnClickListener {
                    clickListener(ui.listingId)
                }
            } else {
                // Passing null removes the listener left by an earlier bind, so a project card is
                // not clickable as a whole.
                itemView.setOnClickListener(null)
            }
            // The contact listener is set for every card, even though the button is hidden for
            // project listings.
            binding.contactButton.setOnClickListener { conractFormClickListener(ui.listingId) }

            // Images and agent views are cleared and hidden first, so only the fields the current
            // agent block carries become visible.
            binding.agentAvatar.clearImage()
            binding.agencyLogo.clearImage()
            ViewUtils.setVisible(binding.agentAvatar, false)
            ViewUtils.setVisible(binding.agentName, false)
            ViewUtils.setVisible(binding.globalAgentLogo, false)
            // The bottom space is shown by default and hidden only when the card has no agent
            // block.
            ViewUtils.setVisible(binding.agencyBottomSpace, true)
            val header = ui.agentBlock
            // Each of the logo, avatar and name is shown only when its value is non-null, and each
            // is cleared and hidden otherwise.
            if (header != null) {
                ViewUtils.setVisible(binding.agentBlock, true)
                if (header.agencyLogoUrl != null) {
                    ViewUtils.setVisible(binding.agencyLogo, true)

                    binding.agencyLogo.loadImageWithMode(header.agencyLogoUrl)
                } else {
                    ViewUtils.setVisible(binding.agencyLogo, false)
                    binding.agencyLogo.clearImage()
                }
                if (header.agentPictureUrl != null) {
                    ViewUtils.setVisible(binding.agentAvatar, true)
                    binding.agentAvatar.loadUserAvatar(header.agentPictureUrl)
                } else {
                    ViewUtils.setVisible(binding.agentAvatar, false)
                    binding.agentAvatar.clearImage()
                }
                if (header.agentName != null) {
                    ViewUtils.setVisible(binding.agentName, true)
                    binding.agentName.text = header.agentName
                    // View.INVISIBLE keeps the badge's space in the layout for agents who are not
                    // global agents; the badge is shown at all only when a name is present.
                    binding.globalAgentLogo.visibility =
                        (if (header.isGlobalAgent) View.VISIBLE else View.INVISIBLE)
                } else {
                    ViewUtils.setVisible(binding.agentName, false)
                    ViewUtils.setVisible(binding.globalAgentLogo, false)
                }
            } else {
                // Without an agent block the whole block, its logo, the badge and the bottom space
                // are hidden.
                binding.agencyLogo.clearImage()
                ViewUtils.setVisible(binding.agencyLogo, false)
                ViewUtils.setVisible(binding.globalAgentLogo, false)
                ViewUtils.setVisible(binding.agentBlock, false)
                ViewUtils.setVisible(binding.agencyBottomSpace, false)
            }

            // A pink heart marks a favourite and a blue heart a non-favourite.
            val favDrawable =
                if (ui.isFavorite) R.drawable.ic_heart_pink else R.drawable.ic_heart_blue
            binding.arrowImage.setImageResource(favDrawable)
            // The callback receives the favourite flag captured at bind time, together with the id
            // and class, and the caller decides what to toggle; the icon changes only when the row
            // is bound again.
            binding.arrowImage.setOnClickListener {
                favClickListener(
                    ListingIdWithClass(ui.listingId, ui.listingClass), ui.isFavorite
                )
            }

            // Both a debug build and the serpShowIds setting are needed; otherwise the debug
            // frame is hidden.
            if (ThrowableUtils.isDebugBuild() && debugSettings.serpShowIds) {
                // In debug mode priceText is reused to show the listing id, the category name and
                // id, the card type and the publication date and duration.
                ViewUtils.setVisible(binding.frameDebugListingId, true)
                val t1 = "pub:" + ui.source.publicationDate + "\n" + "pubDur:" + ui.source.publicationDuration
                binding.priceText.text =
                    ui.listingId.toString() + "\n" + ui.category.name + " (" + ui.category.id + ")" +
                            "\nPremiumPlus:sm" + "\n" + t1
            } else {
                ViewUtils.setVisible(binding.frameDebugListingId, false)
            }

            // middle block - reasons
            val missingAmenities = ui.missingAmenities
            val missingViews = ui.missingViews
            val missingViewTypes = ui.missingViewTypes
            // Each list falls back to empty when its source is null, so the join below never sees
            // null.
            val amenitiesList =
                missingAmenities?.map { it.name } ?: emptyList()
            val viewTypesList = missingViewTypes?.map {
                // Each missing view type becomes the same resource string, one entry per element.
                resources.getString(R.string.amenity_missing_view)
            } ?: emptyList()
            val viewsList =
                missingViews?.map { getFormattedString(resources, R.string.amenity_missing_view_with_param, it.name) } ?: emptyList()
            // The line is shown when at least one of the three sources is non-null and non-empty;
            // a null counts as empty.
            val showMiddleBlock =
                (missingAmenities?.isNotEmpty() ?: false) ||
                        (missingViews?.isNotEmpty() ?: false) ||
                        (missingViewTypes?.isNotEmpty() ?: false)
            ViewUtils.setVisible(binding.missingFeaturesLine, showMiddleBlock)
            if (showMiddleBlock) {
                val labelAText = resources.getString(R.string.serp_you_did_not_select_label) + ":"
                // The three lists are joined in the order amenities, view types, views, separated
                // by commas.
                val valueA = (amenitiesList + viewTypesList + viewsList).joinToString(", ")
                val labelBText = resources.getString(R.string.serp_toggle_filters_label)
                val text = "$labelAText $valueA $labelBText"
                val spannableString = SpannableString(text)
                val normalTextColor =
                    ContextCompat.getColor(itemView.context, R.color.price_purple)

                val labelAColoredSpan =
                    ForegroundColorSpan(normalTextColor)
                // The text is labelA, a space, valueA, a space, labelB, so valueA starts at
                // labelA.length + 1; with labelA "X:" and valueA "Pool, Gym" the strikethrough and
                // colour cover indices 3 to 12.
                spannableString.setSpan(
                    StrikethroughSpan(),
                    labelAText.length + 1,
                    labelAText.length + valueA.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    labelAColoredSpan,
                    labelAText.length + 1,
                    labelAText.length + valueA.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The clickable span starts right after valueA, so it covers the space before
                // labelB and runs to the end of the text.
                val labelBColoredSpan = ToggleFiltersSpan(toggleFiltersClick, ui, this)
                spannableString.setSpan(
                    labelBColoredSpan,
                    labelAText.length + valueA.length + 1,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.missingFeaturesLine.text = spannableString
                // LinkMovementMethod is what delivers taps to the ClickableSpan; a transparent
                // highlight keeps the tapped text from getting a coloured background.
                binding.missingFeaturesLine.movementMethod = LinkMovementMethod.getInstance()
                binding.missingFeaturesLine.highlightColor = Color.TRANSPARENT
            }

            // Top block - new and date
            ViewUtils.setVisible(binding.tvIsNew, ui.isNew)
            // A unit other than minutes, hours or days yields null, and the elvis turns it into an
            // empty but still visible label.
            ui.timeAgo?.let {
                ViewUtils.setVisible(binding.tvTimeAgo, true)
                binding.tvTimeAgo.text = when (it.timeUnit) {
                    // The count picks the plural form after conversion to Int and is also passed
                    // as the format argument.
                    TimeUnit.MINUTES -> resources.getQuantityString(R.plurals.minutes_ago, it.count
                        .toInt(), it.count)
                    TimeUnit.HOURS -> resources.getQuantityString(R.plurals.hours_ago, it.count
                        .toInt(), it.count)
                    TimeUnit.DAYS -> resources.getQuantityString(R.plurals.days_ago, it.count
                        .toInt(), it.count)
                    else -> null
                } ?: ""
            } ?: run {
                // Without a timeAgo value the label is hidden.
                ViewUtils.setVisible(binding.tvTimeAgo, false)
            }

            if (ui.source.isProjectListing) {
                // View.setForegroundTintList exists only from API 23, so older devices keep the
                // barrier's default tint; project listings get the priority border colour, the
                // rest get transparent.
                if (Build.VERSION.SDK_INT >= 23) {
                    binding.contentBarrier.foregroundTintList =
                        ResourcesCompat.getColorStateList(
                            itemView.context.resources,
                            R.color.priority_card_border_color,
                            null
                        )
                }
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    binding.contentBarrier.foregroundTintList =
                        ResourcesCompat.getColorStateList(
                            itemView.context.resources,
                            R.color.transparent,
                            null
                        )
                }
            }
            return this
        }

        /**
         * The span holds the item it was built for, so a tap reports that item's missing lists
         * even after the row is rebound; the holder is used only to get a Context when drawing.
         */
        class ToggleFiltersSpan(
            private val toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit,
            private val ui: SerpListingItemUI,
            private val holder: ViewHolder
        ) : ClickableSpan() {
            override fun onClick(widget: View) {
                // Null lists are passed as empty lists, so the callback always receives three
                // non-null lists.
                toggleFiltersClick(
                    ui.missingAmenities ?: emptyList(),
                    ui.missingViews ?: emptyList(),
                    ui.missingViewTypes ?: emptyList()
                )
            }

            /**
             * The default link style is changed to no underline, a fixed blue colour and a bold
             * form of the current typeface.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color =
                    ContextCompat.getColor(holder.itemView.context, R.color.ticker_blue)
                ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                debug: DebugSettingsHolder,
                uiLocalizer: UiLocalizer,
                viewPool: RecyclerView.RecycledViewPool
            ): ViewHolder {
                // attachToParent is false because RecyclerView attaches the row itself.
                val binding = ItemCardPremiumSmBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )
                // Each card gets its own GalleryAdapter; bind casts the adapter back to this type,
                // so it must stay a GalleryAdapter.
                val adapter = GalleryAdapter()
                binding.pagesRecycler.setAdapter(adapter)
                binding.pagesRecycler.setLayoutManager(
                    LinearLayoutManager(
                        parent.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                )
                // Fixed size is declared for the gallery, and it shares the delegate's view pool.
                binding.pagesRecycler.setHasFixedSize(true)
                binding.pagesRecycler.setRecycledViewPool(viewPool)
                // The snap helper stops horizontal scrolling on whole pages, and the indicator is
                // attached to the same RecyclerView.
                PagerSnapHelper().attachToRecyclerView(binding.pagesRecycler)
                binding.pagerIndicator.attachToRecyclerView(binding.pagesRecycler)
                return ViewHolder(
                    binding = binding,
                    debugSettings = debug,
                    uiLocalizer = uiLocalizer
                )
            }
        }
    }
}
