/*
 * Declares the incentives screen's display calls; the interface-level AddToEndSingleStrategy makes
 * the view state keep only the latest call of each method and replay it to a view that attaches
 * later.
 */
package com.solsaria.features.projects.incentives

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProjectIncentivesView : MvpView {

    fun setShownBlock(shown: Boolean)

    fun descSetExpanded(newValue: Boolean)

    fun setTitle(title: String)

    fun showLangTabs(shown: Boolean, langs: List<String>? = null)

    fun setText(text: String, selectedLang: Int, langs: List<String>)

    fun setSeeMoreButton(newValue: Boolean)

    fun showTranslateProgress(shown: Boolean)

    fun showTranslateError(shown: Boolean)
}
