/*
 * Runs the browser-based authorization-code login and the matching logout for a user profile.
 * login gets or creates the profile and builds an authorize URL from it. It opens that URL through
 * globalStateController.startChromeTabs and suspends on authCodeChannel until a value arrives,
 * then exchanges the code for tokens through userTokenHelper. logout opens the identity logout URL
 * the same way and suspends on logoutChannel. While either wait is in progress, a ResumeMainCmd
 * from globalStateController ends it.
 */
package com.solsaria.authorization.user_network.user

import android.net.Uri
import api.TokenApi
import auth.AuthMode
import com.solsaria.authorization.AuthModeManager
import com.solsaria.authorization.ClientCredentialsHolder
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.auth.ProfileAccount
import com.solsaria.model.interactor.auth.ProfileAccountRepo
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import com.solsaria.model.interactor.auth.UserAuthData
import com.solsaria.model.interactor.auth.UserLoginController
import com.solsaria.utilities.Once
import app.config.AppConfig
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import logging.Logger

class BrowserLoginController @Inject constructor(
    private val client: ClientCredentialsHolder,
    private val profileAccountRepo: ProfileAccountRepo,
    private val profileData: ProfileAuthHolder,
    private val configHolder: AppConfig,
    private val userTokenHelper: UserTokenHelper,
    private val globalStateController: GlobalStateController,
    private val idApi: TokenApi,
    private val authModeManager: AuthModeManager
) : UserLoginController {

    /**
     * Both channels are created with no capacity argument, so they have no buffer. A trySend from
     * the command subscriber delivers only while awaitAuthCode or awaitLogoutResult is suspended
     * in receive; otherwise the value is dropped.
     */
    private val authCodeChannel = Channel<String>()
    private val logoutChannel = Channel<Boolean>()

    private val once = Once()

    private suspend fun requestToken(authCode: String): UserAuthData {
        return userTokenHelper.obtainUserTokenByAuthCode(authCode)
    }

    /**
     * Subscribes before opening the browser so that a ResumeMainCmd during the wait is caught.
     * Such a command pushes the "cancel" marker into authCodeChannel, and that marker becomes a
     * LoginCancellationException.
     */
    private suspend fun awaitAuthCode(profile: ProfileAccount): String {
        val disposable = globalStateController.commands.subscribe { cmd ->
            when (cmd) {
                is GlobalStateController.Cmd.ResumeMainCmd -> {
                    Logger.of(this).error("resume to MainActivity while a Login process => doing the cancellation")
                    authCodeChannel.trySend("cancel")
                }

                else -> {
                    // ignoring this events
                }
            }
        }
        // The finally block disposes the subscription on success, on cancellation and on any
        // exception, so a later ResumeMainCmd cannot reach this finished wait.
        return try {
            Logger.of(this).info("BrowserLoginController getAuthCode()")
            val loginUrl = buildLoginUri(profile)
            globalStateController.startChromeTabs(loginUrl)
            val authCode = authCodeChannel.receive()
            Logger.of(this).error("authCode received")
            // "cancel" is the marker sent by the subscriber above; any other received string is
            // returned as the authorization code.
            if (authCode == "cancel")
                throw LoginCancellationException()
            else
                authCode
        } finally {
            disposable.dispose()
        }
    }

    private fun buildLoginUri(profile: ProfileAccount): String {
        val redirectUrl = configHolder.redirectUrl
        val loginUrl = Uri.Builder()
            .scheme("https")
            .authority(configHolder.identityHost)
            .appendPath("connect")
            .appendPath("authorize")
            .appendQueryParameter("client_id", client.clientId)
            .appendQueryParameter("scope", "openid offline_access")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("response_mode", "query")
            .appendQueryParameter("redirect_uri", redirectUrl)
            .appendQueryParameter("returnurl", redirectUrl)
        // acr_values is added only when the current mode is not B2B. For example, a profile with
        // id 42 and code ab gives "profile_id:42 code:ab".
        if (authModeManager.currentMode != AuthMode.B2B) {
            loginUrl.appendQueryParameter("acr_values", "profile_id:${profile.id} code:${profile.code}")
        }

        val result = loginUrl.build().toString()
        Logger.of(this).debug("Login uri $result")
        return result
    }

    private fun buildLogoutUri(): String {
        val redirectUrl = configHolder.redirectUrl
        val logoutUrl = Uri.Builder()
            .scheme("https")
            .authority(configHolder.identityHost)
            .appendPath("logout")
            .appendQueryParameter("returnurl", "$redirectUrl?logout=ok")

        val result = logoutUrl.build().toString()
        Logger.of(this).debug("Logout uri $result")
        return result
    }

    /**
     * Follows the same subscribe, open, receive, dispose pattern as awaitAuthCode. Here a
     * ResumeMainCmd sends false, and the received value is only logged, so the method returns
     * normally in either case.
     */
    private suspend fun awaitLogoutResult(logoutUrl: String) {
        val disposable = globalStateController.commands.subscribe { cmd ->
            when (cmd) {
                is GlobalStateController.Cmd.ResumeMainCmd -> {
                    Logger.of(this).error("resume to MainActivity while a Logout process => do the cancellation")
                    logoutChannel.trySend(false)
                }

                else -> {
                    // ignoring this events
                }
            }
        }
        try {
            Logger.of(this).debug("BrowserLoginController getAuthCode()")
            globalStateController.startChromeTabs(logoutUrl)
            val isLogout = logoutChannel.receive()
            Logger.of(this).verbose("isLogout = $isLogout")
        } finally {
            disposable.dispose()
        }
    }

    /**
     * The profile is fetched first because its id and code feed acr_values in the login URI. Any
     * exception, including LoginCancellationException, is logged with its class name and message
     * and then rethrown unchanged. The whole sequence runs inside once.runOnce.
     */
    override suspend fun login(params: LoginMethod): UserAuthData {
        return once.runOnce {
            try {
                Logger.of(this).info("getOrCreateProfileCo...")
                val profile = profileAccountRepo.getOrCreateProfile()

                Logger.of(this).info("getAuthCode...")
                val authCode = awaitAuthCode(profile)

                Logger.of(this).info("clear profile...")

                Logger.of(this).info("exchange AuthCode to token ...")
                val result = requestToken(authCode)

                result
            } catch (e: Exception) {
                Logger.of(this).error("Error while login() ${e.javaClass.simpleName} ${e.message}")
                throw e
            }
        }
    }

    /**
     * Suspends until logoutChannel yields a value, whether that value comes from the logout
     * redirect or from a ResumeMainCmd.
     */
    override suspend fun logout() {
        Logger.of(this).debug("BrowserLoginController logout")
        awaitLogoutResult(buildLogoutUri())
    }
}
