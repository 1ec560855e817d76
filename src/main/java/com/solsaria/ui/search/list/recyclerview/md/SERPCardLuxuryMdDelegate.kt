/*
 * Renders one search-result card for list items of the luxury card type, as a delegate plugged
 * into a list adapter. The delegate creates holders that all share one gallery view pool, and on
 * each bind it passes the item and the five callbacks to the holder. bindItem resets and fills
 * every view on each bind, because holders are reused across listings. The two side preview images
 * follow the gallery's position. At bind they show the pages after position 0, and the gallery's
 * scroll listener recomputes them, wrapping past the end, whenever scrolling settles, posting each
 * load to the main handler 100 ms later. create must build the holder first, because bindItem
 * casts the gallery's adapter to the GalleryAdapter that setupGallery installs.
 */
package com.solsaria.ui.search.list.recyclerview.md

import args.getFormattedString
import app.errorlog.ViewUtils
import app.extensions.ThrowableUtils
import app.threading.MainThreadHandler
import android.annotation.SuppressLint
import android.content.Context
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
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.ItemCardLuxuryMdBinding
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
import com.solsaria.utilities.coil.loadRoundedImage
import com.solsaria.utilities.coil.loadUserAvatar
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Holds the callbacks once and hands the same instances to every bind, so all cards report through
 * these listeners. The favorite callback gets the listing ID with its class and the favorite state
 * at bind time. The contact and click callbacks get the listing ID. The filter callback gets the
 * three missing-feature lists.
 */
class SERPCardLuxuryMdDelegate(
    private val debug: DebugSettingsHolder,
    private val uiLocalizer: UiLocalizer,
    private val favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    private val contactFormClickListener: (Long) -> Unit,
    private val clickListener: (Long) -> Unit,
    private val toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit,
) : ListItemAdapterDelegate<SERPCardLuxuryItem, SERPCardLuxuryMdDelegate.ViewHolder>() {
  /**
   * One pool for every gallery RecyclerView this delegate creates, so page views scrolled out of
   * one card's gallery can be reused by another card's gallery.
   */
  private val recycledViewPool = RecyclerView.RecycledViewPool()

  /**
   * Payloads are ignored, so every bind, including a partial-change update, rebinds the whole
   * card.
   */
  override fun onBindViewHolder(
    item: SERPCardLuxuryItem,
    viewHolder: ViewHolder,
    payloads: MutableList<Any>,
  ) {
    viewHolder.bind(
      listItem = item,
      favClickListener = favClickListener,
      conractFormClickListener = contactFormClickListener,
      clickListener = clickListener,
      toggleFiltersClick = toggleFiltersClick,
    )
  }

  /**
   * Items are matched only by their runtime type.
   */
  override fun isForViewType(
    item: ListItem,
    items: MutableList<ListItem>,
    position: Int,
  ): Boolean = item is SERPCardLuxuryItem

  /**
   * Each new holder gets its gallery adapter, scroll listener and snap helper here, once, with the
   * shared pool.
   */
  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
    ViewHolder.create(parent, debug, uiLocalizer, recycledViewPool)

  /**
   * Returning true lets RecyclerView reuse a holder that failed to recycle, for example one with
   * transient state. bindItem rewrites each view on the next bind.
   */
  override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

  /**
   * ViewHolder for displaying listing cards with image gallery, pricing, and agent info.
   */
  class ViewHolder(
    private val binding: ItemCardLuxuryMdBinding,
    private val debugSettings: DebugSettingsHolder,
    private val uiLocalizer: UiLocalizer,
    private val viewPool: RecyclerView.RecycledViewPool,
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Returns the holder itself so calls can be chained, and binds the holder's own binding.
     */
    fun bind(
      listItem: SERPCardLuxuryItem,
      favClickListener: (ListingIdWithClass, Boolean) -> Unit,
      conractFormClickListener: (Long) -> Unit,
      clickListener: (Long) -> Unit,
      toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit,
    ): ViewHolder {
      bindItem(
        binding = binding,
        listItem = listItem,
        favClickListener = favClickListener,
        conractFormClickListener = conractFormClickListener,
        clickListener = clickListener,
        toggleFiltersClick = toggleFiltersClick,
      )
      return this
    }

    /**
     * Several texts below are built by string concatenation, such as the signed price change and
     * the debug text, which is what the lint suppression covers.
     */
    @SuppressLint("SetTextI18n")
    fun bindItem(
      binding: ItemCardLuxuryMdBinding,
      listItem: SERPCardLuxuryItem,
      favClickListener: (ListingIdWithClass, Boolean) -> Unit,
      conractFormClickListener: (Long) -> Unit,
      clickListener: (Long) -> Unit,
      toggleFiltersClick: (List<RepoValue>, List<RepoValue>, List<RepoValue>) -> Unit,
    ) {
      val resources = binding.root.context.resources
      val item = listItem.item

      // Setup gallery adapter with the given data
      val galleryAdapter = binding.recyclerView.adapter as GalleryAdapter

      // With no images, a single placeholder URL is used, so the gallery always has at least one
      // page. This is why the else branch of the preview selection below means exactly one URL.
      galleryAdapter.setData(
        urls =
          if (item.imageUrls.isNotEmpty()) item.imageUrls
          else listOf("http://res.media-host.example/no-image"),
        clickListener = { position -> onGalleryImageClick(item, clickListener, position) },
      )
      // A reused holder may have been scrolled on a previous listing. Resetting to page 0 matches
      // the preview choice below, which assumes the first visible page is 0.
      binding.recyclerView.scrollToPosition(0)

      // The contact button is hidden for archived listings, though its click listener is still
      // attached further down.
      ViewUtils.setVisible(binding.contactButton, !item.source.isArchived)

      // Load two main images based on current position in gallery
      when {
        // With page 0 visible, the previews are pages 1 and 2. The wrap checks only matter in the
        // scroll listener; here, with 3 URLs, 2 >= 3 is false, so the indices stay 1 and 2.
        galleryAdapter.urls.size >= 3 -> {
          // consider looped images
          val nextIndex = if (1 >= galleryAdapter.urls.size) 1 - galleryAdapter.urls.size else 1
          val nextNextIndex =
            if (2 >= galleryAdapter.urls.size) 2 - galleryAdapter.urls.size else 2
          val img1 = galleryAdapter.urls[nextIndex]
          val img2 = galleryAdapter.urls[nextNextIndex]

          binding.image1.visibility = View.VISIBLE
          binding.image2.visibility = View.VISIBLE
          // The load runs on the main thread 100 ms after bind rather than inside it.
          MainThreadHandler.instance.mainHandler.postDelayed({
            loadPairImages(img1, binding, img2)
          }, 100)
        }
        // With two URLs only page 1 can be previewed, so the second preview is removed from
        // layout.
        galleryAdapter.urls.size == 2 -> {
          // consider looped images
          val nextIndex = if (1 >= galleryAdapter.urls.size) 1 - galleryAdapter.urls.size else 1
          val img1 = galleryAdapter.urls[nextIndex]

          binding.image1.visibility = View.VISIBLE
          binding.image2.visibility = View.GONE
          MainThreadHandler.instance.mainHandler.postDelayed({ loadSingleImage(img1, binding) }, 100)
        }
        else -> {
          // One URL, which may be the placeholder: both previews are hidden and cleared so a
          // reused holder shows nothing from the previous listing.
          binding.image1.visibility = View.GONE
          binding.image2.visibility = View.GONE
          binding.image1.clearImage()
          binding.image2.clearImage()
        }
      }

      // The price text depends on the sealed variant. An amount is converted through its string
      // form to BigDecimal and formatted as currency, a string variant is shown as given, and a
      // hidden price uses a fixed resource label.
      val displayPrice = item.displayPrice
      val priceText =
        when (displayPrice) {
          is DisplayPriceSerp.PriceAmount -> {
            val price = displayPrice.mainPrice
            uiLocalizer.formatCurrency(BigDecimal(price.amount.toString()), price.currency)
          }

          is DisplayPriceSerp.PriceString -> {
            displayPrice.priceString
          }

          is DisplayPriceSerp.Hidden -> {
            resources.getString(R.string.serp_priceHidden)
          }
        }
      binding.textView6.text = priceText

      val isNewListing = item.isNew
      ViewUtils.setVisible(binding.tvIsNew, isNewListing)
      // Visibility follows isNew only. The label may be overwritten below with a drop or raise
      // text, which therefore appears only when the listing is also new.
      binding.tvIsNew.text = resources.getString(R.string.serp_listingNew)

      // The price-change block applies only to an amount price with a non-null change; every other
      // case takes the else branch.
      if (displayPrice is DisplayPriceSerp.PriceAmount && displayPrice.priceChange != null) {
        ViewUtils.setVisible(binding.priceChangeText, true)
        ViewUtils.setVisible(binding.oldPrice, true)
        val priceChange = displayPrice.priceChange
        // isDropped is compared with true, so a null value is treated as a raise.
        binding.tvIsNew.text =
          if (priceChange.isDropped == true) resources.getString(R.string.serp_priceDrop)
          else resources.getString(R.string.serp_priceRaise)
        val changeText =
          uiLocalizer.formatAmount(
            BigDecimal(priceChange.amount.toString()),
            priceChange.currency,
          )
        // A drop is prefixed with "-" and anything else with "+", in front of the formatted
        // amount.
        binding.priceChangeText.text = if (priceChange.isDropped == true) "-$changeText" else "+$changeText"
        binding.priceChangeText.setTextColor(
          if (priceChange.isDropped == true)
            ResourcesCompat.getColor(itemView.context.resources, R.color.lrnNegative, null)
          else ResourcesCompat.getColor(itemView.context.resources, R.color.lrnWhite, null)
        )
        binding.textView6.setTextColor(
          if (priceChange.isDropped == true)
            ResourcesCompat.getColor(itemView.context.resources, R.color.lrnNegative, null)
          else ResourcesCompat.getColor(itemView.context.resources, R.color.lrnWhite, null)
        )
        // The previous price is rebuilt from the current price and the change. For example, 900000
        // after a drop of 100000 gives 1000000, and 1100000 after a raise of 100000 gives 1000000.
        val prevPrice =
          if (priceChange.isDropped == true)
            displayPrice.mainPrice.amount + priceChange.amount
          else displayPrice.mainPrice.amount - priceChange.amount
        binding.oldPrice.text =
          uiLocalizer.formatCurrency(BigDecimal(prevPrice.toString()), priceChange.currency)
        // apply strike through on prev price
        binding.oldPrice.paintFlags =
          binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      } else {
        ViewUtils.setVisible(binding.priceChangeText, false)
        ViewUtils.setVisible(binding.oldPrice, false)
        // Without a change, the main price colour is reset so a drop or raise colour from an
        // earlier bind does not remain.
        binding.textView6.setTextColor(
          ResourcesCompat.getColor(itemView.context.resources, R.color.lrnMainBg, null)
        )
      }

      // Update card title and description
      if (item.title != null) {
        ViewUtils.setVisible(binding.title, true)
        binding.title.text = item.title
      } else {
        ViewUtils.setVisible(binding.title, false)
        // The text is cleared as well as hidden, so no stale title lingers on a reused holder.
        binding.title.text = ""
      }

      binding.textView1.text = item.address
      binding.textView8.text = item.shortInfo

      // Set up click listeners for navigation actions
      if (!item.source.isArchived) {
        // Archived cards get no card-level click, and the listener is removed explicitly because
        // the holder may have had one from a live listing.
        itemView.setOnClickListener { onCardClick(clickListener, item, it) }
      } else {
        itemView.setOnClickListener(null)
      }
      // The contact click is attached for every listing.
      binding.contactButton.setOnClickListener { onContactClick(conractFormClickListener, item, it) }

      // Reset agent views before binding
      binding.agentAvatar.clearImage()
      binding.agencyLogo.clearImage()
      ViewUtils.setVisible(binding.agentAvatar, false)
      ViewUtils.setVisible(binding.agentName, false)
      ViewUtils.setVisible(binding.globalAgentLogo, false)
      ViewUtils.setVisible(binding.agencyBottomSpace, true)

      // Bind agent info if present, otherwise hide the agent block
      if (item.agentBlock != null) {
        ViewUtils.setVisible(binding.agentBlock, true)

        // if there's no agency logo, hide agency logo block
        if (item.agentBlock.agencyLogoUrl != null) {
          ViewUtils.setVisible(binding.agencyLogo, true)
          binding.agencyLogo.loadImageWithMode(item.agentBlock.agencyLogoUrl)
        } else {
          ViewUtils.setVisible(binding.agencyLogo, false)
          binding.agencyLogo.clearImage()
        }

        // if there's no agent avatar, hide avatar block
        if (item.agentBlock.agentPictureUrl != null) {
          ViewUtils.setVisible(binding.agentAvatar, true)
          binding.agentAvatar.loadUserAvatar(item.agentBlock.agentPictureUrl)
        } else {
          ViewUtils.setVisible(binding.agentAvatar, false)
          binding.agentAvatar.clearImage()
        }

        // if there's no agent name, hide agent name block
        if (item.agentBlock.agentName != null) {
          ViewUtils.setVisible(binding.agentName, true)
          binding.agentName.text = item.agentBlock.agentName
          // INVISIBLE rather than GONE keeps the logo's space, so the name keeps the same position
          // whether or not the agent is global.
          binding.globalAgentLogo.visibility =
            if (item.agentBlock.isGlobalAgent) View.VISIBLE else View.INVISIBLE
        } else {
          ViewUtils.setVisible(binding.agentName, false)
          ViewUtils.setVisible(binding.globalAgentLogo, false)
        }
      } else {
        // Without an agent block, the whole block and the bottom space are removed, and the logo
        // image is cleared.
        binding.agencyLogo.clearImage()
        ViewUtils.setVisible(binding.agencyLogo, false)
        ViewUtils.setVisible(binding.globalAgentLogo, false)
        ViewUtils.setVisible(binding.agentBlock, false)
        ViewUtils.setVisible(binding.agencyBottomSpace, false)
      }

      // Update favorite icon based on current state
      val iconId = if (item.isFavorite) R.drawable.fav_on else R.drawable.fav_off
      // The icon reflects isFavorite at bind time. The click below passes that same state, so the
      // icon only changes when the list rebinds with the updated item.
      binding.imageView2.setImageResource(iconId)

      binding.imageView2.setOnClickListener { onFavClick(favClickListener, item, it) }

      // Show debug info if enabled
      if (ThrowableUtils.isDebugBuild() && debugSettings.serpShowIds) {
        ViewUtils.setVisible(binding.frameDebugListingId, true)
        val data = item.source.publicationDate
        val dur = item.source.publicationDuration
        val pubInfo = "pub:$data\npubDur:$dur"
        binding.textView3.text =
          "${item.listingId}\n${item.category.name} (${item.category.id})\nLuxury:md\n$pubInfo"
      } else {
        ViewUtils.setVisible(binding.frameDebugListingId, false)
      }

      // Null lists are treated as empty here and again when the filter callback fires.
      val missingAmenitiesToShow = item.missingAmenities ?: emptyList()
      val missingViewsToShow = item.missingViews ?: emptyList()
      val missingViewTypesToShow = item.missingViewTypes ?: emptyList()

      // Entries are ordered amenities, then view types, then views. Every missing view type maps
      // to the same generic label, so two view types give two identical entries.
      val missings =
        missingAmenitiesToShow.map { it.name } +
          missingViewTypesToShow.map { resources.getString(R.string.serp_missingViewType) } +
          missingViewsToShow.map {
            getFormattedString(
              resources,
              R.string.serp_matchingMissingView,
              it.name,
            )
          }

      // True when any of the three lists is non-empty, which is the same as missings being
      // non-empty.
      val showMissing =
        !(missingAmenitiesToShow.isEmpty() && missingViewsToShow.isEmpty() && missingViewTypesToShow.isEmpty())

      // When nothing is missing the line is hidden, and its text is left as it was.
      ViewUtils.setVisible(binding.missingFeaturesLine, showMissing)

      if (showMissing) {
        val anyLabel = resources.getString(R.string.serp_missingAny) + ":"
        val missingItems = missings.joinToString(", ")
        val removeFiltersLabel = resources.getString(R.string.serp_clearFilters)
        // Layout: the label with a colon, a space, the comma-joined items, a space, then the
        // clear-filters label. The span offsets below depend on exactly this spacing.
        val missingText = "$anyLabel $missingItems $removeFiltersLabel"

        // Create spannable string
        val spannable = SpannableString(missingText)

        // 1. Add strikethrough span for missing items
        val strikethroughSpan = StrikethroughSpan()
        // For example, with a label "Missing:" (8 chars) and items "Pool, Garden" (12 chars), the
        // text is "Missing: Pool, Garden Clear". The strike-through runs from 9 to 21 and covers
        // exactly the items.
        val trimStart = anyLabel.length + 1
        val trimEnd = anyLabel.length + missingItems.length + 1
        spannable.setSpan(
          strikethroughSpan,
          trimStart,
          trimEnd,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // The colour span covers the same range as the strike-through.
        val greyColor = ContextCompat.getColor(itemView.context, R.color.lrnWhite)
        spannable.setSpan(
          ForegroundColorSpan(greyColor),
          trimStart,
          trimEnd,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // The tap passes the raw missing lists, not the display strings, so the receiver can clear
        // the matching filters.
        val clickableSpan =
          object : ClickableSpan() {
            override fun onClick(widget: View) {
              toggleFiltersClick(
                item.missingAmenities ?: emptyList(),
                item.missingViews ?: emptyList(),
                item.missingViewTypes ?: emptyList(),
              )
            }

            // Draws the clear-filters part without an underline, in red and bold.
            override fun updateDrawState(ds: TextPaint) {
              super.updateDrawState(ds)
              ds.isUnderlineText = false
              ds.color = ContextCompat.getColor(itemView.context, R.color.lrnRed)
              ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
            }
          }

        // The start is the space before the clear-filters label (index 21 in the example above),
        // so the clickable range runs to the end of the text.
        val clearFiltersStart = anyLabel.length + missingItems.length + 1
        val clearFiltersEnd = missingText.length
        spannable.setSpan(
          clickableSpan,
          clearFiltersStart,
          clearFiltersEnd,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        binding.missingFeaturesLine.text = spannable
        // LinkMovementMethod is required for the ClickableSpan to receive taps. The transparent
        // highlight hides the press background on the tapped range.
        binding.missingFeaturesLine.movementMethod = LinkMovementMethod.getInstance()
        binding.missingFeaturesLine.highlightColor = Color.TRANSPARENT
      }

      // Display time ago information if available
      if (item.timeAgo != null) {
        ViewUtils.setVisible(binding.tvTimeAgo, true)
        // Minutes, hours and days choose a plural resource by count.toInt(), with the count also
        // passed as the format argument. Any other unit gives null, which leaves the label visible
        // but empty.
        val timeAgoText =
          when (item.timeAgo.timeUnit) {
            TimeUnit.MINUTES ->
              resources.getQuantityString(
                R.plurals.serp_timeAgoMin,
                item.timeAgo.count.toInt(),
                item.timeAgo.count,
              )
            TimeUnit.HOURS ->
              resources.getQuantityString(
                R.plurals.serp_timeAgoHour,
                item.timeAgo.count.toInt(),
                item.timeAgo.count,
              )
            TimeUnit.DAYS ->
              resources.getQuantityString(
                R.plurals.serp_timeAgoDay,
                item.timeAgo.count.toInt(),
                item.timeAgo.count,
              )
            else -> null
          }
        binding.tvTimeAgo.text = timeAgoText ?: ""
      } else {
        ViewUtils.setVisible(binding.tvTimeAgo, false)
      }

      // Tint the card differently when the listing is hidden
      if (item.source.isArchived) {
        // Archived listings get an overlay tint, and live ones are reset to transparent so a
        // reused holder loses any earlier tint.
        binding.materialCardView.foregroundTintList =
          ResourcesCompat.getColorStateList(
            itemView.context.resources,
            R.color.lrnHiddenOverlay,
            null,
          )
      } else {
        binding.materialCardView.foregroundTintList =
          ResourcesCompat.getColorStateList(
            itemView.context.resources,
            R.color.lrnTransparent,
            null,
          )
      }
    }

    /**
     * These helpers live outside the holder instance and get the binding, item and callbacks as
     * parameters.
     */
    companion object {
      /**
       * The tapped page index is not used: any page opens the listing, and archived listings
       * ignore the tap, matching the card click rule.
       */
      private fun onGalleryImageClick(
        item: SerpListingItemUI,
        clickListener: (Long) -> Unit,
        index: Int,
      ) {
        // Only trigger click if listing is not hidden
        if (!item.source.isArchived) {
          clickListener.invoke(item.listingId)
        }
      }

      // Loads both preview images, clearing them when a URL is blank
      private fun loadPairImages(image1: String, binding: ItemCardLuxuryMdBinding, image2: String) {
        val imageView1 = binding.image1
        val imageView2 = binding.image2
        when {
          // isBlank also covers an empty string. A blank first URL clears both previews even when
          // the second URL is set.
          image1.isBlank() || image1.isEmpty() -> {
            imageView1.clearImage()
            imageView2.clearImage()
          }
          image2.isBlank() || image2.isEmpty() -> {
            imageView1.loadRoundedImage(image1)
            imageView2.clearImage()
          }
          else -> {
            imageView1.loadRoundedImage(image1)
            imageView2.loadRoundedImage(image2)
          }
        }
      }

      // Loads the first preview image and clears the second one
      private fun loadSingleImage(image1: String, binding: ItemCardLuxuryMdBinding) {
        val imageView1 = binding.image1
        val imageView2 = binding.image2
        when {
          image1.isBlank() || image1.isEmpty() -> {
            imageView1.clearImage()
            imageView2.clearImage()
          }
          else -> {
            imageView1.loadRoundedImage(image1)
            imageView2.clearImage()
          }
        }
      }

      /**
       * Forwards the listing ID. Whether the card is clickable at all is decided in bindItem when
       * the listener is attached.
       */
      private fun onCardClick(
        clickListener: (Long) -> Unit,
        item: SerpListingItemUI,
        it: View?,
      ) {
        clickListener.invoke(item.listingId)
      }

      // Click handler for favorite toggle
      private fun onFavClick(
        favClickListener: (ListingIdWithClass, Boolean) -> Unit,
        item: SerpListingItemUI,
        it: View?,
      ) {
        // The callback gets the state before the toggle, and deciding the new state is left to the
        // receiver.
        favClickListener(
          ListingIdWithClass(item.listingId, item.listingClass), // Pass both ID and class
          item.isFavorite, // Current favorite state
        )
      }

      // Click handler for contact form
      private fun onContactClick(
        conractFormClickListener: (Long) -> Unit,
        item: SerpListingItemUI,
        it: View?,
      ) {
        conractFormClickListener(item.listingId)
      }

      /**
       * Inflates without attaching, since the RecyclerView attaches the item view itself. The
       * gallery is configured once per holder, so its adapter and scroll listener persist across
       * binds.
       */
      fun create(
        parent: ViewGroup,
        debug: DebugSettingsHolder,
        uiLocalizer: UiLocalizer,
        viewPool: RecyclerView.RecycledViewPool,
      ): ViewHolder {
        // Inflate view binding
        val binding = ItemCardLuxuryMdBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Initialize gallery recycler view with horizontal layout
        setupGallery(binding, parent.context, viewPool)

        return ViewHolder(binding, debug, uiLocalizer, viewPool)
      }

      /** Sets up the horizontal gallery RecyclerView with snap behavior and page indicator. */
      private fun setupGallery(
        binding: ItemCardLuxuryMdBinding,
        context: Context,
        viewPool: RecyclerView.RecycledViewPool,
      ) {
        // One adapter per holder, captured by the scroll listener below. bindItem later gets it
        // back by casting recyclerView.adapter.
        val galleryAdapter = GalleryAdapter()

        // watch for scrolling so we can update main images
        binding.recyclerView.addOnScrollListener(
          object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
              super.onScrollStateChanged(recyclerView, newState)

              // Previews are recomputed only once scrolling stops, after the snap helper has
              // settled on a page.
              if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val list = galleryAdapter.urls
                // when scrolling is over: redraw main images
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The previews are the next two pages after the visible one, wrapping past the
                // end. With 5 URLs and page 4 visible, the indices are 5 - 5 = 0 and 6 - 5 = 1.
                // With 3 URLs and page 2 visible, they are 0 and 1.
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                when {
                  list.size >= 3 -> {
                    // consider looped images
                    val nextIndex =
                      if (firstVisibleItemPosition + 1 >= list.size)
                        firstVisibleItemPosition + 1 - list.size
                      else firstVisibleItemPosition + 1
                    val nextNextIndex =
                      if (firstVisibleItemPosition + 2 >= list.size)
                        firstVisibleItemPosition + 2 - list.size
                      else firstVisibleItemPosition + 2
                    val img1 = galleryAdapter.urls[nextIndex]
                    val img2 = galleryAdapter.urls[nextNextIndex]
                    MainThreadHandler.instance.mainHandler.postDelayed({
                      loadPairImages(img1, binding, img2)
                    }, 100)
                  }
                  // With two URLs, the single preview is the other page: page 1 visible gives 2 -
                  // 2 = 0.
                  list.size == 2 -> {
                    // consider looped images
                    val nextIndex =
                      if (firstVisibleItemPosition + 1 >= list.size)
                        firstVisibleItemPosition + 1 - list.size
                      else firstVisibleItemPosition + 1
                    val img1 = galleryAdapter.urls[nextIndex]
                    MainThreadHandler.instance.mainHandler.postDelayed({
                      loadSingleImage(img1, binding)
                    }, 100)
                  }
                  else -> {
                    // With a single URL, both previews are cleared; their visibility was already
                    // set to GONE at bind.
                    binding.image1.clearImage()
                    binding.image2.clearImage()
                  }
                }
              }
            }

            // Follows the same rules as the companion's loadPairImages: a blank first URL clears
            // both previews, and a blank second URL clears only the second.
            private fun loadPairImages(
              image1: String,
              binding: ItemCardLuxuryMdBinding,
              image2: String,
            ) {
              val imageView1 = binding.image1
              val imageView2 = binding.image2
              when {
                image1.isBlank() || image1.isEmpty() -> {
                  imageView1.clearImage()
                  imageView2.clearImage()
                }
                image2.isBlank() || image2.isEmpty() -> {
                  imageView1.loadRoundedImage(image1)
                  imageView2.clearImage()
                }
                else -> {
                  imageView1.loadRoundedImage(image1)
                  imageView2.loadRoundedImage(image2)
                }
              }
            }

            private fun loadSingleImage(image1: String, binding: ItemCardLuxuryMdBinding) {
              val imageView1 = binding.image1
              val imageView2 = binding.image2
              when {
                image1.isBlank() || image1.isEmpty() -> {
                  imageView1.clearImage()
                  imageView2.clearImage()
                }
                else -> {
                  imageView1.loadRoundedImage(image1)
                  imageView2.clearImage()
                }
              }
            }
          }
        )

        // Set up linear layout manager for horizontal scrolling
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.recyclerView.apply {
          adapter = galleryAdapter // Set the gallery adapter
          setLayoutManager(layoutManager) // Set horizontal layout
          // Adapter changes never resize the gallery, so new data does not force the whole card to
          // lay out again.
          setHasFixedSize(true)
          setRecycledViewPool(viewPool) // Shared view pool

          // Each fling settles on a single page, so when idle the first visible position is the
          // page on screen, which the preview calculation relies on.
          PagerSnapHelper().attachToRecyclerView(this) // Enable snap-to-item behavior
        }

        binding.pagerIndicator.attachToRecyclerView(binding.recyclerView)
      }
    }
  }
}
