/*
 * View contract; under AddToEndSingleStrategy only the latest showPushToken call is kept for
 * replay.
 */
package com.solsaria.ui.debug.notifications

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface NotificationsDebugView : MvpView {
    fun showPushToken(token: String)
}
