package com.solsaria.features.estimate.ui.steps.commonadapter

import listitem.ListItem

/**
 * selected is mutable because the multi-picker adapter flips it in place on every click.
 */
data class CommonMultiPickerItem(
    val id: String,
    val name: String,
    val iconResId: Int,
    var selected: Boolean = false,
) : ListItem {

    // Content never matches, so every row is bound again on each update: a click flips selected
    // on the shown item itself, and only a new bind draws it.
    override fun isContentTheSame(o: ListItem): Boolean =
        if (o is CommonPickerItem) name == o.name && selected == o.selected
        else false

    override fun isItemTheSame(o: ListItem): Boolean =
        (o is CommonMultiPickerItem) && this.id == o.id
}
