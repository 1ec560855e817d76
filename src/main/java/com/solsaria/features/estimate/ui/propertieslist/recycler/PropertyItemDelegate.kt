/*
 * Shows PropertyItem rows in a RecyclerView using an adapter delegate. The delegate claims items
 * by type, inflates the property card layout and passes each bind to ViewHolder.bind together with
 * the click callback. The holder fills the card from PropertyDetails: a static satellite map
 * image, a relative age label for the latest valuation, an origin badge, an address line, a price
 * in the user's currency and two text fields. Every holder the delegate creates gets the same
 * localizer and regional settings.
 */
package com.solsaria.features.estimate.ui.propertieslist.recycler

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.databinding.ItemEstimatePropertyBinding
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.utilities.coil.loadRoundedImage
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import java.math.BigDecimal
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import listitem.ListItem
import logging.Logger
import app.errorlog.setVisible

class PropertyItemDelegate(
    private val uiLocalizer: UiLocalizer,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val itemClickListener: (Long, Boolean) -> Unit,
) : ListItemAdapterDelegate<PropertyItem, PropertyItemDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean {
        return item is PropertyItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemEstimatePropertyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, uiLocalizer, regionalSettingsHolder)
    }

    override fun onBindViewHolder(item: PropertyItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so every bind redraws the whole card.
        viewHolder.bind(item, itemClickListener)
    }

    /**
     * Accepts every holder type, so item matching rests on isForViewType.
     */
    override fun isForViewHolder(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    companion object

    class ViewHolder(
        private val binding: ItemEstimatePropertyBinding,
        private val uiLocalizer: UiLocalizer,
        private val regionalSettingsHolder: RegionalSettingsHolder,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set again on each bind, so a recycled card reports the item it currently
         * shows. Returns the holder itself.
         */
        fun bind(
            item: PropertyItem,
            itemClickListener: (Long, Boolean) -> Unit,
        ): ViewHolder = with(binding) {

            val resources = itemView.context.resources

            card.setOnClickListener {
                // A null id is reported as 0.
                itemClickListener.invoke(item.property.id ?: 0, item.property.isSellOfferEligible())
            }

            // Maps API key declared as meta-data in the manifest
            val apiKey = itemView.context.packageManager
                .getApplicationInfo(itemView.context.packageName, PackageManager.GET_META_DATA)
                .metaData.getString("com.google.android.geo.API_KEY")

            // The URL is built on every bind. Coil is left to handle loading and caching.
            val mapUrl = mapUrl(item.property, apiKey)

            locationImage.loadRoundedImage(mapUrl)

            // A null creation date hides the label. An unparsable one is logged and the label is
            // hidden.
            if (item.property.latestValuation?.creationDate != null) {
                // A parse failure yields null, which sends the label down the hidden branch below.
                val creationTime = try {
                    LocalDateTime.parse(item.property.latestValuation.creationDate)
                } catch (e: IllegalArgumentException) {
                    Logger.getInstance(this).e(e.message)
                    null
                }

                if (creationTime != null) {
                    // Time elapsed since the valuation was created
                    val diff = Clock.System.now() - creationTime.toInstant(TimeZone.currentSystemDefault())

                    // The largest whole unit above zero wins. For example, 26 hours gives
                    // inWholeDays = 1, so "1 day" is shown, and 45 minutes gives 45 minutes.
                    // Anything under a minute falls through to the fixed one-minute text. A
                    // creation time in the future gives a negative diff, which also falls through.
                    val text = when {
                        diff.inWholeDays > 0 -> {
                            // The Long is narrowed to Int only to choose the plural form. The Long
                            // itself is the formatting argument.
                            resources.getQuantityString(R.plurals.property_days_ago, diff.inWholeDays.toInt(), diff.inWholeDays)
                        }

                        diff.inWholeHours > 0 -> {
                            resources.getQuantityString(R.plurals.property_hours_ago, diff.inWholeHours.toInt(), diff.inWholeHours)
                        }

                        diff.inWholeMinutes > 0 -> {
                            resources.getQuantityString(R.plurals.property_minutes_ago, diff.inWholeMinutes.toInt(), diff.inWholeMinutes)
                        }

                        else -> {
                            resources.getQuantityString(R.plurals.property_minutes_ago, 1, 1)
                        }
                    }
                    timeAgoText.text = text
                    timeAgoText.setVisible(true)
                } else {
                    timeAgoText.setVisible(false)
                }
            } else {
                timeAgoText.setVisible(false)
            }

            // The three listed origin strings each get their own badge text. Any other origin,
            // including null, shows the sell-with-agent badge only when the property is sell-offer
            // eligible.
            when (item.property.origin) {
                "AgentProfileWizard" -> {
                    originBadge.text = resources.getString(R.string.origin_agent_profile_wizard)
                    originBadge.setVisible(true)
                }

                "SellWithAnAgentWizard" -> {
                    originBadge.text = resources.getString(R.string.origin_sell_with_agent_wizard)
                    originBadge.setVisible(true)
                }

                "PowerBuyerWizard" -> {
                    originBadge.text = resources.getString(R.string.origin_power_buyer_wizard)
                    originBadge.setVisible(true)
                }

                else -> {
                    if (item.property.isSellOfferEligible()) {
                        originBadge.text = resources.getString(R.string.origin_sell_with_agent_wizard)
                        originBadge.setVisible(true)
                    } else {
                        originBadge.setVisible(false)
                    }
                }
            }

            // Each missing location part becomes an empty string while the separators stay. A
            // property with no location at all therefore shows " , ".
            dateText.text =
                "${item.property.location?.street ?: ""} ${item.property.location?.houseNumber ?: ""}, ${item.property.location?.postCode ?: ""} ${item.property.location?.city ?: ""}"

            // Prefer the price in the user's currency, else the first one
            val price = item.property.latestValuation?.price?.firstOrNull { it.currencyId == regionalSettingsHolder.settings.currencyCode }
                ?: item.property.latestValuation?.price?.firstOrNull()
            // The price's avg is converted through its string form into a BigDecimal. With no
            // valuation or an empty price list, 0 is formatted in EUR.
            priceText.text = uiLocalizer.formatCurrency(
                price?.avg?.toString()?.toBigDecimal() ?: BigDecimal(0),
                price?.currencyId ?: "EUR"
            )

            // shortInfo and saleTiming are written unchanged into these two views.
            bathroomsText.text = item.property.shortInfo
            bedroomsText.text = item.property.saleTiming

            return@with this@ViewHolder
        }

        // Static satellite map centred on the property
        private fun mapUrl(propertyDetails: PropertyDetails, apiKey: String?): String {
            // Coordinates are inserted by string template on each side of %2C, the URL-encoded
            // comma that the static map center parameter expects.
            val latitude = propertyDetails.location?.latitude
            val longitude = propertyDetails.location?.longitude
            return "https://maps.googleapis.com/maps/api/staticmap?center=$latitude%2C$longitude&zoom=19&size=350x260&scale=2&maptype=satellite&key=$apiKey"
        }
    }
}
