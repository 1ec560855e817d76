/*
 * View contract for showing a title; each new title replaces the previously queued one when it is
 * replayed.
 */
package com.solsaria.features.agent.ui.base

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AgentTitleView : MvpView {

    fun showTitle(title: String)
}
