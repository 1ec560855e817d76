package com.solsaria.ui.search.filter.subfilters.propertytype

import listitem.ListItem
import com.solsaria.model.interactor.filter.PropertyTypeUi

/**
 * One list row pairing a property type with its selection state. Any two such rows count as the
 * same item, so a changed type or selection shows up as a content change of that row.
 */
data class PropertyTypeItem(val propertyType: PropertyTypeUi,
                                val selected: Boolean) : ListItem {
    override fun isContentSame(newItem: ListItem): Boolean {
        if (newItem is PropertyTypeItem) {
            return propertyType == newItem.propertyType &&
                    selected == newItem.selected
        }
        return false
    }

    override fun isSameItem(newItem: ListItem): Boolean {
        return newItem is PropertyTypeItem
    }
}
