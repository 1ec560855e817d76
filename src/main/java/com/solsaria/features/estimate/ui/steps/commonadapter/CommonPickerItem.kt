/*
 * Row model for the single picker: rows match by id, and count as unchanged only when both name
 * and selected agree.
 */
package com.solsaria.features.estimate.ui.steps.commonadapter

import listitem.ListItem

data class CommonPickerItem(
    val id: String,
    val name: String,
    var selected: Boolean = false
) : ListItem {

    override fun isContentTheSame(o: ListItem): Boolean =
        if (o is CommonPickerItem) name == o.name && selected == o.selected
        else false

    override fun isItemTheSame(o: ListItem): Boolean =
        (o is CommonPickerItem) && this.id == o.id
}
