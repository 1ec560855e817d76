/*
 * Drives a contact form for a listing or project. It builds the dates and time slots the user can
 * pick, validates four text fields, and turns a submission into a profile update followed by one
 * of four lead calls. The view reports typing through fieldChanged and fieldEditingEnded, which
 * feed per-field validation machines whose states go back to the view as one map. sendLead saves a
 * draft, validates, and hands off to LeadRequestStateMachine, which calls back into the submit
 * functions and view controller defined here. The date, time-slot, terms and timer state set
 * earlier is read when a request is built.
 */
package com.solsaria.ui.leadrequest.form

import myhome.MyHomeInteractor
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import extensions.asLiveData
import app.args.isMediumScreen
import schedulers.SchedulerProvider
import com.solsaria.R
import com.solsaria.data.api.errors.ApiException
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.startpage.domain.titleRes
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.entity.ListingDetails
import com.solsaria.model.interactor.auth.ProfileDetails
import com.solsaria.model.interactor.details.DetailsInteractor
import com.solsaria.model.interactor.filter.nameRes
import com.solsaria.model.interactor.lead.LeadRequestInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.interactor.users.UserStore
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.solsaria.model.repository.lead.LeadRequestUI
import com.solsaria.model.repository.lead.TimeRange
import com.solsaria.system.ContextHolder
import com.solsaria.system.ResourceManager
import com.solsaria.toothpick.ListingId
import com.solsaria.toothpick.ProjectId
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.leadrequest.form.recyclers.date.DateItem
import com.solsaria.ui.leadrequest.form.recyclers.time.TimeItem
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.solsaria.utilities.notifier.Notifier
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import com.valsarex.system.ui.validation.ValidationFieldStateMachine
import com.valsarex.system.ui.validation.ValidationListener
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.Validator
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toLocalDateTime
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Moxy injects this presenter into the view, and viewState forwards every call to whichever
 * ILeadRequestView is attached.
 */
@InjectViewState
class LeadRequestPresentor @Inject constructor(
    @ListingId listingIdWrapper: PrimitiveWrapper<Long>,
    @ProjectId projectIdWrapper: PrimitiveWrapper<Long>,
    private val errorHandler: ErrorHandler,
    private val notifier: Notifier,
    private val resourceManager: ResourceManager,
    private val router: FlowRouter,
    private val interactor: LeadRequestInteractor,
    private val debug: DebugSettingsHolder,
    private val detailsInteractor: DetailsInteractor,
    private val schedulers: SchedulerProvider,
    private val userProfileInteractor: UserProfileInteractor,
    private val eventDispatcher: EventDispatcher,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val myHomeInteractor: MyHomeInteractor,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val savedSearchControlInteractor: SavedSearchControlInteractor,
    private val contextHolder: ContextHolder
): MvpPresenter<ILeadRequestView>(), ValidationListener {

    /**
     * Kept apart from disposables so onDestroy can dispose it on its own; it is replaced on each
     * first attach.
     */
    private var listingSubscription: Disposable? = null
    /**
     * Only markSubmitted sets this to true, and isSubmitted reads it.
     */
    private var submitted = false
    /**
     * Null means no slot has been chosen yet, and the pair (null, null) stands for the "any time"
     * entry. toggleTimeRange keeps these two apart: "any time" never coexists with concrete slots.
     */
    private var selectedTimeRanges: MutableList<Pair<LocalTime?, LocalTime?>>? = null
    /**
     * Flipped by toggleShowingDetails; it tracks whether the subscription description is expanded.
     */
    private var showingDetails = false
    /**
     * Zero means the form is not tied to a listing: onFirstViewAttach then skips loading details,
     * and the submit paths reject a value of zero or less.
     */
    private val listingId = listingIdWrapper.value
    /**
     * Only submitLeadForProject reads this, where a non-zero value replaces listingId as the
     * target id.
     */
    private val projectId = projectIdWrapper.value
    private val disposables = CompositeDisposable()
    /**
     * Counts seconds since the first view attach and is sent as formSubmitTime with every lead.
     */
    private val elapsedSeconds = MutableLiveData<Int>(0)
    /**
     * Chooses the follow-up after a lead: false saves the current search automatically, true asks
     * the user through a bottom sheet.
     */
    private var agreedToTerms = false
    /**
     * Read when building tour requests and when deciding which time slots are enabled.
     */
    private var selectedDate: LocalDate? = null
    /**
     * Backing list for the date picker; selectDate rewrites it with a new selection flag on each
     * item.
     */
    private val dateItemsData = MutableLiveData<List<DateItem>>()
    val dateItems: LiveData<List<DateItem>> = dateItemsData.asLiveData()

    /**
     * Backing list for the time-slot picker; refreshTimeItems and toggleTimeRange replace it with
     * copies.
     */
    private val timeItemsData = MutableLiveData<List<TimeItem>>()
    val timeItems: LiveData<List<TimeItem>> = timeItemsData.asLiveData()
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others, and cancelling
     * it in onDestroy stops any pending saved-search step.
     */
    private val job = SupervisorJob()
    /**
     * Main dispatcher, so the saved-search coroutines run on the UI thread and can touch view and
     * dispatcher state directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Runs before stateMachine and the validators below are created, so it may only use the fields
     * declared above it.
     */
    init {
        val dateItemsList = mutableListOf<DateItem>()

        // Leading entry with no date, placed ahead of the dated days.
        dateItemsList.add(DateItem(null))

        val currentDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val startDate = currentDateTime.date
        // 17:00 is the cutoff that decides whether tomorrow can still be offered.
        val startTimeEnabled = LocalTime.of(17, 0)
        val currentTime = currentDateTime.toJavaLocalDateTime().toLocalTime()
        // disabledToday is the offset of the first offered day: 1 (tomorrow) before 17:00, 2 (the
        // day after tomorrow) from 17:00 on.
        val disabledToday = if (startTimeEnabled > currentTime) 1 else 2 // skip tomorrow if past 17:00

        // The upper bound moves with the start, so 14 dated days are always listed. At 16:30 on
        // the 10th this gives the 11th to the 24th; at 18:00 it gives the 12th to the 25th.
        for (i in disabledToday..(if (disabledToday == 1) 14 else 15)) {
            val date = startDate.plus(i, DateTimeUnit.DAY)
            val daysToSelectedDate = (date - startDate).days
            // Offsets start at 1, so every listed day passes this check.
            val enabled = daysToSelectedDate >= 1
            // selectedDate is still null here, so this compares against null for each dated entry.
            val selected = date == selectedDate

            dateItemsList.add(DateItem(date, enabled, selected))
        }

        // When no dated day matched, the leading entry becomes the selection and selectedDate
        // takes its date.
        if (dateItemsList.none { it.selected }) {
            dateItemsList[0].selected = true
            this.selectedDate = dateItemsList[0].date
        }

        dateItemsData.value = dateItemsList

        // --- Time Items ---
        val timeItems = mutableListOf<TimeItem>()

        // Optional "Any Time" item
        timeItems.add(TimeItem(null, null, selected = true))

        // Add other time ranges
        val timeRanges = listOf(
            LocalTime.of(9, 0) to LocalTime.of(12, 0),
            LocalTime.of(12, 0) to LocalTime.of(14, 0),
            LocalTime.of(14, 0) to LocalTime.of(17, 0),
            LocalTime.of(17, 0) to LocalTime.of(20, 0)
        )

        // Builds one TimeItem for each of the four fixed ranges, after the "any time" item that
        // starts out selected.
        for ((from, to) in timeRanges) {
            // A missing date counts as 2 days away, which enables every slot.
            val dateDiff = selectedDate?.let {
                (it - startDate).days
            } ?: 2

            // A slot on a date more than one day away is always enabled; otherwise it must start
            // after the current time. At 13:30 with a one-day offset, 09–12 and 12–14 are disabled
            // and 14–17 and 17–20 are enabled.
            val enabled = dateDiff > 1 || (from > currentDateTime.toJavaLocalDateTime().toLocalTime())
            // selectedTimeRanges is still null during init, so every concrete slot starts
            // unselected.
            val selected = selectedTimeRanges?.contains(Pair(from, to)) ?: false

            timeItems.add(
                TimeItem(
                    time = from,
                    timeEnd = to,
                    isEnabled = enabled,
                    selected = selected
                )
            )
        }

        timeItemsData.value = timeItems

    }

    /**
     * Each factory is handed the string the state machine passes in, and the four map to the
     * plain, tour, address and project submit paths. The two data factories supply the prefill for
     * reload.
     */
    private val stateMachine = LeadRequestStateMachine(
        sendRequestFactory = { string -> submitLeadWithName(string) },
        sendTourRequestFactory = { string -> submitLeadWithComments(string) },
        sendAddressRequestFactory = { string -> submitLeadWithPhone(string) },
        sendProjectRequestFactory = { string -> submitLeadForProject(string) },
        dataFromServerFactory = { fetchUserDataSingle() },
        dataFromLocalFactory = { fetchCachedProfile() },
        viewController = object : LeadRequestStateMachine.LeadRequestView {
            // A form error the server tied to a known field is shown beside that field; any other
            // error goes to the snackbar through errorHandler. A null error still forwards the
            // show flag with no message.
            override fun showErrorMessage(show: Boolean, error: Throwable?) {
                error?.let {
                    if (!handleFormApiError(error)) {
                        errorHandler.handleError(error) { message ->
                            viewState.showSnackbarError(show, message)
                        }
                    }
                } ?: run {
                    viewState.showSnackbarError(show, null)
                }
            }
            override fun showSendProgress(show: Boolean) {
                viewState.showSendingProgress(show)
            }

            // The state machine reports which kind of lead finished here, and the confirmation and
            // navigation follow from it.
            override fun setTourLead(isTourLead: Boolean?) {
                showConfirmationAndNavigate(isTourLead)
            }

            override fun showLoading(show: Boolean) {
                viewState.showInitProgress(show)
            }

            // Prefills the view, then validates only the fields that arrived with content, so
            // empty fields show no error yet.
            override fun showData(data: LeadRequestFormData) {
                viewState.preFillData(data)
                validateFilledFields(data)
            }
        }
    )

    // region TextField Validation

    private val fieldStates = HashMap<String, ValidationState>()

    /**
     * fieldStates builds up across fields and is never cleared, so the view always receives the
     * latest state of every field reported so far.
     */
    private fun updateFieldState(fieldId: String, validationState: ValidationState) {
        fieldStates[fieldId] = validationState
        viewState.showValidationStates(fieldStates)
    }


    /**
     * A full name is required and must be 1 to 150 characters.
     */
    private val nameValidator = Validator(
        required = true,
        min = 1,
        max = 150
    )

    /**
     * Email is required, at most 256 characters, and checked against Android's email address
     * pattern.
     */
    private val emailValidator = Validator(
        required = true,
        max = 256,
        pattern = Patterns.EMAIL_ADDRESS
    )

    /**
     * Phone is required with at most 30 characters, and no pattern is applied.
     */
    private val phoneValidator = Validator(
        required = true,
        max = 30
    )

    /**
     * A var so updateValidators can swap it. Machines that already exist keep the validator they
     * were built with until resetFieldMachines replaces them.
     */
    private var commentsValidator = Validator(
        required = true,
        max = 3000
    )


    /**
     * Links one validation machine to its field id, so each state the machine reports is stored
     * and redrawn under that id.
     */
    inner class FieldController(
        private val fieldId: String,
        override val validator: Validator
    ) : ValidationFieldStateMachine.Controller {
        override fun showValidationState(validationState: ValidationState) {
            updateFieldState(fieldId, validationState)
        }
    }

    /**
     * The keys are the field ids the view uses in fieldChanged and fieldEditingEnded.
     * buildFormData and showConfirmationAndNavigate use !! on these keys, so the key set must stay
     * the same here and in resetFieldMachines.
     */
    private var fieldMachines: HashMap<String, ValidationFieldStateMachine> = hashMapOf(
        "fullname" to ValidationFieldStateMachine(FieldController("fullname", nameValidator)),
        "email" to ValidationFieldStateMachine(FieldController("email", emailValidator)),
        "phone" to ValidationFieldStateMachine(FieldController("phone", phoneValidator)),
        "comments" to ValidationFieldStateMachine(FieldController("comments", commentsValidator)),
    )

    /**
     * Reads the current value of each field machine. The result is a fresh object on every call.
     */
    private fun buildFormData(): LeadRequestFormData {
        return LeadRequestFormData(
            fullName = fieldMachines["fullname"]!!.value,
            email = fieldMachines["email"]!!.value,
            phone = fieldMachines["phone"]!!.value.let {
                // A bare country prefix of a plus sign followed by one to four digits, with
                // nothing else, counts as no phone. For example "+41" becomes "", while
                // "+41791234567" is kept.
                if (it.matches("^\\+(\\d{1,3}|\\d{1,4})$".toRegex())) {
                    return@let ""
                }
                it
            },
            comments = fieldMachines["comments"]!!.value
        )
    }

    /**
     * Every machine is validated before the result is combined, so all invalid fields are
     * highlighted at once instead of stopping at the first.
     */
    private fun validateAllFields(): Boolean {
        // Validate all fields to highlight errors
        fieldMachines.values.forEach { it.validate() }

        // Every field must be valid
        return fieldMachines.values.all { it.isValid }
    }

    /**
     * Validates the machines only for fields that are non-empty in data. If the name is missing,
     * the keyboard is raised so the user can start typing.
     */
    private fun validateFilledFields(
        data: LeadRequestFormData
    ) {
        // Validate only the fields that are already filled
        data.fullName.let {
            if (!it.isNullOrEmpty()) {
                fieldMachines["fullname"]?.validate()
            }
        }
        data.email.let {
            if (!it.isNullOrEmpty()) {
                fieldMachines["email"]?.validate()
            }
        }
        data.phone.let {
            if (!it.isNullOrEmpty()) {
                fieldMachines["phone"]?.validate()
            }
        }
        data.comments.let {
            if (!it.isNullOrEmpty()) {
                fieldMachines["comments"]?.validate()
            }
        }
        if (data.fullName.isNullOrEmpty()) {
            viewState.showKeyboard()
        }
    }

    /**
     * An unknown id is ignored, and a null value is stored as an empty string.
     */
    override fun fieldChanged(id: String, value: String?) {
        fieldMachines[id]?.inputValue(value.orEmpty())
    }

    /**
     * Validation runs only when editing ends, not on every change, so errors appear after the user
     * leaves a field.
     */
    override fun fieldEditingEnded(id: String) {
        fieldMachines[id]?.validate()
    }

    /**
     * Replaces all four machines so they pick up the current validators. buildFormData afterwards
     * reads only the new machines.
     */
    private fun resetFieldMachines() {
        fieldMachines = hashMapOf(
            "fullname" to ValidationFieldStateMachine(FieldController("fullname", nameValidator)),
            "email" to ValidationFieldStateMachine(FieldController("email", emailValidator)),
            "phone" to ValidationFieldStateMachine(FieldController("phone", phoneValidator)),
            "comments" to ValidationFieldStateMachine(FieldController("comments", commentsValidator)),
        )
    }

    // endregion TextField Validation

    fun sendLead(
        isTourLead: Boolean?,
        isAddressReq: Boolean? = false,
        isProjectLead: Boolean? = false,
        phone: String?,
    ) {
        // With the debug flag set, validation is skipped and the request goes out whatever the
        // fields hold. The draft is saved first in both branches.
        if (debug.leadRequestDisableValidation) {
            saveFormDraft()
            viewState.hideKeyboard()
            // submit takes phone before isProjectLead, an order that differs from this method's
            // parameters.
            stateMachine.submit(
                isTourLead,
                isAddressReq,
                phone,
                isProjectLead
            )
        } else {
            saveFormDraft()
            // When this fails, nothing is sent and the keyboard stays open; the validate calls
            // have already marked the bad fields.
            val isFormValid = validateAllFields()
            if (isFormValid) {
                viewState.hideKeyboard()
                stateMachine.submit(isTourLead, isAddressReq, phone, isProjectLead)
            }
        }
    }

    /**
     * No chosen slot opens the picker; otherwise the final summary is shown with the chosen slots.
     */
    fun restoreSelection() {
        if (selectedTimeRanges == null) {
            viewState.showTourLeadSelection(selectedDate, selectedTimeRanges)
        } else {
            viewState.showTourLeadFinal(selectedDate, selectedTimeRanges!!)
        }
    }

    private fun onListingUpdated(listingDetails: ListingDetails) {

    }

    /**
     * Uses the listing's timezone when it has one and the device default otherwise, and takes the
     * current wall-clock time there. For example, a listing in UTC+2 viewed at 10:00 UTC shows
     * 12:00.
     */
    private fun applyListingDetails(listingDetails: ListingDetails) {
        val city = listingDetails.city.orEmpty()
        val timezone: TimeZone = listingDetails.timezone ?: TimeZone.currentSystemDefault()
        val time = ZonedDateTime.now(
            listingDetails.timezone?.toJavaZoneId() ?: TimeZone.currentSystemDefault().toJavaZoneId()
        )
            .toLocalTime()

        viewState.fillTimeZoneInfo(city, timezone, time)
        viewState.fillUnitInfo(listingDetails)
        viewState.setUpSimpleLead(listingDetails)
    }

    /**
     * The error itself is not shown; the view falls back to a simple lead with no listing details.
     */
    private fun handleDetailsError(error: Throwable) {
        viewState.setUpSimpleLead(null)
    }

    /**
     * Reads the current value and posts value plus one, so the count advances by one per tick.
     */
    private fun incrementElapsedSeconds() {
        val currentValue = elapsedSeconds.value ?: 0
        val newValue = currentValue + 1
        elapsedSeconds.postValue(newValue)
    }

    /**
     * Disposes the Rx work and cancels the coroutine job before the superclass teardown, then
     * releases the state machine last.
     */
    override fun onDestroy() {
        listingSubscription?.dispose()
        disposables.dispose()
        job.cancel()
        super.onDestroy()
        stateMachine.release()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Starts the state machine's load cycle, which feeds the view controller's showLoading and
        // showData.
        stateMachine.reload()

        listingSubscription = detailsInteractor.getObservable()
            .observeOn(schedulers.main())
            .subscribe { onListingUpdated(it) }

        // Cached details, or failing that the cached search-result listing, are used without a
        // network call; only when both are absent are details fetched.
        if (listingId != 0L) {
            val cachedDetails = detailsInteractor.getCachedDetails() ?: detailsInteractor.getCachedSerpListing()
            if (cachedDetails == null) {
                disposables.add(
                    detailsInteractor.fetchDetails()
                        .subscribe({ listingDetails ->
                            applyListingDetails(listingDetails)
                        }, { e ->
                            handleDetailsError(e)
                        })
                )
            } else {
                applyListingDetails(cachedDetails)
            }
        } else {
            // Without a listing id, the view gets a simple lead with no details.
            viewState.setUpSimpleLead(null)
        }

        // The initial delay of 0 makes the first tick fire at once, so the count is 1 right after
        // attach and about 31 after half a minute.
        disposables.add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(schedulers.main())
                    .subscribe({
                        incrementElapsedSeconds()
                    }, {})
            )
    }

    /**
     * Loads saved form data on the io scheduler. If nothing arrives within 5 seconds, the default
     * form data is used instead, and either result is then overlaid with the profile values.
     */
    private fun fetchUserDataSingle(): Single<LeadRequestFormData> {
        return interactor.loadLeadFormData()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .timeout(5, TimeUnit.SECONDS, interactor.getDefaultLeadFormData())
            .map { fillFromAuthProfile(it) }
    }

    /**
     * Skips the remote load and overlays the profile on the default form data.
     */
    private fun fetchCachedProfile(): Single<LeadRequestFormData> {
        return interactor.getDefaultLeadFormData()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { fillFromCachedProfile(it) }
    }


    // region submit lead

    private fun submitLeadWithName(preselectedName: String?): Single<Boolean> {
        // Builds the form data, records consent for the email, and requests a profile update. It
        // returns a chain that sends the callback lead once the profile update completes; nothing
        // is sent until the returned Single is subscribed.
        val formData = buildFormData()

        disposables.add(userProfileInteractor.sendConsent("LeadRequestForm", formData.email))

        // onProfileChanged completes this deferred; the lead waits on it through
        // saveSearchCompletable.
        val profileChanged = CompletableDeferred<Result<Unit>>()

        // The coroutine starts only when the Completable is subscribed. If the profile update has
        // already finished by then, await returns at once.
        val saveSearchCompletable = Completable.create { emitter ->
            scope.launch {
                try {
                    // Only completion is awaited here; the Result value inside the deferred is not
                    // read.
                    profileChanged.await()
                    // Completing before the saved-search work lets the lead request in andThen
                    // start without waiting for that follow-up.
                    emitter.onComplete()
                    val searchId = gtmTrackingRepo.searchRequest?.searchId
                    if (searchId != null) {
                        if (!agreedToTerms) {
                            // Without agreement to terms, the search is saved automatically with a
                            // fixed source tag.
                            myHomeInteractor.setSaved(
                                searchId,
                                saved = true,
                                source = "AutomaticallySavedSearchAfterLeadRequest"
                            )
                        } else {
                            // With agreement, the user is asked through a bottom sheet. A search
                            // missing from searchInfoMap gives an empty title and an empty type
                            // description.
                            val searchInfo = savedSearchControlInteractor.searchInfoMap[searchId]
                            val title = searchInfo?.title ?: ""
                            val appropriate = searchInfo?.let {
                                resourceManager.getString(R.string.lead_request_searchnotification_type_own,
                                    resourceManager.getString(it.propertyType.nameRes),
                                    resourceManager.getString(it.trType.titleRes),
                                )
                            }.orEmpty()
                            eventDispatcher.dispatch(Event.ShowSaveSearchBottomSheet(searchId, title, appropriate, isEmailSubmitted = true))
                        }
                    }
                } catch (e: Throwable) {
                    // tryOnError does not deliver an error once the emitter has completed, so
                    // failures in the saved-search step after onComplete do not reach the Single.
                    emitter.tryOnError(e)
                }
            }
        }

        // preselectedName is sent as the profile's phone and also replaces the phone in the lead's
        // form data.
        userProfileInteractor.onProfileChanged(
            ProfileDetails(
                email = formData.email,
                fullName = formData.fullName,
                phone = preselectedName
            ),
            "LeadRequestForm",
            completion = profileChanged,
        )
        // A missing listing id becomes an error Single. Because it follows andThen, the error
        // surfaces only after the profile step completes.
        val leadSingle: Single<Boolean> = if (listingId <= 0L) {
            Single.error(Exception("No listingId"))
        } else {
            interactor.requestLeadCallback(
                LeadRequestUI(
                    listingId = listingId.toString(),
                    formData = buildFormData().copy(phone = preselectedName),
                    formSubmitTime = elapsedSeconds.value,
                )
            )
        }

        return saveSearchCompletable.andThen(leadSingle)
    }

    /**
     * Same profile and saved-search sequence as submitLeadWithName. The request goes through
     * updateLeadRequest and carries the chosen tour date and time slots.
     */
    private fun submitLeadWithComments(preselectedName: String?): Single<Boolean> {
        val formData = buildFormData()

        disposables.add(userProfileInteractor.sendConsent("LeadRequestForm", formData.email))

        val profileChanged = CompletableDeferred<Result<Unit>>()

        val saveSearchCompletable = Completable.create { emitter ->
            scope.launch {
                try {
                    profileChanged.await()
                    emitter.onComplete()
                    val searchId = gtmTrackingRepo.searchRequest?.searchId
                    if (searchId != null) {
                        if (!agreedToTerms) {
                            myHomeInteractor.setSaved(
                                searchId,
                                saved = true,
                                source = "AutomaticallySavedSearchAfterLeadRequest"
                            )
                        } else {
                            val searchInfo = savedSearchControlInteractor.searchInfoMap[searchId]
                            val title = searchInfo?.title ?: ""
                            val appropriate = searchInfo?.let {
                                resourceManager.getString(R.string.lead_request_searchnotification_type_own,
                                    resourceManager.getString(it.propertyType.nameRes),
                                    resourceManager.getString(it.trType.titleRes),
                                )
                            }.orEmpty()
                            eventDispatcher.dispatch(Event.ShowSaveSearchBottomSheet(searchId, title, appropriate, isEmailSubmitted = true))
                        }
                    }
                } catch (e: Throwable) {
                    emitter.tryOnError(e)
                }
            }
        }

        userProfileInteractor.onProfileChanged(
            ProfileDetails(
                email = formData.email,
                fullName = formData.fullName,
                phone = preselectedName
            ),
            "LeadRequestForm",
            completion = profileChanged,
        )

        val updateSingle: Single<Boolean> = if (listingId <= 0L) {
            Single.error(Exception("No listingId"))
        } else {
            interactor.updateLeadRequest(
                LeadRequestUI(
                    listingId = listingId.toString(),
                    formData = buildFormData().copy(
                        phone = preselectedName,
                        comments = buildFormData().comments?.takeIf { it.isNotBlank() } ?: resourceManager.getString(R.string.helper_text__no_comment)
                    ),
                    formSubmitTime = elapsedSeconds.value, // Actual timer value
                    tourDate = selectedDate?.toString(), // Serialize
                    tourTime = selectedTimeRanges
                        ?.takeIf { it.contains(Pair<LocalTime?, LocalTime?>(null, null)).not() }
                        ?.map {
                        TimeRange(
                            startTime = "${it.first}",
                            endTime = "${it.second}"
                        )
                    } // Convert to TimeRange object
                )
            )
        }

        return saveSearchCompletable.andThen(updateSingle)
    }

    /**
     * Same profile and saved-search sequence as submitLeadWithName, but consent is sent without
     * the email. The request goes through sendLeadRequest with no tour data.
     */
    private fun submitLeadWithPhone(preselectedName: String?): Single<Boolean> {
        disposables.add(userProfileInteractor.sendConsent("LeadRequestForm"))

        val formData = buildFormData()

        val profileChanged = CompletableDeferred<Result<Unit>>()

        val saveSearchCompletable = Completable.create { emitter ->
            scope.launch {
                try {
                    profileChanged.await()
                    emitter.onComplete()
                    val searchId = gtmTrackingRepo.searchRequest?.searchId
                    if (searchId != null) {
                        if (!agreedToTerms) {
                            myHomeInteractor.setSaved(
                                searchId,
                                saved = true,
                                source = "AutomaticallySavedSearchAfterLeadRequest"
                            )
                        } else {
                            val searchInfo = savedSearchControlInteractor.searchInfoMap[searchId]
                            val title = searchInfo?.title ?: ""
                            val appropriate = searchInfo?.let {
                                resourceManager.getString(R.string.lead_request_searchnotification_type_own,
                                    resourceManager.getString(it.propertyType.nameRes),
                                    resourceManager.getString(it.trType.titleRes),
                                )
                            }.orEmpty()
                            eventDispatcher.dispatch(Event.ShowSaveSearchBottomSheet(searchId, title, appropriate, isEmailSubmitted = true))
                        }
                    }
                } catch (e: Throwable) {
                    emitter.tryOnError(e)
                }
            }
        }

        userProfileInteractor.onProfileChanged(
            ProfileDetails(
                email = formData.email,
                fullName = formData.fullName,
                phone = preselectedName
            ),
            "LeadRequestForm",
            completion = profileChanged,
        )

        val updateSingle: Single<Boolean> = if (listingId <= 0L) {
            Single.error(Exception("No listingId"))
        } else {
            interactor.sendLeadRequest(
                LeadRequestUI(
                    listingId = listingId.toString(),
                    formData = buildFormData().copy(
                        phone = preselectedName,
                        comments = buildFormData().comments?.takeIf { it.isNotBlank() } ?: resourceManager.getString(
                            R.string.helper_text__matching_lead
                        )
                    ),
                    formSubmitTime = elapsedSeconds.value, // Actual timer value
                )
            )
        }

        return saveSearchCompletable.andThen(updateSingle)
    }

    /**
     * Same profile and saved-search sequence as the other submit paths. Here a project id alone is
     * enough to send, and the request goes through cancelLeadRequest.
     */
    private fun submitLeadForProject(preselectedName: String?): Single<Boolean> {
        disposables.add(userProfileInteractor.sendConsent("LeadRequestForm"))

        val formData = buildFormData()

        val profileChanged = CompletableDeferred<Result<Unit>>()

        val saveSearchCompletable = Completable.create { emitter ->
            scope.launch {
                try {
                    profileChanged.await()
                    emitter.onComplete()
                    val searchId = gtmTrackingRepo.searchRequest?.searchId
                    if (searchId != null) {
                        if (!agreedToTerms) {
                            myHomeInteractor.setSaved(
                                searchId,
                                saved = true,
                                source = "AutomaticallySavedSearchAfterLeadRequest"
                            )
                        } else {
                            val searchInfo = savedSearchControlInteractor.searchInfoMap[searchId]
                            val title = searchInfo?.title ?: ""
                            val appropriate = searchInfo?.let {
                                resourceManager.getString(R.string.lead_request_searchnotification_type_own,
                                    resourceManager.getString(it.propertyType.nameRes),
                                    resourceManager.getString(it.trType.titleRes),
                                )
                            }.orEmpty()
                            eventDispatcher.dispatch(Event.ShowSaveSearchBottomSheet(searchId, title, appropriate, isEmailSubmitted = true))
                        }
                    }
                } catch (e: Throwable) {
                    emitter.tryOnError(e)
                }
            }
        }

        userProfileInteractor.onProfileChanged(
            ProfileDetails(
                email = formData.email,
                fullName = formData.fullName,
                phone = preselectedName
            ),
            "LeadRequestForm",
            completion = profileChanged,
        )

        // The error case needs both ids to be zero or less; either one alone is enough to proceed.
        val updateSingle: Single<Boolean> = if (listingId <= 0L && projectId <= 0L) {
            Single.error(Exception("No listingId"))
        } else {
            interactor.cancelLeadRequest(
                LeadRequestUI(
                    listingId = if (projectId != 0L) projectId.toString() else listingId.toString(),
                    formData = buildFormData().copy(phone = preselectedName),
                    formSubmitTime = elapsedSeconds.value, // Actual timer value
                    unitId = listingId.takeIf { it != 0L }?.toString()
                )
            )
        }

        return saveSearchCompletable.andThen(updateSingle)
    }

    // endregion

    private fun showLeadConfirmation(
        email: String,
        isTourLead: Boolean?,
        listingDetails: ListingDetails,
    ) {
        // Picks the agent's name, or else the agency name in the app's current language, or else
        // the first agency name, or else an empty string.
        var name = listingDetails.agentInfo?.name
        if (listingDetails.agentInfo == null || name == null) {
            name = listingDetails.agancyInfo?.name
                ?.firstOrNull {
                    it.language == regionalSettingsHolder.settings.language
                }
                ?.text ?: listingDetails.agancyInfo?.name
                ?.firstOrNull()
                ?.text.orEmpty()
        }
        // A null tour flag is sent as false.
        eventDispatcher.dispatch(Event.ShowLeadBottomConfirmation(name, email, isTourLead ?: false))

    }

    /**
     * Takes the email from the field machine, not from the server response, so it shows what the
     * user typed.
     */
    fun showConfirmationAndNavigate(
        isTourLead: Boolean?
    ) {
        val email = fieldMachines["email"]!!.value
        viewState.hideKeyboard()

        val listingDetails = detailsInteractor.getCachedDetails()
            ?: detailsInteractor.getCachedSerpListing()

        // The confirmation appears only once details are fetched, and a fetch error drops it
        // silently. The navigation below does not wait for the fetch.
        if (listingDetails == null) {
            disposables.add(
                detailsInteractor.fetchDetails()
                    .subscribe({ listingDetails ->
                        showLeadConfirmation(
                            email, isTourLead, listingDetails
                        )
                    }, { throwable ->

                    })
            )
        } else {
            showLeadConfirmation(
                email, isTourLead, listingDetails
            )
        }

        // Medium screens leave the whole flow; other screens only dismiss the dialog.
        if (isMediumScreen(contextHolder.getContext())) {
            // tablet:
            router.exitFlow()
        } else {
            viewState.dismissDialog()
        }
    }

    // region Additional

    private fun handleFormApiError(error: Throwable): Boolean {
        // Only ApiException field errors can be mapped, and any other error returns false so the
        // caller shows a snackbar.
        if (error is ApiException) {
            // Map from server field name to our input id
            val fieldMap = mapOf(
                "message.Data.Email" to "email"
            )

            var anyHandled = false
            for (apiError in error.apiErrors) {
                // Server fields missing from fieldMap are skipped. If none match, false is
                // returned and the generic snackbar is shown instead.
                apiError.fields?.forEach { (prop, details) ->
                    fieldMap[prop]?.let { id ->
                        viewState.showServerValidationError(id, true, details)
                        anyHandled = true
                    }
                }
            }
            return anyHandled
        }
        return false
    }

    /**
     * Each call flips the flag and passes the new value to the view.
     */
    fun toggleShowingDetails() {
        showingDetails = !showingDetails
        viewState.toggleSubscribeDescription(showingDetails)
    }

    /**
     * Stores the date, re-marks the one matching item as selected, then recomputes which slots are
     * enabled for that date.
     */
    fun selectDate(date: LocalDate?) {
        selectedDate = date

        // Rebuild date list and mark selected
        val updatedDates = dateItemsData.value?.map {
            it.copy(selected = it.date == date)
        }
        dateItemsData.value = updatedDates

        // update timeslot's data
        refreshTimeItems()
    }

    /**
     * Recomputes each slot's enabled flag against the current clock and clears any selection that
     * became unavailable.
     */
    private fun refreshTimeItems() {
        val currentDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val today = currentDateTime.date

        val updatedTimeItems = timeItemsData.value?.map {
            // As in init, no date counts as 2 days away, so every slot is enabled.
            val dateDiff = selectedDate?.let { date ->
                (date - today).days
            } ?: 2

            // For a date at most one day away, a slot must start after now. The "any time" item
            // has no start and is compared as LocalTime.MAX, which keeps it enabled.
            val enabled = if (dateDiff <= 1) {
                (it.time ?: LocalTime.MAX) > currentDateTime.toJavaLocalDateTime().toLocalTime()
            } else {
                true
            }

            val selected = if (enabled) {
                it.selected
            } else {
                // A slot that is no longer available is dropped from the selection
                selectedTimeRanges = selectedTimeRanges
                    ?.filter { p -> p != Pair(it.time, it.timeEnd) }
                    ?.toMutableList()
                    ?.takeIf { r -> r.isNotEmpty() }
                false
            }
            it.copy(isEnabled = enabled, selected = selected)
        }
        timeItemsData.value = updatedTimeItems
    }

    /**
     * Applies the selection rules for a tapped slot, then re-marks every item to match.
     */
    fun toggleTimeRange(time: Pair<LocalTime?, LocalTime?>) {

        selectedTimeRanges = selectedTimeRanges.let {
            if (it == null) {
                // The first tap on any slot becomes the only selection.
                mutableListOf(time)
            } else if (time == Pair<LocalTime?, LocalTime?>(null, null)) {
                // Choosing "any time" replaces every concrete slot.
                mutableListOf(time)
            } else if (it.contains(time)) {
                // Tapping a selected slot removes it; if that empties the list, "any time" is
                // selected instead. For example [09–12] becomes [any].
                it.filter { p -> p != time }
                    .toMutableList()
                    .takeIf { it.isNotEmpty() } ?: mutableListOf(Pair<LocalTime?, LocalTime?>(null, null))
            } else {
                // Adding a concrete slot drops "any time". For example [any] plus 12–14 gives
                // [12–14].
                val updated = it.filter { p -> p != Pair<LocalTime?, LocalTime?>(null, null) }.toMutableList()
                updated.add(time)
                updated
            }
        }

        // Update timeItemsData to reflect selection state
        val updatedTimeItems = timeItemsData.value?.map {
            val isSelected = selectedTimeRanges?.contains(Pair(it.time, it.timeEnd)) ?: false
            it.copy(selected = isSelected)
        }
        timeItemsData.value = updatedTimeItems

        // Any slot choice clears the date-not-selected error.
        viewState.showDateNotSelectedError(false)
    }

    /**
     * Persists the current field values through the interactor, which sendLead and submit call
     * before going on.
     */
    private fun saveFormDraft() {
        interactor.saveLeadFormData(buildFormData())
    }


    /**
     * Overwrites formData in place with whatever email, phone and name the current user state
     * holds, for both signed-in and guest users; other states leave those fields as they were.
     */
    private fun fillFromAuthProfile(
        formData: LeadRequestFormData,
    ): LeadRequestFormData {
        when (val state = userProfileInteractor.userStateFlow.value) {
            is UserStore.State.UserAuth -> {
                state.data?.let { user ->
                    user.email?.let { formData.email = it }
                    user.phone?.let { formData.phone = it }
                    user.fullName?.let { formData.fullName = it }
                }
            }
            is UserStore.State.UserUnauth -> {
                state.data?.details?.email?.let { formData.email = it }
                state.data?.details?.phone?.let { formData.phone = it }
                state.data?.details?.fullName?.let { formData.fullName = it }
            }
            else -> Unit
        }

        // Default comments
        formData.comments = resourceManager.getString(R.string.lead_request__comments_default_value)

        return formData
    }

    /**
     * Applies the same profile overlay as fillFromAuthProfile.
     */
    private fun fillFromCachedProfile(
        formData: LeadRequestFormData,
    ): LeadRequestFormData {
        return fillFromAuthProfile(formData)
    }

    // endregion


    fun setAgreedToTerms(agreed: Boolean) {
        // Read later by the saved-search step of whichever submit path runs.
        agreedToTerms = agreed
    }

    /**
     * Reveals the message field and marks the form as submitted for isSubmitted.
     */
    fun markSubmitted() {
        viewState.showMessageField(true)
        submitted = true
    }

    /**
     * With no chosen slot, the summary shows "any time".
     */
    fun showSelection() {
        viewState.showTourLeadFinal(selectedDate, selectedTimeRanges ?: listOf(Pair<LocalTime?, LocalTime?>(null, null)))
    }

    fun isSubmitted(): Boolean {
        return submitted
    }

    /**
     * Saves the draft and leaves the flow without sending any lead request.
     */
    fun submit() {
        saveFormDraft()
        viewState.hideKeyboard()
        router.exitFlow()
    }

    fun isLeadAvailable(): Boolean {
        return interactor.hasPhoneNumber()
    }

    /**
     * Stops the state machine's in-flight work.
     */
    fun cancelPendingRequests() {
        stateMachine.cancel()
    }

    fun showDateSelectionDialog() {
        viewState.showTourLeadSelection(selectedDate)
        viewState.hideKeyboard()
    }

    /**
     * Comments become optional for tour and address leads and are required otherwise. The machines
     * are then rebuilt so the new rule takes effect.
     */
    fun updateValidators(
        isTourLead: Boolean?,
        isAddressReq: Boolean?
    ) {
        commentsValidator = if (isTourLead == true || isAddressReq == true) Validator(
            required = false,
            max = 3000
        ) else Validator(
            required = true,
            max = 3000
        )
        resetFieldMachines()
    }

    companion object

}
