/*
 * Backs a screen that hosts the web dashboard. It keeps screen and connectivity state in
 * StateFlows, sends one-shot UI events through a buffered channel, and writes auth, currency,
 * language and user-agent cookies into the shared WebView CookieManager. The init block registers
 * a ConnectivityManager callback, a TokenMonitorService callback and EventDispatcher listeners,
 * and onCleared removes each of them. JWT requests and auth-mode switches share the authInProgress
 * flag, which also gates shouldProcessEvent, so only one of them runs at a time. Content reloads
 * are signalled by setting isContentNeedReload, which stays set until resetScreenState clears it.
 */
package com.solsaria.features.b2bdashboard.ui.webcontainer

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import schedulers.SchedulerProvider
import urls.extractHost
import app.config.AppConfig
import com.solsaria.authorization.AuthModeManager
import com.solsaria.features.bottomnav.data.BottomNavStatePrefs
import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.features.datatracking.data.GTMTrackingRepo
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.B2BAuthInteractor
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import com.solsaria.model.interactor.auth.TokenMonitorService
import com.solsaria.model.interactor.env.Env
import com.solsaria.model.interactor.env.EnvInteractor
import com.solsaria.notifications.domain.NotificationsInteractor
import com.solsaria.system.ContextHolder
import com.solsaria.system.ResourceManager
import com.solsaria.ui.AppPresenter
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.solsaria.utilities.removeAllCookiesSuspend
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CancellationException
import javax.inject.Inject
import toothpick.Scope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger
import auth.AuthMode
import toothpick.Toothpick

/**
 * Every coroutine launched here runs in viewModelScope, so any work still running is cancelled
 * when the ViewModel is cleared.
 */
class DashboardWebContainerViewModel @Inject constructor(
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    private val schedulers: SchedulerProvider,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private var profileData: ProfileAuthHolder,
    private val scope: Scope,
    private val configHolder: AppConfig,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val bottomNavInteractor: BottomNavInteractor,
    private val bottomNavStatePrefs: BottomNavStatePrefs,
    private val eventDispatcher: EventDispatcher,
    private val envInteractor: EnvInteractor,
    private val notificationsInteractor: NotificationsInteractor,
    private val globalStateController: GlobalStateController,
    private val contextHolder: ContextHolder,
    private val tokenMonitorService: TokenMonitorService,
    private val authModeManager: AuthModeManager,
    private val gtmTrackingRepo: GTMTrackingRepo,
    private val b2bAuthInteractor: B2BAuthInteractor,
    private val authInteractor: AuthInteractor
) : ViewModel(), EventDispatcher.EventListener {

    // Set while a JWT request or a mode switch is running, so duplicate requests are ignored
    private var authInProgress = false

    private val disposables = CompositeDisposable()

    /**
     * Starts with isLoading true and every other flag false, per the DashboardContainerScreenState
     * defaults. All writes go through update, so each change copies the current value instead of
     * replacing it.
     */
    private val mutableScreenState = MutableStateFlow(DashboardContainerScreenState())
    val screenState = mutableScreenState.asStateFlow()

    /**
     * BUFFERED gives the channel the default capacity of 64, so send only suspends when that many
     * events are pending. receiveAsFlow hands each event to a single collector exactly once, and
     * events sent while nobody collects wait in the buffer.
     */
    private val uiEventChannel = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvents = uiEventChannel.receiveAsFlow()

    /**
     * Read once when the ViewModel is built; the cookie methods call getBaseUrl again each time
     * instead of using this value.
     */
    val baseUrl: String = configHolder.getBaseUrl()

    enum class ConnectionState { ONLINE, OFFLINE }
    /**
     * Starts as ONLINE and changes only when the network callback reports otherwise, so the
     * initial value is an assumption until a callback arrives.
     */
    private val mutableConnectionState = MutableStateFlow(ConnectionState.ONLINE)
    val connectionState: StateFlow<ConnectionState> = mutableConnectionState.asStateFlow()

    private val connectivityManager =
        contextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Callbacks may arrive off the main thread. Setting MutableStateFlow.value is thread-safe, so
     * the state is written directly. The comparisons only keep the log from recording non-changes,
     * because StateFlow already drops equal values.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Logger.forObject(this).info("Network available: $network")
            if (mutableConnectionState.value != ConnectionState.ONLINE) {
                Logger.forObject(this).info("Network state changing to ONLINE")
                mutableConnectionState.value = ConnectionState.ONLINE
            }
        }
        override fun onLost(network: Network) {
            Logger.forObject(this).info("Network lost: $network")
            if (mutableConnectionState.value != ConnectionState.OFFLINE) {
                Logger.forObject(this).info("Network state changing to OFFLINE")
                mutableConnectionState.value = ConnectionState.OFFLINE
            }
        }
        override fun onUnavailable() {
            Logger.forObject(this).info("Network unavailable")
            if (mutableConnectionState.value != ConnectionState.OFFLINE) {
                Logger.forObject(this).info("Network state changing to OFFLINE (unavailable)")
                mutableConnectionState.value = ConnectionState.OFFLINE
            }
        }
    }

    /**
     * On API 24 and up the callback follows the system default network. Older versions register a
     * NetworkRequest with default capabilities, so onLost there fires for any matching network,
     * not only the one in use.
     */
    init {
        // Register network callback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
        }

        // Register for proactive token refresh callbacks
        tokenMonitorService.onTokenRefreshed = {
            Logger.forObject(this).info("DashboardWebContainerViewModel: Token refreshed proactively, updating cookies")
            viewModelScope.launch {
                try {
                    // Short delay before marking the content for reload
                    delay(100)

                    // The refresh handler only sets isContentNeedReload and does not write cookies
                    // itself. The cookie values are rewritten the next time syncAuthCookies runs
                    // and sees a changed token.
                    markContentNeedsReload()
                } catch (e: Exception) {
                    Logger.forObject(this).error(e, "DashboardWebContainerViewModel: Error handling token refresh callback")
                }
            }
        }

        // Registered once per ViewModel; onCleared removes this listener so the dispatcher keeps
        // no reference after the screen is gone.
        eventDispatcher.addListener(Event.OpenDashboardUrl::class, this)
        eventDispatcher.addListener(Event.ForceDashboardSwitch::class, this)
    }

    /**
     * Whether the current auth mode is B2B
     */
    private fun isB2bMode(): Boolean = authModeManager.currentMode == AuthMode.B2B
    /**
     * Compares against the literal tab key "dashboard", so any other stored value counts as not
     * being on the dashboard tab.
     */
    private fun isDashboardTab(): Boolean = bottomNavStatePrefs.lastTab == "dashboard"
    /**
     * Used by the token-refresh callback and by forceCookieRefresh. Setting the flag when it is
     * already true emits nothing new, because StateFlow drops equal values.
     */
    private fun markContentNeedsReload() {
        mutableScreenState.update {
            it.copy(isContentNeedReload = true)
        }
    }

    /**
     * setBlobDownloading and clearLoadingState toggle isBlobDownloading; markContentNeedsReload
     * sets isContentNeedReload and resetScreenState clears it. Nothing in this ViewModel changes
     * isLoading or isError.
     */
    data class DashboardContainerScreenState(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val isContentNeedReload: Boolean = false,
        val isBlobDownloading: Boolean = false,
    )

    sealed class UiEvent {
        /**
         * Event that sends JWT data as JSON string to the dashboard
         */
        data class JwtResponse(val payload: String) : UiEvent()

        /**
         * Event that asks the fragment to open a URL
         */
        data class OpenUrl(val url: String) : UiEvent()

        /**
         * Only onEvent's fallback branch sends this, and it always carries an empty string.
         */
        data class OtherEvent(val data: String) : UiEvent()
    }

    /**
     * Refreshes the JWT, updates the JWT cookie and sends the result to the dashboard
     * as a [UiEvent.JwtResponse].
     */
    fun handleJwtRequest(currentAccessToken: String?) {
        // viewModelScope runs on the main dispatcher, and the check and the set below have no
        // suspension between them, so two quick calls cannot both pass the guard. A request that
        // arrives while a mode switch holds the flag is also dropped, and no JwtResponse is sent
        // for it.
        viewModelScope.launch {
            if (authInProgress) {
                Logger.forObject(this).warn("auth already in progress, ignoring duplicate request")
                return@launch
            }
            authInProgress = true

            try {
                Logger.forObject(this).debug("handleJwtRequest: Processing JWT request for dashboard")

                // Refresh the token on the IO dispatcher
                val newAccessToken: String? = if (isB2bMode()) {
                    Logger.forObject(this).verbose("handleJwtRequest: Refreshing B2B token, thread=${Thread.currentThread().name}")
                    withContext(Dispatchers.IO) { b2bAuthInteractor.refreshToken() }
                } else {
                    Logger.forObject(this).verbose("handleJwtRequest: Refreshing regular token, thread=${Thread.currentThread().name}")
                    withContext(Dispatchers.IO) {
                        authInteractor.refreshToken()
                        authInteractor.accessToken
                    }
                }

                // Read from the B2B interactor in both modes and used only in the log line below.
                val newRefreshToken = b2bAuthInteractor.getRefreshToken()

                Logger.forObject(this)
                    .verbose("handleJwtRequest: Token refresh completed, thread=${Thread.currentThread().name}")
                Logger.forObject(this)
                    .info(
                        "handleJwtRequest: New tokens obtained - access: ${newAccessToken != null}, refresh: ${newRefreshToken != null}")

                // Update the JWT cookie with the new token
                if (newAccessToken != null) {
                    val cookieManager = CookieManager.getInstance()
                    val baseUrl = configHolder.getBaseUrl()
                    val domain = baseUrl.extractHost()
                    // Production uses the cookie name jwt. Every other environment uses test_jwt,
                    // including an env name that fromNameOrNull cannot map. syncAuthCookies picks
                    // the name the same way, so both methods write the same cookie.
                    val jwtCookieName = if (Env.fromNameOrNull(envInteractor.envName) == Env.prod) "jwt" else "test_jwt"

                    // Update JWT cookie
                    cookieManager.setCookie(baseUrl, "$jwtCookieName=$newAccessToken; Path=/; Domain=$domain")
                    // flush writes the cookie store to persistent storage, so the new JWT is not
                    // lost if the process ends soon after.
                    cookieManager.flush()

                    Logger.forObject(this).info("handleJwtRequest: Updated B2B cookies with new tokens")
                }

                // Example: a refreshed token abc yields {"access_token":"abc"}, and a null token
                // yields {"error":"Failed to refresh token"}. A response is sent whether or not a
                // token came back.
                val jsonPayload = JSONObject().apply {
                    if (newAccessToken != null) {
                        put("access_token", newAccessToken)
                    } else {
                        put("error", "Failed to refresh token")
                    }
                }.toString()

                Logger.forObject(this).info("handleJwtRequest: Sending JWT response event")
                uiEventChannel.send(UiEvent.JwtResponse(jsonPayload))
            } catch (ce: CancellationException) {
                // This branch comes before the general Exception branch, so a cancelled request
                // does not try to send an error payload. The flag is still reset in finally.
                Logger.forObject(this).warn("handleJwtRequest: JWT request cancelled")
            } catch (e: Exception) {
                // Report the failure to the dashboard instead of throwing
                Logger.forObject(this).warn("handleJwtRequest: JWT request error ${e.message}")
                // Example: an exception whose message is timeout produces {"error":"Failed to
                // refresh token: timeout"}.
                val errorPayload = JSONObject().apply {
                    put("error", "Failed to refresh token: ${e.message}")
                }.toString()
                try {
                    uiEventChannel.send(UiEvent.JwtResponse(errorPayload))
                } catch (sendError: Exception) {
                    // Sending the error response may fail too; only log it
                    Logger.forObject(this).warn("handleJwtRequest: Failed to send error response: ${sendError.message}")
                }
            } finally {
                // Reset in finally so that a thrown error or a cancellation does not leave every
                // later JWT request and mode switch blocked.
                authInProgress = false
            }
        }
    }

    /**
     * Parsed once at construction; this is null if the configured base URL has no host part.
     */
    private val baseHost = Uri.parse(configHolder.getBaseUrl()).host

    // Whether the URL is a dashboard page on the configured host
    fun isDashboardUrl(uri: Uri): Boolean {
        // Only HTTP/HTTPS schemes are accepted
        val scheme = uri.scheme
        // Example: an https or http link to the base host passes this check, while a javascript:
        // or ftp link returns false here.
        if (scheme != "https" && scheme != "http") {
            return false
        }

        // Reject URLs that carry user info (user:password@host)
        if (uri.userInfo != null) {
            return false
        }

        return  uri.toString().contains("dashboard") && uri.host == baseHost
    }

    /**
     * Undoes markContentNeedsReload and clears only isContentNeedReload; the blob flag keeps its
     * value.
     */
    fun resetScreenState() {
        mutableScreenState.update {
            it.copy(
                isContentNeedReload = false
            )
        }
    }

    fun goBack() {
        router.exitFlow()
    }



    /**
     * Paired with setBlobDownloading. It resets only isBlobDownloading; isLoading is not touched.
     */
    fun clearLoadingState() {
        mutableScreenState.update { current ->
            current.copy(isBlobDownloading = false)
        }
    }

    /**
     * The caller gets no signal when setUpWebViewCookies finishes, and the work is cancelled if
     * the ViewModel is cleared first.
     */
    fun startCookieSync() {
        viewModelScope.launch {
            setUpWebViewCookies()
        }
    }

    /**
     * Switches from B2B to B2C mode through the AppPresenter.
     */
    fun onSwitchMode() {
        // Uses the same authInProgress guard as handleJwtRequest, so a mode switch requested while
        // a JWT refresh runs is ignored, and the same holds the other way round.
        viewModelScope.launch {
            if (authInProgress) {
                Logger.forObject(this).warn("onSwitchMode: Mode switch already in progress, ignoring duplicate request")
                return@launch
            }

            authInProgress = true
            Logger.forObject(this).info("onSwitchMode: Starting mode switch from B2B to B2C")

            try {
                // Toothpick.openScope returns the existing scope with this name or creates it, and
                // AppPresenter is resolved from that scope.
                val userScope = Toothpick.openScope("ENV_SCOPE")
                val appPresenter = userScope.getInstance(AppPresenter::class.java)
                Logger.forObject(this).info("Got AppPresenter instance, calling switchAuthMode")
                // Switch to B2C mode
                appPresenter.switchAuthMode(AuthMode.B2C, true)
                Logger.forObject(this).info("onSwitchMode: Tab switching completed successfully")
            } catch (e: Exception) {
                Logger.forObject(this).warn("onSwitchMode: Error during tab switching: ${e.message}")
            } finally {
                authInProgress = false
            }
        }
    }

    /**
     * Stored in a StateFlow, so a collector that subscribes later still sees the last URL until
     * clearPendingUrl sets it back to null. Setting the same URL twice emits it only once.
     */
    fun setPendingNavigationUrl(url: String?) {
        Logger.forObject(this).info("setPendingNavigationUrl: Setting pending URL to: $url")
        mutablePendingUrl.value = url
    }

    /**
     * The mode and login checks are read only for the log line; the cookie work itself does not
     * depend on them.
     */
    suspend fun setUpWebViewCookies() {
        val authMode = authModeManager.currentMode
        val isB2BLoggedIn = b2bAuthInteractor.isLoggedIn()
        val isB2CLoggedIn = b2bAuthInteractor.isLoggedIn()

        Logger.forObject(this).info(
            "setUpWebViewCookiesBlocking: starting cookie setup - mode: $authMode, isLoggedIn: $isB2BLoggedIn, B2BLoggedIn: $isB2CLoggedIn")

        // Main.immediate continues without a dispatch when the caller is already on the main
        // thread, so the CookieManager calls run on the main thread.
        withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val cookieManager = CookieManager.getInstance()
                syncAuthCookies(cookieManager)
                cookieManager.flush()
                Logger.forObject(this).info("setUpWebViewCookiesBlocking: cookie setup completed")
                // The isActive check avoids resuming a continuation that was already cancelled;
                // the empty onCancellation handler has nothing to release.
                if (continuation.isActive) {
                    continuation.resume(Unit) { _ -> }
                }
            }
        }
    }

    /**
     * Synchronizes the dashboard cookies (JWT, currency, language, user agent), rewriting only
     * the ones that changed. When the JWT changed, all cookies are cleared first.
     */
    fun syncAuthCookies(cookieManager: CookieManager) {

        // On the main thread, viewModelScope's Main.immediate dispatcher runs this body at once up
        // to its first suspension, which is removeAllCookiesSuspend. The rest may finish after
        // this function has returned.
        viewModelScope.launch {

            Logger.forObject(this)
                .info("Dashboard WebView: Starting cookie synchronization for B2B context")

            // A null or blank token means the JWT cookie is deleted, through isCookieChanged and
            // writeCookie below.
            val accessToken = b2bAuthInteractor.getAccessTokenValue()
            // Built from a fixed app identifier plus the device's OS release and model, so an OS
            // update changes it and causes the userAgent cookie to be rewritten.
            val userAgent =
                    "SolsaRiaAndroid/2.33.00 (com.example.mobileapp; build:2330099;" +
                    " Android OS ${android.os.Build.VERSION.RELEASE}, ${android.os.Build.MODEL})"

            val jwtCookieName = if (Env.fromNameOrNull(envInteractor.envName) == Env.prod) "jwt" else "test_jwt"

            val baseUrl = configHolder.getBaseUrl()
            val domain = baseUrl.extractHost()
            // getCookie returns only name=value pairs joined by semicolons, or null when none are
            // set. Example: "jwt=abc; PowerSiteLanguage=en" becomes {jwt=abc,
            // PowerSiteLanguage=en}. A part with no '=' or with an empty name is dropped, and a
            // later duplicate name overwrites an earlier one in toMap.
            val existingCookies = cookieManager.getCookie(baseUrl).orEmpty().split(";")
                .map { it.trim() }
                .mapNotNull { part ->
                    val idx = part.indexOf('=')
                    if (idx > 0) part.substring(0, idx) to part.substring(idx + 1) else null
                }.toMap()

            // Examples: a new value of EUR against a stored EUR is unchanged. EUR against a stored
            // USD, or against no stored cookie, is changed. A null or blank value against a stored
            // USD is changed, which means delete, and a blank value against no stored cookie is
            // unchanged.
            fun isCookieChanged(name: String, newValue: String?): Boolean {
                val current = existingCookies[name]
                return if (newValue.isNullOrBlank()) {
                    current != null && current.isNotBlank() // we want to delete
                } else {
                    current == null || current != newValue
                }
            }

            val jwtChanged = isCookieChanged(jwtCookieName, accessToken)
            // If the JWT changed, clear all existing cookies before writing the new ones
            if (jwtChanged) {
                try {
                    // Clearing is best effort. If it throws, the error is logged and the new
                    // cookies are still written over the old ones.
                    cookieManager.removeAllCookiesSuspend()
                    Logger.forObject(this)
                        .info("Dashboard WebView: Cleared all cookies prior to writing new auth cookies")
                } catch (e: Exception) {
                    Logger.forObject(this)
                        .warn("Dashboard WebView: Error clearing cookies before update: ${e.message}")
                }
            }
            // After the store is cleared for a new JWT, each other cookie must be rewritten even
            // if it matched the old value, so jwtChanged forces these flags to true.
            val currencyChanged = jwtChanged || isCookieChanged("PowerSiteCurrency", regionalSettingsHolder.settings.currencyCode)
            val languageChanged = jwtChanged || isCookieChanged("PowerSiteLanguage", regionalSettingsHolder.settings.language)
            val uaChanged = jwtChanged || isCookieChanged("userAgent", userAgent)

            if (!(jwtChanged || currencyChanged || languageChanged || uaChanged)) {
                Logger.forObject(this)
                    .info("Dashboard WebView: Cookies already up-to-date, skipping rewrite")
                return@launch
            }

            Logger.forObject(this)
                .info("Dashboard WebView: Cookie changes detected (access=$jwtChanged, currency=$currencyChanged, language=$languageChanged, ua=$uaChanged). Updating necessary cookies.")

            // A blank value is written as an empty cookie whose expiry is in the past, which makes
            // CookieManager drop it. Any other value is set for the base domain on every path.
            fun writeCookie(name: String, value: String?) {
                val cookie = if (!value.isNullOrBlank()) {
                    "$name=$value; Path=/; Domain=$domain"
                } else {
                    "$name=; Path=/; Domain=$domain; Expires=Thu, 01 Jan 1970 00:00:00 GMT"
                }
                cookieManager.setCookie(baseUrl, cookie)
            }

            // Each write goes to the same base URL and domain computed above, and the JWT is
            // written first.
            if (jwtChanged) writeCookie(jwtCookieName, accessToken)
            if (currencyChanged) writeCookie("PowerSiteCurrency", regionalSettingsHolder.settings.currencyCode)
            if (languageChanged) writeCookie("PowerSiteLanguage", regionalSettingsHolder.settings.language)
            if (uaChanged) writeCookie("userAgent", userAgent)

            cookieManager.flush()

            Logger.forObject(this)
                .info("Dashboard WebView: Cookie synchronization completed and flushed")
        }
    }

    /**
     * Declared after init, which works because only methods that run after construction read it.
     */
    private val mutablePendingUrl = MutableStateFlow<String?>(null)
    val pendingUrl: StateFlow<String?> = mutablePendingUrl.asStateFlow()

    /**
     * Example: in B2B mode, on the dashboard tab with no auth running, every event type passes
     * through the default case. In any other mode only dashboard_switch_to_b2c can pass, and only
     * on the dashboard tab with no auth running. dashboard_auth in B2B mode on the dashboard tab
     * passes even while authInProgress is set; handleJwtRequest has its own duplicate guard.
     */
    fun shouldProcessEvent(eventType: String): Boolean {
        val isB2B = isB2bMode()
        val isDashboard = isDashboardTab()
        val noAuthInProgress = !authInProgress
        val currentAuthMode = authModeManager.currentMode
        val currentTab = bottomNavStatePrefs.lastTab

        Logger.forObject(this@DashboardWebContainerViewModel).info("Dashboard event check - " +
              "isB2BMode: $isB2B, " +
              "noAuthOp: $noAuthInProgress, " +
              "currentAuthMode: $currentAuthMode, " +
              "currentTab: $currentTab, " +
              "eventType: $eventType")

        // Process events based on specific criteria
        val defaultCase = isB2B && isDashboard && noAuthInProgress
        val b2cSwitchCase = eventType == "dashboard_switch_to_b2c" && isDashboard && noAuthInProgress
        val dashAuthCase = eventType == "dashboard_auth" && isB2B && isDashboard

        val result = defaultCase || b2cSwitchCase || dashAuthCase
        Logger.forObject(this@DashboardWebContainerViewModel).info("Dashboard event processing result for '$eventType': $result (default: $defaultCase, b2cSwitch: $b2cSwitchCase, dashAuth: $dashAuthCase)")
        return result
    }

    fun setBlobDownloading() {
        mutableScreenState.update { current ->
            current.copy(isBlobDownloading = true)
        }
    }

    fun openUrl(url: String) {
        // Opens the URL through GlobalStateController instead of the dashboard WebView.
        // UiEvent.OpenUrl, by contrast, hands the URL to the fragment.
        globalStateController.startChromeTabs(url)
    }

    /**
     * Called by EventDispatcher for the event classes registered in init.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is Event.OpenDashboardUrl -> {
                Logger.forObject(this).info("OpenDashboardUrl event received: ${event.url}")
                // send is a suspend call, so it needs a coroutine. With the buffered channel it
                // waits only when the buffer is full.
                viewModelScope.launch {
                    Logger.forObject(this).info("Sending OpenUrl UI event to fragment: ${event.url}")
                    uiEventChannel.send(UiEvent.OpenUrl(event.url))
                }
            }
            is Event.ForceDashboardSwitch -> {
                Logger.forObject(this).info("ForceDashboardSwitch event received, refreshing cookies")
                // forceCookieRefresh runs synchronously here and sets the reload flag only when
                // its B2B checks pass.
                forceCookieRefresh()
            }
            else -> {
                // Listeners are added only for the two types above. Any other event is forwarded
                // to the fragment as an empty OtherEvent.
                viewModelScope.launch {
                    uiEventChannel.send(UiEvent.OtherEvent(""))
                }
            }
        }
    }

    override fun onCleared() {
        disposables.dispose()
        eventDispatcher.removeListener(this)
        // Undoes the registration made in init and must receive the same callback object.
        connectivityManager.unregisterNetworkCallback(networkCallback)

        // Clear token refresh callback
        tokenMonitorService.onTokenRefreshed = null

        super.onCleared()
    }

    /**
     * Collectors of pendingUrl then receive null, so a URL that was already handled is not offered
     * again.
     */
    fun clearPendingUrl() {
        mutablePendingUrl.value = null
    }

    /**
     * Does nothing outside B2B mode, or when the B2B session has no access token. Example: B2B
     * mode with isLoggedIn true but an empty token returns early. Exceptions from the interactor
     * calls are logged, not thrown.
     */
    fun forceCookieRefresh() {
        Logger.forObject(this@DashboardWebContainerViewModel)
            .info("forceCookieRefresh: Checking conditions before marking cookies for refresh")
    
        try {
            // Check if we're in B2B mode
            val currentMode = authModeManager.currentMode
            if (currentMode != AuthMode.B2B) {
                Logger.forObject(this@DashboardWebContainerViewModel)
                    .warn("forceCookieRefresh: Not in B2B mode ($currentMode), skipping cookie refresh")
                return
            }

            // Check if we have a valid B2B token
            if (!b2bAuthInteractor.isLoggedIn() || b2bAuthInteractor.getAccessTokenValue().isNullOrEmpty()) {
                Logger.forObject(this@DashboardWebContainerViewModel)
                    .warn("forceCookieRefresh: No valid B2B tokens available, delaying cookie refresh")
                return
            }

            Logger.forObject(this@DashboardWebContainerViewModel)
                .info("forceCookieRefresh: Conditions met, marking cookies for refresh")
            
            // Mark the content for reload
            markContentNeedsReload()
            
        } catch (e: Exception) {
            Logger.forObject(this@DashboardWebContainerViewModel)
                .warn("forceCookieRefresh: Error checking conditions: ${e.message}")
        }
    }
}
