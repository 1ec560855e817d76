/*
 * Presents the app shell and routes everything that can open a screen from outside: notification
 * extras, VIEW links with their utm and search-path data, and links that carry a login token. Each
 * link flow follows the same order: optional logout, marking the welcome flow as done, signing in,
 * a short pause, then a call into the coordinator or an event on the dispatcher. Work runs on one
 * IO coroutine scope and one Rx disposable set, and onDestroy cancels and clears both. Switching
 * between the B2C and B2B auth modes and the dashboard tab goes through SwitchDashboardTab events
 * that this presenter also receives, and dashboard navigation first polls waitForDashboardReady. A
 * second job, handleAppLink, turns path segments and query parameters into a SearchReference for
 * the first place suggestion.
 */
package com.solsaria.ui

import app.analytics.NotificationPermissionState
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.core.app.NotificationManagerCompat
import auth.AuthMode
import com.github.terrakok.cicerone.Router
import com.solsaria.authorization.AuthModeManager
import com.solsaria.authorization.oauth.PKCELoginController
import com.solsaria.authorization.user_network.user.LoginCancellationException
import com.solsaria.features.bottomnav.data.BottomNavStatePrefs
import com.solsaria.features.bottomnav.ui.BottomNavPresenter
import com.solsaria.features.contentful.domain.SearchReference
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.regionalsettings.RegionalSettingsInteractor
import com.solsaria.features.savedsearch.domain.SavedSearchControlInteractor
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.PropertyType
import com.solsaria.model.entity.SerpSort
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.filter.PropertyTypeUi
import com.solsaria.model.interactor.filter.getPropertyTypes
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.model.interactor.users.UserProfileInteractor
import com.solsaria.model.navigation.Coordinator
import com.solsaria.model.navigation.ResultBus
import com.solsaria.notifications.domain.NotificationsInteractor
import com.solsaria.notifications.ui.NotificationsRequestTriggerType
import com.solsaria.system.ContextHolder
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import app.config.AppConfig
import app.di.FlowScopes
import errors.bus.ErrorBus
import app.errorlog.Logger
import app.extensions.NotificationUtil
import app.extensions.ThrowableUtils
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger as Logger2
import moxy.InjectViewState
import moxy.MvpPresenter
import repository.PlaceSuggestionRepository
import app.property.ListingKeywords
import app.debug.ScreenFactory
import search.data.SearchInfoSetStore
import toothpick.Toothpick
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Moxy presenter for AppView that also listens to the EventDispatcher. Most public methods either
 * launch into scope and return at once, or forward straight to the coordinator or the tracking
 * repository.
 */
@InjectViewState
class AppPresenter @Inject constructor(
    private val router: Router,
    private val regionalSettingsInteractor: RegionalSettingsInteractor,
    internal val eventDispatcher: EventDispatcher,
    private val coordinator: Coordinator,
    private val placeSuggestionRepository: PlaceSuggestionRepository,
    internal val authInteractor: AuthInteractor,
    private val userProfileInteractor: UserProfileInteractor,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val notificationsInteractor: NotificationsInteractor,
    private val contextHolder: ContextHolder,
    private val savedSearchControlInteractor: SavedSearchControlInteractor,
    private val savedSearchLocalRepository: SearchInfoSetStore,
    internal val authModeManager: AuthModeManager,
    private val resultBus: ResultBus,
    private val pkceLoginController: PKCELoginController,
    private val configHolder: AppConfig
) : MvpPresenter<AppView>(), EventDispatcher.EventListener {
    /**
     * Holds the ErrorBus, locale and place-suggestion subscriptions; onDestroy disposes all of
     * them together.
     */
    private var disposables = CompositeDisposable()
    /**
     * Parent of every coroutine started in scope. Because it is a SupervisorJob, one failing child
     * does not cancel the others, and cancelling it in onDestroy stops all pending work.
     */
    private val supervisorJob: CompletableJob = SupervisorJob()
    /**
     * Every launch without an explicit dispatcher runs on IO, so view calls that must reach the UI
     * switch to Main first, as in onFirstViewAttach and for ShowLoginBottomSheet.
     */
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)
    /**
     * Time of the last NotificationPermissionSuppressed event. While it is within
     * eventThrottleMillis, permission requests are dropped.
     */
    private var lastEventMillis = 0L

    /**
     * One 2-second window used for both throttle checks in onEvent. For example, a suppression at
     * 10_000 ms blocks a request at 11_500 ms (1_500 < 2_000) but not one at 12_000 ms.
     */
    private val eventThrottleMillis = 2_000L

    /**
     * Time the permission prompt was last shown. It is set only when the prompt really goes to the
     * view, so dropped requests do not extend the window.
     */
    private var lastPermissionPromptMillis = 0L

    /**
     * Teardown order: Rx subscriptions first, then every coroutine in scope, then the listener, so
     * that no new event can launch work into the cancelled scope.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        supervisorJob.cancel()
        eventDispatcher.removeListener(this)
    }

    /**
     * Runs once per presenter. It wires the error and locale streams, registers the event types
     * that onEvent handles, and checks notification state.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Errors published on ErrorBus are only logged. The error callback also keeps a failure of
        // the bus itself from being rethrown.
        val errorsDisposable = ErrorBus.errors.subscribe({ throwable ->
            Logger.logError(this, "RxUndeliverableException: ${ThrowableUtils.describeThrowable(throwable)}")
        }, { throwable ->
            Logger.logThrowable(this, throwable)
        })
        disposables.add(errorsDisposable)

        // Each emission of the selected locale asks the view to reapply the app language,
        // including whatever the stream emits first.
        val localeDisposable = regionalSettingsInteractor.observeSelectedLocale().subscribe {
            viewState.applyNewAppLanguage()
        }
        disposables.add(localeDisposable)

        // Registers the same eleven event classes that onEvent branches on. An event class added
        // to onEvent without a line here never arrives.
        eventDispatcher.addListener(Event.InitReview::class, this)
        eventDispatcher.addListener(Event.ShowLeadBottomConfirmation::class, this)
        eventDispatcher.addListener(Event.ShowLoginBottomSheet::class, this)
        eventDispatcher.addListener(Event.ShowFavoriteListingBottomSheet::class, this)
        eventDispatcher.addListener(Event.ShowSaveSearchBottomSheet::class, this)
        eventDispatcher.addListener(Event.PushTokenUpdated::class, this)
        eventDispatcher.addListener(Event.RequestNotificationPermission::class, this)
        eventDispatcher.addListener(Event.NotificationPermissionSuppressed::class, this)
        eventDispatcher.addListener(Event.ShowSaveFirstSearchDialog::class, this)
        eventDispatcher.addListener(Event.ForceDashboardSwitch::class, this)
        eventDispatcher.addListener(Event.SwitchDashboardTab::class, this)

        // This check runs only for signed-in users. When notifications are off, only the system
        // prompt is requested, on Main because it is a view call; otherwise the push token is
        // fetched.
        scope.launch {
            if (!authInteractor.isUserLoggedIn()) return@launch
            val system = NotificationManagerCompat.from(contextHolder.getContext())
            val enabled = NotificationUtil.areNotificationsEnabled(system)
            if (!enabled) {
                withContext(Dispatchers.Main) { viewState.requestNotificationPermissionSystemOnly() }
            } else {
                onNotificationsAuthorized()
            }
        }
    }

    /**
     * Uses Base64.DEFAULT and reads the bytes as UTF-8. Input that is not valid Base64 makes
     * decode throw IllegalArgumentException, which extractEmailFromToken does not catch.
     */
    private fun decodeBase64(base64String: String): String {
        val bytes = Base64.decode(base64String, Base64.DEFAULT)
        return String(bytes, Charsets.UTF_8)
    }

    /**
     * Called before each link-driven logout so that the push token is fetched while the old
     * session is still present.
     */
    private suspend fun refreshPushToken() {
        notificationsInteractor.fetchPushToken()
    }

    private fun extractEmail(decodedToken: String): String? {
        val emailRegex =
            """[a-zA-Z0-9._+-]+@[a-zA-Z0-9.-]+\.[a-zA-Z]{2,}""".toRegex()
        return emailRegex.find(decodedToken)?.value
    }

    /**
     * Decodes the whole token as Base64 and searches the resulting text for an email, so a token
     * that decodes to anything containing an address yields that address.
     */
    fun extractEmailFromToken(token: String): String? {
        return extractEmail(decodeBase64(token))
    }

    /**
     * A null email leaves whatever the PKCE controller already holds. If login throws, the success
     * tracking and the log are skipped and the exception goes back to the caller, whose failure
     * branch handles it.
     */
    suspend fun loginWithPkce(email: String?) {
        if (email != null) {
            pkceLoginController.setUserEmail(email)
        }
        val method = LoginMethod.PKCE()
        authInteractor.login(method)
        gtmTrackingRepo.trackLoginSuccess("Dashboard", "pkce")

        Logger2.logger(this).debug("Login success")
    }

    suspend fun isOtherUserLoggedIn(mail: String?): Boolean {
        val interactor = Toothpick.openScope("ENV_SCOPE").getInstance(UserProfileInteractor::class.java)
        val auth = Toothpick.openScope("ENV_SCOPE").getInstance(AuthInteractor::class.java)
        val existingLogin = if (auth.isUserLoggedIn()) interactor.resolveUserEmail() else null
        return (auth.isUserLoggedIn() &&
                !existingLogin.isNullOrBlank() &&
                mail != existingLogin)
    }

    /**
     * Token-link entry for the dashboard. Unlike the other link handlers it signs in through PKCE
     * with the given mail, and every failure or cancellation ends by forcing the B2C tab.
     */
    private suspend fun handleDashboardDeepLink(
        urlToken: String, mail: String?, needLogout: Boolean, dashboardUrl: String
    ) {
        // Looked up from ENV_SCOPE and shadows the injected authInteractor for the rest of this
        // method.
        val authInteractor = Toothpick.openScope("ENV_SCOPE")
            .getInstance(AuthInteractor::class.java)

        // Step 1: Handle logout if requested
        if (needLogout && authInteractor.isUserLoggedIn()) {
            // Logout failures, including cancellation, are only logged, so the flow always goes on
            // to the sign-in step.
            try {
                refreshPushToken()
                authInteractor.logout()
                Logger2.logger(this).debug("Logout success")
            } catch (e: CancellationException) {
                Logger2.logger(this).debug("Logout cancelled by CancellationException")
            } catch (e: Exception) {
                Logger.logWarning(this, e.message ?: "logout error")
            }
        }

        // The outer try covers the direct-open path and anything thrown outside runCatching.
        // runCatching catches every Throwable, so login errors arrive in the fold below instead.
        try {
            // Step 2: Check if user is already logged in
            if (!needLogout && authInteractor.isUserLoggedIn()) {
                Logger2.logger(this).info("User already authenticated, navigating directly to dashboard URL")
                // Here the user is already signed in and no logout was asked for, so
                // openDashboardUrl does the mode switch and waits for readiness itself.
                openDashboardUrl(dashboardUrl)
                return
            }

            runCatching {
                // Step 3: Mark welcome flow as completed
                markWelcomeFlowCompleted()

                // Step 4: Perform PKCE login
                loginWithPkce(mail)

                // Step 5: Wait for full dashboard readiness
                Logger2.logger(this).info("Login completed, waiting for session establishment")
                // Polls for up to 5 seconds by default; see waitForDashboardReady for when it
                // returns true without the dashboard tab.
                val dashboardReady = waitForDashboardReady()

                if (dashboardReady) {
                    Logger2.logger(this).info("Session establishment complete, navigating to dashboard URL")
                    openDashboardUrl(dashboardUrl)
                } else {
                    Logger2.logger(this).debug("Dashboard not ready, skipping navigation")
                    // Fallback: dispatch the event anyway
                    Logger2.logger(this).info("Sending dashboard URL event (fallback): $dashboardUrl")
                    // The not-ready branch still dispatches the URL, but without
                    // openDashboardUrl's mode switch and tab handling.
                    eventDispatcher.dispatch(Event.OpenDashboardUrl(dashboardUrl))
                }
            }.fold(
                onSuccess = {
                    Logger2.logger(this).info("Dashboard login and navigation completed successfully")
                },
                onFailure = { e ->
                    when (e) {
                        is CancellationException -> {
                            // On the JVM, coroutine cancellation is this
                            // java.util.concurrent.CancellationException type, so a cancelled
                            // login lands here.
                            Logger2.logger(this).debug("Login cancelled by CancellationException")
                            // All three failure kinds fall back to the B2C tab with a forced
                            // dashboard exit. Only the generic error is also tracked as a login
                            // error.
                            switchDashboardTab(AuthMode.B2C, true)
                        }
                        is LoginCancellationException -> {
                            Logger2.logger(this).debug("Login cancelled by LoginCancellationException")
                            switchDashboardTab(AuthMode.B2C, true)
                        }
                        else -> {
                            Logger2.logger(this).error("Login error: ${e.message}")
                            gtmTrackingRepo.trackLoginError("Dashboard", "pkce")
                            switchDashboardTab(AuthMode.B2C, true)
                        }
                    }
                }
            )
        } catch (e: Exception) {
            // Reached by errors outside runCatching, for example from the early isUserLoggedIn
            // check or from openDashboardUrl on the direct path.
            Logger2.logger(this).error("Dashboard deep link error: ${e.message}")
            Logger.logDebug(this, "token exchange error", e)
            switchDashboardTab(AuthMode.B2C, true)
        }
    }

    /**
     * Forwards the link's utm values by name. The content and campaign values may be null when the
     * link lacks them.
     */
    fun trackDeepLinkAttribution(
        utmSource: String,
        utmMedium: String,
        referrer: String,
        utmContent: String? = null,
        utmCampaign: String? = null
    ) {
        gtmTrackingRepo.trackUtmParams(
            utmSource = utmSource,
            utmMedium = utmMedium,
            referrer = referrer,
            utmCampaign = utmCampaign,
            utmContent = utmContent
        )
    }

    /**
     * A three-phase poller on a 100 ms step: wait for sign-in, then for the top flow scope and its
     * BottomNavPresenter, then for the stored last tab to be "dashboard". It returns true as soon
     * as it succeeds, or early in the tab phase. After the time limit it runs one last check for
     * B2B conditions.
     */
    private suspend fun waitForDashboardReady(maxWaitTime: Long = 5000L): Boolean {
        val startTime = System.currentTimeMillis()
        Logger2.logger(this).info("waitForDashboardReady: Starting dashboard ready check (max wait: ${maxWaitTime}ms)")
        var currentPhase = "initial"

        // The wall clock is read on each pass. Elapsed time includes the delays and the lookups,
        // so the number of passes varies.
        while (System.currentTimeMillis() - startTime < maxWaitTime) {
            try {
                // A phase only moves forward. A failure inside a phase retries that same phase
                // after 100 ms rather than starting over.
                when (currentPhase) {
                    "initial" -> {
                        val isLoggedIn = authInteractor.isUserLoggedIn()
                        Logger2.logger(this).verbose("waitForDashboardReady: [$currentPhase], logged in: $isLoggedIn")

                        if (isLoggedIn) {
                            Logger2.logger(this).info("waitForDashboardReady: Basic auth conditions met, moving to UI phase")
                            currentPhase = "ui_init"
                        } else {
                            delay(100)
                        }
                    }

                    "ui_init" -> {
                        // The top flow scope opens with the main UI. Until then there is nothing
                        // to look up, so this phase just waits.
                        val topFlowScope = Toothpick.isScopeOpen(FlowScopes.topFlowScope)
                        Logger2.logger(this).verbose("waitForDashboardReady: [$currentPhase] TOP_FLOW_SCOPE open: $topFlowScope")

                        if (!topFlowScope) {
                            delay(100)
                        } else {
                            // Getting BottomNavPresenter throws while the UI is not initialized
                            try {
                                // Only used as a probe: the instance is thrown away, and success
                                // means the bottom navigation is built.
                                Toothpick.openScope(FlowScopes.topFlowScope)
                                    .getInstance(BottomNavPresenter::class.java)
                                Logger2.logger(this).verbose("waitForDashboardReady: [$currentPhase] BottomNavPresenter available")
                            } catch (e: Exception) {
                                Logger2.logger(this).verbose("waitForDashboardReady: [$currentPhase] BottomNavPresenter not available: ${e.message}")
                                delay(100)
                                // continue skips the phase change below and starts a new loop
                                // pass, which re-checks the time limit.
                                continue
                            }
                            Logger2.logger(this).info("waitForDashboardReady: UI components initialized, moving to tab check phase")
                            currentPhase = "tab_check"
                        }
                    }

                    "tab_check" -> {
                        // Reads the last tab kept in BottomNavStatePrefs. A failed lookup retries
                        // this phase after 100 ms.
                        val currentTab = try {
                            Toothpick.openScope("ENV_SCOPE")
                                .getInstance(BottomNavStatePrefs::class.java)
                                .lastTab
                        } catch (e: Exception) {
                            Logger2.logger(this).verbose("waitForDashboardReady: [$currentPhase] Error getting tab state: ${e.message}")
                            delay(100)
                            continue
                        }

                        Logger2.logger(this).verbose("waitForDashboardReady: [$currentPhase] Current tab: '$currentTab'")

                        if (currentTab == "dashboard") {
                            Logger2.logger(this).info("waitForDashboardReady: Perfect! Dashboard tab is active - ready!")
                            return true
                        }

                        // After 60% of max wait time proceed regardless of the tab
                        val elapsedInPhase = System.currentTimeMillis() - startTime
                        // With the default maxWaitTime of 5000, any tab is accepted once more than
                        // 3000 ms have passed since the start of the whole wait, not since this
                        // phase began.
                        if (elapsedInPhase > maxWaitTime * 0.6) {
                            Logger2.logger(this).info("waitForDashboardReady: [$currentPhase] Been waiting ${elapsedInPhase}ms, tab is '$currentTab'")
                            Logger2.logger(this).info("waitForDashboardReady: Basic B2B conditions met, proceeding despite tab state")
                            return true
                        }

                        delay(100)
                    }
                }
            } catch (e: Exception) {
                // Errors not caught inside a phase, such as from isUserLoggedIn, are logged. The
                // loop goes on in the same phase after 100 ms.
                Logger2.logger(this).debug("waitForDashboardReady: [$currentPhase] Error during ready check: ${e.message}")
                delay(100)
            }
        }

        val elapsedTime = System.currentTimeMillis() - startTime
        Logger2.logger(this).debug("waitForDashboardReady: Timed out after ${elapsedTime}ms in phase: $currentPhase")

        // After a timeout the state is gathered once, both for the log and for a last decision.
        // Errors here give false.
        try {
            val finalMode = authModeManager.currentMode
            val finalLoggedIn = authInteractor.isUserLoggedIn()
            val finalTopFlowOpen = Toothpick.isScopeOpen(FlowScopes.topFlowScope)
            // A failed tab lookup becomes an "error: …" text used only for the log.
            val finalTab = try {
                Toothpick.openScope("ENV_SCOPE").getInstance(BottomNavStatePrefs::class.java).lastTab
            } catch (e: Exception) {
                "error: ${e.message}"
            }
            var bottomNavAvailable = false
            try {
                Toothpick.openScope(FlowScopes.topFlowScope).getInstance(BottomNavPresenter::class.java)
                bottomNavAvailable = true
            } catch (e: Exception) {
                // Presenter not created yet
            }

            Logger2.logger(this).debug("waitForDashboardReady: FINAL STATE DUMP:")
            Logger2.logger(this).debug("  - Auth mode: $finalMode")
            Logger2.logger(this).debug("  - Logged in: $finalLoggedIn")
            Logger2.logger(this).debug("  - TOP_FLOW_SCOPE open: $finalTopFlowOpen")
            Logger2.logger(this).debug("  - BottomNavPresenter available: $bottomNavAvailable")
            Logger2.logger(this).debug("  - Current tab: '$finalTab'")
            Logger2.logger(this).debug("  - Failed at phase: $currentPhase")
            Logger2.logger(this).debug("  - Elapsed time: ${elapsedTime}ms")

            // B2B mode, a signed-in user and an open top flow scope are enough to return true
            // here, even if the presenter or tab check never passed. Any other mode returns false.
            if (finalMode == AuthMode.B2B && finalLoggedIn && finalTopFlowOpen) {
                Logger2.logger(this).debug("waitForDashboardReady: Despite timeout, basic B2B conditions are met - allowing navigation")
                return true
            }
        } catch (e: Exception) {
            Logger2.logger(this).debug("waitForDashboardReady: Error logging final state: ${e.message}")
        }

        return false
    }

    /**
     * Sets isFirstStart to false in the private "WelcomePrefs" file (mode 0 is MODE_PRIVATE) using
     * apply(), which writes asynchronously. Errors are logged and swallowed, so a prefs failure
     * never stops the sign-in that follows.
     */
    private fun markWelcomeFlowCompleted() {
        try {
            Logger2.logger(this).info("Marking welcome flow as completed for user logging in via link")
            contextHolder.getContext()
                .getSharedPreferences("WelcomePrefs", 0)
                .edit()
                .putBoolean("isFirstStart", false)
                .apply()
        } catch (e: Exception) {
            Logger2.logger(this).error("Error marking welcome flow as completed: ${e.message}")
        }
    }

    /**
     * Token-link entry for a project. It uses the URL-token sign-in instead of PKCE and opens the
     * project whether or not sign-in worked.
     */
    private suspend fun handleProjectDeepLink(urlToken: String, mail: String?, needLogout: Boolean, projectId: String) {
        val authInteractor = Toothpick.openScope("ENV_SCOPE")
            .getInstance(AuthInteractor::class.java)

        // Same logout step as in the other token-link handlers: fetch the push token, log out, and
        // only log any failure.
        if (needLogout && authInteractor.isUserLoggedIn()) {
            try {
                refreshPushToken()
                authInteractor.logout()
                Logger2.logger(this).debug("Logout success")
            } catch (e: CancellationException) {
                Logger2.logger(this).debug("Logout cancelled by CancellationException")
            } catch (e: Exception) {
                Logger.logWarning(this, e.message ?: "logout error")
            }
        }

        try {
            markWelcomeFlowCompleted()
            // A null mail becomes an empty string. The sign-in is meant to happen only when no
            // session data exists, going by the interactor's method name.
            authInteractor.loginFromUrlTokenIfNoAuthData(urlToken, mail ?: "")
            // Waits 150 ms between the sign-in and the navigation, as in the other token-link
            // handlers.
            delay(150)
            // Opens nothing when projectId is not a Long, for example "12a".
            openProjectById(projectId)
        } catch (e: Exception) {
            Logger.logDebug(this, "token exchange error", e)
            // On error, still try to navigate (user might be logged in)
            openProjectById(projectId)
        }
    }

    /**
     * Token-link entry for a chat thread. A null threadId is passed on to coordinator.openChat as
     * it is.
     */
    private suspend fun handleThreadDeepLink(
        urlToken: String,
        mail: String?,
        needLogout: Boolean,
        threadId: String?
    ) {
        val authInteractor = Toothpick.openScope("ENV_SCOPE")
            .getInstance(AuthInteractor::class.java)

        // Step 1: Handle logout if requested
        if (needLogout && authInteractor.isUserLoggedIn()) {
            // In this flow the welcome flag is set before logout, and the finally block opens the
            // chat with a null thread after every logout attempt, before the sign-in below runs.
            try {
                // Mark welcome flow as completed for users logging in via link
                markWelcomeFlowCompleted()
                authInteractor.logout()
                Logger2.logger(this).debug("Logout success")
            } catch (e: CancellationException) {
                Logger2.logger(this).debug("Logout cancelled by CancellationException")
            } catch (e: Exception) {
                Logger.logWarning(this, e.message ?: "logout error")
            } finally {
                coordinator.openChat(null)
            }
        }

        // Whatever the sign-in result, the thread screen is opened. An exception only adds a debug
        // log.
        try {
            // Step 2: Mark welcome flow as completed for all users coming from deep link
            markWelcomeFlowCompleted()

            // Step 3: Authenticate via URL token
            authInteractor.loginFromUrlTokenIfNoAuthData(urlToken, mail ?: "")

            // Step 4: Small delay for user profile synchronization
            delay(150)

            // Step 5: Navigate to chat
            openThreadScreen(threadId)
        } catch (e: Exception) {
            Logger.logDebug(this, "error", e)
            openThreadScreen(threadId)
        }
    }

    /**
     * Direct pass-through that both the notification and link paths use to reach the chat.
     */
    fun openThreadScreen(threadId: String?) {
        coordinator.openChat(threadId)
    }

    /**
     * Token-link entry for a listing, optionally preceded by a saved search. With a searchId, the
     * search is opened first so the listing opens after it.
     */
    private suspend fun handleSearchDeepLink(
        urlToken: String,
        mail: String?,
        needLogout: Boolean,
        listingId: String,
        searchId: String?
    ) {
        val authInteractor = Toothpick.openScope("ENV_SCOPE")
            .getInstance(AuthInteractor::class.java)

        // Step 1: Handle logout if requested
        if (needLogout && authInteractor.isUserLoggedIn()) {
            try {
                refreshPushToken()
                authInteractor.logout()
                Logger2.logger(this).debug("Logout success")
            } catch (e: CancellationException) {
                Logger2.logger(this).debug("Logout cancelled by CancellationException")
            } catch (e: Exception) {
                Logger.logWarning(this, e.message ?: "logout error")
            }
        }

        // On error the same two navigations run as on success, so a failed sign-in still opens the
        // search and listing, in the same order.
        try {
            // Step 2: Mark welcome flow as completed for all users coming from deep link
            markWelcomeFlowCompleted()

            // Step 3: Authenticate via URL token
            authInteractor.loginFromUrlTokenIfNoAuthData(urlToken, mail ?: "")

            // Step 4: Small delay for user profile synchronization
            delay(150)

            // Step 5: Restore search state if available
            if (searchId != null) {
                // A searchId that is not a Long opens nothing, and the listing is still opened
                // afterwards.
                openSavedSearch(searchId)
            }

            // Step 6: Navigate to specific listing
            openListing(listingId)
        } catch (e: Exception) {
            Logger.logDebug(this, "token exchange error", e)
            if (searchId != null) {
                openSavedSearch(searchId)
            }
            openListing(listingId)
        }
    }

    /**
     * Token-link entry without a target: it signs in with the token and then always lands on the
     * home search tab.
     */
    private suspend fun handleTokenExchange(urlToken: String, mail: String?, needLogout: Boolean) {
        val authInteractor = Toothpick.openScope("ENV_SCOPE")
            .getInstance(AuthInteractor::class.java)

        // Step 1: Handle logout if requested
        if (needLogout && authInteractor.isUserLoggedIn()) {
            try {
                refreshPushToken()
                authInteractor.logout()
                Logger2.logger(this).debug("Logout success")
            } catch (e: CancellationException) {
                Logger2.logger(this).debug("Logout cancelled by CancellationException")
            } catch (e: Exception) {
                Logger.logWarning(this, e.message ?: "logout error")
            }
        }

        try {
            // Step 2: Mark welcome flow as completed
            markWelcomeFlowCompleted()

            // Step 3: Authenticate via URL token
            authInteractor.loginFromUrlTokenIfNoAuthData(urlToken, mail ?: "")

            // Step 4: Small delay for user profile synchronization
            delay(150)

            // Reached after a successful token sign-in; the catch below opens the same tab after a
            // failure.
            openHomeTab()
        } catch (e: Exception) {
            Logger.logDebug(this, "token exchange error", e)
            openHomeTab()
        }
    }

    /**
     * Token-link entry for a saved search. A null searchId means it only signs in.
     */
    private suspend fun handleSavedSearchDeepLink(urlToken: String, mail: String?, needLogout: Boolean, searchId: String?) {
        val authInteractor = Toothpick.openScope("ENV_SCOPE").getInstance(AuthInteractor::class.java)

        if (needLogout && authInteractor.isUserLoggedIn()) {
            try {
                refreshPushToken()
                authInteractor.logout()
                Logger2.logger(this).debug("Logout success")
            } catch (e: CancellationException) {
                Logger2.logger(this).debug("Logout cancelled by CancellationException")
            } catch (e: Exception) {
                Logger.logWarning(this, e.message ?: "logout error")
            }
        }

        try {
            markWelcomeFlowCompleted()
            authInteractor.loginFromUrlTokenIfNoAuthData(urlToken, mail ?: "")
            delay(150)
            if (searchId != null) {
                openSavedSearch(searchId)
            }
        } catch (e: Exception) {
            Logger.logDebug(this, "token exchange error", e)
            if (searchId != null) {
                openSavedSearch(searchId)
            }
        }
    }

    /**
     * Hands the switch to the event dispatcher instead of doing it here. This presenter is
     * registered for SwitchDashboardTab, so onEvent receives it and runs TabModeSwitch on Main.
     */
    internal fun switchDashboardTab(authMode: AuthMode, forceDashboardExit: Boolean) {
        scope.launch {
            eventDispatcher.dispatch(Event.SwitchDashboardTab(authMode, forceDashboardExit))
        }
    }

    /**
     * Public mode switch. When the mode already matches, only the tab is switched. Otherwise it
     * tracks, switches the auth mode and then the tab. A failure is logged, and the tab stays
     * where it was.
     */
    fun switchAuthMode(authMode: AuthMode, forceDashboardExit: Boolean = false) {
        scope.launch {
            val targetMode = authMode
            val currentMode = authModeManager.currentMode
            Logger2.logger(this).info("switchAuthMode: switching from $currentMode to $targetMode (forceDashboardExit: $forceDashboardExit)")

            // Don't switch if already in target mode
            if (currentMode == targetMode) {
                Logger2.logger(this).info("Already in $targetMode mode, just switching tab")
                switchDashboardTab(targetMode, forceDashboardExit)
                return@launch
            }

            // runCatching also catches cancellation of this coroutine, which then only shows up as
            // an error log.
            runCatching {
                // Track the mode switch before actually switching
                when (targetMode) {
                    AuthMode.B2B -> {
                        gtmTrackingRepo.trackDashboardOpen()
                    }
                    AuthMode.B2C -> {
                        gtmTrackingRepo.trackSwitchToHomeSearch()
                    }
                }

                authInteractor.switchAuthMode(targetMode)

                switchDashboardTab(targetMode, forceDashboardExit)
            }.fold(
                onSuccess = {
                    Logger2.logger(this).info("Auth mode switch completed successfully")
                },
                onFailure = { throwable ->
                    Logger2.logger(this).errorWithCause(throwable, "Failed to switch auth mode: ${throwable.message}")
                }
            )
        }
    }

    /**
     * Runs action in the required auth mode. If switching fails, the error is logged and action
     * still runs in the current mode.
     */
    fun handleDeepLinkWithModeCheck(requiredMode: AuthMode, action: suspend () -> Unit) {
        scope.launch {
            val currentMode = authModeManager.currentMode
            Logger2.logger(this).info("handleDeepLinkWithModeCheck: current mode = $currentMode, required = $requiredMode")
            if (currentMode == requiredMode) {
                Logger2.logger(this).info("Already in correct mode ($requiredMode), executing action directly")
                action()
                return@launch
            }
            Logger2.logger(this).info("Switching from $currentMode to $requiredMode for deeplink")
            try {
                authInteractor.switchAuthMode(requiredMode)
                switchDashboardTab(requiredMode, false)
                // After a successful switch it waits a fixed 500 ms before the action, which lets
                // the tab change dispatched just before start.
                delay(500)
            } catch (e: CancellationException) {
                // Rethrown before the generic catch below, which would otherwise swallow
                // cancellation and let action run in a cancelled scope.
                throw e
            } catch (e: Exception) {
                Logger2.logger(this).errorWithCause(e, "Failed to switch auth mode for deeplink: ${e.message}")
            }
            action()
        }
    }

    /**
     * Brings the app into B2B mode on the dashboard and then dispatches OpenDashboardUrl. The URL
     * is dispatched whether or not the readiness wait succeeds; only a failed mode switch stops
     * it.
     */
    fun openDashboardUrl(url: String) {
        scope.launch {
            val currentMode = authModeManager.currentMode
            // The current tab is read only to be logged. "unknown" and "error: …" are log values,
            // not states.
            val currentTab = try {
                if (Toothpick.isScopeOpen("ENV_SCOPE")) {
                    val envScope = Toothpick.openScope("ENV_SCOPE")
                    val tabPrefs = envScope.getInstance(BottomNavStatePrefs::class.java)
                    tabPrefs.lastTab
                } else {
                    "unknown"
                }
            } catch (e: Exception) {
                "error: ${e.message}"
            }
            Logger2.logger(this).info("handleOpenDashboardUrl: current auth mode = $currentMode, current tab = $currentTab, target = B2B")

            // Do not skip the tab switch even if already in B2B mode
            if (currentMode == AuthMode.B2B) {
                Logger2.logger(this).info("Already in B2B auth mode (current tab: $currentTab), switching to dashboard tab")
                switchDashboardTab(AuthMode.B2B, false)

                // Wait for the dashboard to be ready before sending URL
                val isReady = waitForDashboardReady()

                if (isReady) {
                    Logger2.logger(this).info("Sending dashboard URL event: $url")
                    eventDispatcher.dispatch(Event.OpenDashboardUrl(url))
                } else {
                    Logger2.logger(this).debug("Dashboard not ready, skipping navigation")
                    // Fallback: dispatch the event anyway
                    Logger2.logger(this).info("Sending dashboard URL event (fallback): $url")
                    eventDispatcher.dispatch(Event.OpenDashboardUrl(url))
                }
                return@launch
            }

            // A mode switch that throws here returns from the coroutine without a tab switch or
            // URL event. Tracking runs only after a successful switch.
            runCatching {
                Logger2.logger(this).info("Switching to B2B mode for dashboard URL")
                authInteractor.switchAuthMode(AuthMode.B2B)
                gtmTrackingRepo.trackDashboardOpen()
            }.getOrElse { e ->
                Logger2.logger(this).errorWithCause(e, "Failed to switch to B2B mode: ${e.message}")
                return@launch
            }

            switchDashboardTab(AuthMode.B2B, false)

            // Waits 200 ms after requesting the tab change. Then ForceDashboardSwitch reaches
            // onEvent, which requests the same B2B tab switch again.
            delay(200)

            Logger2.logger(this).info("Dashboard switch operation completed")
            eventDispatcher.dispatch(Event.ForceDashboardSwitch)

            val isReady = waitForDashboardReady()

            if (isReady) {
                Logger2.logger(this).info("Sending dashboard URL event: $url")
                eventDispatcher.dispatch(Event.OpenDashboardUrl(url))
            } else {
                Logger2.logger(this).debug("Dashboard not ready, skipping navigation")
                // Fallback: dispatch the event anyway
                Logger2.logger(this).info("Sending dashboard URL event (fallback): $url")
                eventDispatcher.dispatch(Event.OpenDashboardUrl(url))
            }
        }
    }

    /**
     * PKCE sign-in without an email, followed by openDashboardUrl. That call launches its own
     * coroutine and waits for readiness again. Every failure, cancelled or not, falls back to the
     * B2C tab.
     */
    fun loginAndOpenDashboard(dashboardUrl: String) {
        scope.launch {
            runCatching {
                markWelcomeFlowCompleted()
                loginWithPkce(null)
                Logger2.logger(this).info("Login for dashboard completed, now waiting for session.")
                // The result only picks the log line; both branches call openDashboardUrl.
                if (waitForDashboardReady()) {
                    Logger2.logger(this).info("Dashboard ready, navigating to: $dashboardUrl")
                    openDashboardUrl(dashboardUrl)
                } else {
                    Logger2.logger(this).debug("Dashboard not ready, but attempting navigation to $dashboardUrl")
                    openDashboardUrl(dashboardUrl)
                }
            }.fold(
                onSuccess = {
                    Logger2.logger(this).info("Dashboard login and navigation process completed.")
                },
                onFailure = { e ->
                    if (e !is LoginCancellationException && e !is CancellationException) {
                        Logger2.logger(this).error("Login for dashboard error: ${e.message}")
                        gtmTrackingRepo.trackLoginError("Dashboard", "pkce")
                        switchDashboardTab(AuthMode.B2C, true)
                    } else {
                        Logger2.logger(this).debug("Login for dashboard cancelled.")
                        switchDashboardTab(AuthMode.B2C, true)
                    }
                }
            )
        }
    }

    /**
     * Uses the injected interactor, not the ENV_SCOPE instance that the link handlers look up.
     */
    fun isUserLoggedIn(): Boolean {
        return authInteractor.isUserLoggedIn()
    }

    fun openProfile() {
        coordinator.openProfile()
    }

    /**
     * Launched on the IO scope, unlike openThreadScreen, which calls the coordinator directly on
     * the caller's thread.
     */
    fun openConversation(threadId: String?) {
        scope.launch {
            openThreadScreen(threadId)
        }
    }

    fun openHomeTab() {
        coordinator.openSearch()
    }

    fun openSavedSearches() {
        coordinator.openFavorites()
    }

    /**
     * The id must parse as a Long, or nothing is opened. For example, "123" opens listing 123 and
     * "abc" is ignored. The true flag goes to openListingSearch unchanged.
     */
    fun openListing(listingId: String) {
        listingId.toLongOrNull()?.let { id ->
            coordinator.openListingSearch(id, true)
        }
    }

    /**
     * When the id parses, the search from the reference is opened first and the listing after it.
     * When it does not parse, neither is opened.
     */
    fun openListingWithSearch(listingId: String, reference: SearchReference) {
        listingId.toLongOrNull()?.let { id ->
            coordinator.openSearchFromReference(reference)
            coordinator.openListingSearch(id, true)
        }
    }

    /**
     * Does the same as openListing.
     */
    fun openListingDetails(listingId: String) {
        listingId.toLongOrNull()?.let { id ->
            coordinator.openListingSearch(id, true)
        }
    }

    /**
     * Opens a project only when the id parses as a Long.
     */
    fun openProjectById(projectId: String) {
        projectId.toLongOrNull()?.let { id ->
            coordinator.openProjectInScope(id)
        }
    }

    fun openProjectDetails(projectId: String) {
        projectId.toLongOrNull()?.let { id ->
            coordinator.openProjectInScope(id)
        }
    }

    /**
     * Opens a saved search by numeric id. A non-numeric or empty id opens nothing.
     */
    fun openSavedSearch(searchId: String) {
        searchId.toLongOrNull()?.let { id ->
            coordinator.openSearchWithParams(id)
        }
    }

    fun openSearch(reference: SearchReference) {
        coordinator.openSearchFromReference(reference)
    }

    /**
     * The following track methods pass their arguments to the tracking repository unchanged.
     */
    fun trackConversationOpened(conversationId: String, notificationContext: String?) {
        gtmTrackingRepo.trackPushNotificationChatOpen(conversationId, notificationContext)
    }

    fun trackSearchOpened(searchId: String) {
        gtmTrackingRepo.trackSavedSearchUpdateOpen(searchId)
    }

    fun trackSessionStart() {
        gtmTrackingRepo.trackAppOpen()
    }

    fun trackListingView(listingId: String, categoryId: String, listingClass: String, screenName: String) {
        gtmTrackingRepo.trackListingDisplay(listingId, categoryId, listingClass, screenName)
    }

    fun trackListingFavorite(listingId: String, listingClass: String?, favState: Boolean, screenName: String) {
        gtmTrackingRepo.trackFavoriteClick(listingId, listingClass, favState, screenName)
    }

    fun trackNotificationsState(notificationsState: NotificationPermissionState) {
        gtmTrackingRepo.trackPushNotificationsCheckState(notificationsState)
    }

    /**
     * Always reports the ENABLED state.
     */
    fun trackNotificationsEnabled() {
        gtmTrackingRepo.trackPushNotificationsRequestApproved(NotificationPermissionState.ENABLED)
    }

    /**
     * Reports the given state as a denied request.
     */
    fun trackNotificationsDenied(state: NotificationPermissionState) {
        gtmTrackingRepo.trackPushNotificationsRequestDenied(state)
    }

    /**
     * Resets navigation to the top flow screen. In B2B mode it asks for the dashboard tab 300 ms
     * later on the IO scope, giving the new root time to start.
     */
    fun onAppStarted() {
        router.newRootScreen(ScreenFactory.topMvpFlowScreen())

        val currentMode = authModeManager.currentMode
        if (currentMode == AuthMode.B2B) {
            scope.launch {
                delay(300)
                switchDashboardTab(AuthMode.B2B, false)
            }
        }
    }

    /**
     * Not a suspend call, unlike refreshPushToken, so it can run from onFirstViewAttach's
     * coroutine or from the UI.
     */
    fun onNotificationsAuthorized() {
        notificationsInteractor.fetchPushToken()
    }

    /**
     * Each registered event type has one branch that returns. View calls that need no data load
     * run on the thread that delivered the event; the others launch into scope.
     */
    override fun onEvent(event: Event) {
        if (event is Event.InitReview) {
            viewState.initReview()
            return
        }
        if (event is Event.ShowLeadBottomConfirmation) {
            viewState.showTourBottomConfBSheet(event.confirmedBy, event.email, event.isTourLead)
            return
        }
        // The login sheet is shown only when the profile cannot use account features. That check
        // suspends, so the result is brought back to Main.
        if (event is Event.ShowLoginBottomSheet) {
            scope.launch {
                if (!userProfileInteractor.canUseAccountFeatures()) {
                    withContext(Dispatchers.Main) {
                        viewState.showLoginBottomSheet(event.email, event.searchId, event.listingIdWithClass)
                    }
                }
            }
            return
        }
        if (event is Event.ShowFavoriteListingBottomSheet) {
            viewState.showFavoriteListingBottomSheet(event.listingIdWithClass)
            return
        }
        if (event is Event.ShowSaveSearchBottomSheet) {
            viewState.showSaveSearchBottomSheet(event.searchId, event.title, event.subtitle, event.isEmailSubmitted)
            return
        }
        if (event is Event.ShowSaveFirstSearchDialog) {
            viewState.showSaveFirstSearchBottomSheet(event.searchId)
            return
        }
        if (event is Event.PushTokenUpdated) {
            // Fetches the token again and then passes the new one from the event to the
            // notifications interactor, in that order and in one coroutine.
            scope.launch {
                notificationsInteractor.fetchPushToken()
                notificationsInteractor.onNewToken(event.token)
            }
            return
        }
        if (event is Event.RequestNotificationPermission) {
            val now = System.currentTimeMillis()
            // Drops the request if a suppression or a shown prompt happened less than 2 seconds
            // ago. Only a request that gets through moves lastPermissionPromptMillis.
            if (now - lastEventMillis < eventThrottleMillis || now - lastPermissionPromptMillis < eventThrottleMillis) {
                return
            }
            lastPermissionPromptMillis = now
            // A missing trigger defaults to SAVE_SEARCH, and a missing email becomes empty.
            val trigger = event.triggerType ?: NotificationsRequestTriggerType.SAVE_SEARCH
            viewState.requestNotificationPermission(
                trigger,
                event.email.orEmpty(),
                notificationsInteractor.getRequestPrompted()
            )
            return
        }
        if (event is Event.NotificationPermissionSuppressed) {
            // Only records the time; the throttle check above reads it.
            lastEventMillis = System.currentTimeMillis()
            return
        }
        if (event is Event.ForceDashboardSwitch) {
            scope.launch {
                Logger2.logger(this).info("Received ForceDashboardSwitch event, forcing UI switch")
                switchDashboardTab(AuthMode.B2B, false)
            }
            return
        }
        // Both ForceDashboardSwitch and switchDashboardTab end up here, so each tab change runs on
        // the main thread.
        if (event is Event.SwitchDashboardTab) {
            // The bar's view state commands change fragments, so the switch runs on the main thread.
            scope.launch(Dispatchers.Main) { TabModeSwitch(event.authMode, event.forceDashboardExit).run(this) }
            return
        }
    }

    fun markNotificationsRequestPrompted() {
        notificationsInteractor.markRequestPrompted()
    }

    fun onNotificationsDenied() {
        trackNotificationsDenied(NotificationPermissionState.DENIED_RATIONALE_REQUIRED)
    }

    /**
     * Routes the launch or a new intent: a notification's extras ("type", "metadata", "context"),
     * or a VIEW link, whose utm parameters are tracked and whose path may build a search.
     */
    fun handleIntent(intent: Intent) {
        // A "type" extra means a notification, and the VIEW-link handling below is skipped.
        // Matching is case-insensitive and checked in order, so a type holding both "chat" and
        // "search" goes to the thread branch.
        val type = intent.getStringExtra("type")
        if (type != null) {
            // A missing "metadata" becomes "". The thread branch turns that into a null thread id,
            // while search and listing still track it but open nothing, because "" does not parse
            // as a Long.
            val targetId = intent.getStringExtra("metadata").orEmpty()
            val notificationContext = intent.getStringExtra("context")
            when {
                type.contains("conversation", true) || type.contains("thread", true) || type.contains("chat", true) -> {
                    trackConversationOpened(targetId, notificationContext)
                    handleNotificationThread(notificationContext, targetId.ifEmpty { null })
                }
                type.contains("search", true) -> launchNotificationAction(notificationContext) {
                    trackSearchOpened(targetId)
                    openSavedSearch(targetId)
                }
                type.contains("listing", true) -> launchNotificationAction(notificationContext) { openListing(targetId) }
                else -> launchNotificationAction(notificationContext) { openHomeTab() }
            }
            return
        }
        // Links are handled only with data and ACTION_VIEW. Any other action returns with nothing
        // tracked.
        val uri = intent.data ?: return
        if (intent.action != Intent.ACTION_VIEW) return
        val utmSource = uri.getQueryParameter("utm_source")
        // Attribution is tracked only when utm_source is present; a missing utm_medium becomes ""
        // and the full link is sent as the referrer.
        if (utmSource != null) {
            trackDeepLinkAttribution(
                utmSource,
                uri.getQueryParameter("utm_medium").orEmpty(),
                uri.toString(),
                uri.getQueryParameter("utm_content"),
                uri.getQueryParameter("utm_campaign")
            )
        }
        // This pre-check allows partial, case-insensitive matches, but handleAppLink needs a
        // segment that exactly equals a keyword. A path that passes only the loose check ends
        // without opening anything.
        if (containsSearchKeyword(uri.pathSegments)) {
            handleAppLink(uri.pathSegments, uri)
        }
    }

    /**
     * The steps run in the background, and the call returns before sign-in or navigation has
     * happened.
     */
    fun loginAndOpenListing(urlToken: String, mail: String?, needLogout: Boolean, listingId: String, searchId: String?) {
        scope.launch { handleSearchDeepLink(urlToken, mail, needLogout, listingId, searchId) }
    }

    /**
     * Calls the same handler with a null search id, so only the listing is opened after sign-in.
     */
    fun loginAndOpenSearchListing(urlToken: String, mail: String?, needLogout: Boolean, listingId: String, searchId: String?) {
        scope.launch { handleSearchDeepLink(urlToken, mail, needLogout, listingId, null) }
    }

    fun loginAndOpenProject(urlToken: String, mail: String?, needLogout: Boolean, projectId: String) {
        scope.launch { handleProjectDeepLink(urlToken, mail, needLogout, projectId) }
    }

    /**
     * The parameter order here differs from the handler's, so the call passes them by position in
     * the handler's order.
     */
    fun loginAndOpenSavedSearch(urlToken: String, searchId: String?, needLogout: Boolean, mail: String?) {
        scope.launch { handleSavedSearchDeepLink(urlToken, mail, needLogout, searchId) }
    }

    fun loginFromUrlToken(urlToken: String, mail: String?, needLogout: Boolean) {
        scope.launch { handleTokenExchange(urlToken, mail, needLogout) }
    }

    /**
     * Opens the agency only when the id parses as a Long; the empty string is passed as the second
     * argument.
     */
    fun openAgency(agencyId: String) {
        agencyId.toLongOrNull()?.let { id ->
            coordinator.openAgencySearch(id, "")
        }
    }

    /**
     * Opens the agent's listings only when the user id parses as a Long.
     */
    fun openAgentProfile(agentUserId: String) {
        agentUserId.toLongOrNull()?.let { id ->
            coordinator.openAgentListings(id)
        }
    }

    /**
     * Opening the thread is deferred into launchNotificationAction, so it runs only when
     * NotificationModeCheck runs the action.
     */
    fun handleNotificationThread(notificationContext: String?, threadId: String?) {
        launchNotificationAction(notificationContext) {
            openThreadScreen(threadId)
        }
    }

    /**
     * Runs NotificationModeCheck on the IO scope with this presenter, the notification context and
     * the deferred action.
     */
    fun launchNotificationAction(notificationContext: String?, action: suspend () -> Unit) {
        scope.launch {
            NotificationModeCheck(notificationContext, this@AppPresenter, action).run(this)
        }
    }

    fun openThreadFromUrl(urlToken: String, mail: String?, needLogout: Boolean, threadId: String) {
        scope.launch { handleThreadDeepLink(urlToken, mail, needLogout, threadId) }
    }

    fun openDashboardFromUrl(urlToken: String, mail: String?, needLogout: Boolean, dashboardUrl: String) {
        scope.launch { handleDashboardDeepLink(urlToken, mail, needLogout, dashboardUrl) }
    }

    /**
     * A null list gives false. Any segment containing any property keyword, ignoring case, counts
     * as a match.
     */
    fun containsSearchKeyword(pathSegments: List<String>?): Boolean {
        if (pathSegments == null) return false
        return pathSegments.any { item ->
            ListingKeywords.allPropertyKeywords.any { keyword -> item.contains(keyword, ignoreCase = true) }
        }
    }

    /**
     * Builds a search from a VIEW link. The first segment exactly equal to a property keyword
     * splits the path: segments before it name the place, and segments after it add filters. Query
     * parameters fill in the remaining values.
     */
    fun handleAppLink(pathSegments: List<String>?, appLinkData: Uri?) {
        if (pathSegments.isNullOrEmpty() || appLinkData == null) return

        val index = pathSegments.indexOfFirst { ListingKeywords.allPropertyKeywords.contains(it) }
        // Without an exact keyword segment nothing is looked up or opened.
        if (index == -1) return

        // The keyword itself decides the transaction: one in extraKeywords means Rent, and any
        // other means Sell.
        val transactionType = if (ListingKeywords.extraKeywords.contains(pathSegments[index])) {
            TransactionType.Rent
        } else {
            TransactionType.Sell
        }

        // Each filter starts as null or empty and is set only by a matching segment below. Null
        // values keep the search's defaults.
        var propertyTypes: List<PropertyType>? = null
        var category: String? = null
        var isProject: Boolean? = null
        var isLuxury: Boolean? = null
        var rooms: Int? = null
        var bedrooms: Int? = null
        var bathrooms: Int? = null
        val amenities = mutableListOf<String>()
        var sortKey: String? = null

        // Segments before the property keyword form the place query
        val location: String?
        val area: String?
        if (index > 1) {
            // For example, with [A, B, K, …] and K at index 2, the place query is "A B". Segments
            // before index 0 are the only ones used, so with K at index 3 the segment at index 2
            // is skipped.
            location = pathSegments[0]
            area = pathSegments[1]
        } else {
            // With K at index 1 the query is A alone; with K at index 0 both parts are null and
            // the query is empty.
            location = if (index == 1) pathSegments[0] else null
            area = null
        }

        var specialFilter: String? = null
        // Each later segment is matched against one keyword group in a fixed order, and only the
        // first group that matches applies. A later segment of the same group overwrites an
        // earlier one, except amenities, which build up.
        for (i in index + 1 until pathSegments.size) {
            val segment = pathSegments[i]
            if (ListingKeywords.typeKeywords.values.flatten().contains(segment)) {
                // If a segment appears under several keys, the last key in the map's order wins.
                for ((key, values) in ListingKeywords.typeKeywords) {
                    if (values.contains(segment)) {
                        propertyTypes = key
                    }
                }
            } else if (ListingKeywords.categoryKeywords.values.flatten().contains(segment)) {
                for ((key, values) in ListingKeywords.categoryKeywords) {
                    if (values.contains(segment)) {
                        category = key
                    }
                }
            } else if (ListingKeywords.projectKeywords.contains(segment)) {
                isProject = true
            } else if (ListingKeywords.luxuryKeywords.contains(segment)) {
                isLuxury = true
            } else if (ListingKeywords.roomCountKeywords.values.flatten().any { segment.contains(it, ignoreCase = true) }) {
                ListingKeywords.roomCountKeywords.forEach { key, values ->
                    when (key) {
                        "rooms" -> for (value in values) {
                            if (Regex("\\b$value\\b", RegexOption.IGNORE_CASE).containsMatchIn(segment)) {
                                rooms = Regex("\\d+").find(segment)?.value?.toInt()
                            }
                        }
                        "bedrooms" -> for (value in values) {
                            if (Regex("\\b$value\\b", RegexOption.IGNORE_CASE).containsMatchIn(segment)) {
                                bedrooms = Regex("\\d+").find(segment)?.value?.toInt()
                            }
                        }
                    }
                }
            } else if (ListingKeywords.amenityKeywords.values.flatten().any { segment.contains(it, ignoreCase = true) }) {
                ListingKeywords.amenityKeywords.forEach { key, values ->
                    if (values.any { segment.contains(it, ignoreCase = true) }) {
                        amenities.add(key)
                    }
                }
            } else if (ListingKeywords.sortKeywords.values.flatten().contains(segment)) {
                for ((key, values) in ListingKeywords.sortKeywords) {
                    if (values.contains(segment)) {
                        sortKey = key
                    }
                }
            } else if (ListingKeywords.specialFilterKeywords.values.flatten().contains(segment)) {
                for ((key, values) in ListingKeywords.specialFilterKeywords) {
                    if (values.contains(segment)) {
                        specialFilter = key
                    }
                }
            }
        }

        // Missing numeric parameters become "" so that toIntOrNull later gives null. A path count
        // takes precedence over its query minimum.
        val bedroomsMin = appLinkData.getQueryParameter("numberOf.bedrooms.min") ?: ""
        val bathroomsMin = appLinkData.getQueryParameter("numberOf.bathrooms.min") ?: ""
        val priceMin = appLinkData.getQueryParameter("price.min") ?: ""
        var priceMax = appLinkData.getQueryParameter("price.max") ?: ""
        val roomsMin = appLinkData.getQueryParameter("numberOf.rooms.min") ?: ""
        val livingAreaMin = appLinkData.getQueryParameter("area.living.min")
        val livingAreaMax = appLinkData.getQueryParameter("area.living.max")
        // getQueryParameters returns a list, and toString makes it into text like "[North, South]"
        // that the parsing below turns back into values. An absent parameter gives "[]", which
        // ends up as an empty list, not null.
        val orientations = appLinkData.getQueryParameters("orientations")?.toString()
        val viewLandscapes = appLinkData.getQueryParameters("viewLandscapes")?.toString()
        val preferredViewLandscapes = appLinkData.getQueryParameters("preferredViewLandscapes")?.toString()
        var amenitiesParam = appLinkData.getQueryParameters("amenities")?.toString()
        val preferredAmenities = appLinkData.getQueryParameters("preferredAmenities")?.toString()
        val currency = appLinkData.getQueryParameter("currency")

        // Special filters change the query values: GardenAndGarage replaces the amenities
        // parameter, used only if the path gave no amenities, and CheaperThan100k sets the price
        // maximum to 100000, replacing any price.max.
        if (specialFilter == "GardenAndGarage") {
            amenitiesParam = "[Garden,Garage]"
        } else if (specialFilter == "CheaperThan100k") {
            priceMax = "100000"
        }

        // Missing place parts are dropped before joining, so an empty query is sent when the
        // keyword comes first.
        val query = listOfNotNull(location, area).joinToString(" ")
        // first() throws on an empty prediction list. Inside subscribe that exception reaches the
        // error callback, as do errors from getSuggestions, so nothing is opened and the error
        // is logged.
        val disposable = placeSuggestionRepository.getSuggestions(query).subscribe({ predictions ->
            val reference = SearchReference(
                predictions.first().placeId,
                transactionType,
                propertyTypes ?: getPropertyTypes(PropertyTypeUi.PairTypeUi).toList(),
                priceMin = priceMin.toIntOrNull(),
                priceMax = priceMax.toIntOrNull(),
                bedrooms = bedrooms ?: bedroomsMin.toIntOrNull(),
                bathrooms = bathrooms ?: bathroomsMin.toIntOrNull(),
                rooms = rooms ?: roomsMin.toIntOrNull(),
                areaMin = livingAreaMin?.toDoubleOrNull(),
                areaMax = livingAreaMax?.toDoubleOrNull(),
                amenities = if (amenities.isNotEmpty()) {
                    // Amenities from the path win over the amenities parameter, and each key
                    // becomes a RepoValue whose two values are the key.
                    amenities.map { RepoValue(it, it) }
                } else {
                    // Each list is parsed the same way: strip the brackets, split on commas, strip
                    // quotes, trim, and drop empties. For example, "[North, South]" gives two
                    // values and "[]" gives an empty list.
                    amenitiesParam?.removeSurrounding("[", "]")
                        ?.split(",")
                        ?.map { it.removeSurrounding("\"", "\"") }
                        ?.map { it.trim() }
                        ?.filter { it.isNotEmpty() }
                        ?.map { RepoValue(it, it) }
                },
                views = viewLandscapes?.removeSurrounding("[", "]")
                    ?.split(",")
                    ?.map { it.removeSurrounding("\"", "\"") }
                    ?.map { it.trim() }
                    ?.filter { it.isNotEmpty() }
                    ?.map { RepoValue(it, it) },
                classes = if (isProject == true) listOf("ProjectListing") else null,
                luxury = isLuxury,
                subTypes = category?.removeSurrounding("[", "]")
                    ?.split(",")
                    ?.map { it.removeSurrounding("\"", "\"") }
                    ?.map { it.trim() }
                    ?.filter { it.isNotEmpty() }
                    ?.map { RepoValue(it, it) },
                orientations = orientations?.removeSurrounding("[", "]")
                    ?.split(",")
                    ?.map { it.removeSurrounding("\"", "\"") }
                    ?.map { it.trim() }
                    ?.filter { it.isNotEmpty() }
                    ?.map { RepoValue(it, it) },
                preferredAmenities = preferredAmenities?.removeSurrounding("[", "]")
                    ?.split(",")
                    ?.map { it.removeSurrounding("\"", "\"") }
                    ?.map { it.trim() }
                    ?.filter { it.isNotEmpty() }
                    ?.map { RepoValue(it, it) },
                preferredViews = preferredViewLandscapes?.removeSurrounding("[", "]")
                    ?.split(",")
                    ?.map { it.removeSurrounding("\"", "\"") }
                    ?.map { it.trim() }
                    ?.filter { it.isNotEmpty() }
                    ?.map { RepoValue(it, it) },
                currencyId = if (currency.isNullOrBlank()) null else currency,
                sort = when (sortKey) {
                    "biggestPriceDrops" -> SerpSort.PriceLastDropAmountSort
                    "biggestPriceIncreases" -> SerpSort.PriceLastIncreaseAmountSort
                    "priceAsc" -> SerpSort.PriceAscSort
                    "updateDate" -> SerpSort.DateSort
                    else -> null
                }
            )
            // The search opens only after suggestions arrive. The disposable below is kept so
            // onDestroy can cancel a pending lookup.
            coordinator.openSearchFromReference(reference)
        }, { throwable ->
            Logger.logThrowable(this, throwable)
        })
        // Every call adds one subscription, and it stays in the set until onDestroy.
        disposables.add(disposable)
    }

    companion object {
        /** Calls [callback] with both values (app.debug.PresenterBiConsumerG's body). */
        @JvmStatic
        fun invokeSecondFunctionStatic(callback: (Any?, Any?) -> Any?, oldValue: Any?, newValue: Any?) {
            // The callback's return value is discarded, so only its side effects matter.
            callback(oldValue, newValue)
        }

        /** Calls [callback] with both values (app.debug.PresenterBiConsumerI's body). */
        @JvmStatic
        fun invokePairFunctionStatic(callback: (Any?, Any?) -> Any?, oldValue: Any?, newValue: Any?) {
            // Identical to invokeSecondFunctionStatic, and the callback's result is dropped here
            // too.
            callback(oldValue, newValue)
        }
    }
}
