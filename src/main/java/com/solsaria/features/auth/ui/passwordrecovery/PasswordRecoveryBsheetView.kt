/*
 * Declares the commands the presenter sends to the sheet. By default, Moxy keeps the latest call
 * of each command to replay to a view that attaches later.
 */
package com.solsaria.features.auth.ui.passwordrecovery

import com.solsaria.model.common.UserErrorMessage
import com.valsarex.system.ui.validation.ValidationMvpView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PasswordRecoveryBsheetView : MvpView, ValidationMvpView {
    fun showProgress(shown: Boolean)
    fun dismissDialog()
    /**
     * `setupEmail` and `showError` run once and are not replayed, so a recreated view is not
     * re-filled or shown the error again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupEmail(email: String)

    fun showSuccessDialog(shown: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: UserErrorMessage)
}
