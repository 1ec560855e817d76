/*
 * Declares the calls the payment-terms presenter makes on its screen: block visibility, language
 * tabs, title, text, expansion and translate feedback.
 */
package com.solsaria.features.projects.paymentterms

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each method keeps only its latest call for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProjectPTermsView : MvpView {
    fun setShownBlock(isShow: Boolean)
    fun descSetExpanded(isExpanded: Boolean)
    fun setTitle(title: String)
    fun showLangTabs(isShow: Boolean, items: List<String>? = null)
    fun setText(desc: String?, selectedTab: Int, langItems: List<String>)
    fun setSeeMoreButton(isStroke: Boolean)
    fun showTranslateProgress(isShow: Boolean)
    fun showTranslateError(isShow: Boolean)
}
