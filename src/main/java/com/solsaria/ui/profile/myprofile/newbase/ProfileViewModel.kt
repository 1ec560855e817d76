/*
 * Backs the profile screen with one StateFlow of ProfileScreenState that the view observes. User
 * data, loading and error fields come from a StateCollector fed by the user profile interactor's
 * state flow. Locale, currency, flag and valuation visibility are recomputed here whenever
 * regional settings change. Navigation goes either through the injected router or through a router
 * looked up in the top flow scope. The awaitingLogin flag links openLogin's result and
 * pending-login events to the collector, which starts the B2B dashboard switch once a login
 * settles.
 */
package com.solsaria.ui.profile.myprofile.newbase

import auth.AuthMode
import logging.Logger as Logger2
import schedulers.SchedulerProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.debug.ScreenFactory
import app.di.FlowScopes
import app.errorlog.Logger
import app.res.CountryLookup
import com.solsaria.features.auth.ui.AuthParams
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.estimate.domain.ValuationInteractor
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsInteractor
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.ProfileAccount
import com.solsaria.model.interactor.env.Env
import com.solsaria.model.interactor.env.EnvInteractor
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.navigation.Coordinator
import com.solsaria.model.navigation.ResultBus
import com.solsaria.model.repository.users.UserData
import com.solsaria.model.repository.users.UsersRepo
import com.solsaria.notifications.domain.NotificationsInteractor
import com.solsaria.ui.AppPresenter
import com.solsaria.ui.search.plugins.ChangeRegionalSettingsPlugin
import com.solsaria.ui.search.plugins.ChangeSessionPlugin
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CancellationException
import javax.inject.Inject
import toothpick.Scope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import toothpick.Toothpick

class ProfileViewModel @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val router: FlowRouter,
    private val authInteractor: AuthInteractor,
    internal val errorHandler: ErrorHandler,
    private val regionalSettingsInteractor: RegionalSettingsInteractor,
    private val changeRegionalSettingsPlugin: ChangeRegionalSettingsPlugin,
    private var globalStateController: GlobalStateController,
    internal val userProfileInteractor: UserProfileInteractor,
    private val valuationInteractor: ValuationInteractor,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val resultBus: ResultBus,
    private val scope: Scope,
    internal val eventDispatcher: EventDispatcher,
    private val notificationsInteractor: NotificationsInteractor,
    private val coordinator: Coordinator,
    internal val envInteractor: EnvInteractor,
    private val changeSessionPlugin: ChangeSessionPlugin,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val usersRepo: UsersRepo,
) : ViewModel(), EventDispatcher.EventListener {

    /**
     * State for the profile screen.
     */
    data class ProfileScreenState(
        val userData: UserData? = null,
        val userProfileData: ProfileAccount? = null,
        val localeInfo: LocaleUiInfo? = null,
        val isValuationShown: Boolean = false,
        val isLoading: Boolean = false,
        val errorMes: UserErrorMessage? = null,
    ) {
        /**
         * Display values for the regional settings row; flagRes holds the index that
         * CountryLookup.countryCodeToIndex returns for the selected locale's country.
         */
        data class LocaleUiInfo(
            val localeString: String? = null,
            val currencyString: String? = null,
            val flagRes: Int? = null,
        )
    }

    /**
     * Set by a true login result, markAwaitingLogin or Event.LoginPending; StateCollector reads
     * and clears it on a later UserAuth emission, so it only has an effect if set before that
     * emission arrives.
     */
    internal var awaitingLogin = false

    /**
     * Holds the regional settings subscription so onCleared can release it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Internal so StateCollector can update it directly. The initial valuation flag is computed at
     * construction from the current locale's country, before updateLocaleInfo first runs.
     */
    internal val mutableState = MutableStateFlow(
        ProfileScreenState(
            isValuationShown = valuationInteractor.localeCodes.contains(
                localeSettingsHolder.currentLocale.country
            ),
        )
    )

    val screenState: StateFlow<ProfileScreenState> = mutableState.asStateFlow()

    private val state get() = mutableState.value

    /**
     * The three listened event types must match the cases in onEvent. The collector runs until
     * viewModelScope is cancelled, and the settings observer is tied to disposables, which
     * onCleared disposes.
     */
    init {
        eventDispatcher.addListener(Event.Logout::class, this)
        eventDispatcher.addListener(Event.LoginPending::class, this)
        eventDispatcher.addListener(Event.DeleteAccountRequested::class, this)
        viewModelScope.launch {
            userProfileInteractor.userStateFlow.collect(StateCollector(this, this@ProfileViewModel))
        }
        updateLocaleInfo()

        changeRegionalSettingsPlugin.observeSettingsChanges(disposables) {
            updateLocaleInfo()
        }
    }

    /**
     * Only a Boolean true sets the flag: true.not() is false, which equals false. An explicit
     * false gives true and falls to the logged branch. Null or any non-Boolean gives null, so the
     * flag is cleared without a log.
     */
    private fun onLoginStateChanged(isLoggedIn: Any?) {
        if ((isLoggedIn as? Boolean)?.not() == false) {
            awaitingLogin = true
        } else {
            if ((isLoggedIn as? Boolean) == false) {
                Logger.logMessage(this, "Need to be logged in!")
                awaitingLogin = false
            } else {
                awaitingLogin = false
            }
        }
    }

    /**
     * Result handler for openRegistration; the value is discarded.
     */
    private fun ignoreResult(ignored: Any?) {}

    /**
     * Builds the label in the selected locale's own language: for Spanish (Spain) "español"
     * becomes "Español" and the label becomes "Español, España". If the display language is empty,
     * the label starts with ", ". Valuation visibility is checked against localeSettingsHolder's
     * locale, not the selected regional locale.
     */
    private fun updateLocaleInfo() {
        val currentLocale = regionalSettingsInteractor.selectedLocale
        val locale = currentLocale.locale
        val currencyString = regionalSettingsInteractor.getCurrencyCodeFromRegionalSettings()

        var localeString = locale.getDisplayLanguage(locale)
        if (localeString.isNotEmpty()) {
            localeString = localeString.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(locale) else it.toString()
            }
        }
        localeString += ", " + locale.getDisplayCountry(locale)
        mutableState.update {
            val showValuation =
                valuationInteractor.localeCodes.contains(localeSettingsHolder.currentLocale.country)
            val index = CountryLookup.countryCodeToIndex(locale.country)
            it.copy(
                localeInfo = ProfileScreenState.LocaleUiInfo(
                    localeString = localeString,
                    currencyString = currencyString,
                    flagRes = index,
                ),
                isValuationShown = showValuation,
            )
        }
    }

    /**
     * Uses the router from the top flow scope rather than the injected one; scope.name must be a
     * String or the cast throws.
     */
    fun openEstimate() {
        Toothpick.openScope(FlowScopes.topFlowScope)
            .getInstance(FlowRouter::class.java)
            .navigateTo(ScreenFactory.EstimateScreens.valuationWizardScreen(scope.name as String))
    }

    fun markAwaitingLogin() {
        awaitingLogin = true
    }

    fun openProperties() {
        Toothpick.openScope(FlowScopes.topFlowScope)
            .getInstance(FlowRouter::class.java)
            .navigateTo(ScreenFactory.EstimateScreens.valuationPropertiesScreen(scope.name as String))
    }

    /**
     * The key from resultBus is passed to the auth screen inside AuthParams, so the auth flow's
     * result reaches onLoginStateChanged.
     */
    fun openLogin() {
        val key = resultBus.register { onLoginStateChanged(it) }
        Toothpick.openScope(FlowScopes.topFlowScope)
            .getInstance(FlowRouter::class.java)
            .navigateTo(ScreenFactory.AuthScreens.authFlowScreen(AuthParams(key)))
    }

    /**
     * Same pattern as openLogin, but the result is ignored, so registration by itself never sets
     * awaitingLogin.
     */
    fun openRegistration() {
        val key = resultBus.register { ignoreResult(it) }
        Toothpick.openScope(FlowScopes.topFlowScope)
            .getInstance(FlowRouter::class.java)
            .navigateTo(ScreenFactory.AuthScreens.authFlowWelcomeScreen(AuthParams(key)))
    }

    fun refreshProfile() {
        userProfileInteractor.loadProfile()
    }

    fun setLoading(isLoading: Boolean) {
        mutableState.update { it.copy(isLoading = isLoading) }
    }

    /**
     * Called by StateCollector after a login. AppPresenter is fetched from the "ENV_SCOPE"
     * Toothpick scope at call time. After switchAuthMode returns, it waits 200 ms before
     * dispatching Event.DashboardSwitched. Cancellation is rethrown so the coroutine ends as
     * cancelled; any other failure clears isLoading and goes to errorHandler.
     */
    fun switchToB2bDashboard() {
        viewModelScope.launch {
            setLoading(true)
            try {
                Logger2.of(this).info("Starting dashboard switch operation")
                val appPresenter = Toothpick.openScope("ENV_SCOPE")
                    .getInstance(AppPresenter::class.java)
                Logger2.of(this).info("Got AppPresenter instance, calling switchAuthMode")
                appPresenter.switchAuthMode(AuthMode.B2B)
                delay(200)
                Logger2.of(this).info("Dashboard switch operation completed")
                eventDispatcher.dispatch(Event.DashboardSwitched)
                Logger2.of(this).info("Successfully switched to B2B dashboard mode via AppPresenter")
                setLoading(false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger2.of(this).error(e, "Failed to switch to dashboard: ${e.message}")
                setLoading(false)
                errorHandler.handleError(e)
            }
        }
    }

    fun openSettings() {
        router.navigateTo(ScreenFactory.SettingsScreens.settingsFlowScreen())
    }

    /**
     * Only the three types registered in init reach here; anything else is ignored.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is Event.Logout -> handleLogout()
            is Event.LoginPending -> markAwaitingLogin()
            is Event.DeleteAccountRequested -> deleteAccount()
            else -> Unit
        }
    }

    /**
     * Releases the settings subscription and unregisters from the dispatcher; the state collector
     * stops with viewModelScope.
     */
    override fun onCleared() {
        disposables.dispose()
        eventDispatcher.removeListener(this)
        super.onCleared()
    }

    /**
     * If no user data is loaded yet, the id becomes the string "null".
     */
    fun openCurrentUserProfile() {
        router.navigateTo(ScreenFactory.ProfileScreens.profileScreen(state.userData?.id.toString()))
    }

    fun openProfileSecurity() {
        router.navigateTo(ScreenFactory.ProfileScreens.profileSecurityScreen(scope.name as String))
    }

    fun isProfileAvailable(): Boolean {
        return userProfileInteractor.isIdentifiedWithFirstProfile()
    }

    fun isLoggedWithUrlToken(): Boolean {
        return authInteractor.isLoggedWithURLToken()
    }

    /**
     * The notification token is deleted first, so a failure there skips authInteractor.logout and
     * goes to errorHandler. Cancellation is only logged and not rethrown.
     */
    fun logout() {
        viewModelScope.launch {
            try {
                notificationsInteractor.deleteToken()
                authInteractor.logout()
                Logger2.of(this).debug("Logout success")
            } catch (exception: CancellationException) {
                Logger2.of(this).debug("Logout cancelled by CancellationException")
            } catch (error: Exception) {
                errorHandler.handleError(error)
            }
        }
    }

    /**
     * Runs for Event.Logout and after account deletion. It matches logout but reports the
     * "UserProfile" screen between token deletion and logout.
     */
    private fun handleLogout() {
        viewModelScope.launch {
            try {
                notificationsInteractor.deleteToken()
                userProfileInteractor.trackUserScreen("UserProfile")
                authInteractor.logout()
                Logger2.of(this).debug("Logout success")
            } catch (exception: CancellationException) {
                Logger2.of(this).debug("Logout cancelled by CancellationException")
            } catch (error: Exception) {
                errorHandler.handleError(error)
            }
        }
    }

    /** Runs on Event.DeleteAccountRequested: the signed-in user is deleted, then signed out. */
    private fun deleteAccount() {
        // With no signed-in user the request is dropped without any message.
        val userId = authInteractor.getUserIdIfLoggedIn() ?: return
        viewModelScope.launch {
            try {
                // await suspends until the Rx call completes. handleLogout then launches its own
                // coroutine, so this one finishes before the logout does.
                usersRepo.deleteUser(userId, "UserProfile").await()
                handleLogout()
            } catch (e: CancellationException) {
                throw e
            } catch (error: Exception) {
                errorHandler.handleError(error)
            }
        }
    }

    fun goBack() {
        router.exitFlow()
    }

    /**
     * Unknown or missing env names fall back to Env.prod; StateCollector repeats this same lookup.
     */
    fun getEnv(): Env {
        return Env.fromNameOrNull(envInteractor.envName) ?: Env.prod
    }

}
