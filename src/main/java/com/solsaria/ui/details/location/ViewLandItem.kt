/*
 * A pair of view and landscape values, each a key with an optional label, plus an optional
 * orientation and an AI flag, compared for list diffing.
 */
package com.solsaria.ui.details.location

import listitem.ListItem

data class ViewLandItem(
    val view: Pair<String, String?>?,
    val landscape: Pair<String, String?>?,
    val orientation: Pair<String, String?>? = null,
    val isAiGenerated : Boolean = false
) : ListItem {
    /**
     * Compares only the labels of view and landscape. Two null pairs match each other, and
     * orientation and isAiGenerated are ignored.
     */
    override fun isContentTheSame(o: ListItem) =
        o is ViewLandItem && (this.view?.second == o.view?.second && this.landscape?.second == o.landscape?.second)

    /**
     * Identity comes from the keys of view and landscape together, so the same view with a
     * different landscape is a different item.
     */
    override fun isItemTheSame(o: ListItem) =
        o is ViewLandItem && (this.view?.first == o.view?.first && this.landscape?.first == o.landscape?.first)
}
