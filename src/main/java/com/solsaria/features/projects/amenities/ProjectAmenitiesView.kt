/*
 * Declares the single view command. With AddToEndSingleStrategy, only the latest showData call is
 * kept and replayed to a reattached view.
 */
package com.solsaria.features.projects.amenities

import com.solsaria.ui.details.amenities.AmenitiesInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProjectAmenitiesView : MvpView {
    fun showData(show: Boolean, data: AmenitiesInfo? = null)
}
