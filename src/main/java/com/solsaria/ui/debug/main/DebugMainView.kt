package com.solsaria.ui.debug.main

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The debug menu: current theme and auth state are kept for a recreated view; the picker, the
 * image-cache summary and toasts are one-shot.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DebugMainView : MvpView {
    fun showTheme(value: String)

    fun showAuthState(state: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showThemePicker(selected: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showImageSummary(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: String)
}
