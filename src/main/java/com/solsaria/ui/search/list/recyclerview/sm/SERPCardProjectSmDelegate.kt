/*
 * Shows a project as a small card in the search results list, with an image gallery, a list of its
 * units, agent and agency details, a favorite badge and a line of missing features. The delegate
 * claims SERPCardProjectItem entries and builds holders through ViewHolder.create, which attaches
 * the nested adapters once per holder. On each bind the delegate hands its callbacks to
 * ViewHolder.bind, which passes them to bindViews to refill every view. Every gallery list the
 * delegate creates shares its one RecycledViewPool. Archived projects get a dark foreground tint
 * on API 23 and up, a hidden contact button, and no root or gallery navigation.
 */
package com.solsaria.ui.search.list.recyclerview.sm

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import args.getFormattedString
import com.solsaria.R
import com.solsaria.databinding.ItemCardProjectSmBinding
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.startpage.ui.place.recyclerview.UniversalAdapter
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.SerpProjectItemUI
import com.solsaria.ui.search.list.recyclerview.gallery.GalleryAdapter
import com.solsaria.ui.search.list.recyclerview.items.SERPCardProjectItem
import com.solsaria.ui.search.list.recyclerview.units.UnitSerpItem
import com.solsaria.ui.search.list.recyclerview.units.UnitSerpItemDelegate
import com.solsaria.utilities.coil.clearImage
import com.solsaria.utilities.coil.loadImageWithMode
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import app.errorlog.setVisible
import app.extensions.ThrowableUtils
import listitem.ListItem
import java.util.concurrent.TimeUnit

/**
 * The constructor lambdas carry the card's ids out to the screen. Project-level callbacks get
 * projectId, unitClickListener gets two Longs, and toggleFiltersClick gets the item's missing
 * amenities, views and view types.
 */
class SERPCardProjectSmDelegate(
    private val debug: DebugSettingsHolder,
    private val uiLocalizer: UiLocalizer,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    private val contactFormClickListener: (Long) -> Unit,
    private val clickListener: (Long) -> Unit,
    private val unitClickListener: (Long, Long) -> Unit,
    private val unitsViewListener: (Long) -> Unit,
    private val toggleFiltersClick: (
        amenities: List<RepoValue>,
        views: List<RepoValue>,
        types: List<RepoValue>,
    ) -> Unit,
) : ListItemAdapterDelegate<SERPCardProjectItem, SERPCardProjectSmDelegate.ViewHolder>() {

    /**
     * This pool is created once per delegate and set on each holder's pagerList in setUpAdapters,
     * so gallery image views can be reused across cards. The itemList does not use it.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Matching depends only on the item's runtime type; the list and position play no part.
     */
    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean =
        item is SERPCardProjectItem

    /**
     * Payloads are ignored, so even a partial change triggers a full rebind through
     * ViewHolder.bind.
     */
    override fun onBindViewHolder(
        item: SERPCardProjectItem,
        viewHolder: ViewHolder,
        payloads: List<Any>,
    ) {
        viewHolder.bind(
            listItem = item,
            favClickListener = favClickListener,
            conractFormClickListener = contactFormClickListener,
            clickListener = clickListener,
            unitClickListener = unitClickListener,
            unitsViewListener = unitsViewListener,
            toggleFiltersClick = toggleFiltersClick,
        )
    }

    /**
     * Every holder is built through ViewHolder.create so that bindViews can cast pagerList and
     * itemList to the adapters it expects.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder.create(
            parent = parent,
            debug = debug,
            uiLocalizer = uiLocalizer,
            regionalSettingsHolder = regionalSettingsHolder,
            viewPool = recycledViewPool,
            unitClickListener = unitClickListener,
        )

    /**
     * Returning true tells RecyclerView to recycle the holder even when its views still report
     * transient state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    /**
     * Holds the inflated card binding; it stays bound to one card at a time and is rebound in
     * place on recycling.
     */
    class ViewHolder(
        private val binding: ItemCardProjectSmBinding,
        private val debugSettings: DebugSettingsHolder,
        private val uiLocalizer: UiLocalizer,
        private val viewPool: RecyclerView.RecycledViewPool,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns the holder itself through apply, so callers can chain on it.
         */
        fun bind(
            listItem: SERPCardProjectItem,
            favClickListener: (ListingIdWithClass, Boolean) -> Unit,
            conractFormClickListener: (Long) -> Unit,
            clickListener: (Long) -> Unit,
            unitClickListener: (Long, Long) -> Unit,
            unitsViewListener: (Long) -> Unit,
            toggleFiltersClick: (
                amenities: List<RepoValue>,
                views: List<RepoValue>,
                types: List<RepoValue>,
            ) -> Unit,
        ) = this.apply {
            bindViews(
                binding = binding,
                listItem = listItem,
                clickListener = clickListener,
                conractFormClickListener = conractFormClickListener,
                favClickListener = favClickListener,
                unitClickListener = unitClickListener,
                unitsViewListener = unitsViewListener,
                toggleFiltersClick = toggleFiltersClick,
            )
        }

        /**
         * Each view's state is set on every bind, in both branches, because a recycled holder
         * still shows the previous card's title, images, listeners and tint until they are
         * overwritten.
         */
        @SuppressLint("SetTextI18n")
        @Suppress("unused")
        fun bindViews(
            binding: ItemCardProjectSmBinding,
            listItem: SERPCardProjectItem,
            favClickListener: (ListingIdWithClass, Boolean) -> Unit,
            conractFormClickListener: (Long) -> Unit,
            clickListener: (Long) -> Unit,
            unitClickListener: (Long, Long) -> Unit,
            unitsViewListener: (Long) -> Unit,
            toggleFiltersClick: (
                amenities: List<RepoValue>,
                views: List<RepoValue>,
                types: List<RepoValue>,
            ) -> Unit,
        ) {
            with(binding) {
                val resources = root.context.resources
                // The casts below throw ClassCastException if the adapters were not set by
                // setUpAdapters. That makes ViewHolder.create the only valid way to build a
                // holder.
                val ui = listItem.item

                (pagerList.adapter as GalleryAdapter).setData(
                    urls = ui.imageUrls.ifEmpty {
                        // An empty imageUrls list is replaced by a single placeholder URL, so the
                        // gallery always has at least one page.
                        listOf("http://res.photos.example/no-image")
                    },
                    clickListener = { position ->
                        onGalleryImageClick(ui, clickListener, position)
                    },
                )
                (itemList.adapter as UniversalAdapter).apply {
                    // A null unit list and an empty one both end up as an empty submission. That
                    // clears units left over from the card this holder showed before.
                    val items = ui.source.units
                        ?.takeIf(List<Any>::isNotEmpty)
                        ?.map { UnitSerpItem(it) }
                    submitItems(items.orEmpty())
                }
                // For archived projects only the button is hidden; its click listener is still set
                // below.
                contactButton.setVisible(!ui.source.isArchived)
                // A null title hides the view and clears its text, so the previous card's title
                // cannot show through.
                if (ui.title != null) {
                    title.setVisible(true)
                    title.text = ui.title
                } else {
                    title.setVisible(false)
                    title.text = ""
                }
                firstText.text = ui.address
                // Archived cards get a null listener, which removes the listener a recycled root
                // may still carry from an active card.
                if (!ui.source.isArchived) {
                    root.setOnClickListener { onItemClick(clickListener, ui, it) }
                } else {
                    root.setOnClickListener(null)
                }
                contactButton.setOnClickListener { onContactClick(conractFormClickListener, ui, it) }
                // Both images are cleared and the avatar hidden before the URL checks below. The
                // agent block and its bottom space are always shown.
                agentAvatar.clearImage()
                agencyLogo.clearImage()
                agentAvatar.setVisible(false)
                agencyBottomSpace.setVisible(true)
                agentBlock.setVisible(true)
                // A logo URL makes the logo visible and starts a load; with no URL the logo is
                // hidden and cleared again.
                ui.agentBlock.agencyLogoUrl?.let {
                    agencyLogo.setVisible(true)
                    agencyLogo.loadImageWithMode(it)
                } ?: run {
                    agencyLogo.setVisible(false)
                    agencyLogo.clearImage()
                }

                ui.agentBlock.agentPictureUrl?.let {
                    agentAvatar.setVisible(true)
                    agentAvatar.loadImageWithMode(it)
                } ?: run {
                    agentAvatar.setVisible(false)
                    agentAvatar.clearImage()
                }

                // The badge icon follows the item's current favorite flag.
                badgeImage.setImageResource(
                    if (ui.isFavorite) {
                        R.drawable.ic_favorite_filled_24
                    } else {
                        R.drawable.ic_favorite_empty_24
                    },
                )

                // The listener sends the flag as it stood at bind time, so the receiver learns the
                // state being toggled away from.
                badgeImage.setOnClickListener { onFavoriteClick(favClickListener, ui, it) }

                frameDebugListingId.run {
                    // The debug overlay needs both a debug build and the serpShowIds setting.
                    // Otherwise it is hidden on every bind.
                    if (ThrowableUtils.isDebugBuild() && debugSettings.serpShowIds) {
                        setVisible(true)
                        // The debug text has three parts: the project id, a fixed tag, then the
                        // publication date and duration on separate lines.
                        subtitleText.text = buildString {
                            val publishDuration = ui.source.publicationDuration
                            val time = ui.source.publicationDate
                            val publish = "pub:$time\npubDur:$publishDuration"
                            append("${ui.projectId}\nProject:md\n$publish")
                        }
                    } else {
                        setVisible(false)
                    }
                }

                // The feature list is built in a fixed order. Amenity names come first, then one
                // label_view string for each missing view type, then one missing_view string,
                // formatted with the view's name, for each missing view.
                val amenities = ui.missingAmenities?.map(RepoValue::name).orEmpty()
                val types = ui.missingViewTypes?.map {
                    resources.getString(R.string.label_view)
                }.orEmpty()
                val views = ui.missingViews?.map {
                    resources.getFormattedString(R.string.missing_view, it.name)
                }.orEmpty()
                val missingFeatures = amenities + types + views
                // The line is visible when any of the three lists is non-null and non-empty. When
                // it is hidden, its text and spans are not rebuilt.
                val hasMissingFeatures = ui.missingAmenities.isNullOrEmpty().not() ||
                    ui.missingViews.isNullOrEmpty().not() ||
                    ui.missingViewTypes.isNullOrEmpty().not()
                missingFeaturesLine.run {
                    setVisible(hasMissingFeatures)
                    if (hasMissingFeatures) {
                        // The text is label plus colon, a space, the features, a space, then the
                        // closing phrase. For example, a 17-character label and the features
                        // "Pool, Gym" (9 characters) put the space at index 17 and the features at
                        // 18 to 26.
                        val missingLabel = resources.getString(R.string.missing_features) + ":"
                        val missingFeaturesText = missingFeatures.joinToString(", ")
                        val thereAreNoSuchFeatures = resources.getString(R.string.title_there_are_no_such_features)
                        val text = "$missingLabel $missingFeaturesText $thereAreNoSuchFeatures"
                        val spannableText = SpannableString(text)
                        val strikeSpan = StrikethroughSpan()
                        val colorSpan = ForegroundColorSpan(
                            ContextCompat.getColor(itemView.context, R.color.app_sub_title_gray),
                        )
                        spannableText.apply {
                            // The strike and gray color cover only the features. In the example
                            // they span [18, 27), since the start is label length plus 1 and the
                            // end is that plus the features' length.
                            setSpan(
                                strikeSpan,
                                missingLabel.length + 1,
                                missingLabel.length + missingFeaturesText.length + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                            setSpan(
                                colorSpan,
                                missingLabel.length + 1,
                                missingLabel.length + missingFeaturesText.length + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                            // The clickable span starts at the space after the features and runs
                            // to the end of the text. In the example that is index 27 onward,
                            // which covers the closing phrase.
                            setSpan(
                                ToggleFiltersClickableSpan(
                                    toggleFiltersClick,
                                    ui,
                                    this@ViewHolder,
                                ),
                                missingLabel.length + missingFeaturesText.length + 1,
                                text.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                        this.text = spannableText
                        // Without LinkMovementMethod a TextView does not send taps to
                        // ClickableSpan. The transparent highlight hides the selection color a tap
                        // would otherwise flash.
                        movementMethod = LinkMovementMethod.getInstance()
                        highlightColor = Color.TRANSPARENT
                    }
                }

                // The "new" label shows exactly when the item is flagged as new.
                tvIsNew.setVisible(ui.isNew)

                tvTimeAgo.run {
                    // A null timeAgo hides the view. A unit other than minutes, hours or days
                    // leaves it visible with empty text.
                    ui.timeAgo?.let {
                        setVisible(true)
                        tvTimeAgo.text = when (it.timeUnit) {
                            // count.toInt() picks the plural form and count fills the format. For
                            // example, a count of 3 in HOURS selects the "other"-style hours
                            // string with 3 in it.
                            TimeUnit.MINUTES -> resources.getQuantityString(
                                R.plurals.serp_time_ago_minutes,
                                it.count.toInt(),
                                it.count,
                            )

                            TimeUnit.HOURS -> resources.getQuantityString(
                                R.plurals.serp_time_ago_hours,
                                it.count.toInt(),
                                it.count,
                            )

                            TimeUnit.DAYS -> resources.getQuantityString(
                                R.plurals.serp_time_ago_days,
                                it.count.toInt(),
                                it.count,
                            )

                            else -> null
                        } ?: ""
                    } ?: setVisible(false)
                }
                // foregroundTintList exists from API 23 (M). Below that level, cards look the same
                // whether archived or not.
                if (ui.source.isArchived) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        cardView.foregroundTintList = ResourcesCompat.getColorStateList(
                            itemView.context.resources,
                            R.color.app_black_transparent,
                            null,
                        )
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        cardView.foregroundTintList = ResourcesCompat.getColorStateList(
                            itemView.context.resources,
                            R.color.app_transparent,
                            null,
                        )
                    }
                }
                // INVISIBLE rather than GONE keeps the button's space in the layout when there are
                // no units.
                moreButton.visibility = if (ui.source.units.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                moreButton.setOnClickListener { onUnitsViewClick(unitsViewListener, ui, it) }
            }
        }

        companion object {

            /**
             * This runs once per holder, from create, so bindViews only swaps data and never
             * rebuilds adapters or layout managers.
             */
            private fun setUpAdapters(
                binding: ItemCardProjectSmBinding,
                context: Context,
                viewPool: RecyclerView.RecycledViewPool,
                uiLocalizer: UiLocalizer,
                regionalSettingsHolder: RegionalSettingsHolder,
                unitClickListener: (Long, Long) -> Unit,
            ) {
                // A fixed-size horizontal list shares the delegate's pool, so image holders move
                // between cards.
                binding.pagerList.run {
                    adapter = GalleryAdapter()
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    setHasFixedSize(true)
                    setRecycledViewPool(viewPool)
                }
                // PagerSnapHelper makes each swipe settle on a single image. The page indicator
                // follows the same list.
                val snapHelperStart: SnapHelper = PagerSnapHelper()
                snapHelperStart.attachToRecyclerView(binding.pagerList)
                binding.pageIndicator.attachToRecyclerView(binding.pagerList)

                // The unit list maps the key 291 to UnitSerpItemDelegate and passes the unit click
                // callback through.
                binding.itemList.run {
                    adapter = UniversalAdapter(
                        mapOf(
                            291 to UnitSerpItemDelegate(
                                uiLocalizer = uiLocalizer,
                                regionalSettingsHolder = regionalSettingsHolder,
                                itemClickListener = unitClickListener
                            )
                        )
                    )
                    itemAnimator = DefaultItemAnimator()
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // Nested scrolling is turned off, so this inner vertical list does not take
                    // part in scrolling with the outer list.
                    isNestedScrollingEnabled = false
                }
            }

            /**
             * Inflates without attaching to the parent, since RecyclerView attaches the root
             * itself. Adapters are set before the holder exists.
             */
            fun create(
                parent: ViewGroup,
                debug: DebugSettingsHolder,
                uiLocalizer: UiLocalizer,
                regionalSettingsHolder: RegionalSettingsHolder,
                viewPool: RecyclerView.RecycledViewPool,
                unitClickListener: (Long, Long) -> Unit
            ): ViewHolder {
                val binding =
                    ItemCardProjectSmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                setUpAdapters(
                    binding = binding,
                    context = parent.context,
                    viewPool = viewPool,
                    uiLocalizer = uiLocalizer,
                    regionalSettingsHolder =regionalSettingsHolder,
                    unitClickListener = unitClickListener
                )
                return ViewHolder(
                    binding = binding,
                    debugSettings = debug,
                    uiLocalizer = uiLocalizer,
                    viewPool = viewPool
                )
            }

            /**
             * Gallery taps open the project only when it is not archived, which matches the root
             * click rule in bindViews.
             */
            private fun onGalleryImageClick(
                ui: SerpProjectItemUI,
                function: (Long) -> Unit,
                i: Int
            ) {
                if (!ui.source.isArchived) {
                    function.invoke(ui.projectId)
                }
            }

            /**
             * This is only reached for non-archived cards, because archived roots get no listener.
             */
            private fun onItemClick(function: (Long) -> Unit, ui: SerpProjectItemUI, view: View) {
                function.invoke(ui.projectId)
            }

            /**
             * This fires for archived projects too if the button is reached, since bindViews
             * always sets this listener.
             */
            private fun onContactClick(
                function: (Long) -> Unit,
                ui: SerpProjectItemUI,
                view: View
            ) {
                function.invoke(ui.projectId)
            }

            /**
             * The button is only invisible, not removed, when there are no units, and this
             * listener is set in both cases.
             */
            private fun onUnitsViewClick(
                function: (Long) -> Unit,
                ui: SerpProjectItemUI,
                view: View
            ) {
                function.invoke(ui.projectId)
            }

            /**
             * Pairs projectId with listingClass and sends the favorite flag captured at bind time.
             */
            private fun onFavoriteClick(
                function: (ListingIdWithClass, Boolean) -> Unit,
                ui: SerpProjectItemUI,
                view: View
            ) {
                function.invoke(
                    ListingIdWithClass(ui.projectId, ui.listingClass),
                    ui.isFavorite
                )
            }
        }

        /**
         * Keeps a reference to the holder so the link color is resolved from the holder's current
         * context when the text is drawn.
         */
        class ToggleFiltersClickableSpan(
            private val toggleFiltersClick: (
                amenities: List<RepoValue>,
                views: List<RepoValue>,
                types: List<RepoValue>,
            ) -> Unit,
            private val ui: SerpProjectItemUI,
            private val holder: ViewHolder,
        ) : ClickableSpan() {

            /**
             * Sends the three lists as empty lists rather than null, even though the line only
             * shows when at least one of them is non-empty.
             */
            override fun onClick(widget: View) {
                toggleFiltersClick.invoke(
                    ui.missingAmenities.orEmpty(),
                    ui.missingViews.orEmpty(),
                    ui.missingViewTypes.orEmpty(),
                )
            }

            /**
             * Replaces the default link look: no underline, the app's primary color, and a bold
             * version of the current typeface.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(holder.itemView.context, R.color.app_primary)
                ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
            }
        }
    }
}
