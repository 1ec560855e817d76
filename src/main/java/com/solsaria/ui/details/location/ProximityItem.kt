/*
 * A nearby place, with an id, a display name and an AI-generated flag, compared for list diffing.
 */
package com.solsaria.ui.details.location

import listitem.ListItem

data class ProximityItem(
    val id: String,
    val name: String?,
    val isAiGenerated: Boolean = false
) : ListItem {
    /**
     * Content equality looks only at the name, so a change in isAiGenerated alone does not count
     * as changed content.
     */
    override fun isContentTheSame(o: ListItem) =
        o is ProximityItem && this.name == o.name

    override fun isItemTheSame(o: ListItem) =
        o is ProximityItem && this.id == o.id
}
