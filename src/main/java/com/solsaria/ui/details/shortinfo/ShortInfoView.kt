/*
 * AddToEndSingleStrategy keeps only the latest showData call, so a reattached view gets the most
 * recent ShortInfo replayed.
 */
package com.solsaria.ui.details.shortinfo

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ShortInfoView : MvpView {

    fun showData(shortInfo: ShortInfo?)
}
