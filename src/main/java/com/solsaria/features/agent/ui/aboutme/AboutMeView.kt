/*
 * Commands the presenter sends to the fragment; under AddToEndSingleStrategy only the latest call
 * of each method is kept for replay.
 */
package com.solsaria.features.agent.ui.aboutme

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AboutMeView : MvpView {

    fun descSetExpanded(expanded: Boolean)
    fun setText(text: String)
    fun showNextLangButton(shown: Boolean, lang: String? = null)
    fun setShownBlock(shown: Boolean)
}
