/*
 * Renders recent-search rows: each RecentSearchItem becomes a title, an optional new-results badge
 * and one subtitle line of filter summaries joined by bullets. onCreateViewHolder gives each
 * ViewHolder the delegate's two callbacks and its imperial-units flag, and onBindViewHolder passes
 * every item to bind. bind reads the search's transaction type, property type and filter, shortens
 * prices and areas with formatCompactCount, and picks plural or min/max string resources depending
 * on which values are set. A row tap calls clickListener and a tap on the divider view calls
 * saveClickListener, both with the item's search.
 */
package com.solsaria.features.startpage.ui.place.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.databinding.ItemRecentSearchBinding
import com.solsaria.features.myhome.domain.SearchMenuItem
import com.solsaria.features.startpage.domain.getTitleRes
import com.solsaria.model.interactor.filter.getShortNameResId
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import java.math.BigDecimal
import java.text.NumberFormat
import kotlin.math.roundToInt
import listitem.ListItem
import args.getFormattedString
import app.extensions.NotificationUtil
import app.errorlog.setVisible

class RecentSearchItemDelegate(
    private val clickListener: (search: SearchMenuItem) -> Unit,
    private val saveClickListener: (search: SearchMenuItem) -> Unit,
    private val isImperialUnits: Boolean,
) : ListItemAdapterDelegate<RecentSearchItem, RecentSearchItemDelegate.ViewHolder>() {
    companion object

    class ViewHolder(
        private val binding: ItemRecentSearchBinding,
        private val clickListener: (search: SearchMenuItem) -> Unit,
        private val saveClickListener: (search: SearchMenuItem) -> Unit,
        private val isImperialUnits: Boolean,
    ) : RecyclerView.ViewHolder(binding.root) {
        // Formats a number compactly, e.g. 1.5M or 12K; "-" if formatting fails.
        private fun Int.formatCompactCount(): String {
            // Both formats are rebuilt on each call from the default locale, so grouping and
            // decimal separators follow that locale.
            return try {
                val smallFormat =
                    NumberFormat.getNumberInstance().apply {
                        maximumFractionDigits = 2
                        minimumFractionDigits = 0
                    }
                val largeFormat =
                    NumberFormat.getNumberInstance().apply {
                        maximumFractionDigits = 0
                        minimumFractionDigits = 0
                    }

                // Thresholds are inclusive: 1,000,000 gives 1M and 12,300 divides to 12.3 and
                // prints 12.3K, while 999,999 divides to 999.999, which two fraction digits round
                // to 1000K with locale grouping.
                if (this >= 1_000_000) {
                    // Dividing by a power of ten always gives a terminating decimal, so divide
                    // needs no rounding mode here.
                    val value = BigDecimal.valueOf(this.toLong()).divide(BigDecimal.valueOf(1_000_000))
                    smallFormat.format(value) + "M"
                } else if (this >= 1_000) {
                    val value = BigDecimal.valueOf(this.toLong()).divide(BigDecimal.valueOf(1_000))
                    smallFormat.format(value) + "K"
                } else {
                    // Values under 1,000, negatives included, print as whole numbers with no
                    // suffix.
                    largeFormat.format(this)
                }
            } catch (e: Exception) {
                "-"
            }
        }

        /**
         * Caps the badge text: 100 and above print as 99+, while 99 prints as 99.
         */
        private fun Int.formatBadgeCount(): String {
            return if (this > 99) "99+" else toString()
        }

        /**
         * Returns the holder itself so calls can chain, and everything shown is recomputed from
         * the item on each bind.
         */
        fun bind(item: RecentSearchItem): ViewHolder =
            with(binding) {
                titleText.text = item.search.title

                val res = itemView.resources

                // The badge shows only for a positive count; zero or negative counts hide it
                // without resetting its text.
                binding.tvUnreadCount.setVisible(item.search.bageCount > 0)
                if (item.search.bageCount > 0) {
                    binding.tvUnreadCount.text =
                        itemView.resources.getQuantityString(
                            R.plurals.plurals_count_new,
                            if (item.search.bageCount < 100) item.search.bageCount else 99,
                            item.search.bageCount.formatBadgeCount(),
                        )
                }

                // Pieces are appended only when present, so a search with an empty filter shows
                // just its type labels.
                val features =
                    mutableListOf<String>().apply {
                        // getTitleRes may yield null, and then the transaction type is left out,
                        // while the property type below is always added.
                        val transactionTypeResId = item.search.trType.getTitleRes()
                        if (transactionTypeResId != null) {
                            add(itemView.resources.getString(transactionTypeResId))
                        }

                        add(itemView.resources.getString(item.search.propertyType.getShortNameResId()))

                        val minPrice = item.search.filter.priceMin
                        val maxPrice = item.search.filter.priceMax
                        // Price is shown when either bound is positive, and a null bound counts as
                        // zero for this test.
                        if ((minPrice ?: 0) > 0 || (maxPrice ?: 0) > 0) {
                            add(
                                if (minPrice != null && maxPrice != null) {
                                    getFormattedString(
                                        res,
                                        R.string.plurals_price_min_max,
                                        item.currency,
                                        minPrice.formatCompactCount(),
                                        maxPrice.formatCompactCount(),
                                    )
                                } else if (maxPrice == null) {
                                    getFormattedString(
                                        res,
                                        R.string.plurals_price_min,
                                        item.currency,
                                        minPrice!!.formatCompactCount(),
                                    )
                                } else {
                                    getFormattedString(
                                        res,
                                        R.string.plurals_price_max,
                                        item.currency,
                                        maxPrice.formatCompactCount(),
                                    )
                                },
                            )
                        }

                        val filter = item.search.filter

                        val roomsText =
                            if ((filter.rooms != null) && (filter.rooms ?: 0) > 0) {
                                res.getQuantityString(R.plurals.plurals_rooms, filter.rooms!!, filter.rooms)
                            } else {
                                null
                            }

                        val bedroomsText =
                            if ((filter.bedrooms != null) && (filter.bedrooms ?: 0) > 0) {
                                res.getQuantityString(R.plurals.plurals_bedrooms, filter.bedrooms!!, filter.bedrooms)
                            } else {
                                null
                            }

                        val bathroomsText =
                            if ((filter.bathrooms != null) && (filter.bathrooms ?: 0) > 0) {
                                res.getQuantityString(R.plurals.plurals_bathrooms, filter.bathrooms!!, filter.bathrooms)
                            } else {
                                null
                            }

                        roomsText?.let { add(it) }
                        bedroomsText?.let { add(it) }
                        bathroomsText?.let { add(it) }

                        // The unit label follows the delegate-wide flag, not any per-search
                        // setting.
                        val unitsString =
                            if (isImperialUnits) {
                                itemView.resources.getString(R.string.unit_ft2)
                            } else {
                                itemView.resources.getString(R.string.unit_m2)
                            }

                        val minArea =
                            if (isImperialUnits) {
                                // In imperial mode the value comes from
                                // NotificationUtil.resolveArea, given both areaMinFt2 and areaMin.
                                NotificationUtil.resolveArea(filter.areaMinFt2, filter.areaMin)
                            } else {
                                // Metric areas are rounded to the nearest whole number, so 45.6
                                // shows as 46.
                                filter.areaMin?.roundToInt()
                            }

                        val maxArea =
                            if (isImperialUnits) {
                                NotificationUtil.resolveArea(filter.areaMaxFt2, filter.areaMax)
                            } else {
                                filter.areaMax?.roundToInt()
                            }

                        // Area follows the same rules as price: it is shown when either bound is
                        // positive, uses the range form when both are non-null, and otherwise uses
                        // the single bound present, so 12,500 ft² prints as 12.5K.
                        if ((minArea ?: 0) > 0 || (maxArea ?: 0) > 0) {
                            add(
                                if (minArea != null && maxArea != null) {
                                    getFormattedString(
                                        res,
                                        R.string.plurals_area_min_max,
                                        minArea.formatCompactCount(),
                                        maxArea.formatCompactCount(),
                                        unitsString,
                                    )
                                } else if (maxArea == null) {
                                    getFormattedString(
                                        res,
                                        R.string.plurals_area_min,
                                        minArea!!.formatCompactCount(),
                                        unitsString,
                                    )
                                } else {
                                    getFormattedString(
                                        res,
                                        R.string.plurals_area_max,
                                        maxArea.formatCompactCount(),
                                        unitsString,
                                    )
                                },
                            )
                        }
                    }

                // Pieces appear in a fixed order: transaction type, property type, price,
                // rooms, bedrooms, bathrooms, area.
                subtitleText.text = features.joinToString(" • ")

                // Taps on the divider view go to saveClickListener instead of reaching the row's
                // clickListener.
                divider.setOnClickListener {
                    saveClickListener(item.search)
                }

                // Listeners are reset on every bind so a reused holder reports the search it now
                // shows.
                itemView.setOnClickListener {
                    clickListener(item.search)
                }
                this@ViewHolder
            }
    }

    override fun isForViewType(
        item: ListItem,
        items: List<ListItem>,
        position: Int,
    ) = item is RecentSearchItem

    override fun onBindViewHolder(
        item: RecentSearchItem,
        viewHolder: ViewHolder,
        payloads: List<Any>,
    ) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(
            binding =
                ItemRecentSearchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            clickListener = clickListener,
            saveClickListener = saveClickListener,
            isImperialUnits = isImperialUnits,
        )

    /**
     * Returning true lets RecyclerView recycle the holder despite transient state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true
}
