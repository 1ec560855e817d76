/*
 * Declares the commands the contact form presenter sends to its screen. By default Moxy keeps the
 * latest call of each command and replays it to a reattached view. Keyboard, snackbar and prefill
 * commands are one-execution, so recreating the view does not repeat them.
 */
package com.solsaria.features.sell.promopages.sellcontacform

import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.valsarex.system.ui.validation.ValidationMvpView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SellContactView : MvpView, ValidationMvpView {

    fun showSendingProgress(show: Boolean)

    fun showInitProgress(show: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun hideKeyboard()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSnackbarError(show: Boolean, message: UserErrorMessage?)

    /**
     * One-execution, so a recreated view keeps what the user typed instead of being refilled.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun preFillData(data: LeadRequestFormData)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showKeyboard()

}
