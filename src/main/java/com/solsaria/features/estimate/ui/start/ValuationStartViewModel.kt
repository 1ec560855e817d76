/*
 * Backs the start screen of the valuation flow. It turns typed address queries into place
 * suggestions, turns a picked suggestion into property details, and then opens the estimate
 * wizard. All screen data lives in one immutable state object held in a MutableStateFlow, and each
 * change replaces it through copy, so observers always get whole snapshots. Every Rx subscription
 * goes into one CompositeDisposable, which onCleared disposes. Landing content is loaded only when
 * the screen calls loadLandingModules, since init starts just the query stream.
 */
package com.solsaria.features.estimate.ui.start

import androidx.lifecycle.ViewModel
import app.debug.ScreenFactory
import app.di.FlowScopes
import app.errorlog.Logger
import schedulers.SchedulerProvider
import toothpick.Scope
import com.solsaria.data.api.auth_network.AddressLine
import com.solsaria.data.api.auth_network.PlaceInfoDto
import com.solsaria.features.contentful.domain.ValuationLandingModule
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.PropertyLocation
import com.solsaria.features.contentful.domain.ContentModule
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.startpage.domain.interactors.PlaceSuggestionInteractor
import com.solsaria.features.startpage.domain.interactors.PredictionUI
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.navigation.ResultBus
import com.solsaria.system.ResourceManager
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.Locale
import javax.inject.Inject
import toothpick.Toothpick

class ValuationStartViewModel @Inject constructor(
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor,
    private val placeSuggestionInteractor: PlaceSuggestionInteractor,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val authInteractor: AuthInteractor,
    private val resultBus: ResultBus,
    private val scope: Scope
) : ViewModel() {

    /**
     * isLoading starts as true, so the screen shows loading until a landing load or place lookup
     * finishes, or until setLoading(false) is called.
     */
    data class ValuationStartScreenState(

        val data: PropertyDetails? = null,
        val isLoading: Boolean = true,
        val isError: Boolean = false,

        val placeSuggestions: List<PredictionUI> = emptyList(),
        val landingModules: List<ContentModule> = emptyList()
    )

    private val disposables = CompositeDisposable()
    /**
     * Holds only the newest search, so that the next query can find it and drop it.
     */
    private var placeSearchDisposable: Disposable? = null
    private val mutableState = MutableStateFlow(ValuationStartScreenState())
    val state: StateFlow<ValuationStartScreenState> = mutableState.asStateFlow()

    init {
        /**
         * Each query from textStream starts a search and cancels the previous one, so only the
         * latest query sets the suggestions.
         */
        disposables.add(
            valuationInteractor
                .getTextStream().observeOn(schedulers.io())
                .subscribe(::searchPlaces, ::ignoreQueryError)
        )
    }

    private fun searchPlaces(location: String) {
        // CompositeDisposable.remove also disposes the subscription, so a slow earlier search can
        // no longer overwrite newer suggestions.
        placeSearchDisposable?.let { disposables.remove(it) }
        placeSearchDisposable = placeSuggestionInteractor
            .searchPlacesInExcludedCountries(location)
            .subscribe(::updatePlaceSuggestions, ::ignoreSearchError)
            .also { disposables.add(it) }
    }

    /**
     * Any error ends the text stream subscription, so later queries are not searched; the error is
     * neither logged nor shown.
     */
    private fun ignoreQueryError(err: Throwable) = Unit

    /**
     * The list is replaced, not merged, so an empty result clears the suggestions shown.
     */
    private fun updatePlaceSuggestions(suggestions: List<PredictionUI>) {
        mutableState.update { it.copy(placeSuggestions = suggestions) }
    }

    /**
     * Loading is turned on before the lookup, and both the success and the error callbacks turn it
     * off.
     */
    fun onPlaceSuggestionClicked(prediction: PredictionUI) {
        Logger.logDebug(this, "clickToPlaceId ${prediction.placeId}")
        setLoading(true)
        disposables.add(
            placeSuggestionInteractor
                .getPlaceDetails(prediction.placeId)
                .subscribeOn(schedulers.io())
                .subscribe(::applyPlaceDetails, ::onPlaceDetailsError)
        )
    }

    /**
     * Each field is taken from the first address line whose types hold the key. For example, a
     * line with types ["route"] and longName "Main St" gives street "Main St". A missing type or
     * null components leave that field null.
     */
    private fun applyPlaceDetails(place: PlaceInfoDto) {
        setLoading(false)

        val addressComponents = addressLinesFor(place)
        val countryCode = place.countryIso
        val city = addressComponents.findAddressLongName("locality")
        val street = addressComponents.findAddressLongName("route")
        val house = addressComponents.findAddressLongName("street_number")
        val postcode = addressComponents.findAddressLongName("postal_code")
        val detailsLocation = PropertyLocation(
            countryISO = countryCode,
            city = city,
            street = street,
            houseNumber = house,
            postCode = postcode,
            latitude = place.latitude,
            longitude = place.longitude
        )
        val details = PropertyDetails(location = detailsLocation)
        // Stored before trackWizardStart is subscribed.
        valuationInteractor.setCurrentDetails(details)
        // Both outcomes of trackWizardStart are ignored, and navigation below does not wait for
        // it.
        disposables.add(
            valuationInteractor.trackWizardStart()
                .subscribe(::onDetailsSaved, ::ignoreDetailsSaveError)
        )

        // The router comes from the top flow scope, not the injected one, so the wizard opens in
        // the parent flow. The scope name is cast to String, so any other type throws
        // ClassCastException.
        Toothpick
            .openScope(FlowScopes.topFlowScope)
            .getInstance(FlowRouter::class.java)
            .navigateTo(ScreenFactory.EstimateScreens.estimateBaseScreen(scope.name as String))
    }

    private fun onDetailsSaved() {
    }

    private fun ignoreDetailsSaveError(err: Throwable) {
    }

    // Address lines are picked in the language of the current locale, English otherwise.
    private fun addressLinesFor(place: PlaceInfoDto): List<AddressLine>? {
        // Comparing against Locale(...).language uses the locale's normalized code. For example,
        // fr_CA has language "fr" and picks the fr list, while "nl" falls back to en. Null
        // addressComponents gives null.
        return when (localeSettingsHolder.currentLocale.language) {
            Locale("fr").language -> place.addressComponents?.fr
            Locale("pt").language -> place.addressComponents?.pt
            Locale("es").language -> place.addressComponents?.es
            Locale("de").language -> place.addressComponents?.de
            Locale("it").language -> place.addressComponents?.it
            else -> place.addressComponents?.en
        }
    }

    private fun onPlaceDetailsError(err: Throwable) {
        setLoading(false)
    }

    fun ignoreSearchError(err: Throwable) {
    }

    /**
     * A null list, a line with null types, or no match all give null rather than throwing.
     */
    private fun List<AddressLine>?.findAddressLongName(value: String): String? {
        return this?.find {
            it.types?.contains(value) ?: false
        }?.longName
    }

    /**
     * This is not called from init, so the screen must call it. On error the previous
     * landingModules stay in state.
     */
    fun loadLandingModules() {
        setLoading(true)
        disposables.add(
            valuationInteractor.loadValuationLanding()
                .subscribeOn(schedulers.io())
                .subscribe(::applyLandingModules, ::onLandingError)
        )
    }

    private fun applyLandingModules(modules: ValuationLandingModule) {
        // The cast is unchecked, so element types are not checked here; a wrong element fails only
        // when it is read as a ContentModule.
        mutableState.update { it.copy(landingModules = modules.content as List<ContentModule>) }
        setLoading(false)
    }

    private fun onLandingError(err: Throwable) {
        setLoading(false)
    }

    /**
     * Leaves the whole flow through the injected router, not just this screen.
     */
    fun onBackPressed() {
        router.exitFlow()
    }

    fun openSavedEstimates() {
        Toothpick.openScope(FlowScopes.topFlowScope)
            .getInstance(FlowRouter::class.java)
            .navigateTo(ScreenFactory.EstimateScreens.valuationPropertiesScreen(scope.name as String))
    }

    /**
     * Unlike applyPlaceDetails, this clears the stored details after subscribing to
     * trackWizardStart, so the wizard opens without a location picked on this screen.
     */
    fun resumeEstimate() {
        disposables.add(
            valuationInteractor.trackWizardStart()
                .subscribe({}, ::ignoreCompletionError)
        )
        valuationInteractor.clearCurrentDetails()
        Toothpick.openScope(FlowScopes.topFlowScope)
            .getInstance(FlowRouter::class.java)
            .navigateTo(ScreenFactory.EstimateScreens.estimateBaseScreen(scope.name as String))
    }

    private fun ignoreCompletionError(err: Throwable) = Unit

    fun setLoading(isLoading: Boolean) {
        mutableState.update { it.copy(isLoading = isLoading) }
    }

    /**
     * Disposing cancels pending searches, lookups and landing loads, so none of their callbacks
     * update state after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

}
