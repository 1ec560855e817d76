/*
 * Wraps an AgentSearchScoringRes for list diffing. Identity is the userId, and contents, equals
 * and hashCode all use the wrapped result's own equality.
 */
package com.solsaria.features.agentsperlocation.ui.list

import com.solsaria.features.agentsperlocation.domain.models.AgentSearchScoringRes
import listitem.ListItem

class AgentItem(val item: AgentSearchScoringRes) : ListItem {
	override fun areItemsTheSame(o: ListItem): Boolean {
		// Two results whose userId is null both count as the same item.
		return o is AgentItem && item.userId == o.item.userId
	}
	
	override fun areContentsTheSame(o: ListItem): Boolean {
		return o is AgentItem && item == o.item
	}
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AgentItem) return false
		
		if (item != other.item) return false
		return true
	}
	
	override fun hashCode(): Int {
		return item.hashCode()
	}
	
	override fun toString(): String {
		return "AgentItem(item=$item)"
	}
}
