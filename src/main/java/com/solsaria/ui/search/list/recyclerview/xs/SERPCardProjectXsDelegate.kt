/*
 * Shows one real estate project card in search results through an adapter delegate. The delegate
 * claims SERPCardProjectItem entries. Its companion factory inflates the binding and wires two
 * nested lists: a horizontal, snapping image gallery with a page indicator, and a vertical list of
 * unit rows. Binding then fills every view from the item's UI model and attaches click handlers
 * that pass the project id to the callbacks given to the delegate. Each holder made by one
 * delegate gets that delegate's single RecycledViewPool for its gallery. Binding casts both nested
 * adapters, so the factory setup must run before any bind.
 */
package com.solsaria.ui.search.list.recyclerview.xs

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import args.getFormattedString
import app.errorlog.setVisible
import app.extensions.ThrowableUtils
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.ItemCardProjectXsBinding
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
import java.util.concurrent.TimeUnit

/**
 * Holds shared dependencies and the screen's callbacks, hands them to holders at creation or bind
 * time, and keeps no per-item state itself.
 */
class SERPCardProjectXsDelegate(
    private val debug: DebugSettingsHolder,
    private val uiLocalizer: UiLocalizer,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val favClickListener: (listingIdWithClass: ListingIdWithClass, prevValueIsFav: Boolean) -> Unit,
    private val contactFormClickListener: (id: Long) -> Unit,
    private val clickListener: (id: Long) -> Unit,
    private val unitClickListener: (id: Long, unitNumber: Long) -> Unit,
    private val unitsViewListener: (id: Long) -> Unit,
    private val toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit,
) : ListItemAdapterDelegate<SERPCardProjectItem, SERPCardProjectXsDelegate.ViewHolder>() {

    /**
     * Returning true tells RecyclerView to recycle a holder even when its view still has transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    /**
     * Matches by item type only; list contents and position play no part.
     */
    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int) =
        item is SERPCardProjectItem

    /**
     * Payloads are ignored, so a partial update does a full rebind like a normal bind.
     */
    override fun onBindViewHolder(
        item: SERPCardProjectItem,
        viewHolder: ViewHolder,
        payloads: List<Any?>
    ) {
        viewHolder.bindTo(
            item,
            favClickListener,
            contactFormClickListener,
            clickListener,
            unitClickListener,
            unitsViewListener,
            toggleFiltersClick
        )
    }

    /**
     * Only unitClickListener goes in at creation, because the unit adapter is built once per
     * holder; the other callbacks arrive on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent, debug, uiLocalizer, regionalSettingsHolder, recycledViewPool, unitClickListener)
    }

    /**
     * The property is initialised during construction, before any onCreateViewHolder call, so its
     * place below that method does not matter. Sharing it lets gallery item views move between
     * cards.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Owns one inflated card and rebinds it in place for whichever project it currently shows.
     */
    class ViewHolder(
        private val binding: ItemCardProjectXsBinding,
        private val debugSettings: DebugSettingsHolder,
        private val uiLocalizer: UiLocalizer,
        private val viewPool: RecyclerView.RecycledViewPool
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            /**
             * Builds the binding against parent without attaching it, as RecyclerView requires,
             * and sets up the nested lists once so later binds only change data.
             */
            fun create(
                parent: ViewGroup,
                debug: DebugSettingsHolder,
                uiLocalizer: UiLocalizer,
                regionalSettingsHolder: RegionalSettingsHolder,
                viewPool: RecyclerView.RecycledViewPool,
                unitClickListener: (Long, Long) -> Unit,
            ): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemCardProjectXsBinding.inflate(inflater, parent, false)
                setupRecyclers(
                    binding,
                    parent.context,
                    viewPool,
                    uiLocalizer,
                    regionalSettingsHolder,
                    unitClickListener,
                )
                return ViewHolder(binding, debug, uiLocalizer, viewPool)
            }

            /**
             * Runs once per holder. bindView relies on the adapter types set here: its casts to
             * GalleryAdapter and UniversalAdapter fail if these assignments change.
             */
            private fun setupRecyclers(
                binding: ItemCardProjectXsBinding,
                context: Context,
                viewPool: RecyclerView.RecycledViewPool,
                uiLocalizer: UiLocalizer,
                regionalSettingsHolder: RegionalSettingsHolder,
                unitClickListener: (Long, Long) -> Unit
            ) {
                // One gallery adapter per holder; bindView gives it new data instead of replacing
                // it.
                binding.pagerList.adapter = GalleryAdapter()
                binding.pagerList.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.pagerList.setHasFixedSize(true)
                binding.pagerList.setRecycledViewPool(viewPool)
                // The snap helper makes a fling stop on one whole image, so the pager acts like a
                // page view and the indicator tracks a single position.
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(binding.pagerList)
                binding.pageIndicator.attachToRecyclerView(binding.pagerList)

                // The unit delegate is registered under a fixed key in the map. The unit click
                // callback is fixed here for the holder's lifetime.
                binding.itemList.adapter = UniversalAdapter(
                    mapOf(
                        291 to UnitSerpItemDelegate(
                            uiLocalizer = uiLocalizer,
                            regionalSettingsHolder = regionalSettingsHolder,
                            itemClickListener = unitClickListener
                        )
                    )
                )
                binding.itemList.itemAnimator = DefaultItemAnimator()
                binding.itemList.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Turning off nested scrolling keeps this vertical list from taking scroll
                // gestures from the outer results list.
                binding.itemList.isNestedScrollingEnabled = false
            }
        }

        // Thin wrapper that forwards to bindView with the holder's own binding and returns the
        // holder so calls can be chained.
        fun bindTo(
            listItem: SERPCardProjectItem,
            favClickListener: (listingIdWithClass: ListingIdWithClass, prevValueIsFav: Boolean) -> Unit,
            conractFormClickListener: (id: Long) -> Unit,
            clickListener: (id: Long) -> Unit,
            unitClickListener: (id: Long, unitNumber: Long) -> Unit,
            unitsViewListener: (id: Long) -> Unit,
            toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit,
        ): ViewHolder {
            bindView(
                binding,
                listItem,
                favClickListener,
                conractFormClickListener,
                clickListener,
                unitClickListener,
                unitsViewListener,
                toggleFiltersClick
            )
            return this
        }

        // Each branch sets and resets its views (visibility, text, images, listeners). A recycled
        // holder therefore carries nothing over from the project it showed before.
        @SuppressLint("SetTextI18n")
        fun bindView(
            binding: ItemCardProjectXsBinding,
            listItem: SERPCardProjectItem,
            favClickListener: (listingIdWithClass: ListingIdWithClass, prevValueIsFav: Boolean) -> Unit,
            conractFormClickListener: (id: Long) -> Unit,
            clickListener: (id: Long) -> Unit,
            unitClickListener: (id: Long, unitNumber: Long) -> Unit,
            unitsViewListener: (id: Long) -> Unit,
            toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit,
        ) {
            val resources: Resources = binding.root.context.resources

            val ui = listItem.item

            (binding.pagerList.adapter as GalleryAdapter).apply {
                // An empty image list is replaced by one fixed placeholder address, so the gallery
                // and its indicator always show at least one page.
                val newData = ui.imageUrls.ifEmpty { listOf("http://res.images.example/no-image") }
                setData(
                    urls = newData,
                    clickListener = { position -> onGalleryImageClick(ui, clickListener, position) }
                )
            }

            // Calling submitItems on every bind, even with an empty list, clears unit rows left
            // from a previous project.
            val adapter = (binding.itemList.adapter as UniversalAdapter)
            // A null or empty listings list submits an empty list to the unit adapter. The more
            // button below stays invisible in that case.
            ui.source.units?.let { listings ->
                listings
                    .takeIf { it.isNotEmpty() }
                    ?.map { UnitSerpItem(it) }
                    ?.let {
                        adapter.submitItems(it)
                    }
            } ?: adapter.submitItems(emptyList())

             // Archived projects hide the contact button. Its listener below is still set on every
             // bind.
             binding.contactButton.setVisible(ui.source.isArchived.not())

            // A null title hides the view and clears its text, so no old title shows up if it
            // becomes visible again.
            if(ui.title!= null){
                binding.title.setVisible(true)
                binding.title.setText(ui.title)
            }else{
                binding.title.setVisible(false)
                binding.title.setText("")
            }
            binding.firstText.text = ui.address

            // An archived card clears its whole-card listener, so a recycled holder cannot keep
            // opening a project from an earlier bind.
            if(ui.source.isArchived.not()){
                itemView.setOnClickListener { onItemClicked(clickListener, ui, it) }
            } else {
                itemView.setOnClickListener(null)
            }
            binding.contactButton.setOnClickListener { onContactClicked(conractFormClickListener, ui, it) }

            // Both images are cleared and the avatar hidden before the URL checks. Any pending
            // load for the previous project is dropped before a new one starts.
            binding.agentAvatar.clearImage()
            binding.agencyLogo.clearImage()
            binding.agentAvatar.setVisible(false)
            binding.agencyBottomSpace.setVisible(true)
            binding.agentBlock.setVisible(true)

            // A URL present starts a load; a null one hides the logo and clears it again.
            ui.agentBlock.agencyLogoUrl
                ?.let{
                    binding.agencyLogo.setVisible(true)
                    binding.agencyLogo.loadImageWithMode(ui.agentBlock.agencyLogoUrl)
                }
                ?: run {
                    binding.agencyLogo.setVisible(false)
                    binding.agencyLogo.clearImage()
                }

            ui.agentBlock.agentPictureUrl
                ?.let{
                    binding.agentAvatar.setVisible(true)
                    binding.agentAvatar.loadImageWithMode(ui.agentBlock.agentPictureUrl)
                }  ?: run {
                    binding.agentAvatar.setVisible(false)
                    binding.agentAvatar.clearImage()
                }

            // The heart icon shows the favourite state at bind time. It changes only after a
            // rebind with updated data.
            binding.badgeImage.setImageResource(
                if (ui.isFavorite) {
                    R.drawable.badge_heart_filled_light
                } else {
                    R.drawable.badge_heart_light
                }
            )
            // The favourite state passed on is the one captured at bind time, as the callback's
            // previous value.
            binding.badgeImage.setOnClickListener { onFavClicked(favClickListener, ui, it) }

            // Debug ids show only in a debug build with the serpShowIds setting on. Otherwise the
            // frame is hidden.
            if (ThrowableUtils.isDebugBuild() && debugSettings.serpShowIds) {
                binding.frameDebugListingId.setVisible(true)

                val publishTimeAndDuration =
                    "pub:${ui.source.publicationDate}\npubDur:${ui.source.publicationDuration}"
                binding.secondText.text =
                    "${ui.projectId}\nProject:md\n$publishTimeAndDuration"
            } else {
                binding.frameDebugListingId.setVisible(false)
            }

            // Null lists count as empty, so the strings built below and the visibility check need
            // no null checks.
            val missingAmenities: List<RepoValue> = ui.missingAmenities ?: emptyList()
            val missingViews: List<RepoValue> = ui.missingViews ?: emptyList()
            val missingViewTypes: List<RepoValue> = ui.missingViewTypes ?: emptyList()

            // Amenities add their names. Each view type adds the same fixed resource string,
            // whatever its value, so two missing types give the string twice. Views are added
            // last, each name formatted into its own resource.
            val missingAmenitiesAndTypes =
                missingAmenities.map { it.name } + missingViewTypes.map { resources.getString(
                    R.string.card_serp_view_type) }
            val missingViewsAndTypes =
                missingAmenitiesAndTypes + missingViews.map { it.name }.map {
                    resources.getFormattedString(
                        R.string.card_serp_view,
                        it
                    )
                }

            // The line shows if any of the three lists has an entry. When all three are empty it
            // is hidden and its old text is left alone.
            val needToShowMarkerTitle = missingAmenities.isNotEmpty() ||
                missingViews.isNotEmpty() ||
                missingViewTypes.isNotEmpty()

            binding.missingFeaturesLine.setVisible(needToShowMarkerTitle)
            if (needToShowMarkerTitle) {
                // The colon is part of title, so the span offsets below count it.
                val title = resources.getString(R.string.card_serp_marker_title) + ":"
                val itemList = missingViewsAndTypes.joinToString(", ")
                val after = resources.getString(R.string.card_serp_marker_after)

                // Spaces go between the three parts, which is why each offset has +1. For example,
                // a 9-character title and a 14-character itemList put itemList at 10..24, and the
                // tappable part runs from 24 to the end.
                val text = "$title $itemList $after"

                // Missing features are struck out and greyed; the trailing text toggles the filters
                val spannable = SpannableString(text)
                val colorSpan =
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey_m600
                        )
                    )
                // Strikethrough and grey cover exactly the itemList characters, from the character
                // after the title's space to the character before the next space.
                spannable.setSpan(
                    StrikethroughSpan(),
                    title.length + 1,
                    title.length + itemList.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    colorSpan,
                    title.length + 1,
                    title.length + itemList.length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The link span starts on the space before the trailing text, so that space is
                // tappable too. It holds this holder to read the current context for its colour.
                val filterLinkSpan = FilterLinkSpan(toggleFiltersClick, ui, this)
                spannable.setSpan(
                    filterLinkSpan,
                    title.length + itemList.length + 1,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.missingFeaturesLine.text = spannable
                // LinkMovementMethod is needed for ClickableSpan to get taps; without it the
                // trailing text does nothing.
                binding.missingFeaturesLine.movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight stops the span's area from being tinted while it is
                // pressed.
                binding.missingFeaturesLine.highlightColor = Color.TRANSPARENT
            }

            binding.tvIsNew.setVisible(ui.isNew)

            // Hidden when timeAgo is null. With any unit other than minutes, hours or days, the
            // view stays visible with empty text.
            with(binding.tvTimeAgo) {
                val time = ui.timeAgo
                this.setVisible(time != null)

                if (time != null) {
                    // count.toInt() picks the plural form and count fills the format argument. For
                    // example, count 1 with MINUTES uses the singular minutes string.
                    val text = when (time.timeUnit) {
                        TimeUnit.MINUTES -> resources.getQuantityString(
                            R.plurals.card_common_minutes,
                            time.count.toInt(),
                            time.count
                        )
                        TimeUnit.HOURS -> resources.getQuantityString(
                            R.plurals.card_common_hours,
                            time.count.toInt(),
                            time.count
                        )
                        TimeUnit.DAYS -> resources.getQuantityString(
                            R.plurals.card_common_days,
                            time.count.toInt(),
                            time.count
                        )
                        else -> null
                    }

                    setText(text ?: "")
                }
            }

            // Foreground tint is available only from API 23, so older devices keep the layout
            // default. Archived cards get a white tint, active ones a light grey tint.
            if (ui.source.isArchived) {
                if (SDK_INT >= M) {
                    binding.cardView.foregroundTintList = ResourcesCompat.getColorStateList(
                        itemView.context.resources,
                        R.color.white,
                        null
                    )
                }
            } else {
                if (SDK_INT >= M) {
                    binding.cardView.foregroundTintList = ResourcesCompat.getColorStateList(
                        itemView.context.resources,
                        R.color.grey_100,
                        null
                    )
                }
            }

            // INVISIBLE rather than GONE keeps the button's space in the layout when a project has
            // no units.
            binding.moreButton.visibility = if (!ui.source.units.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            binding.moreButton.setOnClickListener { onUnitsViewClicked(unitsViewListener, ui, it) }
        }

        // Taps on gallery images open the project only when it is not archived. The image position
        // is passed in but not used.
        private fun onGalleryImageClick(
            ui: SerpProjectItemUI,
            function: (Long) -> Unit,
            i: Int
        ) {
            if (ui.source.isArchived.not()) {
                function(ui.projectId)
            }
        }

        private fun onUnitsViewClicked(
            function: (Long) -> Unit,
            ui: SerpProjectItemUI,
            view: View
        ) {
            function(ui.projectId)
        }

        private fun onItemClicked(
            function: (Long) -> Unit,
            ui: SerpProjectItemUI,
            view: View
        ) {
            function(ui.projectId)
        }

        private fun onContactClicked(
            function: (Long) -> Unit,
            ui: SerpProjectItemUI,
            view: View
        ) {
            function(ui.projectId)
        }

        // Sends the project id with its listing class, since a favourite is keyed by both.
        private fun onFavClicked(
            function: (ListingIdWithClass, Boolean) -> Unit,
            ui: SerpProjectItemUI,
            view: View
        ) {
            function(ListingIdWithClass(ui.projectId, ui.listingClass), ui.isFavorite)
        }


        // Makes the trailing text of the missing-features line act as a link. It reads the lists
        // again from the model, not from the built strings.
        class FilterLinkSpan(
            private val toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit,
            private val ui: SerpProjectItemUI,
            private val holder: ViewHolder
        ) : ClickableSpan() {
            /**
             * Null lists are sent as empty, so the callback always gets three non-null lists.
             */
            override fun onClick(widget: View) {
                toggleFiltersClick.invoke(
                    ui.missingAmenities ?: emptyList(),
                    ui.missingViews ?: emptyList(),
                    ui.missingViewTypes ?: emptyList(),
                )
            }

            /**
             * Calls the parent first, then replaces the link look: no underline, the primary
             * colour and a bold form of the current typeface.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.primary_m500
                )
                ds.typeface =
                    Typeface.create(ds.typeface, Typeface.BOLD)
            }
        }
    }
}
