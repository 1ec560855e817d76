/*
 * AddToEndSingle keeps only the latest showData command and replays it to a reattached view.
 */
package com.solsaria.ui.details.mls

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MlsView : MvpView {
    fun showData(show: Boolean, data: MlsInfo? = null)
}
