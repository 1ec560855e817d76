/*
 * Declares the commands a login screen accepts from its Moxy presenter, plus the validation
 * display inherited from ValidationMvpView. The interface-level AddToEndSingleStrategy makes each
 * unannotated method keep only its latest call for replay to a reattached view. Methods marked
 * OneExecutionStateStrategy, such as errors and dialog events, run once and are not replayed.
 */
package com.solsaria.features.auth.ui.login

import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryParams
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.auth.ProfileDetails
import com.valsarex.system.ui.validation.ValidationMvpView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LoginView: MvpView, ValidationMvpView {

    fun showLoginProgress(shown: Boolean)

    fun showLoginOrRegistrationForm(formName: String)

    fun setupFields(data: ProfileDetails, isUser: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPasswordRecoverySuccessDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupEmail(email: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun resetPassword()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: UserErrorMessage)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCodeError(message: UserErrorMessage, isExpired: Boolean)

    fun setUserEmail(email: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismissDialog()

    fun showWelcomeForm()

    fun showPasswordResetDialog(params: PasswordRecoveryParams)

    /**
     * Uses the default strategy, so the last enabled flag is restored when a view reattaches.
     */
    fun setFieldEnabled(isEnabled: Boolean)

}
