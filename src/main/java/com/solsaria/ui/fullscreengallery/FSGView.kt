/*
 * Declares the gallery view's commands: a re-attached view gets the latest indicator setup
 * replayed, while setImagePosition runs once and is not replayed.
 */
package com.solsaria.ui.fullscreengallery

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FSGView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setImagePosition(pos: Int)
    fun setupSliderIndicator(currentPos: Int, count: Int)
}
