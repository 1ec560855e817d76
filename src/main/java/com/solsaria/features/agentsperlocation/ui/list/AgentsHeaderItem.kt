/*
 * Defines a list header row holding a place label and an agent count, matched by type and compared
 * by both values.
 */
package com.solsaria.features.agentsperlocation.ui.list

import listitem.ListItem

class AgentsHeaderItem(
    val placeText: String,
    val count: Int
) : ListItem {

    /**
     * Any two header items count as the same row, so only isSameContent tells a changed label or
     * count apart.
     */
    override fun isSameItem(o: ListItem) = o is AgentsHeaderItem

    override fun isSameContent(o: ListItem) =
        o is AgentsHeaderItem && o.placeText == placeText && o.count == count
}
