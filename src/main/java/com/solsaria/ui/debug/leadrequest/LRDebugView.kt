/*
 * Moxy view contract for a lead-request debug screen: the latest call of each setter is kept and
 * replayed to a newly attached view, except setLastListingId, which is delivered only once.
 */
package com.solsaria.ui.debug.leadrequest

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LRDebugView : MvpView {

    fun setInitFormDataDelay(timeout: Int)

    fun setSendDelay(timeout: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLastListingId(listingId: Long)

    fun setClientValidationDisabled(isDisabled: Boolean)
}
