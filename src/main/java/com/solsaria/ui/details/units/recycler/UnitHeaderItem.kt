package com.solsaria.ui.details.units.recycler

import com.solsaria.features.startpage.domain.TransactionType
import listitem.ListItem

class UnitHeaderItem(
    val transactionType: TransactionType,
    val ownership: String? = null,
    val statusText: String? = null
) : ListItem {

    /**
     * Any two headers count as the same item; their contents are equal when all their fields are.
     */
    override fun areContentsTheSame(o: ListItem): Boolean =
        o is UnitHeaderItem && transactionType == o.transactionType && ownership == o.ownership && statusText == o.statusText

    override fun areItemsTheSame(o: ListItem): Boolean = o is UnitHeaderItem
}
