/*
 * One view command, of which AddToEndSingleStrategy keeps only the latest call to replay on
 * reattach.
 */
package com.solsaria.ui.details.areas

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AreasView: MvpView {

    fun showData(show: Boolean, data: AreasInfo? = null)
}
