/*
 * Wraps one DateInfo inspection window as a list row, so that a diffing list can compare rows by
 * their from and to values.
 */
package com.solsaria.ui.details.inspectionsauctions

import listitem.ListItem

import com.solsaria.ui.details.desc.DateInfo

data class InspectionItem(
    val inspection: DateInfo,
) : ListItem {
    override fun areContentsTheSame(other: ListItem): Boolean {
        return if (other is InspectionItem) {
            inspection.from == other.inspection.from && inspection.to == other.inspection.to
        } else {
            false
        }
    }

    override fun areItemsTheSame(other: ListItem): Boolean {
        // Any two inspection rows count as the same item; only areContentsTheSame tells them
        // apart.
        return other is InspectionItem
    }
}
