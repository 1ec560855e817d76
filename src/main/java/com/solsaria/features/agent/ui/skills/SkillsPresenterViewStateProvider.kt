/*
 * Gives Moxy a fresh SkillsView$$State to act as SkillsPresenter's view state.
 */
package com.solsaria.features.agent.ui.skills

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SkillsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SkillsView$$State`()
}
