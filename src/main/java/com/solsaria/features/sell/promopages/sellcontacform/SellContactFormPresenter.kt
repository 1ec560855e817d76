/*
 * Runs a sell-property contact form. On first attach the state machine loads saved lead data, with
 * a fallback to defaults, merges in the current user's profile and pushes the result to the view.
 * Each field has a ValidationFieldStateMachine whose FieldController writes into one shared state
 * map, and the whole map is re-sent to the view on every change. Submitting saves the draft,
 * validates unless a debug flag says otherwise, and then passes the phone to the state machine.
 * That runs createSubmitSingle, and on success the view adapter calls navigateToSuccess.
 */
package com.solsaria.features.sell.promopages.sellcontacform

import app.debug.ScreenFactory
import schedulers.SchedulerProvider
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.sell.promopages.sellcontacform.state.SellContactStateMachine
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.interactor.auth.ProfileDetails
import com.solsaria.model.interactor.lead.LeadRequestInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.interactor.users.UserStore
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.solsaria.system.ResourceManager
import com.solsaria.toothpick.PropertyId
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.solsaria.utilities.notifier.Notifier
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import com.valsarex.system.ui.validation.ValidationFieldStateMachine
import com.valsarex.system.ui.validation.ValidationListener
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.Validator
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import toothpick.Scope
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class SellContactFormPresenter @Inject constructor(
        @PropertyId propertyIdWrapper: PrimitiveWrapper<Long>,
        private val errorHandler: ErrorHandler,
        private val notifier: Notifier,
        private val resourceManager: ResourceManager,
        private val router: FlowRouter,
        private val leadRequestInteractor: LeadRequestInteractor,
        private val valuationInteractor: ValuationInteractor,
        private val debugSettings: DebugSettingsHolder,
        private val schedulers: SchedulerProvider,
        private val userProfileInteractor: UserProfileInteractor,
        private val eventDispatcher: EventDispatcher,
        @Suppress("unused") private val regionalSettingsHolder: RegionalSettingsHolder,
        private val scope: Scope
        )

    : MvpPresenter<SellContactView>(), ValidationListener {

    private var pendingDisposable: Disposable? = null

    /**
     * Can be null; the valuation interactor's property id is then used, and 0L if that is null
     * too.
     */
    private val propertyId: Long? = propertyIdWrapper.value

    companion object {
        private const val FIELD_ID_FULLNAME = "fullname"
        private const val FIELD_ID_PHONE = "phone"
        /**
         * Seconds fetchLeadRequest waits for saved form data before switching to the default form
         * data.
         */
        private const val SAVE_EVENT_TIMEOUT = 5L
    }

    private val disposables = CompositeDisposable()

    /**
     * The state machine gets three Single factories (submit, fetch, observe) and an adapter that
     * turns its callbacks into viewState commands.
     */
    private val stateMachine = SellContactStateMachine(
            { phone -> createSubmitSingle(phone) },
            { fetchLeadRequest() },
            { observeLeadRequest() },
            object : SellContactStateMachine.SellContactView {
                // A non-null error goes through errorHandler, which supplies the user message for
                // the snackbar; a null error reaches the snackbar with a null message.
                override fun showErrorMessage(show: Boolean, error: Throwable?) {
                    error?.let { e ->
                        if (!isHandledError(e)) errorHandler.handleError(e) {
                            viewState.showSnackbarError(show, it) }
                    } ?: run {
                        viewState.showSnackbarError(show, null)
                    }
                }

                override fun setSendInProgress(show: Boolean) = viewState.showSendingProgress(show)

                override fun showSendSuccess() = navigateToSuccess()

                override fun setLoading(show: Boolean) = viewState.showInitProgress(show)

                override fun setFormData(data: LeadRequestFormData) {
                    viewState.preFillData(data)
                    // Prefilled fields are validated at once, so a stored value that is too long
                    // shows its error right away.
                    updateFieldErrors(data)
                }
            }
    )

    /**
     * Latest state per field id; the whole map is sent each time, so the view always sees both
     * fields together.
     */
    private val validationStates = HashMap<String, ValidationState>()

    /**
     * Full name must be 1 to 150 characters and phone at most 30; both are required.
     */
    private val fullnameValidator = Validator(required = true, min = 1, max = 150)
    private val phoneValidator = Validator(required = true, max = 30)

    private val fieldStateMachines = hashMapOf(
            FIELD_ID_FULLNAME to ValidationFieldStateMachine(FieldController(FIELD_ID_FULLNAME, fullnameValidator)),
            FIELD_ID_PHONE to ValidationFieldStateMachine(FieldController(FIELD_ID_PHONE, phoneValidator))
    )

    private fun setValidationState(fieldId: String, validationState: ValidationState) {
        validationStates[fieldId] = validationState
        viewState.showValidationStates(validationStates)
    }

    /**
     * Every field is validated before all() is checked, so every field shows its state, not just
     * the first invalid one.
     */
    private fun validateFields(): Boolean {
        fieldStateMachines.forEach { entry -> entry.value.validate() }
        return (if (fieldStateMachines.isEmpty()) true else fieldStateMachines.all { entry ->
            entry.value.isValid
        })
    }

    /**
     * Only non-empty values are validated, so opening a blank form shows no "required" errors; an
     * empty name also opens the keyboard.
     */
    private fun updateFieldErrors(data: LeadRequestFormData) {
        data.fullName.takeIf { it.isNullOrEmpty().not() }?.let {
            fieldStateMachines[FIELD_ID_FULLNAME]?.validate()
        }
        data.phone.takeIf { it.isNullOrEmpty().not() }?.let {
            fieldStateMachines[FIELD_ID_PHONE]?.validate()
        }

        if (data.fullName.isNullOrEmpty()) {
            viewState.showKeyboard()
        }
    }

    /**
     * The !! calls rely on both field ids being keys of fieldStateMachines.
     */
    private fun buildLeadRequest() = fieldStateMachines.let { fields ->
        val rawPhone: String = fields[Companion.FIELD_ID_PHONE]!!.value
        // A plus and 1 to 4 digits becomes "", e.g. "+44" is sent empty, while "+4477" (five
        // digits) is kept.
        val phone = if (
            rawPhone.matches(Regex("^\\+(\\d{1,3}|\\d{1,4})$")) // check if user just chose country so we need to clear phone value
        ) "" else rawPhone

        LeadRequestFormData(
            fullName = fields[Companion.FIELD_ID_FULLNAME]!!.value,
            email = "",
            phone = phone,
        )
    }

    private fun isHandledError(it: Throwable): Boolean {
        return false
    }


    /**
     * Saves the current field values with no validation; submitWithPhone calls it before
     * validating, so an invalid draft is still stored.
     */
    private fun submitLeadRequest() {
        val leadRequest = buildLeadRequest()
        leadRequestInteractor.saveLeadFormData(leadRequest)
    }

    /**
     * The profile gets the form's name and email but the phone argument, not the form's phone; the
     * returned Single loads property details for the resolved id.
     */
    private fun createSubmitSingle(phone: String?) = run {
        val leadRequest = buildLeadRequest()
        userProfileInteractor.onProfileChanged(
            ProfileDetails(
                email = leadRequest.email,
                fullName = leadRequest.fullName,
                phone = phone
            ),
            screen = "LeadRequestForm"
        )
        val propId = this.propertyId ?: this.valuationInteractor.getPropertyId() ?: 0L

        this.valuationInteractor.loadPropertyDetails(propId)
    }

    /**
     * Loading runs on the io scheduler and results arrive on main; if no value comes within
     * SAVE_EVENT_TIMEOUT seconds, the default form data Single takes over, and the user profile is
     * then merged in.
     */
    private fun fetchLeadRequest(): Single<LeadRequestFormData> {
        return leadRequestInteractor.loadLeadFormData()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .timeout(SAVE_EVENT_TIMEOUT, TimeUnit.SECONDS, leadRequestInteractor.getDefaultLeadFormData())
            .map { since ->
                applyUserProfileToLead(since)
        }
    }

    /**
     * Mutates and returns the same object, overwriting only fields the profile holds as non-null.
     * With UserAuth and a null phone, for example, the stored phone stays. UserUnauth values are
     * read from data.details.
     */
    private fun applyUserProfileToLead(since: LeadRequestFormData): LeadRequestFormData {
        val userState = userProfileInteractor.userStateFlow.value
        if(userState is UserStore.State.UserAuth) {
            userState.data?.email?.let { since.email = it }
            userState.data?.phone?.let { since.phone = it }
            userState.data?.fullName?.let { since.fullName = it }
        }
        if(userState is UserStore.State.UserUnauth) {
            userState.data?.details?.email?.let { since.email = it }
            userState.data?.details?.phone?.let { since.phone = it }
            userState.data?.details?.fullName?.let { since.fullName = it }
        }
        return since
    }

    /**
     * Starts from the default form data, skips the stored draft, and overlays the user store the
     * same way.
     */
    private fun observeLeadRequest(): Single<LeadRequestFormData> {
        return leadRequestInteractor.getDefaultLeadFormData()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { applyUserStoreToLead(it) }
    }

    private fun applyUserStoreToLead(since: LeadRequestFormData): LeadRequestFormData {
        val userState = userProfileInteractor.userStateFlow.value
        if(userState is UserStore.State.UserAuth) {
            userState.data?.email?.let { since.email = it }
            userState.data?.phone?.let { since.phone = it }
            userState.data?.fullName?.let { since.fullName = it }
        }
        if(userState is UserStore.State.UserUnauth) {
            userState.data?.details?.email?.let { since.email = it }
            userState.data?.details?.phone?.let { since.phone = it }
            userState.data?.details?.fullName?.let { since.fullName = it }
        }
        return since
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls onFirstViewAttach once per presenter, so the state machine loads once even if
        // the view is recreated.
        stateMachine.startLoading()
    }

    /** validation functional block */
    override fun fieldChanged(id: String, value: String?) {
        // Null input becomes an empty string; ids without a field state machine are ignored.
        fieldStateMachines[id]?.inputValue(value.orEmpty())
    }

    /**
     * Validation happens when editing ends rather than on each keystroke.
     */
    override fun fieldEditingEnded(id: String) {
        fieldStateMachines[id]?.validate()
    }

    /**
     * Saves without validating and leaves the screen at once.
     */
    fun submitForm() {
        this.submitLeadRequest()
        viewState.hideKeyboard()
        router.goBack()
    }

    /**
     * Subscriptions are disposed before super.onDestroy, and the state machine is released last.
     */
    override fun onDestroy() {
        pendingDisposable?.dispose()
        disposables.dispose()
        super.onDestroy()
        stateMachine.release()
    }

    fun cancelSending() {
        stateMachine.cancel()
    }

    /**
     * With the debug flag set validation is skipped; otherwise an invalid form keeps the keyboard
     * open and only shows field states.
     */
    fun submitWithPhone(phone: String) {
        if (debugSettings.leadRequestDisableValidation) {
            this.submitLeadRequest()
            viewState.hideKeyboard()
            stateMachine.sendPhone(phone)
        } else {
            this.submitLeadRequest()
            if(validateFields()) {
                viewState.hideKeyboard()
                stateMachine.sendPhone(phone)
            }
        }
    }

    fun navigateToSuccess() {
        viewState.hideKeyboard()
        eventDispatcher.dispatch(Event.LeadRequestSent)
        val propId = propertyId ?: valuationInteractor.getPropertyId() ?: 0L
        // The Toothpick scope name is cast to String and used as the flow name; the cast throws if
        // the name is another type.
        val flowName = scope.name as String

        // replaceScreen swaps out the form, so going back does not return to it.
        router.replaceScreen(ScreenFactory.EstimateScreens.sellProcessScreen(
            propId,
            flowName,
        ))
    }

    /**
     * Inner class so each field's state machine can write into the presenter's shared validation
     * map under its own id.
     */
    inner class FieldController(
            private val fieldId: String,
            override val validator: Validator
    ) : ValidationFieldStateMachine.FieldController {
        override fun showValidationState(validationState: ValidationState) {
            setValidationState(fieldId, validationState)
        }
    }
}
