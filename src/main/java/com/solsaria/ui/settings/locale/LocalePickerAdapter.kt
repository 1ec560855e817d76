/*
 * Adapter for the locale picker list: its constructor registers a locale-row delegate that
 * forwards taps to the injected listener, plus title and separator delegates, and submitItems
 * replaces the shown list.
 */
package com.solsaria.ui.settings.locale

import com.solsaria.features.localization.SelectedLocale
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem

import listitem.ListItem

import javax.inject.Inject

class LocalePickerAdapter @Inject constructor(
    onClickListener: (SelectedLocale) -> Unit,
) : AsyncListDifferDelegationAdapterForListItem() {

    init {
        delegatesManager.addDelegate(
            LocaleItemDelegate(
                onClickListener = {
                    onClickListener(it)
                }
            ),
        )
        // Title and separator rows get fixed view types 100 and 101; the locale delegate above is
        // registered without one.
        delegatesManager.addDelegate(
            100,
            TitleItemDelegate(),
        )
        delegatesManager.addDelegate(
            101,
            SeparatorItemDelegate(),
        )
    }

    fun submitItems(list: List<ListItem>) {
        setItems(list)
    }

    companion object

}
