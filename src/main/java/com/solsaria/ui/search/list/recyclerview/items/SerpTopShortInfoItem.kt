/*
 * Holds only a total; both checks test for a SERPInfoItem, and the contents check also compares
 * totals.
 */
package com.solsaria.ui.search.list.recyclerview.items

import listitem.ListItem

data class SerpTopShortInfoItem(val total: Int) : ListItem {

	override fun areItemsTheSame(o: ListItem): Boolean = o is SERPInfoItem

	override fun areContentsTheSame(o: ListItem): Boolean =
		o is SERPInfoItem && total == o.total
}
