/*
 * Drives a debug screen for viewing and editing authorization state. Each public method is called
 * from the view, changes client credentials, profile data, or user and B2B tokens through the
 * injected holders and interactors, and then calls updateViewState to push a snapshot back to the
 * view. Login, logout, the B2B switch and the token refreshes run in GlobalScope coroutines on the
 * main dispatcher and bracket their work with showProgress. Each of the three token refreshes
 * keeps its Job in a field, so a new request cancels only its own earlier run.
 */
package com.solsaria.ui.debug.auth

import logging.logger
import app.config.AppConfig
import com.solsaria.authorization.AccessToken
import com.solsaria.authorization.ClientCredentialsHolder
import com.solsaria.model.interactor.auth.AuthDebugInteractor
import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.interactor.auth.B2BAuthInteractor
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.auth.ProfileAccount
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import com.solsaria.notifications.domain.NotificationsInteractor
import com.valsarex.system.navigation.FlowRouter
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * viewState is the Moxy state object built by the provider at the end of the file, and calls on it
 * reach the attached view.
 */
@InjectViewState
class AuthDebugPresenter @Inject constructor(
    private val router: FlowRouter,
    private val authDebugInteractor: AuthDebugInteractor,
    private var profileData: ProfileAuthHolder,
    private val authInteractor: AuthInteractor,
    private val clientCredentials: ClientCredentialsHolder,
    private val configHolder: AppConfig,
    private val notificationsInteractor: NotificationsInteractor,
    private val b2bAuthInteractor: B2BAuthInteractor
) : MvpPresenter<AuthDebugView>() {

    /**
     * This cancels only the profile refresh. That coroutine's finally block still calls
     * updateViewState, and because its job is still the one stored in refreshProfileJob, it also
     * hides progress.
     */
    fun cancelRefreshProfileToken() {
        logger().debug("cancel RefreshProfileToken")
        refreshProfileJob?.cancel()
    }

    /**
     * This returns at once, and the view is refreshed later from the coroutine that
     * clearThenUpdate launches.
     */
    fun clearAuthData() = clearThenUpdate { authDebugInteractor.clearAuthData() }

    fun clearB2BAuthData() = clearThenUpdate { authDebugInteractor.clearB2BAuthData() }

    // The clear runs in its own coroutine and is not awaited. updateViewState runs on the main
    // thread once the clear has finished.
    private fun clearThenUpdate(clear: suspend () -> Unit) {
        // Without a dispatcher, GlobalScope.launch runs on Dispatchers.Default, so the clear
        // happens off the main thread and the view update must switch back to Main.
        GlobalScope.launch {
            clear()
            withContext(Dispatchers.Main) { updateViewState() }
        }
    }

    /**
     * Unlike clearAuthData, this is synchronous: the holder is cleared and the view updated on the
     * caller's thread.
     */
    fun clearProfileAccount() {
        profileData.clear()
        updateViewState()
    }

    /**
     * This behaves exactly like clearAuthData, including the delayed view update.
     */
    fun resetAuthData() = clearAuthData()

    fun closeSession() {
        authDebugInteractor.closeSession()
        updateViewState()
    }

    /**
     * Progress shows before the launch so the view reacts at once. Any exception from login is
     * logged and swallowed, so hiding progress and updating the view still run afterwards.
     */
    fun doLogin() {
        logger().info("debug.doLogin()")
        viewState.showProgress(true)
        GlobalScope.launch(Dispatchers.Main) {
            try {
                authInteractor.login(LoginMethod.PKCE())
                logger().debug("Login success")
            } catch (e: Exception) {
                logger().error("Error in doLogin: ${e::class.java.simpleName} ${e.message}")
            }
            viewState.showProgress(false)
            updateViewState()
        }
    }

    /**
     * The notification token is deleted first. If deleteToken throws, logout is skipped, and in
     * either case the failure is only logged before progress is hidden.
     */
    fun doLogout() {
        logger().info("debug.doLogout()")
        viewState.showProgress(true)
        GlobalScope.launch(Dispatchers.Main) {
            try {
                notificationsInteractor.deleteToken()
                authInteractor.logout()
                logger().debug("Logout success")
            } catch (e: Exception) {
                logger().error("Error in doLogout: ${e::class.java.simpleName} ${e.message}")
            }
            viewState.showProgress(false)
            updateViewState()
        }
    }

    fun goBack() {
        router.exitFlow()
    }

    /**
     * This is the view's way to re-read all state without changing any of it.
     */
    fun refreshView() {
        updateViewState()
    }

    /**
     * Holds the job of the latest refreshProfileToken run, or null before the first run. The
     * finally block compares against it to tell the current run from a cancelled earlier one.
     */
    private var refreshProfileJob: Job? = null

    /**
     * Fills the view once when it first attaches. After that, changes reach the view only through
     * methods that call updateViewState.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateViewState()
    }

    /**
     * Holds the job of the latest refreshUserToken run and is used the same way as
     * refreshProfileJob.
     */
    private var refreshUserJob: Job? = null

    /**
     * Holds the job of the latest refreshB2BUserToken run and is used the same way as
     * refreshProfileJob.
     */
    private var refreshB2BUserJob: Job? = null

    fun refreshB2BUserToken() {
        refreshB2BUserJob?.cancel()
        val handler =
            CoroutineExceptionHandler { context, ex ->
                logger().error(ex, "CoroutineExceptionHandler :: refreshB2BUserToken")
            }
        refreshB2BUserJob = Job()
        // Restarting cancels the previous run first. Its finally block still runs, refreshing the
        // view; progress is hidden only by the current run.
        refreshB2BUserJob = GlobalScope.launch(Dispatchers.Main + handler) {
            try {
                viewState.showProgress(true)
                logger().info("start refreshB2BUserToken() thread=${Thread.currentThread().name}")
                // Only the interactor call moves to Default. The coroutine then resumes on Main,
                // so the viewState calls around it stay on the main thread.
                withContext(Dispatchers.Default) {
                    // do heavy work on Dispatchers.Default
                    authDebugInteractor.refreshB2BUserToken()
                }
                logger().info("end refreshB2BUserToken() thread=${Thread.currentThread().name}")
            } catch (ex: CancellationException) {
                logger().debug("onCancel")
            } catch (ex: Exception) {
                logger().error(ex, "Error in refreshB2BUserToken: ${ex.message}")
            } finally {
                updateViewState()
                if (refreshB2BUserJob == coroutineContext[Job]) {
                    viewState.showProgress(false)
                }
            }
        }
    }

    fun refreshProfileToken() {
        refreshProfileJob?.cancel()
        // The block catches no exceptions other than cancellation, so a failure from the
        // interactor passes through finally and then reaches this handler, which only logs it.
        val handler = CoroutineExceptionHandler { context, ex ->
            logger().error(ex, "CoroutineExceptionHandler :: refreshProfileToken")
        }
        refreshProfileJob = GlobalScope.launch(Dispatchers.Main + handler) {
            try {
                viewState.showProgress(true)
                logger().info("start refreshProfileToken() thread=${Thread.currentThread().name}")
                withContext(Dispatchers.Default) {
                    // do heavy work on Dispatchers.Default
                    logger().info("before authDebugInteractor.refreshProfileToken() thread=${Thread.currentThread().name}")
                    authDebugInteractor.refreshProfileToken()
                    logger().info("after authDebugInteractor.refreshProfileToken() thread=${Thread.currentThread().name}")
                }
                logger().info("end refreshProfileToken() thread=${Thread.currentThread().name}")
            } catch (ex: CancellationException) {
                logger().debug("onCancel")
            } finally {
                updateViewState()
                // Example: run A starts, then a second call starts run B and cancels A. A's
                // finally block sees refreshProfileJob equal to B, so it leaves progress showing.
                // B's finally block matches and hides it.
                if (refreshProfileJob == coroutineContext[Job]) {
                    viewState.showProgress(false)
                }
            }
        }
    }

    /**
     * This follows the same pattern as refreshProfileToken but is keyed on refreshUserJob. The
     * user, profile and B2B refreshes can therefore overlap, and each cancels only its own
     * predecessor.
     */
    fun refreshUserToken() {
        refreshUserJob?.cancel()
        val handler = CoroutineExceptionHandler { context, ex ->
            logger().error(ex, "CoroutineExceptionHandler :: refreshUserToken")
        }
        refreshUserJob = Job()
        refreshUserJob = GlobalScope.launch(Dispatchers.Main + handler) {
            try {
                viewState.showProgress(true)
                logger().info("start refreshProfileToken() thread=${Thread.currentThread().name}")
                withContext(Dispatchers.Default) {
                    // do heavy work on Dispatchers.Default
                    authDebugInteractor.refreshUserToken()
                }
                logger().info("end refreshProfileToken() thread=${Thread.currentThread().name}")
            } catch (ex: CancellationException) {
                logger().debug("onCancel")
            } finally {
                updateViewState()
                if (refreshUserJob == coroutineContext[Job]) {
                    viewState.showProgress(false)
                }
            }
        }
    }

    /**
     * The configured values overwrite the holder. They are then shown directly rather than through
     * updateViewState, so no other field on screen is refreshed.
     */
    fun loadClientCredentials() {
        clientCredentials.clientId = configHolder.getClientId()
        clientCredentials.clientSecret = configHolder.getClientSecret()
        viewState.showClientCredentials(
            clientCredentials.clientId,
            clientCredentials.clientSecret
        )
    }

    fun saveProfileSession(
        clientId: String, clientSecret: String,
        profileId: String, profileCode: String, profileToken: String,
        userId: String, authCode: String, userAccessToken: String, userRefreshToken: String,
        authenticationState: String?
    ) {
        clientCredentials.clientId = clientId
        clientCredentials.clientSecret = clientSecret
        // Both strings must parse as Int, or the whole account is dropped. For example, profileId
        // "12" with profileCode "" sets profileAccount to null. A userId that does not parse
        // becomes null but keeps the account.
        if (profileId.toIntOrNull() == null || profileCode.toIntOrNull() == null) {
            profileData.profileAccount = null
        } else {
            // toInt cannot throw here because the check above has already parsed both values.
            profileData.profileAccount = ProfileAccount(
                profileId.toInt(),
                profileCode.toInt(),
                userId = userId.toIntOrNull(),
                0,
                authenticationState = authenticationState
            )
        }

        // An edited token keeps the stored expire and createdAt, so its lifetime does not change.
        // With no stored token, it gets expire 3600 and createdAt of the current time. An empty
        // field removes the token.
        if (profileToken.isNotEmpty()) {
            val oldToken = profileData.profileToken
            profileData.profileToken = AccessToken(
                accessToken = profileToken,
                expire = oldToken?.expire ?: 3600L,
                createdAt = oldToken?.createdAt ?: System.currentTimeMillis()
            )
        } else {
            profileData.profileToken = null
        }

        if (userAccessToken.isNotEmpty()) {
            // Unlike the profile token, createdAt is reset to the current time. Expire keeps the
            // current token's value, or 3600 when there is none.
            authInteractor.updateAccessToken(
                AccessToken(
                    accessToken = userAccessToken,
                    expire = authInteractor.currentAccessToken?.expire ?: 3600L,
                    createdAt = System.currentTimeMillis()
                )
            )
        } else {
            authInteractor.updateAccessToken(null)
        }

        // An empty field clears the stored refresh token rather than leaving the old one in place.
        if (userRefreshToken.isNotEmpty()) {
            authInteractor.updateRefreshToken(userRefreshToken)
        } else {
            authInteractor.updateRefreshToken(null)
        }

        updateViewState()
    }

    fun saveB2BSession(
        userId: String, authCode: String, userAccessToken: String, userRefreshToken: String,
        authenticationState: String?
    ) {

        if (userAccessToken.isNotEmpty()) {
            // The previous expire is kept, or 3600 if there was no token, while createdAt is
            // stamped with the current time.
            val oldToken = b2bAuthInteractor.getAccessToken()
            b2bAuthInteractor.updateAccessToken(
                AccessToken(
                    accessToken = userAccessToken,
                    expire = oldToken?.expire ?: 3600L,
                    createdAt = System.currentTimeMillis()
                )
            )
        } else {
            b2bAuthInteractor.updateAccessToken(null)
        }

        if (userRefreshToken.isNotEmpty()) {
            b2bAuthInteractor.updateRefreshToken(userRefreshToken)
        } else {
            b2bAuthInteractor.updateRefreshToken(null)
        }

        updateViewState()
    }

    /**
     * This changes only the holder and does not refresh the view.
     */
    fun saveClientCredentials(clientId: String, clientSecret: String) {
        clientCredentials.clientId = clientId
        clientCredentials.clientSecret = clientSecret
    }

    /**
     * Unlike doLogin, hiding progress and refreshing the view sit in finally, so they also run if
     * the coroutine is cancelled.
     */
    fun switchToB2B() {
        logger().info("debug.switchToB2B()")
        viewState.showProgress(true)
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.Default) {
                    authDebugInteractor.switchToB2B()
                }
                logger().debug("Switch to B2B success")
            } catch (e: Exception) {
                logger().error("Error in switchToB2B: ${e::class.java.simpleName} ${e.message}")
            } finally {
                viewState.showProgress(false)
                updateViewState()
            }
        }
    }

    /**
     * Every value is read fresh from the holders and interactors and pushed in two calls, one for
     * the profile and user section and one for the B2B section. Missing tokens become empty
     * strings, while profile id and code stay null when there is no account.
     */
    fun updateViewState() {
        val id = clientCredentials.clientId
        val secret = clientCredentials.clientSecret

        val profileId = profileData.profileAccount?.id?.toString()
        val profileCode = profileData.profileAccount?.code?.toString()
        val profileAccessToken = profileData.profileToken?.accessToken ?: ""

        val userId = authInteractor.userIdIfLoggedIn
        val authCode = ""
        val userAccessToken = authInteractor.accessToken ?: ""
        val userRefreshToken = authInteractor.refreshToken ?: ""
        val authenticationState = profileData.profileAccount?.authenticationState ?: ""
        viewState.showData(
            true, id, secret,
            profileId, profileCode, profileAccessToken,
            userId, authCode, userAccessToken, userRefreshToken,
            authenticationState
        )

        val b2bUserId = null
        val b2bAuthCode = ""
        val b2bAccessToken = b2bAuthInteractor.getAccessTokenValue() ?: ""
        val b2bRefreshToken = b2bAuthInteractor.getRefreshToken() ?: ""
        val b2bAuthenticationState = ""
        viewState.showB2BData(
            true,
            b2bUserId, b2bAuthCode, b2bAccessToken, b2bRefreshToken,
            b2bAuthenticationState
        )
    }

}

/** Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider". */
class `AuthDebugPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    /**
     * Each call returns a new state object for the view.
     */
    override fun getViewState(): moxy.viewstate.MvpViewState<out moxy.MvpView> = `AuthDebugView$$State`()
}
