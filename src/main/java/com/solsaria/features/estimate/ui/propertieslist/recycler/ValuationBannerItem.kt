/*
 * Marker row for the valuation banner: any two instances count as the same item with unchanged
 * contents.
 */
package com.solsaria.features.estimate.ui.propertieslist.recycler

import listitem.ListItem

class ValuationBannerItem() : ListItem {

    override fun areItemsTheSame(o: ListItem): Boolean {
        return o is ValuationBannerItem
    }

    override fun areContentsTheSame(o: ListItem): Boolean {
        return o is ValuationBannerItem
    }
}
