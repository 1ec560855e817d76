/*
 * Holds the data for the agent search header row: search id, total count and sort order.
 */
package com.solsaria.ui.search.list.recyclerview.agent

import com.solsaria.model.entity.SerpSort
import listitem.ListItem

data class AgentSerpInfoItem(val searchId: Long, val total: Int, val sortBy: SerpSort) : ListItem {

    /**
     * Any two header items count as the same row.
     */
    override fun areItemsTheSame(o: ListItem): Boolean = o is AgentSerpInfoItem

    override fun areContentsTheSame(o: ListItem): Boolean {
        // searchId is not compared, so a change in searchId alone counts as unchanged content.
        return o is AgentSerpInfoItem && total == o.total && sortBy == o.sortBy
    }
}
