/*
 * Describes one time-range choice for the time picker. Changing selected or isEnabled changes item
 * identity, so the diff treats that row as replaced rather than updated.
 */
package com.solsaria.ui.leadrequest.form.recyclers.time

import listitem.ListItem
import java.time.LocalTime

data class TimeItem(
    val time: LocalTime?, val timeEnd: LocalTime?, var isEnabled: Boolean = true,
    var selected: Boolean = false
) : ListItem {
    override fun areItemsTheSame(o: ListItem): Boolean =
        o is TimeItem && time == o.time && timeEnd == o.timeEnd && selected == o.selected && isEnabled == o.isEnabled

    override fun areContentsTheSame(o: ListItem): Boolean =
        o is TimeItem && time == o.time && timeEnd == o.timeEnd
}
