/*
 * Shows inspection rows in a RecyclerView through an adapter delegate. isForViewType claims
 * InspectionItem rows, onCreateViewHolder inflates ItemInspectionBinding into a ViewHolder, and
 * onBindViewHolder passes each item and the shared click callback to ViewHolder.bind. bind parses
 * the from and to strings as zoned date-times and keeps their local wall-clock values. It shows
 * the start's long date as the title and a start-end time range as the description. Tapping the
 * card passes the whole DateInfo back to the caller's callback.
 */
package com.solsaria.ui.details.inspectionsauctions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import listitem.ListItem

import com.solsaria.databinding.ItemInspectionBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.ui.details.desc.DateInfo
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

import java.time.ZonedDateTime

import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime

class InspectionItemDelegate(
    private val uiLocalizer: UiLocalizer,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val itemClickListener: (DateInfo) -> Unit
) : ListItemAdapterDelegate<InspectionItem, InspectionItemDelegate.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemInspectionBinding,
        private val uiLocalizer: UiLocalizer,
        private val regionalSettingsHolder: RegionalSettingsHolder
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InspectionItem, itemClickListener: (DateInfo) -> Unit): ViewHolder {
            // A null from or to, or a string ZonedDateTime cannot parse, throws here and the
            // title and description are then cleared.
            try {
                // The offset is dropped, not converted, so a value of 09:00 at +02:00 shows 09:00
                // in any device zone.
                val dateFrom = ZonedDateTime.parse(item.inspection.from!!).toLocalDateTime().toKotlinLocalDateTime()
                val dateTo = ZonedDateTime.parse(item.inspection.to!!).toLocalDateTime().toKotlinLocalDateTime()

                binding.statusCard.setOnClickListener {
                    itemClickListener(item.inspection)
                }

                // Only the start's date is shown, so if to falls on a later day, that date appears
                // nowhere.
                binding.titleText.text = uiLocalizer.formatLongDate(dateFrom.date)
                // This builds text such as 09:00-10:30, with each half in the localizer's time
                // format.
                binding.descriptionText.text =
                    "${uiLocalizer.formatTime(dateFrom.toJavaLocalDateTime().toLocalTime())}" +
                            "-${uiLocalizer.formatTime(dateTo.toJavaLocalDateTime().toLocalTime())}"
            } catch (e: Exception) {
                // Holders are reused, so without these resets a row with bad dates would keep the
                // text of the row the view last showed.
                binding.titleText.text = ""
                binding.descriptionText.text = ""
            }
            // The item stays clickable even when its dates cannot be parsed.
            binding.statusCard.setOnClickListener {
                itemClickListener(item.inspection)
            }
            return this
        }
    }

    companion object {}

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean {
        return (item is InspectionItem)
    }

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(item: InspectionItem, viewHolder: ViewHolder, payloads: List<Any>) {
        viewHolder.bind(item, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemInspectionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, uiLocalizer, regionalSettingsHolder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
