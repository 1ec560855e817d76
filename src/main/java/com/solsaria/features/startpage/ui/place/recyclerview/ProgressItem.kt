/*
 * A progress row keyed by id: any two ProgressItems count as the same item, and their contents
 * differ only when their ids differ.
 */
package com.solsaria.features.startpage.ui.place.recyclerview

import listitem.ListItem

data class ProgressItem(val id: Int) : ListItem {
    override fun areContentsTheSame(o: ListItem): Boolean {
        return o is ProgressItem
                && id == o.id
    }

    override fun areItemsTheSame(o: ListItem): Boolean {
        return o is ProgressItem
    }
}
