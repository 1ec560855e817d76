/*
 * Marks a data-free valuation header row; any two instances match both as items and in content.
 */
package com.solsaria.features.agentsperlocation.ui.list

import listitem.ListItem

class AgentsValuationHeaderItem : ListItem {

    override fun isSameItem(o: ListItem) = o is AgentsValuationHeaderItem

    override fun isSameContent(o: ListItem) = o is AgentsValuationHeaderItem
}
