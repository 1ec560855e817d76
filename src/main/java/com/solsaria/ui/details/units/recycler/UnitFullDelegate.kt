/*
 * Renders a UnitListItem as a full unit card in a delegate-based RecyclerView adapter. The
 * delegate claims every UnitListItem, inflates ItemUnitFullBinding and gives each holder the
 * localizer and regional settings. Binding loads the first image, builds the title from the title
 * and an optional reference, and formats the price according to the DisplayPriceDetails case. When
 * an ex price exists, tapping the price-origin view toggles a Balloon tooltip showing it. The
 * holder keeps that balloon and drops it on every rebind.
 */
package com.solsaria.ui.details.units.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.databinding.ItemUnitFullBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.entity.DisplayPriceDetails
import com.solsaria.utilities.coil.loadRoundedImage
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import com.skydoves.balloon.Balloon
import listitem.ListItem
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import app.errorlog.setVisible

class UnitFullDelegate(
    private val uiLocalizer: UiLocalizer,
    private val regionalSettingsHolder: RegionalSettingsHolder
) : ListItemAdapterDelegate<UnitListItem, UnitFullDelegate.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemUnitFullBinding,
        private val uiLocalizer: UiLocalizer,
        private val regionalSettingsHolder: RegionalSettingsHolder
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Tooltip for the unit currently bound; null after each bind until the first tap on the
         * price-origin view.
         */
        private var balloon: Balloon? = null

        fun bind(item: UnitListItem) = with(itemView.context) {
            // Clearing it means the first tap after a rebind builds a fresh balloon with the new
            // unit's price instead of reusing one made for the previous unit.
            balloon?.dismiss()
            balloon = null
            val unit = item.unit

            // A null or empty image list hands null to loadRoundedImage.
            binding.locationImage.loadRoundedImage(unit.imageUrlList?.firstOrNull())

            // For example, title "Flat A" with reference "12" gives "Flat A - 12". A null, empty
            // or whitespace-only reference gives just "Flat A".
            binding.titleText.text = with(unit) {
                if(reference.isNullOrBlank()) title
                else "$title - $reference"
            }

            // Only wired to a listener when exPrice was non-null at bind time. The amount goes
            // through its string form, so an amount printed as 1250.5 is formatted as BigDecimal
            // 1250.5.
            fun onPriceClick(displayPrice: DisplayPriceDetails.PriceAmount, view: View?) {
                val priceString = uiLocalizer.formatCurrency(
                    amount = displayPrice.exPrice!!.amount.toString().toBigDecimal(),
                    currencyCode = displayPrice.exPrice!!.currency,
                )

                showPriceBalloon(priceString)
            }

            // Because this when is an expression with no else, it compiles only while these three
            // branches cover every DisplayPriceDetails subtype. Each branch also sets
            // priceOrigin's visibility, since a reused holder would otherwise keep the previous
            // unit's state.
            binding.secondTextView.text = when (val displayPrice = unit.displayPrice) {
                is DisplayPriceDetails.PriceAmount -> {
                    if (displayPrice.exPrice != null) {
                        binding.priceOrigin.setVisible(true)
                        binding.priceOrigin.setOnClickListener {
                            onPriceClick(displayPrice, it)
                        }
                    } else {
                        binding.priceOrigin.setVisible(false)
                    }

                    // The main price follows the same string-to-BigDecimal path before currency
                    // formatting.
                    uiLocalizer.formatCurrency(
                        amount = displayPrice.mainPrice.amount.toString().toBigDecimal(),
                        currencyCode = displayPrice.mainPrice.currency,
                    )
                }
                is DisplayPriceDetails.PriceString -> {
                    binding.priceOrigin.setVisible(false)

                    displayPrice.priceString
                }
                is DisplayPriceDetails.Hidden -> {
                    binding.priceOrigin.setVisible(false)

                    // getString resolves against itemView.context, the receiver of the surrounding
                    // with.
                    getString(R.string.price_not_available)
                }
            }

            // The with block returns its last expression, so bind returns this holder.
            this@ViewHolder
        }

        // Builds the tooltip with this unit's price unless it is shown; a click then hides it
        private fun showPriceBalloon(priceString: String) {
            // A null balloon and a hidden one both pass this test. So every tap that finds no
            // tooltip on screen builds a new one, and a tap while it is showing goes to the
            // dismiss branch.
            if (balloon?.isShowing != true) {
                val builder = Balloon.Builder(itemView.context)
                builder.setHeight(Int.MIN_VALUE)
                // The tooltip takes three quarters of the screen width.
                builder.setWidthRatio(0.75f)
                builder.setText(itemView.context.resources.getString(R.string.ex_price, priceString))
                builder.setTextColorResource(R.color.text_primary)
                builder.setTextSize(14f)
                builder.setIsVisibleArrow(true)
                // The arrow is aligned to the anchor view and centred at 0.5 of its span.
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                builder.setArrowSize(5)
                builder.setArrowPosition(0.5f)
                builder.setPadding(8)
                builder.setCornerRadius(4f)
                builder.setBackgroundColorResource(R.color.background_light)
                builder.setBalloonAnimation(BalloonAnimation.CIRCULAR)
                // Ties the balloon to the view tree's lifecycle owner so it is dismissed with that
                // lifecycle; the owner may be null if none is set on the tree.
                builder.setLifecycleOwner(itemView.findViewTreeLifecycleOwner())
                builder.build()

                balloon = builder.build()

                // Anchored below priceOrigin, with no horizontal shift and moved 25 down.
                balloon?.showAlignBottom(binding.priceOrigin, 0 , 25)
            } else if (balloon?.isShowing == true){
                balloon?.dismiss()
            } else {
                balloon?.showAlignBottom(binding.priceOrigin, 0 , 25)
            }
        }
    }

    /**
     * Returning true lets RecyclerView reuse a view that could not be recycled because of
     * transient state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    /**
     * Every UnitListItem is claimed regardless of its position or its neighbours.
     */
    override fun isForViewType(
        item: ListItem,
        items: List<ListItem>,
        position: Int
    ): Boolean = item is UnitListItem

    /**
     * Payloads are ignored, so a partial change triggers a full rebind, which also drops any open
     * balloon.
     */
    override fun onBindViewHolder(
        item: UnitListItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = ItemUnitFullBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, uiLocalizer, regionalSettingsHolder)
    }

    companion object {
        const val SPAN_SIZE = 8
    }
}
