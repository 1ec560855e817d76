/*
 * Declares the screen operations a presenter can call on the contact form, and how the state class
 * records each call for a view that attaches later.
 */
package com.solsaria.features.agent.ui.contactform

import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.AgentPageData
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.valsarex.system.ui.validation.ValidationMvpView

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Applies to methods without their own annotation: only the latest call of each is kept for
 * replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ContactFormAgentView : MvpView, ValidationMvpView {
    fun showInitProgress(show: Boolean)

    fun showData(show: Boolean, data: AgentPageData?)

    fun showSendingProgress(show: Boolean)

    /**
     * Overrides the default, so hiding the keyboard is delivered once and is not repeated on
     * re-attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()

    fun showServerValidationError(id: String, show: Boolean, message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbarError(message: UserErrorMessage?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun preFillData(data: LeadRequestFormData)
}
