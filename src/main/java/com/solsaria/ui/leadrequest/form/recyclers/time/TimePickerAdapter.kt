/*
 * Lists time ranges as selectable cards and passes the tapped start and end times to the click
 * callback as a pair. submitList snapshots the current items, swaps in the new list and dispatches
 * a DiffUtil result without move detection, so rows are only changed, inserted or removed. Binding
 * resets text, tint and enabled state on every call because holders are recycled.
 */
package com.solsaria.ui.leadrequest.form.recyclers.time

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setBackgroundTint
import com.solsaria.R
import com.solsaria.databinding.ItemTourleadTimeBinding
import com.solsaria.features.localization.UiLocalizer
import com.valsarex.system.ui.recycler.DiffCallbackForListItem
import java.time.LocalTime

class TimePickerAdapter (private var clickListener: (timePair: Pair<LocalTime?, LocalTime?>) -> Unit,
                         private val uiLocalizer: UiLocalizer) :
    RecyclerView.Adapter<TimePickerAdapter.ViewHolder>() {

    private val items: MutableList<TimeItem> = mutableListOf()


    override fun getItemCount(): Int = items.count()

    /**
     * Item ids follow the position, so an id names a slot in the list rather than a particular
     * time range.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], clickListener, uiLocalizer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemTourleadTimeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    fun submitList(list: List<TimeItem>) {

        // The snapshot must be taken before clearing, because DiffUtil compares it with the
        // refilled list.
        val oldList = items.toList()
        items.clear()
        items.addAll(list)

        val result = DiffUtil.calculateDiff(DiffCallbackForListItem(items, oldList), false)
        result.dispatchUpdatesTo(this)
    }

    class ViewHolder (private val binding: ItemTourleadTimeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TimeItem, clickListener: (Pair<LocalTime?, LocalTime?>) -> Unit, uiLocalizer: UiLocalizer) {
            val res = itemView.context.resources
            // Only a complete range is formatted, with start and end joined by a hyphen. If either
            // end is null, the all-day string is shown instead.
            if (item.time != null && item.timeEnd != null) {
                binding.timeTextView.text = uiLocalizer.formatTime(item.time) + "-" + uiLocalizer.formatTime(item.timeEnd)
            } else {
                binding.timeTextView.text = res.getString(R.string.all_day_upper_case)
            }

            if (item.selected) {
                binding.rootCard.setBackgroundTint(R.color.quantum_blue100)
            } else {
                binding.rootCard.setBackgroundTint(R.color.quantum_grey100)
            }

            // Both the card and the text view are enabled or disabled together, so a disabled row
            // changes the state of both views.
            if (item.isEnabled) {
                binding.rootCard.setOnClickListener {
                    clickListener.invoke(Pair(item.time, item.timeEnd))
                }
                binding.rootCard.isEnabled = true
                binding.timeTextView.isEnabled = true
            } else {
                binding.rootCard.isEnabled = false
                binding.timeTextView.isEnabled = false
            }
        }

    }


}
