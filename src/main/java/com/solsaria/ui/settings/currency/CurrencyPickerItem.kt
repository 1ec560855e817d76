/*
 * A currency row in the picker. Two rows are the same item when their CurrencyInfo values are
 * equal, whatever their flagResId. Any other CurrencyPickerItem counts as the same kind.
 */
package com.solsaria.ui.settings.currency

import com.solsaria.features.localepicker.CurrencyInfo
import listitem.ListItem

data class CurrencyPickerItem (
    val currencyInfo: CurrencyInfo,
    val flagResId: Int
) : ListItem {
    override fun isItemSame(o: ListItem): Boolean {
        return if (o !is CurrencyPickerItem) false else currencyInfo == o.currencyInfo
    }

    override fun isSameKind(o: ListItem): Boolean {
        return o is CurrencyPickerItem
    }
}
