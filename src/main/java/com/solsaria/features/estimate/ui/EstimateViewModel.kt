/*
 * Runs a multi-step property valuation wizard and keeps its whole screen state in one immutable
 * EstimateScreenState, which every action replaces through copy on a StateFlow. Property details
 * come in from the interactor's stream and from explicit loads. The user state flow reloads the
 * profile when an authenticated user has no data, and dispatched bar events toggle the step
 * indicator. All Rx subscriptions share one CompositeDisposable, which onCleared disposes after it
 * unregisters the listener and clears the current details. Finishing the wizard replaces the
 * navigation root with a sell-process screen, a result screen or an error screen.
 */
package com.solsaria.features.estimate.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsaria.data.api.auth_network.CanCreateDto
import com.solsaria.data.api.errors.ApiException
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import toothpick.Scope
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.github.terrakok.cicerone.NavigatorHolder
import schedulers.SchedulerProvider
import app.di.FlowScopes
import app.debug.ScreenFactory.EstimateScreens
import toothpick.Toothpick

class EstimateViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val valuationInteractor: ValuationInteractor,
    val userProfileInteractor: UserProfileInteractor,
    private val navigatorHolder: NavigatorHolder,
    private val eventDispatcher: EventDispatcher,
    private val scope: Scope,
) : ViewModel(), EventDispatcher.EventListener {

    /**
     * stepIndex -1 means no step is active yet: resetStepIndex returns to it, and goForward from
     * -1 gives 0.
     */
    data class EstimateScreenState(
        val details: PropertyDetails? = null,
        val stepIndex: Int = -1,
        val totalSteps: Int = 0,
        val isNavigatingBack: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isStepsShown: Boolean = true,
        val canCreate: Boolean = true,
    )

    /**
     * Holds every Rx subscription made in this class, including those made by callbacks, so a
     * single dispose in onCleared stops them all.
     */
    private val disposables = CompositeDisposable()

    init {
        /**
         * Stream errors are ignored and the stream only ever replaces the details field.
         */
        valuationInteractor.getPropertyDetailsStream().observeOn(schedulers.main())
            .subscribe(::updateDetails, ::ignoreError).also { disposables.add(it) }

        /**
         * Collection runs until viewModelScope is cancelled when the ViewModel is cleared.
         */
        viewModelScope.launch {
            userProfileInteractor.userStateFlow.collect(
                EstimateStateCollector(this@EstimateViewModel)
            )
        }

        /**
         * Only ValuationWizardShowBar events are registered, and onCleared removes this listener
         * again.
         */
        eventDispatcher.addListener(Event.ValuationWizardShowBar::class, this@EstimateViewModel)
    }

    /**
     * Declared after the init block, so it is assigned only once that block has run; totalSteps is
     * read from getMaxCount once, at construction.
     */
    private val mutableState = MutableStateFlow(EstimateScreenState(totalSteps = getTotalSteps()))
    val state: StateFlow<EstimateScreenState> = mutableState.asStateFlow()

    private fun ignoreError(t: Throwable) = Unit

    fun getTotalSteps(): Int = valuationInteractor.getMaxCount()

    /**
     * With 10 total steps, stepIndex 4 becomes 3 and the steps stay shown, while 11 becomes 10 and
     * they are hidden.
     */
    fun goBack() {
        mutableState.update {
            val index = it.stepIndex - 1
            it.copy(stepIndex = index, isNavigatingBack = true, isStepsShown = index < getTotalSteps())
        }
    }

    /**
     * Loading is switched on here, and both the success and the failure callback switch it off.
     */
    fun checkCanCreate() {
        setLoading(true)
        valuationInteractor.checkCanCreate()
            .observeOn(schedulers.main())
            .subscribe(::applyCanCreate, ::handleCreateFailure)
            .also { disposables.add(it) }
    }

    /**
     * Any index up to 1 is set to 0, so -1, 0 and 1 all give 0, while 4 stays 4.
     */
    private fun applyCanCreate(result: CanCreateDto) {
        mutableState.update {
            it.copy(stepIndex = if (it.stepIndex > 1) it.stepIndex else 0, canCreate = result.canCreate)
        }
        setLoading(false)
    }

    private fun handleCreateFailure(t: Throwable) {
        setError(true)
        setLoading(false)
    }

    fun resetStepIndex() {
        mutableState.update { it.copy(stepIndex = -1, isNavigatingBack = false) }
    }

    fun goForward() {
        mutableState.update { it.copy(stepIndex = it.stepIndex + 1, isNavigatingBack = false) }
    }

    /**
     * Listeners are told the wizard closed before the router of the top flow scope, not the
     * injected one, goes back.
     */
    fun exitWizard() {
        eventDispatcher.dispatch(Event.ValuationWizardClosed)
        Toothpick.openScope(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java).goBack()
    }

    fun closeFlow() {
        Toothpick.openScope(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java).goBack()
    }

    fun setOrigin(origin: String?) {
        valuationInteractor.setOrigin(origin)
    }

    /**
     * If setIdAndLoad returns null, nothing is subscribed. Load errors set the error state.
     */
    fun loadDetailsById(id: Long?) {
        valuationInteractor.setIdAndLoad(id)
            ?.observeOn(schedulers.main())
            ?.subscribe(::applyLoadedDetails) { setError(true) }
            ?.also { disposables.add(it) }
    }

    private fun applyLoadedDetails(details: PropertyDetails) {
        // Resume at the furthest step that already has data.
        val currentIndex = when {
            // Checks run from the last field to the first, so the furthest filled field wins:
            // location and condition both set gives 8.
            !details.expectedPrice.isNullOrEmpty() -> 10
            details.sellingIntent != null -> 9
            details.condition != null -> 8
            details.constructionYear != null -> 7
            !details.amenities.isNullOrEmpty() -> 6
            details.area != null -> 5
            details.numberOf != null -> 4
            !details.propertySubType.isNullOrBlank() -> 3
            !details.propertyType.isNullOrBlank() -> 2
            details.location != null -> 1
            else -> 0
        }
        // Only applies while the wizard is at -1 or 0, so a step the user has already reached is
        // never overridden by a later load.
        if (state.value.stepIndex < 1) mutableState.update { it.copy(stepIndex = currentIndex) }
    }

    fun setError(isError: Boolean) {
        mutableState.update { it.copy(isError = isError) }
    }

    fun setLoading(isLoading: Boolean) {
        mutableState.update { it.copy(isLoading = isLoading) }
    }

    fun setStepsVisible(isVisible: Boolean) {
        mutableState.update { it.copy(isStepsShown = isVisible) }
    }

    /**
     * On success the returned details become current and the wizard advances exactly one step; on
     * failure the error flag is set and the step is unchanged.
     */
    fun loadEstimateDetails() {
        setLoading(true)
        valuationInteractor.saveCurrentDetails()
            .observeOn(schedulers.main())
            .subscribe(::saveDetailsAndNavigate, ::handleSaveError)
            .also { disposables.add(it) }
    }

    private fun saveDetailsAndNavigate(details: PropertyDetails) {
        valuationInteractor.setCurrentDetails(details)
        setLoading(false)
        goForward()
    }

    /**
     * Any other event type leaves the state as it is.
     */
    override fun onEvent(event: Event) = when (event) {
        is Event.ValuationWizardShowBar -> setStepsVisible(event.show)
        else -> Unit
    }

    private fun handleSaveError(t: Throwable) {
        setError(true)
        setLoading(false)
    }

    /**
     * The consent request is only kept for disposal and its result is not used; when the load
     * returns null nothing is subscribed.
     */
    fun startWizard() {
        setLoading(true)
        userProfileInteractor.sendConsent("ValuationWizard").also { disposables.add(it) }
        valuationInteractor.loadPropertyDetailsById()
            ?.observeOn(schedulers.main())
            ?.subscribe(::onDetailsSaved, ::handleApiError)
            ?.also { disposables.add(it) }
    }

    /**
     * Unregisters first so no dispatched event updates state during teardown.
     */
    override fun onCleared() {
        eventDispatcher.removeListener(this)
        valuationInteractor.clearCurrentDetails()
        disposables.dispose()
        super.onCleared()
    }

    private fun onDetailsSaved(details: PropertyDetails) {
        // The tracking call's outcome, success or error, is discarded.
        valuationInteractor.trackValuationSuccess()
            .subscribe(::noOp, ::ignoreSaveError)
            .also { disposables.add(it) }
        valuationInteractor.setCurrentDetails(details)
        setLoading(false)
        // The step is reset and the bar hidden before the navigation root is replaced.
        resetStepIndex()
        setStepsVisible(false)
        eventDispatcher.dispatch(Event.ValuationWizardFinished)
        if (details.isSellOfferEligible()) {
            router.newRootScreen(
                EstimateScreens.sellProcessScreen(details.id ?: 0L, scope.name as String)
            )
        } else {
            router.newRootScreen(
                EstimateScreens.valuationResultStartScreen(true, scope.name as String)
            )
        }
    }

    private fun noOp() = Unit

    private fun ignoreSaveError(t: Throwable) = Unit

    /**
     * A 424 ApiException passes "424" to the error screen, and every other failure, API or not,
     * passes "other"; both branches reset the step and hide the bar first.
     */
    private fun handleApiError(t: Throwable) {
        when {
            t is ApiException && t.httpCode == 424 -> {
                resetStepIndex()
                setStepsVisible(false)
                router.newRootScreen(
                    EstimateScreens.valuationResultErrorScreen(t.httpCode.toString(), scope.name as String)
                )
            }

            else -> {
                resetStepIndex()
                setStepsVisible(false)
                router.newRootScreen(
                    EstimateScreens.valuationResultErrorScreen("other", scope.name as String)
                )
            }
        }
        setLoading(false)
    }

    private fun updateDetails(details: PropertyDetails) {
        mutableState.update { it.copy(details = details) }
    }
}
