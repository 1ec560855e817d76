/*
 * Loads the property list through ValuationInteractor, adds a short summary line and a sale timing
 * label to each entry, and publishes the result as a StateFlow of screen kind, loading flag and
 * error flag. A load starts at construction, on each PropertiesUpdated event and whenever the
 * change-session plugin calls back. All Rx subscriptions share one CompositeDisposable and deliver
 * on the main thread. onCleared disposes them and unregisters the listener.
 */
package com.solsaria.features.estimate.ui.containers.properties

import androidx.lifecycle.ViewModel
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.system.ResourceManager
import com.solsaria.ui.search.plugins.ChangeSessionPlugin
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import schedulers.SchedulerProvider
import toothpick.Scope

class ValuationPropertiesViewModel @Inject constructor(
    private val router: FlowRouter,
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor,
    private val resourceManager: ResourceManager,
    private val changeSessionPlugin: ChangeSessionPlugin,
    private val eventDispatcher: EventDispatcher,
    private val scope: Scope,
) : ViewModel(), EventDispatcher.EventListener {
    /**
     * The screen kind starts as null, so the UI has no screen to show until the first load
     * succeeds.
     */
    private val mutableState = MutableStateFlow(PropertiesScreenState(null))
    val state: StateFlow<PropertiesScreenState> = mutableState.asStateFlow()

    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        loadProperties()
        // This registration is undone in onCleared, so the dispatcher does not keep calling a
        // cleared view model.
        eventDispatcher.addListener(Event.PropertiesUpdated::class, this)

        changeSessionPlugin.observeSessionState(disposables) {
            loadProperties()
        }
    }

    fun close() {
        router.exitFlow()
    }

    fun setLoading(isLoading: Boolean) {
        mutableState.update { it.copy(isLoading = isLoading) }
    }

    override fun onEvent(event: Event) {
        when (event) {
            is Event.PropertiesUpdated -> loadProperties()
            else -> Unit
        }
    }

    override fun onCleared() {
        disposables.dispose()
        eventDispatcher.removeListener(this)
        super.onCleared()
    }

    fun loadProperties() {
        // The loading flag is raised only when the interactor holds no list yet, so a refresh over
        // existing data keeps showing that data.
        if (valuationInteractor.getPropertyList().isEmpty()) setLoading(true)
        // On failure the loading flag is cleared and the error flag is raised; the screen kind
        // stays as it was.
        disposables.add(
            valuationInteractor.loadAllProperties()
                // An enrichment step that fails keeps the list as it was
                .flatMap { propertyList ->
                    withShortInfo(propertyList)
                        .onErrorResumeNext(Single.just(propertyList))
                }
                .flatMap { propertyList ->
                    withSaleTimings(propertyList)
                        .onErrorResumeNext(Single.just(propertyList))
                }
                .observeOn(schedulers.mainThread())
                .subscribe(
                    { onPropertiesLoaded(it) },
                    { mutableState.update { it.copy(isLoading = false, isError = true) } }
                )
        )
    }

    /**
     * A null or empty list selects EMPTY_WIZARD and any non-empty list selects LIST. The list is
     * stored in the interactor only when it is non-null, so a null result leaves the earlier list
     * cached.
     */
    private fun onPropertiesLoaded(list: List<PropertyDetails>?) {
        list?.let { valuationInteractor.setDetailsList(it) }
        mutableState.update { it.copy(isLoading = false, isError = false) }
        when {
            list.isNullOrEmpty().not() -> mutableState.update { it.copy(screen = PropertiesScreenState.ScreenKind.LIST) }
            else -> mutableState.update { it.copy(screen = PropertiesScreenState.ScreenKind.EMPTY_WIZARD) }
        }
    }

    /**
     * Each PropertyDetails is changed in place. saleTiming becomes the label mapped to its
     * sellingIntent, or the raw intent when no mapping exists. A property without an intent keeps
     * its old saleTiming.
     */
    private fun withSaleTimings(detailsList: List<PropertyDetails>): Single<List<PropertyDetails>> =
        valuationInteractor.loadSellingIntents()
            .map { salesTimingList ->
                detailsList.map { property ->
                    property.sellingIntent?.let { intent ->
                        property.saleTiming = salesTimingList[intent] ?: intent
                    }
                    property
                }
            }

    private fun withShortInfo(detailsList: List<PropertyDetails>): Single<List<PropertyDetails>> =
        valuationInteractor.loadSubTypes()
            .map { map ->
                detailsList.map { property ->
                    val subTypeName = map.filter { it.key == property.propertySubType }.values.firstOrNull()
                    // One optional decimal, rounded up: 2.51 gives "2.6" and 3.0 gives "3", since
                    // the pattern drops a trailing zero.
                    val format = DecimalFormat("#.#").apply { roundingMode = RoundingMode.CEILING }
                    val shortDetailsList = mutableListOf<String>()

                    // A subtype with no match or a blank name adds no part.
                    subTypeName?.takeIf { it.isNotBlank() }?.let { shortDetailsList += it }

                    // A missing count becomes 0.0 and is skipped, so missing and zero both leave
                    // the part out.
                    val rooms = property.numberOf?.rooms?.toDouble() ?: 0.0
                    if (rooms > 0) shortDetailsList += "${format.format(rooms)} ${
                        resourceManager.getQuantityString(
                            com.solsaria.res.R.plurals.rooms,
                            rooms.toInt()
                        )
                    }"

                    val bedrooms = property.numberOf?.bedrooms?.toDouble() ?: 0.0
                    // Bedrooms and bathrooms are truncated to Int before formatting, so 2.5 shows
                    // "2", while rooms and area keep a rounded-up decimal. All three plural
                    // lookups use the truncated count.
                    if (bedrooms > 0) shortDetailsList += "${format.format(bedrooms.toInt())} ${
                        resourceManager.getQuantityString(
                            com.solsaria.res.R.plurals.bedrooms,
                            bedrooms.toInt()
                        )
                    }"

                    val bathrooms = property.numberOf?.bathrooms?.toDouble() ?: 0.0
                    if (bathrooms > 0) shortDetailsList += "${format.format(bathrooms.toInt())} ${
                        resourceManager.getQuantityString(
                            com.solsaria.res.R.plurals.bathrooms,
                            bathrooms.toInt()
                        )
                    }"

                    val area = property.area?.living?.toDouble() ?: 0.0
                    // Living area 75.55 is shown as "75.6 m²".
                    if (area > 0) shortDetailsList += "${format.format(area)} m²"

                    // Parts are joined with " • " in the order subtype, rooms, bedrooms,
                    // bathrooms, area. A property with none of them gets an empty string.
                    property.shortInfo = shortDetailsList.joinToString(" • ")
                    property
                }
            }

    data class PropertiesScreenState(
        val screen: ScreenKind? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
    ) {
        /**
         * Only EMPTY_WIZARD and LIST are set by this view model.
         */
        enum class ScreenKind { EMPTY_WIZARD, CONTINUE, RESULT, LIST }
    }
}
