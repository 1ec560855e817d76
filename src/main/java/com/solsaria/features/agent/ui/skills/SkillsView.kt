/*
 * Declares the one view command. With AddToEndSingleStrategy, each showLanguages call replaces the
 * earlier stored one.
 */
package com.solsaria.features.agent.ui.skills

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SkillsView : MvpView {
    fun showLanguages(show: Boolean, langs: List<String>?)
}
