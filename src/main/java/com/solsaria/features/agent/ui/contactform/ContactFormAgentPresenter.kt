/*
 * Drives the agent contact form: once the agent page data arrives it is shown and a
 * LeadRequestStateMachine is reloaded, which calls back into this presenter to fetch a prefilled
 * or default form and, on submit, to send an agent lead request. Four field state machines, keyed
 * by field id, hold the typed values; their FieldController callbacks store each ValidationState
 * in a shared map that is pushed to the view. A one-second ticker counts time on screen, and that
 * count travels with every lead request. Server errors on the email field are shown on that field,
 * other errors in a snackbar.
 */
package com.solsaria.features.agent.ui.contactform

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import app.debug.ScreenFactory
import schedulers.SchedulerProvider
import com.solsaria.R
import com.solsaria.data.api.errors.ApiException
import com.solsaria.features.agent.domain.AgentInteractor
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.AgentPageData
import com.solsaria.model.interactor.auth.ProfileDetails
import com.solsaria.model.interactor.lead.LeadRequestInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.interactor.users.UserStore
import com.solsaria.model.repository.lead.AgentLeadRequestUI
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.solsaria.system.ResourceManager
import com.solsaria.toothpick.AgentUserId
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.leadrequest.form.LeadRequestStateMachine
import com.solsaria.utilities.notifier.Notifier
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import com.valsarex.system.ui.validation.ValidationFieldStateMachine
import com.valsarex.system.ui.validation.ValidationListener
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.Validator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Commands issued through viewState go to the Moxy view state, which keeps them and replays them
 * when a view attaches again.
 */
@InjectViewState
class ContactFormAgentPresenter @Inject constructor(
    @AgentUserId private val agentUserIdWrapper: PrimitiveWrapper<Long>,
    private val agentInteractor: AgentInteractor,
    private val schedulers: SchedulerProvider,
    private val errorHandler: ErrorHandler,
    private val notifier: Notifier,
    private val resourceManager: ResourceManager,
    private val router: FlowRouter,
    private val leadRequestInteractor: LeadRequestInteractor,
    private val debugSettings: DebugSettingsHolder,
    private val userProfileInteractor: UserProfileInteractor

) : MvpPresenter<ContactFormAgentView>(), ValidationListener {


    /**
     * Unwrapped once at construction; this same id goes into every AgentLeadRequestUI built by the
     * submit callbacks.
     */
    private val agentUserId = agentUserIdWrapper.value
    /**
     * Holds the ticker and every consent subscription started by the submit callbacks, all
     * disposed together in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts at 0 and gains one per ticker emission; since the interval fires with no initial
     * delay, it reads 1 right after attach and 6 after five seconds.
     */
    private val tickCount = MutableLiveData(0)

    //Form
    private val validationStates = HashMap<String, ValidationState>()
    private val fullNameValidator = Validator(
        true, 1, 150
    )
    /**
     * Checked against Patterns.EMAIL_ADDRESS, with a max of 256.
     */
    private val emailValidator = Validator(
        true, max = 256, pattern = Patterns.EMAIL_ADDRESS
    )
    private val phoneValidator = Validator(
        false, max = 30
    )
    private val commentsValidator = Validator(
        true, max = 500
    )

    /**
     * Every id used elsewhere must be a key here: buildFormData dereferences these entries with
     * !!, while fieldChanged and fieldEditingEnded ignore ids that are missing.
     */
    private val fieldMachines = hashMapOf(
        Pair(
            ID_FULL_NAME,
            ValidationFieldStateMachine(FieldController(ID_FULL_NAME, fullNameValidator))
        ),
        Pair(
            ID_EMAIL,
            ValidationFieldStateMachine(FieldController(ID_EMAIL, emailValidator))
        ),
        Pair(
            ID_PHONE,
            ValidationFieldStateMachine(FieldController(ID_PHONE, phoneValidator))
        ),
        Pair(
            ID_COMMENTS,
            ValidationFieldStateMachine(FieldController(ID_COMMENTS, commentsValidator))
        )
    )

    //State Machine
    private val leadRequestStateMachine = LeadRequestStateMachine(
        { c: String? -> submitLeadRequestDefault(this, c) },
        { c: String? -> submitLeadRequestRetry(this, c) },
        { c: String? -> submitLeadRequestFresh(this, c) },
        { c: String? -> submitLeadRequestWithPhone(this, c) },
        { fetchPrefilledForm(this) },
        { fetchCachedForm(this) },
        object : LeadRequestStateMachine.LeadRequestView {
            // An ApiException carrying a mapped field error is shown on that field only; any other
            // throwable goes through errorHandler into a snackbar, and a null throwable shows a
            // snackbar with no message.
            override fun showErrorMessage(showError: Boolean, throwable: Throwable?) {
                if (throwable != null) {
                    if (showApiFieldErrors(throwable)) return
                    errorHandler.handleError(throwable) { message ->
                        showMessage(
                            this@ContactFormAgentPresenter, message
                        )
                    }
                } else {
                    viewState.showSnackbarError(null)
                }
            }

            override fun showSendProgress(showSendProgress: Boolean) {
                viewState.showSendingProgress(showSendProgress)
            }

            // The sent flag is not inspected; reaching this callback always shows the success
            // notice.
            override fun setTourLead(sent: Boolean?) {
                showSuccess()
            }

            override fun showLoading(showProgress: Boolean) {
                viewState.showInitProgress(showProgress)
            }

            // Form values go to the view first, then the non-empty fields are revalidated so their
            // states match the prefilled text.
            override fun showData(form: LeadRequestFormData) {
                viewState.preFillData(form)
                clearErrors(this@ContactFormAgentPresenter, form)
            }
        },
        )


    override fun onFirstViewAttach() {
        // Form loading waits for this: showPageData reloads the lead state machine only after page
        // data is emitted.
        loadDisposable = agentInteractor.pageData
            .observeOn(schedulers.mainScheduler())
            .subscribe({ data ->
                onPageLoaded(
                    this, data
                )
            }) { throwable ->
                errorHandler.handleError(throwable) { message ->
                    showMessage(
                        this, message
                    )
                }
            }

        // Emits with no initial delay and then once a second on the main scheduler, each emission
        // incrementing tickCount; ticker errors are swallowed by ignoreError.
        disposables.add(
            Observable.interval(
                0, 1, TimeUnit.SECONDS
            )
                .observeOn(schedulers.mainScheduler()).subscribe(
                    { tick ->
                        incrementTick(
                            this, tick
                        )
                    }) { throwable -> ignoreError(throwable) }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The page load subscription is kept apart from the composite, so it is disposed and
        // cleared here separately.
        if (loadDisposable != null) {
            loadDisposable!!.dispose()
        }
        // Also stops the ticker and any consent calls still running.
        disposables.dispose()
        loadDisposable = null
    }

    private var loadDisposable: Disposable? = null

    private fun showPageData(data: AgentPageData) {
        viewState.showData(
            true,
            data
        )
        // Hands control to the lead state machine, whose form fetch callbacks are
        // fetchPrefilledForm and fetchCachedForm.
        leadRequestStateMachine.reload()
    }

    fun callPhone(phoneNumber: String) {
        router.navigateTo(ScreenFactory.IntentScreens.dialAction(phoneNumber))
    }


    //Form Submit

    fun submitForm() {
        // With validation disabled in debug settings, the form is saved and submitted as typed,
        // whatever the field states are.
        if (debugSettings.leadRequestDisableValidation) {
            saveLeadRequest()
            viewState.hideKeyboard()
            leadRequestStateMachine.submit()
            return
        }

        // Saving happens before validation, so even an invalid form is stored through
        // saveLeadFormData.
        saveLeadRequest()
        if (validateAllFields()) {
            viewState.hideKeyboard()
            leadRequestStateMachine.submit()
        }
    }

    fun cancelLeadRequest() {
        leadRequestStateMachine.cancel()
    }

    fun showSuccess() {
        viewState.hideKeyboard()
        notifier.postTextResource(R.string.lead_success)

    }

    /**
     * Null text is stored as an empty string.
     */
    override fun fieldChanged(id: String, text: String?) {
        val `object` = fieldMachines[id]
        `object`?.inputValue(text ?: "")
    }

    /**
     * The field's FieldController reports the result back through setFieldState and
     * updateFieldState.
     */
    override fun fieldEditingEnded(id: String) {
        val `object` = fieldMachines[id]
        `object`?.validate()
    }

    private fun updateFieldState(fieldId: String, validationState: ValidationState) {
        // The whole map is sent each time, so the view always receives the latest state of every
        // field reported so far.
        validationStates[fieldId] = validationState
        viewState.showValidationStates(validationStates)
    }

    /**
     * All fields are validated before any result is read, so every invalid field shows its error
     * at once; with a bad email and an empty name, both are flagged and then false is returned.
     */
    private fun validateAllFields(): Boolean {
        for ((_, value) in fieldMachines) {
            value.validate()
        }

        if (fieldMachines.isEmpty()) return true

        for ((_, value) in fieldMachines) {
            if (!value.isValid) {
                return false
            }
        }
        return true
    }

    private fun clearFieldErrors(form: LeadRequestFormData) {
        // Only fields with prefilled text are revalidated; empty fields are left untouched, so
        // they are not flagged before the user types.
        if (!TextUtils.isEmpty(form.fullName)) {
            val `object` = fieldMachines[ID_FULL_NAME]
            `object`?.validate()
        }
        if (!TextUtils.isEmpty(form.email)) {
            val `object` = fieldMachines[ID_EMAIL]
            `object`?.validate()
        }
        if (!TextUtils.isEmpty(form.phone)) {
            val `object` = fieldMachines[ID_PHONE]
            `object`?.validate()
        }
        if (!TextUtils.isEmpty(form.comments)) {
            val `object` = fieldMachines[ID_COMMENTS]
            `object`?.validate()
        }
    }


    //FormFieldProvider
    inner class FieldController(private val fieldId: String, override val validator: Validator) :
        ValidationFieldStateMachine.FieldController {

        /**
         * Routes the field machine's result into the shared validationStates map through the
         * companion helper.
         */
        override fun showValidationState(validationState: ValidationState) {
            setFieldState(
                this@ContactFormAgentPresenter, fieldId, validationState
            )
        }
    }

    private fun buildFormData(): LeadRequestFormData {
        // The !! relies on fieldMachines holding all four ids, as it is built.
        var strPhone = fieldMachines[ID_PHONE]!!.value

        // A bare country code counts as no phone number
        val regex = Regex("^\\+(\\d{1,3}|\\d{1,4})$")
        // Example: "+44" and "+1234" match and become empty, while "+12345" or "+44 20" keep their
        // text.
        if (regex.matches(strPhone)) {
            strPhone = ""
        }

        return LeadRequestFormData(
            fieldMachines[ID_FULL_NAME]!!.value,
            fieldMachines[ID_EMAIL]!!.value,
            strPhone,
            fieldMachines[ID_COMMENTS]!!.value
        )
    }


    private fun saveLeadRequest() {
        // Stores the current values, with the bare country code rule applied, through the lead
        // interactor.
        leadRequestInteractor.saveLeadFormData(buildFormData())
    }

    private fun showApiFieldErrors(throwable: Throwable): Boolean {

        // Non-API errors return false so the caller falls back to the generic snackbar.
        if (throwable !is ApiException) {
            return false
        }

        var fieldErrorDidHappen = false

        // Only the server key for email is mapped; entries under any other key are skipped, and if
        // none map, the generic handler runs.
        val apiFieldIdMap: Map<String, String> = mapOf(
            Pair("message.Data.Email", ID_EMAIL)
        )

        throwable.apiErrors.forEach { apiError ->
            apiError.fields?.entries?.forEach { entry ->
                val fieldId = apiFieldIdMap[entry.key]
                if (fieldId != null) {
                    viewState.showServerValidationError(fieldId, true, entry.value)
                    fieldErrorDidHappen = true
                }
            }
        }

        // True when at least one field error was shown, which suppresses the snackbar in
        // showErrorMessage.
        return fieldErrorDidHappen
    }


    companion object {
        //Fields
        private const val ID_EMAIL = "email"
        /**
         * These ids key both fieldMachines and validationStates and are the ids that fieldChanged
         * and showServerValidationError receive.
         */
        private const val ID_FULL_NAME = "fullname"
        private const val ID_PHONE = "phone"
        private const val ID_COMMENTS = "comments"

        private fun showMessage(
            presenter: ContactFormAgentPresenter,
            message: UserErrorMessage
        ) {
            presenter.viewState.showSnackbarError(message)
        }

        private fun ignoreError(throwable: Throwable) {
        }

        private fun onPageLoaded(
            presenter: ContactFormAgentPresenter,
            data: AgentPageData
        ) {
            presenter.showPageData(data)
        }

        private fun setFieldState(
            presenter: ContactFormAgentPresenter,
            fieldId: String,
            validationState: ValidationState
        ) {
            presenter.updateFieldState(fieldId, validationState)
        }

        private fun clearErrors(
            presenter: ContactFormAgentPresenter,
            form: LeadRequestFormData
        ) {
            presenter.clearFieldErrors(form)
        }

        /**
         * In the UserAuth state contact values come from data, in UserUnauth from data.details;
         * each non-null value overwrites the loaded one, comments are always replaced by the
         * formatted placeholder, and the same object is mutated and returned.
         */
        private fun applyProfileToForm(presenter: ContactFormAgentPresenter, data: LeadRequestFormData): LeadRequestFormData {
            val user = presenter.userProfileInteractor.userStateFlow.value

            if(user is UserStore.State.UserAuth) {
                user.data?.email?.let { data.email = it }
                user.data?.phone?.let { data.phone = it }
                user.data?.fullName?.let { data.fullName = it }

            }
            if(user is UserStore.State.UserUnauth) {
                user.data?.details?.email?.let { data.email = it }
                user.data?.details?.phone?.let { data.phone = it }
                user.data?.details?.fullName?.let { data.fullName = it }
            }

            data.comments =
                presenter.resourceManager.getFormattedString(R.string.agent_placeholder_comments, "Example Estates")

            return data
        }

        /**
         * Applies the same profile overlay and placeholder comment as applyProfileToForm, here to
         * the default form data.
         */
        private fun applyProfileToCachedForm(presenter: ContactFormAgentPresenter, data: LeadRequestFormData): LeadRequestFormData {
            val user = presenter.userProfileInteractor.userStateFlow.value

            if(user is UserStore.State.UserAuth) {
                user.data?.email?.let { data.email = it }
                user.data?.phone?.let { data.phone = it }
                user.data?.fullName?.let { data.fullName = it }

            }
            if(user is UserStore.State.UserUnauth) {
                user.data?.details?.email?.let { data.email = it }
                user.data?.details?.phone?.let { data.phone = it }
                user.data?.details?.fullName?.let { data.fullName = it }
            }

            data.comments =
                presenter.resourceManager.getFormattedString(R.string.agent_placeholder_comments, "Example Estates")

            return data
        }

        //Lead Machine steps
        private fun fetchPrefilledForm(presenter: ContactFormAgentPresenter): Single<LeadRequestFormData> {
            // Loaded on the io scheduler; the profile overlay in map runs after observeOn, so on
            // the main scheduler, whichever source supplied the data.
            return presenter.leadRequestInteractor.loadLeadFormData()
                .subscribeOn(presenter.schedulers.ioScheduler())
                // Falls back to the default form data after 5 seconds
                .timeout(5, TimeUnit.SECONDS, presenter.leadRequestInteractor.getDefaultLeadFormData())
                .observeOn(presenter.schedulers.mainScheduler())
                .map { data -> applyProfileToForm(presenter, data) }
        }

        private fun fetchCachedForm(presenter: ContactFormAgentPresenter): Single<LeadRequestFormData> {
            // No timeout here: the default form data is used directly, then overlaid with the
            // profile.
            return presenter.leadRequestInteractor.getDefaultLeadFormData()
                .subscribeOn(presenter.schedulers.ioScheduler())
                .observeOn(presenter.schedulers.mainScheduler())
                .map { data -> applyProfileToCachedForm(presenter, data) }
        }

        private fun submitLeadRequestFresh(
            presenter: ContactFormAgentPresenter,
            source: String?
        ): Single<Boolean> {

            // This variant sends consent without an email; the subscription is kept in disposables
            // until onDestroy.
            presenter.disposables.add(presenter.userProfileInteractor.sendConsent("ContactAgentForm"))

            // The profile update is made when the callback runs, before the returned Single is
            // subscribed, so it does not depend on the request's outcome.
            val formData = presenter.buildFormData()
            presenter.userProfileInteractor.onProfileChanged(
                ProfileDetails(
                    email = formData.email,
                    fullName = formData.fullName,
                    phone = formData.phone
                ), "ContactFormAgent"
            )


            // The form is rebuilt for the request, so it carries the field values at this moment,
            // together with the agent id and the current tickCount.
            return presenter.leadRequestInteractor.sendAgentLeadRequest(
                AgentLeadRequestUI(
                    presenter.agentUserId,
                    presenter.buildFormData(),
                    presenter.tickCount.value
                )
            )
        }

        private fun submitLeadRequestRetry(
            presenter: ContactFormAgentPresenter,
            source: String?
        ): Single<Boolean> {
            val formData = presenter.buildFormData()
            // Unlike submitLeadRequestFresh, consent here includes the typed email.
            presenter.disposables.add(presenter.userProfileInteractor.sendConsent("ContactAgentForm", formData.email))
            presenter.userProfileInteractor.onProfileChanged(
                ProfileDetails(
                    email = formData.email,
                    fullName = formData.fullName,
                    phone = formData.phone
                ), "ContactFormAgent"
            )

            return presenter.leadRequestInteractor.sendAgentLeadRequest(
                AgentLeadRequestUI(
                    presenter.agentUserId,
                    presenter.buildFormData(),
                    presenter.tickCount.value
                )
            )
        }

        private fun submitLeadRequestDefault(
            presenter: ContactFormAgentPresenter,
            source: String?
        ): Single<Boolean> {
            val formData = presenter.buildFormData()
            // Same steps as submitLeadRequestRetry: consent with email, profile update, then the
            // lead request.
            presenter.disposables.add(presenter.userProfileInteractor.sendConsent("ContactAgentForm", formData.email))
            presenter.userProfileInteractor.onProfileChanged(
                ProfileDetails(
                    email = formData.email,
                    fullName = formData.fullName,
                    phone = formData.phone
                ), "ContactFormAgent"
            )

            return presenter.leadRequestInteractor.sendAgentLeadRequest(
                AgentLeadRequestUI(presenter.agentUserId, presenter.buildFormData(), presenter.tickCount.value)
            )
        }

        /**
         * The phone argument only feeds the profile update; the lead request still carries the
         * phone from the form fields.
         */
        private fun submitLeadRequestWithPhone(
            presenter: ContactFormAgentPresenter,
            phone: String?
        ): Single<Boolean> {
            presenter.disposables.add(presenter.userProfileInteractor.sendConsent("ContactAgentForm"))

            val formData = presenter.buildFormData()
            presenter.userProfileInteractor.onProfileChanged(
                ProfileDetails(
                    email = formData.email,
                    fullName = formData.fullName,
                    phone = phone
                ), "ContactFormAgent"
            )

            return presenter.leadRequestInteractor.sendAgentLeadRequest(
                AgentLeadRequestUI(
                    presenter.agentUserId,
                    presenter.buildFormData(),
                    presenter.tickCount.value
                )
            )
        }

        private fun incrementTick(
            presenter: ContactFormAgentPresenter,
            tick: Long
        ) {
            // The tick argument is not used; a null value counts as 0, so each call adds exactly
            // one.
            presenter.tickCount.value = (presenter.tickCount.value ?: 0) + 1
        }
    }


}
