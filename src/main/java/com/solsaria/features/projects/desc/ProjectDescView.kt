/*
 * Declares the description view's commands; the interface-level AddToEndSingleStrategy makes the
 * view state keep only the latest call of each command for replay.
 */
package com.solsaria.features.projects.desc

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProjectDescView : MvpView {
    fun setShownBlock(shown: Boolean)
    fun descSetExpanded(expanded: Boolean)
    fun setTitle(title: String)
    /**
     * The presenter passes no list when hiding the tabs.
     */
    fun showLangTabs(shown: Boolean, languages: List<String>? = null)
    fun setText(text: String?, selectedIndex: Int, languages: List<String>)
    fun setSeeMoreButton(expanded: Boolean)
    fun showTranslateProgress(shown: Boolean)
    fun showTranslateError(show: Boolean)
}
