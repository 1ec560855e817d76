/*
 * Drives a sell-process screen for one property and exposes its display state as a read-only
 * StateFlow. On creation it loads details either by the injected property id or, when there is
 * none, by fetching the most recent property. It then listens to the interactor's details stream.
 * Each emission replaces the shown details and starts two lookups: one builds a short room and
 * area summary, and one builds a sale-timing label. Every Rx subscription is collected in one
 * CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.solsaria.features.estimate.ui.sellprocess

import androidx.lifecycle.ViewModel
import app.debug.ScreenFactory
import schedulers.SchedulerProvider
import com.solsaria.R
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.navigation.ResultBus
import com.solsaria.system.ResourceManager
import com.solsaria.toothpick.PropertyId
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.toothpick.PrimitiveWrapper
import io.reactivex.disposables.CompositeDisposable
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject
import toothpick.Scope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SellProcessViewModel @Inject constructor(
    @PropertyId propertyIdWrapper: PrimitiveWrapper<Long>,
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val authInteractor: AuthInteractor,
    private val resultBus: ResultBus,
    private val uiLocalizer: UiLocalizer,
    private val scope: Scope,
    private val eventDispatcher: EventDispatcher
) : ViewModel() {

    /**
     * Read once at construction and treated as optional: null skips the id-based load in init, and
     * null or 0 makes goBack leave the whole flow.
     */
    private val propertyId = propertyIdWrapper.value
    /**
     * Every subscription made by this class is added here, so onCleared cancels all of them
     * together.
     */
    private val disposables = CompositeDisposable()


    /**
     * saleTiming and shortInfo are display strings derived from data by loadSaleTiming and
     * loadShortInfo, not loaded directly.
     */
    data class SellProcessScreenState(
        val data: PropertyDetails? = null,
        val isInfoExpanded: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorCode: String? = null,
        val saleTiming: String? = null,
        val shortInfo: String? = null,
    )

    /**
     * All writes go through update with copy, which applies each change atomically against the
     * latest state and leaves the other fields untouched.
     */
    private val mutableState = MutableStateFlow(SellProcessScreenState())
    val state: StateFlow<SellProcessScreenState> = mutableState.asStateFlow()

    init {
        // setIdAndLoad may return null, in which case nothing is subscribed; a loaded item is
        // handed back to the interactor as the current details, and a failure only sets isError.
        propertyId?.let {
            valuationInteractor.setIdAndLoad(it)
                ?.observeOn(schedulers.scheduler())
                ?.subscribe({ propertyDetailsItem ->
                    valuationInteractor.setCurrentDetails(propertyDetailsItem)
                }, { setError(true) })
                ?.let { disposables.add(it) }
        }

        if (valuationInteractor.getPropertyDetails()?.id == null) {
            // let with an empty block yields Unit, not null, so fetchDetails runs only when there
            // is no propertyId and the interactor holds no details with an id.
            propertyId?.let { } ?: fetchDetails()
        }
        // The tracking call's result and errors are both ignored; only its disposable is kept.
        valuationInteractor.trackDetailsDisplayed()
            .subscribe(
                { },
                { }
            ).let { disposables.add(it) }

        disposables.add(
            valuationInteractor.getPropertyDetailsStream()
                .observeOn(schedulers.scheduler())
                .subscribe(
                    { details ->
                        mutableState.update { it.copy(data = details) }
                        // Each emission starts two new subscriptions that are added to the same
                        // composite, so repeated emissions each trigger a fresh lookup.
                        loadShortInfo(details)
                        loadSaleTiming(details)
                    },
                    { }
                )
        )
    }

    /**
     * Builds a satellite static-map request URL centred on the property's coordinates, joined by
     * an encoded comma (%2C), with apiKey as the key parameter.
     */
    fun buildStaticMapUrl(details: PropertyDetails, apiKey: String): String {
        return "https://maps.googleapis.com/maps/api/staticmap?center=${details.location?.latitude}%2C${details.location?.longitude}&zoom=19&size=350x260&scale=2&maptype=satellite&key=$apiKey"
    }

    /**
     * The state is written inside map as a side effect, so it happens before observeOn and on
     * whatever thread loadSellingIntents emits. A null sellingIntent changes nothing. If no entry
     * key matches the intent, the raw intent string is shown instead of a label.
     */
    fun loadSaleTiming(data: PropertyDetails) {
        disposables.add(
            valuationInteractor.loadSellingIntents()
                .map { mapW ->
                    data.sellingIntent?.let { intent ->
                        val finalValue = mapW
                            .filter { it.key == intent}.values.firstOrNull()

                        mutableState.update {
                            it.copy(saleTiming = finalValue ?: intent)
                        }
                    }
                    // The map passes through unchanged; the subscriber ignores both the value and
                    // any error.
                    mapW
                }
                .observeOn(schedulers.scheduler())
                .subscribe({}, {})
        )
    }


    fun fetchDetails() {
        // The spinner is shown only when there is no current valuation yet, so a refresh over
        // existing data stays silent.
        if (valuationInteractor.getPropertyDetails()?.latestValuation == null) {
            setLoading(true)
        }
        disposables.add(
            valuationInteractor.loadRecentProperties(1)
                .observeOn(schedulers.scheduler())
                .subscribe(
                    { details ->
                        details?.let { valuationInteractor.setCurrentDetails(it) }
                        // A null result keeps the current details but still clears loading.
                        setLoading(false)
                    },
                    {
                        setError(true)
                        setLoading(false)
                    }
                )
        )
    }



    /**
     * There is no observeOn here, so the state is updated on the thread where loadSubTypes emits.
     */
    fun loadShortInfo(details: PropertyDetails) {
        disposables.add(
            valuationInteractor.loadSubTypes()
                .map { myMap ->
                    myMap
                        .filter { it.key == details.propertySubType }.values.firstOrNull() ?: ""
                }
                .subscribe(
                    {
                        val df = DecimalFormat("#.#")
                        // "#.#" with CEILING keeps at most one decimal and rounds up, and it drops
                        // ".0". For example, 3.25 gives "3.3", 3.5 gives "3.5" and 4.0 gives "4".
                        df.roundingMode = RoundingMode.CEILING
                        val mapSub = it
                        var resultString = ""
                        val numbers = mutableListOf<String>()
                        // A subtype with no matching label gives an empty string, and blank labels
                        // are skipped, so neither adds an empty segment.
                        mapSub?.let { property ->
                            if (property.isNotBlank()) numbers.add(property)
                        }
                        // Each count adds a segment only when it is above zero. The plural form
                        // uses the truncated count, so 2.5 rooms shows "2.5" with the plural form
                        // chosen for 2.
                        details.numberOf?.rooms?.let { rooms ->
                            val tmpNum = rooms.toDouble()
                            if (tmpNum > 0) numbers.add(
                                df.format(tmpNum) + " " + resourceManager.getQuantityString(
                                    R.plurals.room_plural,
                                    tmpNum.toInt()
                                )
                            )
                        }

                        // Bedrooms and bathrooms are truncated to whole numbers before formatting
                        details.numberOf?.bedrooms?.let { bedrooms ->
                            val tmpNum = bedrooms.toDouble()
                            if (tmpNum > 0) numbers.add(
                                df.format(tmpNum.toInt()) + " " + resourceManager.getQuantityString(
                                    R.plurals.bedrooms_plural,
                                    tmpNum.toInt()
                                )
                            )
                        }

                        details.numberOf?.bathrooms?.let { bathrooms ->
                            val tmpNum = bathrooms.toDouble()
                            if (tmpNum > 0) numbers.add(
                                df.format(tmpNum.toInt()) + " " + resourceManager.getQuantityString(
                                    R.plurals.bathroom_plural,
                                    tmpNum.toInt()
                                )
                            )
                        }

                        details.area?.living?.let { livingArea ->
                            val tmpNum = livingArea.toDouble()
                            // Area is not truncated. For example, 85.42 becomes "85.5 m²" because
                            // the value rounds up to one decimal.
                            if (tmpNum > 0) numbers.add(df.format(tmpNum) + " m\u00B2")
                        }

                        // An empty list joins to an empty string, which still overwrites any
                        // earlier shortInfo.
                        resultString = numbers.joinToString(" • ")
                        mutableState.update { it.copy(shortInfo = resultString) }
                    },
                    {  }
                )
        )
    }

    fun goBack() {
        if (propertyId == null || propertyId == 0L){
            // A missing or zero id leaves the whole flow with exitFlow; any other id goes back
            // with exit.
            router.exitFlow()
        }else {
            router.exit()
        }
    }

    fun navigateToSellForm(propertyId: Long) {
        // Current details are cleared before navigating. The given propertyId parameter shadows
        // the injected one, and the current scope's name is passed on to the next screen.
        valuationInteractor.clearCurrentDetails()
        router.navigateTo(
            ScreenFactory
                .EstimateScreens
                .valuationResultScreen(propertyId, scope.getName() as String)
        )
    }

    /**
     * Set error state
     */
    fun setError(isError: Boolean) {
        mutableState.update {
            it.copy(isError = isError)
        }
    }

    /**
     * Set loading state
     */
    fun setLoading(isLoading: Boolean) {
        mutableState.update {
            it.copy(isLoading = isLoading)
        }
    }


    /**
     * Dispose of subscriptions
     */
    override fun onCleared() {
        // Disposing cancels every pending load. Subscriptions added to a disposed
        // CompositeDisposable are disposed at once.
        disposables.dispose()
        super.onCleared()
    }
}
