/*
 * Lists the commands the presenter sends to the about view. showData keeps the default strategy,
 * so the latest data is replayed to a reattached view, while the two editor commands run once and
 * are then discarded.
 */
package com.solsaria.ui.profile.myprofile.about

import com.solsaria.model.repository.users.UserDataUI
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileAboutView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEditorForFullName(fullName: String)

    fun showData(data: UserDataUI)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEditorForISpeak(spokenLanguages: List<String>, allLangs: Map<String, String>)
}
