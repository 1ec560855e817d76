/*
 * Declares the one command the agent contact page accepts; the strategy keeps only the latest call
 * for replay.
 */
package com.solsaria.features.agent.ui.letsconnect

import com.solsaria.model.entity.AgentPageData
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LetsConnectView : MvpView {

	fun showAgentPage(showData: Boolean, data: AgentPageData?)
}
