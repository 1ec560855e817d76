/*
 * Declares the one view call. AddToEndSingleStrategy keeps only the latest showData, so a
 * recreated view gets just the most recent state.
 */
package com.solsaria.features.projects.agent

import com.solsaria.ui.details.agent.AgentInfoOnDetailsUi
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AgentView : MvpView {

    fun showData(show: Boolean, data: AgentInfoOnDetailsUi? = null)

}
