/*
 * Sets out the calls the presenter uses to render the features block: whether the block and
 * language tabs are visible, the title and text of the selected item, the expanded state with its
 * see-more button, and progress and error indicators for the features fetch. The class-level
 * AddToEndSingleStrategy covers every method, so the view state keeps only the latest call of each
 * kind for replay.
 */
package com.solsaria.features.projects.pfeatures

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProjectFeaturesView : MvpView {

    /**
     * The presenter leaves languages as null when hiding the tabs.
     */
    fun showLangTabs(shown: Boolean, languages: List<String>? = null)
    fun setShownBlock(shown: Boolean)

    fun setTitle(text: String)
    /**
     * index is the position of this text's item within languages.
     */
    fun setText(text: String, index: Int, languages: List<String>)
    fun setSeeMoreButton(isExpanded: Boolean)
    fun descSetExpanded(expanded: Boolean)

    fun showTranslateProgress(shown: Boolean)
    fun showTranslateError(show: Boolean)

}
