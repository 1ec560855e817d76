/*
 * AddToEndSingleStrategy keeps only the latest showBlock call, so a re-attached view gets the
 * newest agency state.
 */
package com.solsaria.features.agent.ui.agency

import com.solsaria.model.entity.AgancyInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AgentAgencyView : MvpView {
    fun showBlock(show: Boolean, data: AgancyInfo? = null)
}
