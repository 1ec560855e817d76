/*
 * AddToEndSingleStrategy keeps only the latest showData command, so a reattaching view replays
 * just that one call.
 */
package com.solsaria.features.agent.ui.about

import com.solsaria.model.entity.AgentPageData
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AboutAgentView : MvpView {
    fun showData(show: Boolean, data: AgentPageData?)
}
