/*
 * Wraps one place prediction as a ListItem row.
 */
package com.solsaria.features.startpage.ui.place.recyclerview

import com.solsaria.features.startpage.domain.interactors.PredictionUI
import listitem.ListItem

class PlaceItem(
    val predictionUI: PredictionUI,
) : ListItem {
    override fun areContentsTheSame(o: ListItem): Boolean {
        return o is PlaceItem && (this.predictionUI == o.predictionUI)
    }

    /**
     * Any PlaceItem matches any other, so only areContentsTheSame tells two places apart.
     */
    override fun areItemsTheSame(o: ListItem): Boolean {
        return o is PlaceItem
    }
}
