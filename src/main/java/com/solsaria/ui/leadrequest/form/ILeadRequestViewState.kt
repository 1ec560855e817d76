/*
 * Moxy view state for the lead request form: it stands between the presenter and any attached
 * views, recording each call as a command and forwarding it. Every method builds a ViewCommand and
 * offers it to viewCommands.beforeApply, which lets the command's strategy queue it. If views are
 * attached, the call is forwarded to each one, and afterApply then lets the strategy clean up. If
 * no view is attached, the method returns early and the command waits in the queue until a view
 * attaches and it is replayed. The nested command classes hold the arguments and re-invoke the
 * same view method when they are replayed.
 */
package com.solsaria.ui.leadrequest.form

import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.valsarex.system.ui.validation.ValidationState
import java.time.LocalTime
import java.util.HashMap
import kotlin.Pair
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter talks to this object through ILeadRequestView, so every interface method,
 * including showValidationStates inherited from ValidationMvpView, must be overridden here.
 * Otherwise the call would never reach a view or be queued.
 */
class ILeadRequestViewState : MvpViewState<ILeadRequestView>(), ILeadRequestView {

    override fun showInitProgress(show: Boolean) {
        val command = ShowInitProgressCommand(show)
        // The command is queued before the view check, so a call made while detached is still
        // kept. With AddToEndSingleStrategy, showInitProgress(true) followed by
        // showInitProgress(false) while detached leaves only the false command, and that is all an
        // attaching view replays.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, which keeps one-execution commands queued until a
        // view receives them.
        if (hasNotView()) return
        // More than one view can be attached, and each of them receives the same arguments.
        views.forEach { view -> view.showInitProgress(show) }
        // afterApply runs only after a real delivery. For one-execution commands, this is where
        // they leave the queue.
        viewCommands.afterApply(command)
    }

    override fun showServerValidationError(id: String, show: Boolean, message: String?) {
        val command = ShowServerValidationErrorCommand(id, show, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showServerValidationError(id, show, message) }
        viewCommands.afterApply(command)
    }

    override fun setUpSimpleLead(details: ListingDetails?) {
        val command = SetUpSimpleLeadCommand(details)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setUpSimpleLead(details) }
        viewCommands.afterApply(command)
    }

    override fun fillUnitInfo(details: ListingDetails) {
        val command = FillUnitInfoCommand(details)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.fillUnitInfo(details) }
        viewCommands.afterApply(command)
    }

    override fun fillTimeZoneInfo(location: String, timeZone: TimeZone, currentTime: LocalTime) {
        val command = FillTimeZoneInfoCommand(location, timeZone, currentTime)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.fillTimeZoneInfo(location, timeZone, currentTime) }
        viewCommands.afterApply(command)
    }

    /**
     * An override cannot redeclare default arguments, so the defaults of a null date and a single
     * all-null slot come from the interface. A null timeSlots list is stored and replayed
     * unchanged.
     */
    override fun showTourLeadSelection(date: LocalDate?, timeSlots: List<Pair<LocalTime?, LocalTime?>>?) {
        val command = ShowTourLeadSelectionCommand(date, timeSlots)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showTourLeadSelection(date, timeSlots) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the selection call, timeSlots here is non-null and has no default.
     */
    override fun showTourLeadFinal(date: LocalDate?, timeSlots: List<Pair<LocalTime?, LocalTime?>>) {
        val command = ShowTourLeadFinalCommand(date, timeSlots)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showTourLeadFinal(date, timeSlots) }
        viewCommands.afterApply(command)
    }

    override fun showMessageField(show: Boolean) {
        val command = ShowMessageFieldCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showMessageField(show) }
        viewCommands.afterApply(command)
    }

    override fun showSendingProgress(show: Boolean) {
        val command = ShowSendingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showSendingProgress(show) }
        viewCommands.afterApply(command)
    }

    override fun toggleSubscribeDescription(visible: Boolean) {
        val command = ToggleSubscribeDescriptionCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.toggleSubscribeDescription(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * This method is declared by ValidationMvpView rather than by ILeadRequestView, but it is
     * queued with AddToEndSingleStrategy in the same way, so only the latest validation map is
     * replayed.
     */
    override fun showValidationStates(map: HashMap<String, ValidationState>) {
        val command = SetupValidationStateCommand(map)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showValidationStates(map) }
        viewCommands.afterApply(command)
    }

    ///////////////////////////////////////////////
    // OneExecution commands
    ///////////////////////////////////////////////

    override fun preFillData(data: LeadRequestFormData) {
        // Because this uses a one-execution strategy, prefilled data reaches a view at most once.
        // A view recreated after delivery does not get it again, so it keeps whatever the user has
        // typed.
        val command = PreFillDataCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.preFillData(data) }
        viewCommands.afterApply(command)
    }

    override fun showSnackbarError(show: Boolean, message: UserErrorMessage?) {
        // Made while detached, this is shown when the next view attaches and is then dropped, so a
        // later reattachment does not show the snackbar again.
        val command = ShowSnackbarErrorCommand(show, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showSnackbarError(show, message) }
        viewCommands.afterApply(command)
    }

    override fun dismissDialog() {
        // The command has no arguments. It stays queued until a view attaches, and then it is
        // applied once.
        val command = DismissDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.dismissDialog() }
        viewCommands.afterApply(command)
    }

    override fun showKeyboard() {
        val command = ShowKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showKeyboard() }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.hideKeyboard() }
        viewCommands.afterApply(command)
    }

    /**
     * This is one-execution like the other calls below the divider, unlike the AddToEndSingle
     * visibility calls above it.
     */
    override fun showDateNotSelectedError(visible: Boolean) {
        val command = ShowDateNotSelectedErrorCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showDateNotSelectedError(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * Each command captures the arguments at the moment of the call and passes the Moxy tag and
     * strategy class to ViewCommand. apply is what Moxy invokes on a newly attached view to replay
     * the stored call.
     */
    class ShowInitProgressCommand(val show: Boolean) :
        ViewCommand<ILeadRequestView>("showInitProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.showInitProgress(show) }
    }

    class ShowServerValidationErrorCommand(val id: String, val show: Boolean, val message: String?) :
        ViewCommand<ILeadRequestView>("showServerValidationError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.showServerValidationError(id, show, message) }
    }

    class SetUpSimpleLeadCommand(val details: ListingDetails?) :
        ViewCommand<ILeadRequestView>("setUpSimpleLead", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.setUpSimpleLead(details) }
    }

    class FillUnitInfoCommand(val details: ListingDetails) :
        ViewCommand<ILeadRequestView>("fillUnitInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.fillUnitInfo(details) }
    }

    class FillTimeZoneInfoCommand(val location: String, val timeZone: TimeZone, val currentTime: LocalTime) :
        ViewCommand<ILeadRequestView>("fillTimeZoneInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.fillTimeZoneInfo(location, timeZone, currentTime) }
    }

    /**
     * The date and slot list are stored as passed, including a null list, so a replay reproduces
     * exactly what the presenter sent.
     */
    class ShowTourLeadSelectionCommand(val date: LocalDate?, val timeSlots: List<Pair<LocalTime?, LocalTime?>>?) :
        ViewCommand<ILeadRequestView>("showTourLeadSelection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.showTourLeadSelection(date, timeSlots) }
    }

    class ShowTourLeadFinalCommand(val date: LocalDate?, val timeSlots: List<Pair<LocalTime?, LocalTime?>>) :
        ViewCommand<ILeadRequestView>("showTourLeadFinal", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.showTourLeadFinal(date, timeSlots) }
    }

    class ShowMessageFieldCommand(val show: Boolean) :
        ViewCommand<ILeadRequestView>("showMessageField", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.showMessageField(show) }
    }

    class ShowSendingProgressCommand(val show: Boolean) :
        ViewCommand<ILeadRequestView>("showSendingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.showSendingProgress(show) }
    }

    class ToggleSubscribeDescriptionCommand(val visible: Boolean) :
        ViewCommand<ILeadRequestView>("toggleSubscribeDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.toggleSubscribeDescription(visible) }
    }

    /**
     * Its tag is setupValidationState, while the method it replays is showValidationStates. The
     * map is stored by reference, not copied.
     */
    class SetupValidationStateCommand(val map: HashMap<String, ValidationState>) :
        ViewCommand<ILeadRequestView>("setupValidationState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.showValidationStates(map) }
    }

    /**
     * This and the commands below use OneExecutionStateStrategy, matching the annotations on their
     * interface methods.
     */
    class PreFillDataCommand(val data: LeadRequestFormData) :
        ViewCommand<ILeadRequestView>("preFillData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.preFillData(data) }
    }

    class ShowSnackbarErrorCommand(val show: Boolean, val message: UserErrorMessage?) :
        ViewCommand<ILeadRequestView>("showSnackbarError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.showSnackbarError(show, message) }
    }

    /**
     * Commands with no arguments need no fields. apply just repeats the bare call.
     */
    class DismissDialogCommand :
        ViewCommand<ILeadRequestView>("dismissDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.dismissDialog() }
    }

    class ShowKeyboardCommand :
        ViewCommand<ILeadRequestView>("showKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.showKeyboard() }
    }

    class HideKeyboardCommand :
        ViewCommand<ILeadRequestView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.hideKeyboard() }
    }

    /**
     * The visible flag is the only state kept. A false value is a one-time delivery as well, not
     * something replayed on later attaches.
     */
    class ShowDateNotSelectedErrorCommand(val visible: Boolean) :
        ViewCommand<ILeadRequestView>("showDateNotSelectedError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ILeadRequestView) { view.showDateNotSelectedError(visible) }
    }
}
