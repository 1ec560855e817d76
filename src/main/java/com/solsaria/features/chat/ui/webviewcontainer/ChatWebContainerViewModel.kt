/*
 * Hosts a chat web page in a WebView and keeps its session cookies in step with the app's auth
 * tokens. It also answers token requests from the page and opens native screens for agents,
 * listings and projects. Refreshes run in viewModelScope with the network call on Dispatchers.IO,
 * then rewrite cookies through CookieManager. Results reach the UI either as one-shot UiEvents on
 * a buffered channel or as a reload flag in the screen state flow. The listener is registered with
 * the event dispatcher at construction and removed in onCleared, so thread-open events from
 * elsewhere in the app become OpenThread events only while the view model lives.
 */
package com.solsaria.features.chat.ui.webviewcontainer

import android.os.Build
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import urls.extractHost
import app.config.AppConfig
import app.debug.ScreenFactory
import com.solsaria.authorization.AccessToken
import com.solsaria.features.bottomnav.domain.BottomNavInteractor
import com.solsaria.features.chat.domain.ChatInteractor
import com.solsaria.features.localization.LocaleSettingsHolder
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import com.solsaria.system.ResourceManager
import com.solsaria.utilities.eventdispatcher.Event
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import com.valsarex.system.navigation.FlowRouter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import java.util.concurrent.CancellationException
import toothpick.Scope
import schedulers.SchedulerProvider
import logging.logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ChatWebContainerViewModel @Inject constructor(
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    private val schedulers: SchedulerProvider,
    private val localeSettingsHolder: LocaleSettingsHolder,
    private val authInteractor: AuthInteractor,
    private val profileData: ProfileAuthHolder,
    private val scope: Scope,
    private val configHolder: AppConfig,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val bottomNavInteractor: BottomNavInteractor,
    private val chatInteractor: ChatInteractor,
    private val eventDispatcher: EventDispatcher
) : ViewModel(), EventDispatcher.EventListener {

    /**
     * isContentNeedReload is set to true only by refreshProfileToken and back to false only by
     * clearLoadingState, so the UI reloads the page once and then calls clearLoadingState; nothing
     * in this class changes isLoading or isError.
     */
    data class ChatWebContainerScreenState(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val isContentNeedReload: Boolean = false
    )

    /**
     * JwtResponse carries a JSON string that holds either an access_token or an error key.
     */
    sealed class UiEvent {
        data class OpenThread(val threadId: String) : UiEvent()
        data class JwtResponse(val payload: String) : UiEvent()
    }

    /**
     * Only OpenChatThread events are subscribed; removeListener in onCleared keeps the dispatcher
     * from holding a cleared view model.
     */
    init {
        eventDispatcher.addListener(Event.OpenChatThread::class, this)
    }

    private val disposables = CompositeDisposable()
    private val _screenState = MutableStateFlow(ChatWebContainerScreenState())

    /**
     * With a BUFFERED channel, send returns without waiting for a collector until the buffer
     * fills, and receiveAsFlow hands each event to one collector only, with no replay of the last
     * event.
     */
    private val _uiEvents = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<UiEvent> = _uiEvents.receiveAsFlow()

    /**
     * Stays false until setChatVisibility is first called.
     */
    private var hidden: Boolean = false
    val screenState: StateFlow<ChatWebContainerScreenState> = _screenState.asStateFlow()

    /**
     * Read once at construction, so a later change to baseUrl is not reflected here.
     */
    val chatUrl: String = configHolder.baseUrl

    override fun onCleared() {
        disposables.dispose()
        eventDispatcher.removeListener(this)
        super.onCleared()
    }

    /**
     * send suspends, so it runs inside a launch; any other event type is ignored.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is Event.OpenChatThread -> {
                val threadId = event.threadId
                viewModelScope.launch {
                    _uiEvents.send(UiEvent.OpenThread(threadId))
                }
            }
            else -> Unit
        }
    }

    /**
     * Ids arrive as strings; "42" navigates with id 42, while a non-numeric value such as "abc"
     * makes toLongOrNull return null and nothing happens, which is the same for the two methods
     * below.
     */
    fun openAgent(agentUserId: String) {
        agentUserId.toLongOrNull()?.let { id ->
            val screen = ScreenFactory.agentScreen(id, parentScope = scope.name as String)
            router.navigateTo(screen)
        }
    }

    fun openListing(listingId: String) {
        listingId.toLongOrNull()?.let { id ->
            val screen = ScreenFactory.detailsScreen(id, true, scope.name as String, null)
            router.navigateTo(screen)
        }
    }

    fun openProject(projectId: String) {
        projectId.toLongOrNull()?.let { id ->
            val screen = ScreenFactory.projectDetailsScreen(id, scope.name as String)
            router.navigateTo(screen)
        }
    }

    /**
     * Refreshes the token, rewrites only the token cookie so the other cookies stay, and always
     * answers with a JwtResponse so the page is not left waiting.
     */
    fun handleJwtRequest(currentAccessToken: String?) {
        viewModelScope.launch {
            try {
                logger().d("handleJwtRequest: Processing JWT request for chat")
                logger().v("handleJwtRequest: Refreshing token, thread=${Thread.currentThread().name}")

                // The refresh and the read share one IO block, so the token read is the one
                // produced by the refresh.
                val newAccessToken = withContext(Dispatchers.IO) {
                    authInteractor.refreshToken()
                    authInteractor.accessToken
                }

                // Read only for the log line below.
                val refreshToken = authInteractor.refreshToken

                logger().v("handleJwtRequest: Token refresh completed, thread=${Thread.currentThread().name}")

                logger().i(
                    "handleJwtRequest: New tokens obtained - access: ${newAccessToken != null}, refresh: ${refreshToken != null}"
                )

                // Update B2C cookies with new token after refresh
                if (newAccessToken != null) {
                    val cookieManager = CookieManager.getInstance()
                    val baseUrl = configHolder.baseUrl
                    cookieManager.setCookie(
                        baseUrl,
                        "token=$newAccessToken; Path=/; Domain=${baseUrl.extractHost()}"
                    )
                    cookieManager.flush()
                    logger().i("handleJwtRequest: Updated B2C cookies with new tokens")
                }

                // A null token after a successful call yields an error reply without logout; only
                // a thrown exception triggers logout.
                val response = if (newAccessToken != null) {
                    JSONObject().put("access_token", newAccessToken).toString()
                } else {
                    JSONObject().put("error", "Failed to refresh token").toString()
                }

                logger().i("handleJwtRequest: Sending JWT response event")

                _uiEvents.send(UiEvent.JwtResponse(response))
            } catch (e: CancellationException) {
                logger().e("handleJwtRequest: JWT request cancelled")
            } catch (e: Exception) {
                logger().e("handleJwtRequest: JWT request error ${e.message}")

                // Логаут при ошибке
                authInteractor.logout()

                // An exception whose message is "timeout" yields {"error":"Failed to refresh
                // token: timeout"}.
                val errorResponse =
                    JSONObject().put("error", "Failed to refresh token: ${e.message}").toString()
                // Sending may fail if the channel is already closed
                try {
                    _uiEvents.send(UiEvent.JwtResponse(errorResponse))
                } catch (ce: Exception) {
                    logger().e("handleJwtRequest: Failed to send error response: ${ce.message}")
                }
            }
        }
    }

    /**
     * Refreshes the token, then rebuilds every cookie, unlike handleJwtRequest, and afterwards
     * flags the page for reload.
     */
    fun refreshProfileToken() {
        viewModelScope.launch {
            try {
                logger().v("Chat: start refreshProfileToken() thread=${Thread.currentThread().name}")
                withContext(Dispatchers.IO) {
                    authInteractor.refreshToken()
                }
                logger().v("Chat: end refreshProfileToken() thread=${Thread.currentThread().name}")
                val cookieManager = CookieManager.getInstance()
                // setupB2cCookies starts its own coroutine, so this returns and the next log line
                // prints before the cookies are actually written.
                setupB2cCookies(cookieManager)
                logger().i("Chat: B2C cookies refreshed after token update")
            } catch (e: CancellationException) {
                logger().e("Chat token refresh cancelled")
            } catch (e: Exception) {
                logger().e("Chat token refresh error ${e.message}")
                authInteractor.logout()
            } finally {
                // Whatever the outcome, ask the page to reload after a short pause
                delay(100L)
                // If the coroutine was cancelled, delay throws at once and this line is not
                // reached, so the flag is set only on success or ordinary failure.
                markContentNeedReload()
            }
        }
    }

    /**
     * All values are captured when the coroutine starts; clearing and writing then happen in the
     * removeAllCookies callback.
     */
    fun setupB2cCookies(cookieManager: CookieManager) {
        viewModelScope.launch {
            logger().i("Chat WebView: Setting up B2C cookies - clearing existing cookies first")
            val accessToken = authInteractor.accessToken
            val profile = JSONObject(
                mapOf(
                    "id" to profileData.profileAccount?.id,
                    "code" to profileData.profileAccount?.code
                )
            ).toString()
            val userAgent = "SolsaRiaAndroid/2.33.00 (com.example.mobileapp; build:2330099; Android OS " +
                Build.VERSION.RELEASE + ", " + Build.MODEL + ")"
            val baseUrl = configHolder.baseUrl
            // Writing inside the callback orders the writes after the asynchronous clear; writes
            // made outside it could be wiped by the clear.
            cookieManager.removeAllCookies { success ->
                logger().i("Chat WebView: All cookies cleared (success: $success)")
                for ((key, value) in mapOf(
                    "token" to accessToken,
                    "profile" to profile,
                    "PowerSiteCurrency" to regionalSettingsHolder.settings.currencyCode,
                    "PowerSiteLanguage" to regionalSettingsHolder.settings.language,
                    "userAgent" to userAgent
                )) {
                    // Null or blank values are skipped, so with a null access token no token
                    // cookie is set while the profile, currency, language and userAgent cookies
                    // are still written.
                    if (!value.isNullOrBlank()) {
                        cookieManager.setCookie(baseUrl, "$key=$value; Path=/; Domain=${baseUrl.extractHost()}")
                        // The token value is masked in the log; the other values are logged as
                        // they are.
                        logger().i("Chat WebView: Set B2C cookie: $key=${if (key == "token") "[REDACTED]" else value}")
                    }
                }
                // flush pushes the in-memory cookies to persistent storage.
                cookieManager.flush()
                logger().i("Chat WebView: B2C cookies setup completed and flushed")
            }
        }
    }

    /**
     * Stores the given tokens in authInteractor and rewrites the cookies; the closing
     * setupB2cCookies call clears all cookies again and rebuilds them from authInteractor state,
     * including the token cookie set here.
     */
    fun updateAuthTokens(userAccessToken: String, userRefreshToken: String) {
        logger().i("Chat: Updating auth tokens - clearing all cookies and setting B2C tokens")
        val cookieManager = CookieManager.getInstance()
        val baseUrl = configHolder.baseUrl
        val domain = baseUrl.extractHost()
        cookieManager.removeAllCookies { success ->
            logger().i("Chat: All cookies cleared during token update (success: $success)")
            if (userAccessToken.isNotEmpty()) {
                // Keep the current token lifetime when one is known, otherwise default to one hour
                val expiresIn = if (authInteractor.accessToken != null) {
                    authInteractor.currentAccessToken?.expire ?: 3600L
                } else {
                    3600L
                }
                authInteractor.updateAccessToken(AccessToken(userAccessToken, expiresIn, System.currentTimeMillis()))
                cookieManager.setCookie(baseUrl, "token=$userAccessToken; Path=/; Domain=$domain")
                logger().i("Chat: Set B2C token cookie after update")
            } else {
                // An empty access token clears the stored one and writes no token cookie.
                authInteractor.updateAccessToken(null)
                logger().i("Chat: Cleared access token (was empty)")
            }
            // An empty refresh token clears the stored one. A non-empty one replaces it.
            if (userRefreshToken.isEmpty()) {
                authInteractor.updateRefreshToken(null)
            } else {
                authInteractor.updateRefreshToken(userRefreshToken)
            }
            setupB2cCookies(cookieManager)
        }
    }

    private fun markContentNeedReload() {
        // update applies the copy atomically, so a concurrent change to another field is not lost.
        _screenState.update { it.copy(isContentNeedReload = true) }
    }

    fun clearLoadingState() {
        // Resets only the reload flag; isLoading keeps its value.
        _screenState.update { it.copy(isContentNeedReload = false) }
    }

    fun goBack() {
        // Leaves the whole flow, not just this screen.
        router.exitFlow()
    }

    fun getIsHidden() = hidden

    /**
     * isShown true sets hidden to false and passes false to hideBottomNav, so the bottom bar shows
     * together with the chat; restart runs on every call, even when visibility does not change.
     */
    fun setChatVisibility(isShown: Boolean) {
        hidden = !isShown
        bottomNavInteractor.hideBottomNav(!isShown)
        chatInteractor.restart()
    }
}
