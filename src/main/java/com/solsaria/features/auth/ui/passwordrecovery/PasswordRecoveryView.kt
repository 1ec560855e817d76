/*
 * Moxy view contract. Most commands keep their latest call and replay it to views that reattach,
 * while setupEmail and showError are delivered once and then dropped.
 */
package com.solsaria.features.auth.ui.passwordrecovery

import com.solsaria.model.common.UserErrorMessage
import com.valsarex.system.ui.validation.ValidationMvpView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PasswordRecoveryView : MvpView, ValidationMvpView {

    fun showProgress(shown: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setupEmail(email: String)

    fun showSuccessDialog(shown: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(message: UserErrorMessage)
}
