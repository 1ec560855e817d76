/*
 * Contract for the project location screen. Both methods are kept by AddToEndSingleStrategy, so a
 * reattached view receives only the latest call of each.
 */
package com.solsaria.features.projects.location

import com.solsaria.ui.details.location.LocationInfo
import com.solsaria.ui.details.shortinfo.ProjectShortInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProjectLocationView : MvpView {

    fun showData(show: Boolean, data: LocationInfo? = null, shortInfo: ProjectShortInfo? = null)

    fun showMarker(data: LocationInfo)
}
