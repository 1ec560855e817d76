/*
 * Lets a presenter show or hide the construction section; only the latest call is kept and
 * replayed to a re-attached view.
 */
package com.solsaria.ui.details.construction

import com.solsaria.model.entity.ConstructionInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ConstructionView : MvpView {

    fun showData(show: Boolean, data: ConstructionInfo? = null)

}
