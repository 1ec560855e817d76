/*
 * Paged agent list adapter that joins the card delegate, a progress footer, a no-listings footer
 * and two header delegates. Binding a row near the end calls loadMoreListener. setLoadingFooter
 * adds or removes one trailing ProgressItem by assigning a new item list.
 */
package com.solsaria.features.agentsperlocation.ui.list

import androidx.recyclerview.widget.RecyclerView
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.system.ResourceManager
import com.solsaria.ui.search.list.recyclerview.ProgressItemDelegate
import com.solsaria.ui.search.list.recyclerview.items.ProgressItem
import com.solsaria.ui.search.list.recyclerview.myhome.SerpFooterNoListingsDelegate
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem
import listitem.ListItem

class AgentListAdapter(
	private val resourceManager: ResourceManager,
	private val uiLocalizer: UiLocalizer,
	private val localeSettingsHolder: LocaleSettingsHolder,
	itemClickListener: (agentId: Long) -> Unit,
	private val loadMoreListener: () -> Unit,
	valuationClickListener: () -> Unit,
) : AsyncListDifferDelegationAdapterForListItem() {
	
	init {
		delegatesManager.addDelegate(
			AgentCardDelegate(
				uiLocalizer = uiLocalizer,
				localeSettingsHolder = localeSettingsHolder,
				clickListener = itemClickListener,
			),
		)
		// These are explicit view type ids, and every delegate must have a distinct one.
		delegatesManager.addDelegate(100, ProgressItemDelegate())
		delegatesManager.addDelegate(104, SerpFooterNoListingsDelegate())
		delegatesManager.addDelegate(178, AgentsListHeaderDelegate(uiLocalizer, resourceManager))
		delegatesManager.addDelegate(179, AgentsValuationHeaderDelegate(valuationClickListener))
	}
	
	private fun hasProgressFooter(): Boolean = items.isNotEmpty() && items.last() is ProgressItem
	
	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int,
		payloads: MutableList<Any?>,
	) {
		super.onBindViewHolder(holder, position, payloads)
		// The footer is not counted. With 20 agents plus the footer, positions 16 to 20 trigger
		// the call, and they trigger it on every bind, so the listener must tolerate repeated
		// calls.
		if (items.size - (if (hasProgressFooter()) 1 else 0) - position < 5) loadMoreListener()
	}
	
	fun submitAgents(list: List<ListItem>) {
		// This replaces the whole list, so a footer shown before is dropped unless the new list
		// contains one.
		items = list
	}
	
	fun setLoadingFooter(isVisible: Boolean) {
		// The edit is made on a copy and assigned back as a new list, so the differ sees the
		// change.
		val mutableList = items.toMutableList()
		val hasFooter = hasProgressFooter()
		if (isVisible && !hasFooter) {
			mutableList.add(ProgressItem())
			items = mutableList
		} else if (!isVisible && hasFooter) {
			mutableList.remove(mutableList.last())
			items = mutableList
		}
	}
	
	companion object
}
