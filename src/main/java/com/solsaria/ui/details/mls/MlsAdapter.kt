/*
 * Recycler adapter that renders list items through a single key-value delegate built with the
 * given translator, with asynchronous diffing behind updateItems.
 */
package com.solsaria.ui.details.mls

import listitem.ListItem
import com.solsaria.model.common.TranslateManager
import com.solsaria.ui.details.tools.KeyValueDelegate
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem

class MlsAdapter(translator: TranslateManager) : AsyncListDifferDelegationAdapterForListItem() {

    init {
        delegatesManager.addDelegate(KeyValueDelegate(translator))
    }

    fun updateItems(items: List<ListItem>) {
        setItems(items)
    }
}
