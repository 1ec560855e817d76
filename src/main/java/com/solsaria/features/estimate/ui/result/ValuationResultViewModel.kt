/*
 * Drives a property valuation result screen. It loads or reuses property details through
 * ValuationInteractor and keeps everything the screen shows in one immutable
 * ValuationResultScreenState, exposed as a StateFlow. Each details object from the interactor's
 * details stream is stored in that state and fans out into a short info line, key-value detail
 * rows and a price history load. Every RxJava subscription goes into one CompositeDisposable,
 * which onCleared disposes and then removes the event listener that init registered. The remaining
 * public methods handle auth navigation, status changes, deletion and back navigation.
 */
package com.solsaria.features.estimate.ui.result

import app.debug.ScreenFactory
import app.di.FlowScopes
import app.extensions.ObservableCombine
import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import listitem.ListItem
import com.solsaria.R
import com.solsaria.features.auth.ui.AuthParams
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.PropertyValuationHistory
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.interactor.users.UserStore
import com.solsaria.model.navigation.Coordinator
import com.solsaria.model.navigation.ResultBus
import com.solsaria.system.ResourceManager
import com.solsaria.toothpick.PropertyId
import com.solsaria.ui.details.tools.KeyValueItem
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.solsaria.utilities.notifier.Notifier
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject
import toothpick.Scope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import retrofit2.HttpException
import toothpick.Toothpick

/**
 * The injected property id may be null. With no id from the wrapper or the interactor, init loads
 * the details through loadRecentProperties instead.
 */
class ValuationResultViewModel @Inject constructor(
    @PropertyId propertyIdWrapper: PrimitiveWrapper<Long?>,
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val authInteractor: AuthInteractor,
    private val resultBus: ResultBus,
    private val uiLocalizer: UiLocalizer,
    private val scope: Scope,
    private val eventDispatcher: EventDispatcher,
    private val notifier: Notifier,
    private val coordinator: Coordinator,
    private val localeSettingsHolder: LocaleSettingsHolder
): ViewModel(), EventDispatcher.EventListener {
    /**
     * Null and 0 both count as having no specific property in navigateBack. openPropertyEdit only
     * rejects null.
     */
    private val propertyId = propertyIdWrapper.value
    /**
     * Every subscription made here is disposed together in onCleared, so callbacks stop updating
     * state once the view model is cleared.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Every change goes through update with copy, so fields a caller does not name keep their
     * current values.
     */
    private val _screenState = MutableStateFlow(ValuationResultScreenState())
    val screenState: StateFlow<ValuationResultScreenState> = _screenState.asStateFlow()

    /**
     * Registers for delete events first, so a DeleteProperty dispatched during the loads below
     * still reaches onEvent.
     */
    init {
        eventDispatcher.addListener(Event.DeleteProperty::class, this)
        this.propertyId?.let {
            valuationInteractor.setIdAndLoad(this.propertyId)
                ?.observeOn(schedulers.scheduler())
                ?.doOnSuccess(::refreshHistoryOnInit)
                ?.subscribe(::storeDetails, ::handleLoadError)
                ?.let { disposable -> compositeDisposable.add(disposable) }
        }
        // Runs only when neither the interactor nor the constructor holds an id. If an id was
        // injected, the setIdAndLoad path above is the only initial load.
        if (valuationInteractor.getPropertyDetails().id == null && this.propertyId == null) {
            loadPropertyDetails()
        }
        // The tracking result and its errors are both ignored, so a tracking failure never changes
        // screen state.
        compositeDisposable.add(
            valuationInteractor.trackDetailsDisplayed()
                .subscribe(::doNothingOnStart, ::ignoreCompletableError)
        )
        // Each emission on the details stream replaces data and reruns the short info and detail
        // list loaders through applyDetailsState.
        compositeDisposable.add(
            valuationInteractor.getPropertyDetailsStream()
                .observeOn(schedulers.scheduler())
                .subscribe(::applyDetailsState, ::ignoreDetailsError)
        )
    }

    //for load
    private fun refreshHistoryOnInit(propertyDetails: PropertyDetails) {
        loadHistory()
    }

    private fun refreshHistoryAfterLoad(propertyDetails: PropertyDetails) {
        loadHistory()
    }

    /**
     * A null result leaves the interactor's current details unchanged, but the loading flag is
     * still cleared.
     */
    private fun loadDetailsAndStop(propertyDetails: PropertyDetails?) {
        propertyDetails?.let { details -> valuationInteractor.setCurrentDetails(details) }
        setLoading(false)
    }

    /**
     * Shared by the id-based load and the recent-properties load. Both show the error state and
     * stop the spinner.
     */
    private fun handleLoadError(throwable: Throwable) {
        setError(true)
        setLoading(false)
    }

    /**
     * The spinner appears only when no latest valuation is held yet, so a refresh keeps the
     * existing values on screen. The error path clears loading either way.
     */
    fun loadPropertyDetails() {
        if (valuationInteractor.getPropertyDetails().latestValuation == null) {
            setLoading(true)
        }
        compositeDisposable.add(
            valuationInteractor.loadRecentProperties(1)
                .observeOn(schedulers.scheduler())
                .doOnSuccess(::refreshHistoryAfterLoad)
                .subscribe(::loadDetailsAndStop, ::handleLoadError)
        )
    }

    private fun storeDetails(details: PropertyDetails) {
        valuationInteractor.setCurrentDetails(details)
    }

    private fun ignoreDetailsError(throwable: Throwable) {
    }

    /**
     * String templates turn a missing location or key into the literal text "null". Latitude and
     * longitude are joined by the encoded comma %2C.
     */
    fun buildStaticMapUrl(details: PropertyDetails, apiKey: String?): String {
        val lat = details.location?.latitude
        val lng = details.location?.longitude
        return "https://maps.googleapis.com/maps/api/staticmap?center=$lat%2C$lng&zoom=19&size=350x260&scale=2&maptype=satellite&key=$apiKey"
    }
//short info
    fun loadShortInfo(details: PropertyDetails) {
        // Picks the display name whose key equals the property's subtype. No match gives null, and
        // the name is left out of the line. Errors leave the previous shortInfo in place.
        compositeDisposable.add(
            valuationInteractor.loadSubTypes()
                .map { map ->
                    map.filter { it.key == details.propertySubType }.values.firstOrNull()
                }
                .subscribe(
                    { name -> buildShortInfo(details, name) },
                    ::ignoreShortInfoError
                )
        )
    }

    /**
     * Example: name "Flat", rooms 2.25, bedrooms 2.7 and living 72.21 give "Flat • 2.3 <rooms
     * plural> • 2 <bedrooms plural> • 72.3 m²". Zero or missing values are skipped.
     */
    private fun buildShortInfo(details: PropertyDetails, propType: String?) {
        val decimalFormat = DecimalFormat("#.#")
        decimalFormat.roundingMode = RoundingMode.CEILING
        val parts = mutableListOf<String>()
        if (!propType.isNullOrBlank()) {
            parts.add(propType)
        }
        // Rooms keep one decimal rounded up by CEILING. Bedrooms and bathrooms are cut to Int
        // before formatting. The plural form always uses the Int value.
        details.numberOf?.rooms?.toDouble()?.takeIf { it > 0 }
            ?.let { parts.add("${decimalFormat.format(it)} ${resourceManager.getQuantityString(R.plurals.property_plurals_rooms, it.toInt())}") }
        details.numberOf?.bedrooms?.toDouble()?.takeIf { it > 0 }
            ?.let { parts.add("${decimalFormat.format(it.toInt())} ${resourceManager.getQuantityString(R.plurals.property_plurals_bedrooms, it.toInt())}") }
        details.numberOf?.bathrooms?.toDouble()?.takeIf { it > 0 }
            ?.let { parts.add("${decimalFormat.format(it.toInt())} ${resourceManager.getQuantityString(R.plurals.property_plurals_bathrooms, it.toInt())}") }
        details.area?.living?.toDouble()?.takeIf { it > 0 }
            ?.let { parts.add("${decimalFormat.format(it)} m²") }

        // An empty parts list produces an empty string, not null.
        _screenState.update { it.copy(shortInfo = parts.joinToString(" • ")) }
    }

    private fun ignoreShortInfoError(throwable: Throwable) {
    }

    /**
     * When the interactor returns no Single, nothing is requested and the held history stays as it
     * is.
     */
    fun loadHistory() {
        valuationInteractor.loadPriceHistory()
            ?.observeOn(schedulers.scheduler())
            ?.subscribe(::updateValuationHistory, ::ignoreHistoryError)
            ?.let { compositeDisposable.add(it) }
    }

    private fun updateValuationHistory(history: PropertyValuationHistory) {
        _screenState.update { it.copy(valuationHistory = history) }
    }

    private fun ignoreHistoryError(throwable: Throwable) {
    }

    fun checkUserLoggedIn(): Boolean = authInteractor.isUserLoggedIn()

    /**
     * The tracking call runs whatever the user state. Navigation goes through the top flow scope's
     * router, not this flow's router. Only a UserUnauth state navigates: the two guest states open
     * the welcome screen, and any other value, null included, opens the full auth screen.
     */
    fun openAuthFlow() {
        compositeDisposable.add(
            valuationInteractor.trackSignInCtaClick()
                .subscribe(::doNothingOnComplete, ::ignoreAuthError)
        )
        val topFlowRouter = Toothpick.openScope(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
        val accExists = userProfileInteractor.userStateFlow.value
        when (accExists) {
            is UserStore.State.UserUnauth -> {
                when (accExists.data?.authenticationState) {
                    "GuestUnknown", "GuestIdentified" -> {
                        val params = AuthParams(
                            resultCode = resultBus.register(::onGuestAuthResult)
                        )
                        topFlowRouter.navigateTo(ScreenFactory.AuthScreens.authFlowWelcomeScreen(params))
                    }

                    else -> {
                        val params = AuthParams(
                            resultCode = resultBus.register(::onAuthResult)
                        )
                        topFlowRouter.navigateTo(ScreenFactory.AuthScreens.authFlowScreen(params))
                    }
                }
            }

            else -> {}
        }
    }

    private fun ignoreAuthError(throwable: Throwable) {
    }

    private fun doNothingOnComplete() {
    }

    /**
     * Always returns false, whatever the property or user state.
     */
    fun isEditAllowed(): Boolean {
        return false
    }

//destruct
    override fun onCleared() {
        compositeDisposable.dispose()
        eventDispatcher.removeListener(this)
        super.onCleared()
    }

    private fun onAuthResult(fragmentResult: Any) {
    }

    private fun onGuestAuthResult(fragmentResult: Any) {
    }

    /**
     * A DeleteProperty event starts reloadDetails, whose success path runs onPropertyDeleted.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is Event.DeleteProperty -> { reloadDetails() }
            else -> Unit
        }
    }

    /**
     * With no id, or id 0, the whole flow is exited. Otherwise only this screen is popped.
     */
    fun navigateBack() {
        if (propertyId == null || propertyId == 0L) {
            router.exitFlow()
        } else {
            router.goBack()
        }
    }

//state
    private fun applyDetailsState(details: PropertyDetails) {
        _screenState.update { it.copy(data = details) }
        loadShortInfo(details)
        loadDetailLists(details)
        if (screenState.value.valuationHistory == null) {
            loadHistory()
        }
    }

    fun setErrorCode(error: String?) {
        _screenState.update { state -> state.copy(errorCode = error) }
    }

    fun setError(error: Boolean) {
        _screenState.update { state -> state.copy(isError = error) }
    }

    fun toggleInfoExpanded() {
        _screenState.update { state -> state.copy(isInfoExpanded = state.isInfoExpanded.not()) }
    }

    fun setLoading(loading: Boolean) {
        _screenState.update { it.copy(isLoading = loading) }
    }

    /**
     * Does nothing without an id. Current details are cleared before the sell process screen
     * opens.
     */
    fun openPropertyEdit() {
        if (propertyId == null) {
            return
        }
        valuationInteractor.clearCurrentDetails()
        router.navigateTo(
            ScreenFactory.EstimateScreens.sellProcessScreen(propertyId, scope.name as String)
        )
    }

    /**
     * The id falls back from the constructor value to the interactor's id, then to 0. For example,
     * null and 42 give 42.
     */
    fun openValuationDetails() {
        val id = propertyId ?: valuationInteractor.getPropertyId() ?: 0L
        router.navigateTo(
            ScreenFactory.EstimateScreens.sellPromoPagesScreen(id, scope.name as String)
        )
    }

    /**
     * On success the returned details are stored and an active or inactive message is posted.
     * Failure sets isError.
     */
    fun updateStatus(status: Boolean) {
        setLoading(true)
        compositeDisposable.add(
            valuationInteractor.submitPropertyDetails(status)
                .observeOn(schedulers.scheduler())
                .subscribe(
                    { updatedDetails -> applyStatusUpdate(status, updatedDetails) },
                    ::handleStatusError
                )
        )
    }

    /**
     * Success is handled as a deletion: onPropertyDeleted clears the details and leaves the flow.
     */
    fun reloadDetails() {
        setLoading(true)
        compositeDisposable.add(
            valuationInteractor.updateProperty()
                .observeOn(schedulers.scheduler())
                .subscribe(::onPropertyDeleted, ::handleDeleteError)
        )
    }

    fun loadLatestDetails() {
        setLoading(true)
        valuationInteractor.loadPropertyDetailsById()
            ?.observeOn(schedulers.scheduler())
            ?.subscribe(::onDetailsSaved, ::handleDetailsLoadError)
            ?.let { compositeDisposable.add(it) }
    }

    /**
     * The status passed in, not the returned details, chooses the message.
     */
    private fun applyStatusUpdate(status: Boolean, updatedDetails: PropertyDetails) {
        valuationInteractor.setCurrentDetails(updatedDetails)
        val message = if (status) {
            R.string.property_gallery__set_active
        } else {
            R.string.property_gallery__set_inactive
        }
        notifier.postTextResource(message)
        setLoading(false)
    }

    private fun doNothingOnStart() {
    }

    private fun ignoreCompletableError(throwable: Throwable) {
    }

    private fun handleStatusError(throwable: Throwable) {
        setError(true)
        setLoading(false)
    }

    private fun doNothingOnSave() {
    }

    private fun ignoreSaveError(throwable: Throwable) {
    }

    private fun handleDeleteError(throwable: Throwable) {
        setError(true)
        setLoading(false)
    }

    /**
     * Steps run in order: the spinner stops, details are cleared, the flow exits, profile settings
     * open, and the message is posted. The address reads "street house, postcode city", and
     * missing parts print as "null".
     */
    private fun onPropertyDeleted(updatedDetails: PropertyDetails) {
        setLoading(false)
        valuationInteractor.clearCurrentDetails()
        router.exitFlow()
        coordinator.openProfileSettings()
        val location = updatedDetails.location
        val street = location?.street
        val house = location?.houseNumber
        val pc = location?.postCode
        val city = location?.city
        notifier.postText(
            resourceManager.getFormattedString(
                R.string.result__property_deleted,
                "$street $house, $pc $city"
            )
        )
    }

    /**
     * Clears any earlier error code and dispatches PropertiesUpdated, so other listeners can
     * refresh.
     */
    private fun onDetailsSaved(updatedDetails: PropertyDetails) {
        compositeDisposable.add(
            valuationInteractor.trackValuationSuccess()
                .subscribe(::doNothingOnSave, ::ignoreSaveError)
        )
        valuationInteractor.setCurrentDetails(updatedDetails)
        setLoading(false)
        setErrorCode(null)
        eventDispatcher.dispatch(Event.PropertiesUpdated)
    }

    /**
     * A 424 response stores its numeric code as text. Any other failure stores "other".
     */
    private fun handleDetailsLoadError(throwable: Throwable) {
        if (throwable is HttpException && throwable.code() == 424) {
            setErrorCode(throwable.code().toString())
        } else {
            setErrorCode("other")
        }
        setLoading(false)

    }

    /**
     * combineLatest calls the combiner only after all three lookups have emitted. The combiner
     * writes infoItems as a side effect, and its return value is discarded. An error in any lookup
     * leaves infoItems unchanged.
     */
    fun loadDetailLists(data: PropertyDetails) {//todo: refactor
        compositeDisposable.add(
            ObservableCombine.combineLatest(
                valuationInteractor.loadLookupMap()
                    .toObservable(),
                valuationInteractor.loadConditions()
                    .toObservable(),
                valuationInteractor.loadSellingIntents()
                    .toObservable()
            ) { mapLTypes, mapPropCond, mapSaleInt ->
                buildDetailItems(data, mapLTypes, mapPropCond, mapSaleInt)
            }
                .observeOn(schedulers.scheduler())
                .subscribe(::ignoreMapResult, ::ignoreMapsError)
        )
    }

    /**
     * Codes for condition, amenities and selling intent are replaced by their display names. A
     * code missing from its map is shown raw.
     */
    private fun buildDetailItems(
        data: PropertyDetails,
        mapLTypes: Map<String, String>,
        mapPropCond: Map<String, String>,
        mapSaleInt: Map<String, String>,
    ): Map<String, String> {
        val items = mutableListOf<ListItem>()
        val decimalFormat = DecimalFormat("#.#")
        decimalFormat.roundingMode = RoundingMode.CEILING
        // Unlike buildShortInfo, bedrooms and bathrooms keep one decimal here. For example, 2.7
        // shows as "2.7".
        data.numberOf?.rooms?.toDouble()?.takeIf { it > 0 }?.let {
            items.add(KeyValueItem("rooms", decimalFormat.format(it)))
        }
        data.numberOf?.bedrooms?.toDouble()?.takeIf { it > 0 }?.let {
            items.add(KeyValueItem("bedrooms", decimalFormat.format(it)))
        }
        data.numberOf?.bathrooms?.toDouble()?.takeIf { it > 0 }?.let {
            items.add(KeyValueItem("bathrooms", decimalFormat.format(it)))
        }
        data.area?.living?.toDouble()?.takeIf { it > 0 }?.let {
            items.add(KeyValueItem("living", "${decimalFormat.format(it)} m²"))
        }
        data.area?.land?.toDouble()?.takeIf { it > 0 }?.let {
            items.add(KeyValueItem("land", "${decimalFormat.format(it)} m²"))
        }
        // The year is cut to Int, and 0 or below is skipped.
        data.constructionYear?.toInt()?.takeIf { it > 0 }?.let {
            items.add(KeyValueItem("constructionYear", it.toString()))
        }
        data.condition?.let {
            items.add(KeyValueItem("condition", mapPropCond[it] ?: it))
        }
        // An empty amenity list joins to a blank string, and no row is added.
        data.amenities?.let { amenities ->
            val value = amenities
                .map { mapLTypes[it] ?: it }
                .joinToString(", ")
            if (value.isNotBlank()) {
                items.add(KeyValueItem("amenities", value))
            }
        }
        data.sellingIntent?.let {
            items.add(KeyValueItem("sellingTiming", mapSaleInt[it] ?: it))
        }
        // Only the first price entry is used, and its fractional part is dropped by toLong. An
        // empty list formats 0 in the fallback currency.
        data.expectedPrice?.let {
            items.add(
                KeyValueItem(
                    "expectedPrice", uiLocalizer.formatCurrency(
                        it.firstOrNull()?.value?.toLong()?.toBigDecimal() ?: BigDecimal(0),
                        it.firstOrNull()?.currencyId ?: "EUR"
                    )
                )
            )
        }
        _screenState.update { state -> state.copy(infoItems = items) }
        // Returned only to give the combiner a result type. ignoreMapResult discards it.
        return mapSaleInt
    }

    private fun ignoreMapResult(result: Map<String, String>) {
    }

    private fun ignoreMapsError(throwable: Throwable) {
    }

    /**
     * Holds the whole screen state. data is the latest details from the stream, and errorCode
     * holds "424" or "other" from handleDetailsLoadError.
     */
    data class ValuationResultScreenState(
        val data: PropertyDetails? = null,
        val isInfoExpanded: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorCode: String? = null,
        val infoItems: List<ListItem> = emptyList(),
        val shortInfo: String? = null,
        val valuationHistory: PropertyValuationHistory? = null
    )

}
