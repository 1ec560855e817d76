/*
 * Shows ListItem rows through a single key-value delegate that receives the translator; the item
 * list starts as an empty ArrayList.
 */
package com.solsaria.ui.details.construction

import listitem.ListItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.solsaria.model.common.TranslateManager
import com.solsaria.ui.details.tools.KeyValueDelegate

class ConstructionAdapter(
    translator: TranslateManager
) : ListDelegationAdapter<List<ListItem>>() {

    init {
        items = ArrayList()
        delegatesManager.addDelegate(KeyValueDelegate(translator))
    }

}
