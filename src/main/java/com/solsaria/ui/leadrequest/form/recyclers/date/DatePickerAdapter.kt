/*
 * Shows selectable dates as cards and reports taps through the click callback, where a null date
 * stands for an any-day option. Callers replace the whole list with submitList, which snapshots
 * the previous items, diffs them against the new list and lets RecyclerView animate only the rows
 * that changed. Each bind sets every visibility, tint and enabled state, because view holders are
 * reused across positions.
 */
package com.solsaria.ui.leadrequest.form.recyclers.date

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.errorlog.ViewUtils
import app.extensions.setBackgroundTint
import com.solsaria.R
import com.solsaria.databinding.ItemTourleadDateBinding
import com.solsaria.features.localization.UiLocalizer
import com.valsarex.system.ui.recycler.DiffCallbackForListItem
import kotlinx.datetime.LocalDate

class DatePickerAdapter(private val clickListener: (date: LocalDate?) -> Unit,
                        private val uiLocalizer: UiLocalizer) :
    RecyclerView.Adapter<DatePickerAdapter.ViewHolder>() {

    /**
     * Private to the adapter and changed only in submitList, so the diff always starts from the
     * list that is on screen.
     */
    private val items: MutableList<DateItem> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(items[position], clickListener, uiLocalizer)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTourleadDateBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    fun submitList(list: List<DateItem>) {
        // The copy has to be taken before clearing. Without it, the old and new arguments would be
        // the same list and the diff would find no changes.
        val oldItems = items.toList()
        items.clear()
        items.addAll(list)

        // Passing true asks DiffUtil to detect moved items as well.
        val result = DiffUtil.calculateDiff(DiffCallbackForListItem(items, oldItems), true)
        result.dispatchUpdatesTo(this)
    }


    class ViewHolder (private val binding: ItemTourleadDateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DateItem, clickListener: (date: LocalDate?) -> Unit, uiLocalizer: UiLocalizer) {

            // A null date shows only the any-day label. Otherwise the weekday, day number and
            // month are shown, so a date on the 5th shows "5" in dateText.
            if (item.date == null) {
                ViewUtils.setVisible(binding.anyDayText, true)
                ViewUtils.setVisible(binding.dayText, false)
                ViewUtils.setVisible(binding.dateText, false)
                ViewUtils.setVisible(binding.monthText, false)

            } else {
                ViewUtils.setVisible(binding.anyDayText, false)
                ViewUtils.setVisible(binding.dayText, true)
                ViewUtils.setVisible(binding.dateText, true)
                ViewUtils.setVisible(binding.monthText, true)
                binding.dayText.text = uiLocalizer.getShortDayOfWeek(item.date)
                binding.dateText.text = item.date.dayOfMonth.toString()
                binding.monthText.text = uiLocalizer.getShortMonth(item.date)

            }

            if (item.selected) {
                binding.rootCard.setBackgroundTint(R.color.quantum_blue100)
            } else {
                binding.rootCard.setBackgroundTint(R.color.quantum_grey100)
            }

            // A disabled card keeps its selection tint but has its enabled state turned off.
            if (item.isEnabled) {
                binding.rootCard.setOnClickListener {
                    clickListener.invoke(item.date)
                }
                binding.rootCard.isEnabled = true
            } else {
                binding.rootCard.isEnabled = false

            }
        }

    }
}
