/*
 * Registers three item delegates on the list adapter. Currency rows get a view type chosen by the
 * delegates manager. Titles and separators get the fixed types 100 and 101, which the fragment's
 * span lookup checks so that they take a full row.
 */
package com.solsaria.ui.settings.currency

import com.solsaria.features.localepicker.CurrencyInfo
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem
import javax.inject.Inject
import listitem.ListItem

class CurrencyPickerAdapter @Inject constructor(
    onClickListener: (CurrencyInfo) -> Unit
) : AsyncListDifferDelegationAdapterForListItem(){

    init {
        delegatesManager.apply {
            addDelegate(CurrencyPickerItemDelegate(onClickListener))
            addDelegate(TITLE_ITEM, TitleItemDelegate())
            addDelegate(SEPARATOR_ITEM, SeparatorItemDelegate())
        }
    }

    fun submitItems(list: List<ListItem>) {
        setItems(list)
    }

    companion object {
        const val TITLE_ITEM = 100
        const val SEPARATOR_ITEM = 101
    }
}
