/*
 * Drives the sell landing screen through one ValuationStartScreenState StateFlow that RxJava
 * results update. Address text from the valuation interactor starts place searches that fill the
 * suggestions. Clicking a prediction fetches place details, turns them into PropertyDetails and
 * opens the valuation wizard on the top flow router. startValuation opens the same wizard after
 * clearing the stored details. loadLandingModules fills the landing content or raises isError, and
 * every subscription sits in one CompositeDisposable that is disposed when the ViewModel is
 * cleared.
 */
package com.solsaria.features.sell.landing

import androidx.lifecycle.ViewModel
import com.solsaria.data.api.auth_network.AddressLine
import com.solsaria.data.api.auth_network.PlaceInfoDto
import com.solsaria.features.contentful.domain.PageModule
import com.solsaria.features.contentful.domain.ValuationLandingModule
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.estimate.domain.models.PropertyDetails
import com.solsaria.features.estimate.domain.models.PropertyLocation
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.startpage.domain.interactors.PlaceSuggestionInteractor
import com.solsaria.features.startpage.domain.interactors.PredictionUI
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.navigation.ResultBus
import com.solsaria.system.ResourceManager
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.errorlog.logDebug
import app.di.FlowScopes
import app.debug.ScreenFactory
import schedulers.SchedulerProvider
import toothpick.Scope
import toothpick.Toothpick

class SellLandingViewModel @Inject constructor(
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    private val schedulers: SchedulerProvider,
    private val valuationInteractor: ValuationInteractor,
    private val placeSuggestionInteractor: PlaceSuggestionInteractor,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val authInteractor: AuthInteractor,
    private val resultBus: ResultBus,
    private val scope: Scope,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Holds the latest place search so the next text emission can cancel it.
     */
    private var placeSearchDisposable: Disposable? = null

    /**
     * isLoading starts true, so the screen shows loading until a place-details or landing-module
     * result sets it false.
     */
    data class ValuationStartScreenState(
        val data: PropertyDetails? = null,
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val placeSuggestions: List<PredictionUI> = emptyList(),
        val landingModules: List<PageModule> = emptyList(),
    )

    private val mutableState = MutableStateFlow(ValuationStartScreenState())
    val state = mutableState.asStateFlow()

    /**
     * Each text emission starts a search and cancels the previous one, so only the latest text
     * sets the suggestions. An error ends this subscription, so
     * later text is no longer searched.
     */
    init {
        disposables.add(valuationInteractor.getTextStream()
            .observeOn(schedulers.scheduler())
            .subscribe(
                { text -> loadPlaceSuggestions(text) },
                { e ->
                }
            ))
    }


    fun navigateToPhone(phone: String) {
        router.navigateTo(ScreenFactory.IntentScreens.dialAction(phone))
    }


    fun goBack() {
        router.exitFlow()
    }

    /**
     * Tracking runs fire-and-forget. Its result and error are ignored, and it does not delay
     * navigation.
     */
    fun startValuation() {
        disposables.add(
            valuationInteractor
                .trackWizardStart()
                .subscribe(
                    { },
                    { },
                )
        )
        // Clearing first makes the wizard start without a property picked earlier by a suggestion
        // click.
        valuationInteractor.clearCurrentDetails()

        // Navigation uses the top flow router rather than the injected one, so the wizard opens
        // above this flow, and it receives this ViewModel's scope name.
        Toothpick.openScope(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
            .navigateTo(ScreenFactory.EstimateScreens.sellWithAgentWizardScreen(scope.name as String))
    }

    private fun loadPlaceSuggestions(text: String) {
        // CompositeDisposable.remove also disposes what it removes, so an unfinished search for
        // older text is cancelled here.
        placeSearchDisposable?.let { disposables.remove(it) }
        val d: Disposable = placeSuggestionInteractor.searchPlacesInAllowedCountries(text)
            .subscribe(
                { suggestions ->
                    updatePlaceSuggestions(
                        suggestions
                    )
                },
                { e: Throwable? -> }
            )

        placeSearchDisposable = d
        disposables.add(d)
    }

    private fun updatePlaceSuggestions(placeSuggestions: List<PredictionUI>) {
        // update swaps the whole state atomically, so fields set by other callbacks are kept.
        mutableState.update {
            it.copy(placeSuggestions = placeSuggestions)
        }
    }

    fun onPredictionClicked(prediction: PredictionUI) {
        logDebug("clickToPlaceId ${prediction.placeId}")
        // Loading is cleared by either applyPlaceDetails or stopLoadingOnPlaceError, whichever
        // ends the request.
        setLoading(true)

        val d = placeSuggestionInteractor.getPlaceDetails(prediction.placeId)
            .observeOn(schedulers.scheduler())
            .subscribe(
                { place -> applyPlaceDetails(place) },
                { e -> stopLoadingOnPlaceError(e) },
            )
        disposables.add(d)
    }

    private fun applyPlaceDetails(place: PlaceInfoDto) {
        setLoading(false)
        val addressLines = getAddressLines(place)

        val country = place.countryIso
        // Each field takes the longName of the first address line whose types contain the given
        // type. For example, a line typed "route" with longName "Main St" gives street "Main St",
        // and a missing line or null list leaves the field null.
        val city = addressLines?.firstOrNull { it.types?.contains("locality") == true }?.longName
        val street = addressLines?.firstOrNull { it.types?.contains("route") == true }?.longName
        val number =
            addressLines?.firstOrNull { it.types?.contains("street_number") == true }?.longName
        val postalCode =
            addressLines?.firstOrNull { it.types?.contains("postal_code") == true }?.longName
        val latitude = place.latitude
        val longitude = place.longitude
        val propertyLocation = PropertyLocation(
            countryISO = country,
            city = city,
            street = street,
            houseNumber = number,
            postCode = postalCode,
            latitude = latitude,
            longitude = longitude,
        )
        val property = PropertyDetails(
            location = propertyLocation
        )
        // The details are stored in the interactor before navigation. Unlike startValuation,
        // nothing is cleared here.
        valuationInteractor.setCurrentDetails(property)

        disposables.add(
            valuationInteractor
                .trackWizardStart()
                .subscribe(
                    { },
                    { },
                )
        )

        Toothpick.openScope(FlowScopes.topFlowScope).getInstance(FlowRouter::class.java)
            .navigateTo(ScreenFactory.EstimateScreens.sellWithAgentWizardScreen(scope.name as String))
    }

    private fun stopLoadingOnPlaceError(e: Throwable) {
        setLoading(false)
    }

    // Address lines in the app's current language, English otherwise
    private fun getAddressLines(place: PlaceInfoDto): List<AddressLine>? {
        val language = localeSettingsHolder.currentLocale.language
        // Comparing against Locale(...).language uses the same normalized code that
        // currentLocale.language returns, so a fr-CA locale yields "fr" and picks the French
        // lines. When the chosen language's list is null, the result is null; it does not fall
        // back to English.
        return if (language == Locale("fr").language) {
            place.addressComponents?.fr
        } else if (language == Locale("pt").language) {
            place.addressComponents?.pt
        } else if (language == Locale("es").language) {
            place.addressComponents?.es
        } else if (language == Locale("de").language) {
            place.addressComponents?.de
        } else if (language == Locale("it").language) {
            place.addressComponents?.it
        } else {
            place.addressComponents?.en
        }
    }

    /**
     * Nothing here runs at creation, so the view must call this, including for a retry after an
     * error.
     */
    fun loadLandingModules() {
        setLoading(true)
        val d = valuationInteractor.loadSellLanding()
            .observeOn(schedulers.scheduler())
            .subscribe(
                { module -> applyLandingModules(module) },
                { error -> stopLoadingOnModulesError(error) },
            )
        disposables.add(d)
    }

    private fun applyLandingModules(module: ValuationLandingModule) {
        // A success also clears isError, so a retry after a failure hides the error state.
        mutableState.update { it.copy(landingModules = module.content, isError = false) }
        setLoading(false)
    }

    private fun stopLoadingOnModulesError(error: Throwable) {
        // Marks the error and clears loading.
        mutableState.update { it.copy(isError = true) }
        setLoading(false)
    }

    /**
     * This is public, so the view may also change the loading flag directly.
     */
    fun setLoading(isLoading: Boolean) {
        mutableState.update { it.copy(isLoading = isLoading) }
    }

    override fun onCleared() {
        // Disposing ends the text stream, any search, and the pending detail or module requests.
        // Anything added afterwards is disposed at once by the container.
        disposables.dispose()
        super.onCleared()
    }
}
