/*
 * Contract for an agent screen's display states: loaded data, first-load progress, refresh
 * progress, an empty-screen error, not-found, and a transient error message.
 */
package com.solsaria.features.agent.ui.base

import com.solsaria.model.common.UserErrorMessage
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IAgentView : MvpView {

    fun showData()

    fun showEmptyProgress()

    fun showRefreshProgress(show: Boolean)

    fun showEmptyError(message: UserErrorMessage?)

    /**
     * Applied only once, so a view that re-attaches does not show the same error again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showErrorMessage(error: UserErrorMessage?)

    fun showNotFound()
}
