/*
 * View contract in which each command keeps only its latest call for replay, while the sort dialog
 * is delivered just once.
 */
package com.solsaria.features.agent.ui.listings

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ListingsAgentView : MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSortDialog(resultCode: Long, curSort: String)

    fun showData(show: Boolean, data: AgentPageDataUI?)

}
