/*
 * Commands replay to reattached views. Progress keeps only its latest value, while an error runs
 * once and is then discarded.
 */
package com.solsaria.ui.profile.login

import com.solsaria.model.common.UserErrorMessage
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LoginBrowserView : MvpView {
    fun showLoginProgress(shown: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(msg: UserErrorMessage)
}
