/*
 * List adapter that shows ListItem rows through delegates injected as a map from view-type number
 * to delegate.
 */
package com.solsaria.features.startpage.ui.place.recyclerview

import listitem.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem
import javax.inject.Inject

internal class UniversalAdapter @Inject constructor(
    delegates: Map<Int, @JvmSuppressWildcards AdapterDelegate<List<ListItem>>>
) : AsyncListDifferDelegationAdapterForListItem() {

    init {
        // Each map key is registered as the view type of its delegate.
        delegates.forEach {
            delegatesManager.addDelegate(it.key, it.value)
        }
    }

    fun submitItems(list: List<ListItem>) {
        // Replaces the whole list by assigning the base class's items property.
        items = list
    }

}
