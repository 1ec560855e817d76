/*
 * Editor commands default to one execution, so a dialog opens once and is not reopened when a view
 * reattaches, while showData keeps only its latest call for replay.
 */
package com.solsaria.ui.profile.myprofile.contact

import com.solsaria.model.repository.users.UserDataUI
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ProfileContactView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(data: UserDataUI)
    fun showEmailEditor(email: String)
    fun showPhoneEditor(phone: String)
    fun showMobileEditor(value: String)
}
