/*
 * Footer view contract with one command, whose strategy keeps only the latest visibility call for
 * replay.
 */
package com.solsaria.ui.details.base

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DetailsFooterView : MvpView {

    fun setOriginalUrlButtonShown(shown: Boolean)
}
