/*
 * Lists the commands the profile screen accepts; the interface-level strategy makes each call
 * replace the earlier queued call of the same method.
 */
package com.solsaria.ui.profile.myprofile.base

import com.solsaria.model.common.UserErrorMessage
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ProfileView : MvpView {
    fun showData()
    fun showRefreshProgress(show: Boolean)
    /**
     * Errors are shown once instead of being replayed.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showErrorMessage(msg: UserErrorMessage)
    fun showEmptyProgress()
    fun showLogoutProgress()
    fun showPatchProgress()
    fun showEmptyError(message: UserErrorMessage)
}
