/*
 * Binds saved-search entries to a row layout showing an unread badge, a notification icon, the
 * title and a subtitle built from the search filter. The delegate creates ViewHolders that receive
 * its two click callbacks and the unit flag, and each bind fills the whole row from the item's
 * search and rewires the click listeners. The subtitle joins, in order, the transaction type title
 * when there is one, the property type, a price range, a bathroom count and an area range. Price
 * and area numbers are shortened by formatCount.
 */
package com.solsaria.features.startpage.ui.place.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import args.getFormattedString
import app.errorlog.setVisible
import app.extensions.NotificationUtil
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.ItemSavedSearchBinding
import com.solsaria.features.myhome.domain.SearchMenuItem
import com.solsaria.features.startpage.domain.getTitleRes
import com.solsaria.model.interactor.filter.getShortNameResId
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import java.math.BigDecimal
import java.text.NumberFormat
import kotlin.math.roundToInt

internal class SavedSearchItemDelegate(
    private val clickListener: (SearchMenuItem) -> Unit,
    private val saveClickListener: (SearchMenuItem, View) -> Unit,
    private val isImperialUnits: Boolean
) : ListItemAdapterDelegate<SavedSearchItem, SavedSearchItemDelegate.ViewHolder>() {

    /**
     * Returning true lets RecyclerView reuse a holder even when its views still report transient
     * state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true

    /**
     * Picks this delegate for every SavedSearchItem, whatever its position in the list.
     */
    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) = item is SavedSearchItem

    override fun onBindViewHolder(
        item: SavedSearchItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial update redraws the whole row just like a full bind.
        viewHolder.bind(item)
    }

    /**
     * Inflates without attaching to the parent because RecyclerView attaches the row itself. Every
     * holder gets the same callbacks and unit flag from this delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(
            binding = ItemSavedSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            clickListener = clickListener,
            saveClickListener = saveClickListener,
            isImperialUnits = isImperialUnits
        )

    internal class ViewHolder(
        private val binding: ItemSavedSearchBinding,
        private val clickListener: (SearchMenuItem) -> Unit,
        private val saveClickListener: (SearchMenuItem, View) -> Unit,
        private val isImperialUnits: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        // Sets every view from the item on each call, so a recycled holder keeps no visible state
        // from its previous item. It returns itself so the call can be chained.
        fun bind(item: SavedSearchItem): ViewHolder {

            val resources = itemView.resources

            with(binding) {

                // The badge appears only for a positive count. Zero or a negative count hides it.
                tvUnreadCount.setVisible(item.search.bageCount > 0)

                if (item.search.bageCount > 0)
                    // The plural quantity is capped at 99, while the text comes from
                    // formatBadgeCount. So a count of 150 picks the plural form for 99 and shows
                    // "99+", and a count of 7 picks the form for 7 and shows "7".
                    tvUnreadCount.text = itemView.resources.getQuantityString(
                        R.plurals.saved_search_menu_item_new_ads_badge,
                        if (item.search.bageCount < 100) item.search.bageCount else 99,
                        formatBadgeCount(item.search.bageCount)
                    )

                icon.setImageDrawable(
                    if (item.search.notificationsEnabled)
                        ResourcesCompat.getDrawable(
                            itemView.resources,
                            R.drawable.ic_item_saved_search_enabled_notifications,
                            null
                        ) else ResourcesCompat.getDrawable(
                        itemView.resources,
                        R.drawable.ic_item_saved_search_disabled_notifications,
                        null
                    )
                )
                titleText.text = item.search.title

                val subtitleParts = mutableListOf<String>()

                // The transaction type part is added only when getTitleRes returns a resource. The
                // property type after it is always added, so the subtitle is never empty.
                item.search.trType.getTitleRes()?.let {
                    subtitleParts.add(itemView.resources.getString(it))
                }
                subtitleParts.add(
                    itemView.resources.getString(
                        item.search.propertyType.getShortNameResId()
                    )
                )

                item.search.filter.run {
                    val priceMin = this.priceMin
                    val priceMax = this.priceMax

                    // The price part is added only when at least one bound is positive, with null
                    // counted as 0. Because of this guard, a null priceMax means priceMin is
                    // positive. The else branch means priceMin is null and priceMax is positive.
                    if ((priceMin ?: 0) > 0 || (priceMax ?: 0) > 0)
                        subtitleParts.add(
                            when {
                                // When both bounds are present, the range text is used even if one
                                // bound is 0. For example, priceMin 0 and priceMax 500 give a
                                // from-to text with 0 and 500.
                                priceMin != null && priceMax != null -> getFormattedString(
                                    resources = resources,
                                    resId = R.string.saved_search_menu_item_price_from_to_text,
                                    item.currency,
                                    formatCount(priceMin),
                                    formatCount(priceMax)
                                )
                                priceMax == null -> getFormattedString(
                                    resources = resources,
                                    resId = R.string.saved_search_menu_item_price_from_text,
                                    item.currency,
                                    formatCount(priceMin!!)
                                )
                                else -> getFormattedString(
                                    resources = resources,
                                    resId = R.string.saved_search_menu_item_price_to_text,
                                    item.currency,
                                    formatCount(priceMax)
                                )
                            }
                        )
                    // Room and bedroom texts are resolved but not shown in the subtitle
                    rooms?.let {
                        if (it > 0)
                            resources.getQuantityString(
                                R.plurals.room_with_discount_plural,
                                it,
                                rooms
                            )
                    }
                    bedrooms?.let {
                        if (it > 0)
                            resources.getQuantityString(
                                R.plurals.bedroom_round_number_plural,
                                it,
                                bedrooms
                            )
                    }
                    // Adds a bathroom part only for a positive count. The count is both the plural
                    // selector and the format argument.
                    bathrooms?.let {
                        if (it > 0)
                            subtitleParts.add(
                                resources.getQuantityString(
                                    R.plurals.bathroom_number_plural,
                                    it,
                                    bathrooms
                                )
                            )
                    }

                    val unitString = if (isImperialUnits)
                        itemView.resources.getString(R.string.common_area_unit_symbol_short_ft2) //ft²
                    else
                        itemView.resources.getString(R.string.common_area_unit_symbol_short) //m²

                    // Imperial mode takes the value from NotificationUtil.resolveArea, given the
                    // stored ft² bound and the metric bound. Metric mode rounds the metric bound
                    // to the nearest whole number, so 54.6 becomes 55.
                    val minArea = if (isImperialUnits)
                        NotificationUtil.resolveArea(areaMinFt2, areaMin)
                    else
                        areaMin?.roundToInt()

                    val maxArea = if (isImperialUnits)
                        NotificationUtil.resolveArea(areaMaxFt2, areaMax)
                    else
                        areaMax?.roundToInt()

                    // Uses the same guard and branch logic as the price. Here the unit symbol is
                    // the last format argument instead of a leading currency.
                    if ((minArea ?: 0) > 0 || (maxArea ?: 0) > 0)
                        subtitleParts.add(
                            when {
                                minArea != null && maxArea != null -> getFormattedString(
                                    resources = resources,
                                    resId = R.string.saved_search_menu_item_area_from_to_text,
                                    formatCount(minArea),
                                    formatCount(maxArea),
                                    unitString
                                )

                                maxArea == null -> getFormattedString(
                                    resources = resources,
                                    resId = R.string.saved_search_menu_item_area_from_text,
                                    formatCount(minArea!!),
                                    unitString
                                )

                                else -> getFormattedString(
                                    resources = resources,
                                    resId = R.string.saved_search_menu_item_area_to_text,
                                    formatCount(maxArea),
                                    unitString
                                )
                            }
                        )
                }

                subtitleText.text = subtitleParts.joinToString(" • ")

                // Listeners are reassigned on every bind, so a recycled row reports the item it
                // currently shows.
                btnMenu.setOnClickListener { onSaveClick(item, binding, it) }
                itemView.setOnClickListener { onItemClick(item, it) }
            }

            return this
        }

        private fun onSaveClick(item: SavedSearchItem, binding: ItemSavedSearchBinding, view: View) {
            // The callback receives the search together with the menu button view.
            saveClickListener.invoke(item.search, binding.btnMenu)
        }

        // Counts above 99 become "99+". For example, 100 gives "99+" and 42 gives "42".
        private fun formatBadgeCount(count: Int) =
            if (count > 99) "99+" else count.toString()

        // Shortens a count with the default locale's number format. Values of a thousand or more
        // move the decimal point 3 or 6 places and print up to two fraction digits with a K or M
        // suffix. In an English locale, 1500 gives "1.5K", 2345678 gives "2.35M" and 999 stays
        // "999". Any exception while formatting yields "-".
        private fun formatCount(count: Int): String {

            return try {
                val df = NumberFormat.getNumberInstance()
                df.maximumFractionDigits = 2
                df.minimumFractionDigits = 0
                val dfInt = NumberFormat.getNumberInstance()
                dfInt.maximumFractionDigits = 0
                dfInt.minimumFractionDigits = 0
                when {
                    // BigDecimal.valueOf(count, 6) is count × 10⁻⁶, held exactly with no
                    // floating-point error.
                    count >= 1000000 -> df.format(BigDecimal.valueOf(count.toLong(), 6))
                        .plus(
                            "M"
                        )
                    count >= 1000 -> df.format(BigDecimal.valueOf(count.toLong(), 3))
                        .plus(
                            "K"
                        )
                    else -> dfInt.format(count)
                }
            } catch (ex: Exception) {
                "-"
            }
        }

        // A click on the whole row passes only the search to clickListener.
        private fun onItemClick(item: SavedSearchItem, view: View) {
            clickListener.invoke(item.search)
        }
    }
}
