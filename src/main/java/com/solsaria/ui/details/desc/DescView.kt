package com.solsaria.ui.details.desc

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Description block view
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DescView : MvpView {

    /**
     * Set shown block
     * @param shown true if block will shown
     */
    fun setBlockShown(shown: Boolean)

    /**
     * Set expanded description ON/OFF
     * @param expanded true to expand the description
     */
    fun setExpanded(expanded: Boolean)

    /**
     * Sets description title
     * @param text title
     */
    fun setTitle(text: String)

    /**
     * Shows language tabs if any or hides self
     * @param shown Is languages tabs shown
     * @param languages Languages of description
     * i.e. ["English","Russian"] shows tabs for this two languages and shows description
     * in selected lang
     */
    fun showLanguageTabs(shown: Boolean, languages: List<String>? = null)

    /**
     * Sets description for [index] description block
     * @param text Text of description
     * @param index Number of language block
     * @param languages Languages of description
     * i.e. ["English","Russian"] shows tabs for this two languages and shows description
     * in selected lang
     */
    fun setText(text: String, index: Int, languages: List<String>)

    /**
     * Shows "see more" button
     * @param isExpanded true if at the moment description is expanded false otherwise
     */
    fun setSeeMoreButton(isExpanded: Boolean)

    /**
     * Shows translation progress
     * @param shown if true shows progress otherwise hides it
     */
    fun showTranslateProgress(shown: Boolean)

    /**
     * Shows error of translation
     * @param show shows error if true hides otherwise
     */
    fun showTranslateError(show: Boolean)

}
