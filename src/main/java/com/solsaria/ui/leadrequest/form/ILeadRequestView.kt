/*
 * Declares the calls a presenter makes on the lead request form view, along with the Moxy rule for
 * keeping and replaying each call. Calls without their own annotation use AddToEndSingleStrategy,
 * so a view that attaches later gets only the latest call of each kind. Calls marked
 * OneExecutionStateStrategy are delivered once and then dropped, so a snackbar, a keyboard toggle
 * or a dismiss is not repeated when a view is recreated.
 */
package com.solsaria.ui.leadrequest.form

import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.valsarex.system.ui.validation.ValidationMvpView
import java.time.LocalTime
import kotlin.Pair
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ILeadRequestView : MvpView, ValidationMvpView {

    fun showInitProgress(show: Boolean)
    fun showServerValidationError(id: String, show: Boolean, message: String?)
    fun setUpSimpleLead(details: ListingDetails?)
    fun fillUnitInfo(details: ListingDetails)
    fun fillTimeZoneInfo(location: String, timeZone: TimeZone, currentTime: LocalTime)
    /**
     * A call with no arguments passes a null date and a list holding one slot whose start and end
     * are both null. The list itself may also be passed as null.
     */
    fun showTourLeadSelection(
        date: LocalDate? = null,
        timeSlots: List<Pair<LocalTime?, LocalTime?>>? = listOf(Pair(null, null))
    )
    fun showTourLeadFinal(date: LocalDate?, timeSlots: List<Pair<LocalTime?, LocalTime?>>)
    fun showMessageField(show: Boolean)
    fun showSendingProgress(show: Boolean)
    fun toggleSubscribeDescription(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun preFillData(data: LeadRequestFormData)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbarError(show: Boolean, message: UserErrorMessage?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismissDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showKeyboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDateNotSelectedError(visible: Boolean)

}
