/*
 * Holds the data for one summary row of a list: a result total, a sort, title texts, saved state
 * and filter. Every field except searchId, total and sortBy has a default. The two checks below
 * tell a list differ whether the row is the same item and whether its contents changed.
 */
package com.solsaria.ui.search.list.recyclerview.items

import listitem.ListItem
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SerpSort
import com.solsaria.model.interactor.filter.PropertyTypeUi

data class SERPInfoItem(
	val searchId: Long,
	val total: Int,
	val sortBy: SerpSort,
	val title: String = "",
	val subtitle: String = "",
	val isSaved: Boolean = false,
	val newCount: Int = 0,
	val transactionType: TransactionType = TransactionType.Unknown,
	val propertyType: PropertyTypeUi = PropertyTypeUi.PairTypeUi,
	val filter: Filter? = null,
	val isTypeSwitchAllowed: Boolean? = true,
) : ListItem {

	/**
	 * Any other SERPInfoItem counts as the same item, whatever its searchId.
	 */
	override fun areItemsTheSame(o: ListItem): Boolean = o is SERPInfoItem

	/**
	 * searchId, newCount, transactionType and propertyType are not compared, so a change in only
	 * those fields reports equal contents.
	 */
	override fun areContentsTheSame(o: ListItem): Boolean {
		return o is SERPInfoItem
				&& total == o.total
				&& sortBy == o.sortBy
				&& title == o.title
				&& subtitle == o.subtitle
				&& isSaved == o.isSaved
				&& filter == o.filter
				&& isTypeSwitchAllowed == o.isTypeSwitchAllowed
	}
}
