/*
 * View contract for the agent block; AddToEndSingleStrategy keeps only the latest showData call
 * for replay.
 */
package com.solsaria.ui.details.agent

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface YourAgentView : MvpView {

    fun showData(show: Boolean, data: AgentInfoOnDetailsUi? = null)
}
