/*
 * View contract for the valuation debug screen: commands default to add-to-end-single replay, but
 * setLastPropertyId is one-execution, so it is delivered once and not replayed when a view
 * reattaches.
 */
package com.solsaria.ui.debug.valuation

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ValuationDebugView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLastPropertyId(propertyId: Long)

}
