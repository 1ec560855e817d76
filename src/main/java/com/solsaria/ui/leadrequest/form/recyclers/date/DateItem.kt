package com.solsaria.ui.leadrequest.form.recyclers.date

import listitem.ListItem
import kotlinx.datetime.LocalDate

/**
 * Cell for one day in the picker; a null date stands for the "any day" choice.
 */
data class DateItem(
    val date: LocalDate?,
    var isEnabled: Boolean = true,
    var selected: Boolean = false
) : ListItem {

    /**
     * Identity also compares selection, while contents compare the date and enabled state.
     */
    override fun areItemsTheSame(o: ListItem): Boolean =
        o is DateItem && date == o.date && selected == o.selected

    override fun areContentsTheSame(o: ListItem): Boolean =
        o is DateItem && date == o.date && isEnabled == o.isEnabled
}
