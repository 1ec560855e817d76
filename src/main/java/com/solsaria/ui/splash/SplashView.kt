/*
 * Every command uses AddToEndSingleStrategy, so a reattached view gets only the latest visibility
 * for each of the three elements.
 */
package com.solsaria.ui.splash

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SplashView : MvpView {
  fun showProgress(show: Boolean)
  fun showNextButton(show: Boolean)
  fun showCancelButton(show: Boolean)
}
