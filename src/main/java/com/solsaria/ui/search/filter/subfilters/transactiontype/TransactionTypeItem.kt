/*
 * Row model pairing a transaction type with its selection flag. For list diffing, any two
 * TransactionTypeItems count as the same item. Their content matches only when both the type and
 * the selected flag are equal.
 */
package com.solsaria.ui.search.filter.subfilters.transactiontype

import listitem.ListItem
import com.solsaria.features.startpage.domain.TransactionType

data class TransactionTypeItem(
    val transactionType: TransactionType,
    val selected: Boolean
) : ListItem {

    override fun isSameItem(o: ListItem): Boolean {
        return o is TransactionTypeItem
    }

    override fun isSameContent(o: ListItem): Boolean {
        return o is TransactionTypeItem &&
                this.transactionType == o.transactionType &&
                this.selected == o.selected
    }
}
