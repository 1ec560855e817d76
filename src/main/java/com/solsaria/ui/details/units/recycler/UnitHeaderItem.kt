package com.solsaria.ui.details.units.recycler

import com.solsaria.features.startpage.domain.TransactionType
import listitem.ListItem

class UnitHeaderItem(
    val transactionType: TransactionType,
    val ownership: String? = null,
    val statusText: String? = null
) : ListItem {

    /**
     * Any two headers count as the same item with equal contents, whatever their fields hold.
     */
    override fun areContentsTheSame(o: ListItem): Boolean = o is UnitHeaderItem

    override fun areItemsTheSame(o: ListItem): Boolean = o is UnitHeaderItem
}
