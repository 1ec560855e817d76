/*
 * Commands the presenter sends to the profile debug screen; by default only the latest call of
 * each method is kept and replayed to a reattached view.
 */
package com.solsaria.ui.debug.profile

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileDebugView : MvpView {

    fun showDelayUserGetting(time: Int)
    fun showDelayUserPatching(time: Int)
    fun showViewStateDebug(isEnabled: Boolean)
    /**
     * Runs once and isn't replayed, so a recreated view doesn't refill the field.
     */
    @StateStrategyType(OneExecutionStateStrategy::class) fun setLastUserId(userId: Long)
}
