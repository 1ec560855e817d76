/*
 * Callbacks that FilterFlowPresenter drives; by default only the latest call of each is replayed
 * when a view reattaches.
 */
package com.solsaria.ui.search.filter.flow

import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.Filter
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FilterFlowView :  MvpView{
    fun showErrorMessage(message: UserErrorMessage)
    fun showCountLoading()
    fun showCountResult(count: Int)

    /**
     * Executed once instead of replayed.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun saveFilterToInstanceState(filter: Filter)
}
