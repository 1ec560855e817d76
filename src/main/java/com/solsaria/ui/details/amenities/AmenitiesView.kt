/*
 * Declares the single view call, whose strategy keeps only the latest showData for replay. Data
 * defaults to null.
 */
package com.solsaria.ui.details.amenities

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AmenitiesView : MvpView {
    fun showData(show: Boolean, data: AmenitiesInfo? = null)
}
