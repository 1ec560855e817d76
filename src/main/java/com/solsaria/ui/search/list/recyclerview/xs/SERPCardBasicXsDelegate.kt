/*
 * Binds a search-result card item into a reusable card view holder. The delegate claims every
 * SERPCardBasicItem, builds each holder with a horizontally snapping image gallery, and hands the
 * constructor's callbacks to bind on every bind. Holders are reused across items, so bind resets
 * each view it may change: price colours, badge text, title, click listeners, the debug frame, the
 * missing-features line, the time-ago label and the archived tint. One RecycledViewPool is shared
 * by the galleries of all holders this delegate creates.
 */
package com.solsaria.ui.search.list.recyclerview.xs

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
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
import app.errorlog.setVisible
import app.extensions.ThrowableUtils

import listitem.ListItem

import com.solsaria.R
import com.solsaria.databinding.ItemCardBasicXsBinding
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.DisplayPriceSerp
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.SerpListingItemUI
import com.solsaria.ui.search.list.recyclerview.gallery.GalleryAdapter
import com.solsaria.ui.search.list.recyclerview.items.SERPCardBasicItem
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class SERPCardBasicXsDelegate(
    private val debug: DebugSettingsHolder,
    private val uiLocalizer: UiLocalizer,
    private val favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    private val conractFormClickListener: (Long) -> Unit,
    private val clickListener: (Long) -> Unit,
    private val toggleFiltersClick: (
        toggleAmenities: List<RepoValue>,
        toggleViews: List<RepoValue>,
        toggleViewTypes: List<RepoValue>
    ) -> Unit,
) : ListItemAdapterDelegate<SERPCardBasicItem, SERPCardBasicXsDelegate.ViewHolder>() {

    /**
     * Handed to every gallery built in create, so image views scrolled out of one card's gallery
     * can be reused by another card's gallery instead of each gallery inflating its own.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean {
        return item is SERPCardBasicItem
    }

    /**
     * Payloads are ignored, so every bind, including a partial change notification, rebinds the
     * whole card.
     */
    override fun onBindViewHolder(
        item: SERPCardBasicItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item, favClickListener, conractFormClickListener, clickListener, toggleFiltersClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent, debug, uiLocalizer, recycledViewPool)
    }

    /**
     * Returning true lets RecyclerView recycle a holder even when its view still has transient
     * state, such as a running animation, instead of discarding it.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    /**
     * Keeps the binding plus the debug settings and localizer used by bind; all per-item state is
     * re-applied in bind because the holder is reused across items.
     */
    class ViewHolder(
        private val binding: ItemCardBasicXsBinding,
        private val debugSettings: DebugSettingsHolder,
        private val uiLocalizer: UiLocalizer
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            /**
             * A gallery tap opens the listing only when it is not archived; the tapped image index
             * does not affect the result.
             */
            private fun onGalleryImageClick(
                ui: SerpListingItemUI,
                function: (Long) -> Unit,
                i: Int
            ) {
                if (!ui.source.isArchived) {
                    function.invoke(ui.listingId)
                }
            }

            private fun onCardClick(function: (Long) -> Unit, ui: SerpListingItemUI, view: View) {
                function.invoke(ui.listingId)
            }

            private fun onContactFormClick(
                function: (Long) -> Unit,
                ui: SerpListingItemUI,
                view: View
            ) {
                function.invoke(ui.listingId)
            }

            /**
             * Passes the favourite state captured at bind time, so the receiver sees the state
             * before the toggle; the icon updates only when the item is bound again.
             */
            private fun onFavClick(
                function: (ListingIdWithClass, Boolean) -> Unit,
                ui: SerpListingItemUI,
                view: View
            ) {
                function.invoke(ListingIdWithClass(ui.listingId, ui.listingClass), ui.isFavorite)
            }

            /**
             * Builds the binding and fully configures the nested gallery once per holder, so bind
             * only needs to swap the gallery's data.
             */
            fun create(
                parent: ViewGroup,
                debug: DebugSettingsHolder,
                uiLocalizer: UiLocalizer,
                viewPool: RecyclerView.RecycledViewPool,
            ): ViewHolder {
                val binding = ItemCardBasicXsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                val adapter = GalleryAdapter()
                binding.recyclerView.adapter = adapter

                val layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)

                binding.recyclerView.layoutManager = layoutManager
                // The gallery's own size does not depend on its contents, which lets RecyclerView
                // skip relayout of the gallery when its items change.
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.setRecycledViewPool(viewPool)

                // Snaps a fling to exactly one image, making the horizontal list behave like a
                // pager; the indicator is attached to the same gallery.
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(binding.recyclerView)
                binding.pagerIndicator.attachToRecyclerView(binding.recyclerView)

                return ViewHolder(binding, debug, uiLocalizer)
            }
        }

        /**
         * Returns the same holder so calls can be chained.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            listItem: SERPCardBasicItem,
            favClickListener: (listingIdWithClass: ListingIdWithClass, isFavNow: Boolean) -> Unit,
            contactFormClickListener: (listingId: Long) -> Unit,
            clickListener: (listingId: Long) -> Unit,
            toggleFiltersClick: (
                toggleAmenities: List<RepoValue>,
                toggleViews: List<RepoValue>,
                toggleViewTypes: List<RepoValue>
            ) -> Unit,
        ): ViewHolder {
            val resources = binding.root.context.resources

            val item = listItem.item

            // ---- Image Gallery
            val adapter = binding.recyclerView.adapter as GalleryAdapter

            // An empty image list is replaced with a single fallback URL, so the gallery always
            // has at least one page to show.
            adapter.setData(
                item.imageUrls.ifEmpty {
                    listOf("http://res.images.example/no-image")
                }
            ) {
                onGalleryImageClick(item, clickListener, it)
            }

            // contact form
            binding.contactButton.setVisible(!item.source.isArchived)

            //Price
            val heading = binding.textView5
            val priceValue = binding.priceChangeText
            val oldPriceValue = binding.oldPrice
            val serp = item.displayPrice
            // The heading shows a currency-formatted amount, a ready-made price string, or a
            // hidden-price label, depending on the price variant.
            heading.text = when (serp) {
                is DisplayPriceSerp.PriceAmount -> uiLocalizer.formatCurrency(
                    BigDecimal(serp.mainPrice.amount.toString()),
                    serp.mainPrice.currency
                )
                is DisplayPriceSerp.PriceString -> serp.priceString
                is DisplayPriceSerp.Hidden -> resources.getString(R.string.svc_dp_hide)
            }

            // Badge visibility follows only isNew; its text can still be replaced below by a price
            // drop or raise label.
            binding.tvIsNew.setVisible(item.isNew)

            binding.tvIsNew.text = resources.getString(R.string.svc_new)

            // No price change shown unless the amount price below carries one.
            priceValue.setVisible(false)
            oldPriceValue.setVisible(false)
            // Resets to the primary colour because a reused holder may still carry the green or
            // orange colour from a previous item with a price change.
            heading.setTextColor(ResourcesCompat.getColor(itemView.context.resources, R.color.c_primary, null))
            if (serp is DisplayPriceSerp.PriceAmount) {
                val priceChange = serp.priceChange
                if (priceChange != null) {

                    priceValue.setVisible(true)
                    oldPriceValue.setVisible(true)

                    // A null isDropped counts as a raise here and in every check below, since only
                    // an explicit true is a drop.
                    binding.tvIsNew.text = if (priceChange.isDropped == true) {
                        resources.getString(R.string.ox_price_drop)
                    } else {
                        resources.getString(R.string.ox_price_raise)
                    }
                    // Prefixes the formatted change with a sign, for example a drop of 100 shows
                    // as -100 and a raise of 50 as +50.
                    priceValue.text = uiLocalizer.formatAmount(
                        BigDecimal(priceChange.amount.toString()),
                        priceChange.currency
                    ).let { formattedChangamount ->
                        if (priceChange.isDropped == true) "-${formattedChangamount}" else "+${formattedChangamount}"
                    }

                    if (priceChange.isDropped == true)
                        priceValue.setTextColor(ResourcesCompat.getColor(itemView.context.resources, R.color.c_success, null))
                    else
                        priceValue.setTextColor(ResourcesCompat.getColor(itemView.context.resources, R.color.c_orange, null))

                    if (priceChange.isDropped == true)
                        heading.setTextColor(ResourcesCompat.getColor(itemView.context.resources, R.color.c_success, null))
                    else
                        heading.setTextColor(ResourcesCompat.getColor(itemView.context.resources, R.color.c_orange, null))


                    // Rebuilds the price before the change: a current price of 900 after a drop of
                    // 100 gives 1000; a current 950 after a raise of 50 gives 900.
                    val oldMainPriceValue =    if (priceChange.isDropped == true) {
                        serp.mainPrice.amount + priceChange.amount
                    } else {
                        serp.mainPrice.amount - priceChange.amount
                    }

                    oldPriceValue.text = uiLocalizer.formatCurrency(
                        BigDecimal(oldMainPriceValue.toString()),
                        priceChange.currency
                    )

                    // Adds the strike-through flag to whatever flags the view already has, leaving
                    // its other paint settings intact.
                    oldPriceValue.paintFlags = oldPriceValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }

            // A null title hides the view and clears its text so a reused holder shows nothing
            // from the previous item.
            if (item.title != null) {
                binding.title.setVisible(true)
                binding.title.text = item.title
            } else {
                binding.title.setVisible(false)
                binding.title.text = ""
            }

            binding.textView1.text = item.address
            binding.textView7.text = item.shortInfo

            // Archived listings get no card click; the listener is set to null so a reused holder
            // does not keep the previous item's handler.
            if (!item.source.isArchived) {
                itemView.setOnClickListener { view ->
                    onCardClick(clickListener, item, view)
                }
            } else {
                itemView.setOnClickListener(null)
            }

            // Set on every bind regardless of archive state; for archived items the button is
            // hidden above.
            binding.contactButton.setOnClickListener { view ->
                onContactFormClick(contactFormClickListener, item, view)
            }

            // The icon reflects the favourite state at bind time.
            val imgIconFav =
                if (item.isFavorite) R.drawable.ic_serp_cell_like_active else R.drawable.ic_serp_cell_like_inactive

            binding.imageView2.setImageResource(imgIconFav)
            binding.imageView2.setOnClickListener { view ->
                onFavClick(favClickListener, item, view)
            }

            // Shown only in debug builds with serpShowIds on.
            if (ThrowableUtils.isDebugBuild() && debugSettings.serpShowIds) {
                binding.frameDebugListingId.setVisible(true)

                // Both values go straight into string templates, so a null shows up as the text
                // null in the debug label.
                val publishedTime = item.source.publicationDate
                val publishedTimePart = "pub:$publishedTime"

                val publishedDurationTime = item.source.publicationDuration
                val publishedDurationTimePart = "pubDur:$publishedDurationTime"

                binding.textView2.text = "${item.listingId}\n${item.category.name} (${item.category.id})\nBasic:sx\n$publishedTimePart\n$publishedDurationTimePart"
            } else {
                binding.frameDebugListingId.setVisible(false)
            }

            val missingAmenities = item.missingAmenities
            val missingViews = item.missingViews
            val missingViewTypes = item.missingViewTypes

            // Amenities contribute their names, while each missing view type contributes the same
            // view-type label, so two missing view types add that label twice.
            val onlyMissingAmenities = missingAmenities?.map { it.name } ?: listOf()
            val onlyMissingViewTypes = missingViewTypes?.map { resources.getString(R.string.x_view_type) } ?: listOf()
            val allMissingAmenities = onlyMissingAmenities + onlyMissingViewTypes

            val allMissingViews = missingViews?.map {
                resources.getFormattedString(R.string.svm_fc_view_title, it.name)
            } ?: listOf()

            val allMissingFeatures = allMissingAmenities + allMissingViews

            // A null list counts the same as an empty one; only a non-empty list makes the line
            // visible.
            val areAllValuesAvailable = (missingAmenities?.isEmpty() ?: true) &&
                    (missingViews?.isEmpty() ?: true) &&
                    (missingViewTypes?.isEmpty() ?: true)
            binding.missingFeaturesLine.setVisible(!areAllValuesAvailable)
            if (!areAllValuesAvailable) {
                val youAreMissing = resources.getString(R.string.c_of_you_are_missing) + ":"

                val featureList = allMissingFeatures.joinToString(", ")
                val toSeeTheData = resources.getString(R.string.c_of_to_see_the_data)

                val fullName = "$youAreMissing $featureList $toSeeTheData"

                val spannableString = SpannableString(fullName)
                // For a prefix such as Missing: of length 8, the feature names start at index 9,
                // just after the space following the colon.
                val indexStart = youAreMissing.length + 1 // Add 1 to include the space after the colon

                // With the names starting at 9 and a joined list of length 14, the orange
                // strike-through covers indices 9 up to 23, exclusive.
                val indexEnd = indexStart + featureList.length + 0

                val colorOrange = ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.c_orange))
                spannableString.setSpan(StrikethroughSpan(), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(colorOrange, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val toggleAmenities = missingAmenities ?: emptyList()
                        val toggleViews = missingViews ?: emptyList()
                        val toggleViewTypes = missingViewTypes ?: emptyList()

                        toggleFiltersClick.invoke(
                            toggleAmenities,
                            toggleViews,
                            toggleViewTypes
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(itemView.context, R.color.c_link)
                        ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
                    }
                }

                // Continuing the example, the clickable part starts at 8 + 14 + 1 = 23, the space
                // before the closing phrase, and runs to the end of the text.
                spannableString.setSpan(
                    clickableSpan,
                    youAreMissing.length + featureList.length + 1,
                    fullName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.missingFeaturesLine.text = spannableString

                // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
                // transparent highlight removes the tap background that would otherwise flash over
                // the span.
                binding.missingFeaturesLine.movementMethod = LinkMovementMethod.getInstance();
                binding.missingFeaturesLine.highlightColor = Color.TRANSPARENT;
            }

            if (listItem.item.timeAgo != null) {
                binding.tvTimeAgo.setVisible(true)

                // For 3 HOURS, the count 3 picks the plural form and is also the format argument;
                // units other than minutes, hours or days give no text.
                val text = if (listItem.item.timeAgo.timeUnit == TimeUnit.MINUTES) {
                    resources.getQuantityString(
                        R.plurals.c_svn_updated_min_ago,
                        listItem.item.timeAgo.count.toInt(), listItem.item.timeAgo.count
                    )
                } else if (listItem.item.timeAgo.timeUnit == TimeUnit.HOURS) {
                    resources.getQuantityString(
                        R.plurals.c_svn_updated_hour_ago,
                        listItem.item.timeAgo.count.toInt(), listItem.item.timeAgo.count
                    )
                } else if (listItem.item.timeAgo.timeUnit == TimeUnit.DAYS) {
                    resources.getQuantityString(
                        R.plurals.c_svn_updated_day_ago,
                        listItem.item.timeAgo.count.toInt(), listItem.item.timeAgo.count
                    )
                } else {
                    null
                }

                // An unsupported unit leaves the label visible with empty text.
                binding.tvTimeAgo.text =  text ?: ""
            } else {
                binding.tvTimeAgo.setVisible(false)
            }

            // Archived cards get the error colour as a foreground tint; others get a transparent
            // tint so a reused holder drops the previous item's tint.
            if (item.source.isArchived) {
                binding.materialCardView.foregroundTintList =
                    ResourcesCompat.getColorStateList(itemView.context.resources, R.color.c_error, null)
            } else {
                binding.materialCardView.foregroundTintList =
                    ResourcesCompat.getColorStateList(itemView.context.resources, R.color.c_transparent, null)
            }
            return this
        }
    }

}
