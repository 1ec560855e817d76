/*
 * Defines the commands the location presenter can send to its screen.
 */
package com.solsaria.ui.details.location

import com.solsaria.ui.details.shortinfo.ShortInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * For each command name, only the latest call is kept and replayed to a view that attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface LocationView : MvpView {

    fun showData(show: Boolean, data: LocationInfo? = null, shortInfo: ShortInfo? = null)

    fun showMarker(data: LocationInfo)
}
