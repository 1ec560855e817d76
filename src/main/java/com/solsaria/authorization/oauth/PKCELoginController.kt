/*
 * Runs an OAuth authorization-code login with PKCE in a browser tab, and also handles token
 * refresh, revocation, a token exchange for switching auth modes, and browser logout. login
 * creates a session holding the verifier, challenge and state, and opens the authorize URL. It
 * then suspends on a channel until onReceiveAuthCode or a resume-to-main cancellation delivers a
 * value, and exchanges the code using the stored verifier. Logout follows the same pattern of
 * opening a tab and waiting, on its own channel, and ends when onLogoutComplete or a resume event
 * arrives. getOrRefreshToken checks a 30-second cache of results for each refresh token and shares
 * one in-flight request per token; cacheMutex guards both.
 */
package com.solsaria.authorization.oauth

import android.net.Uri
import android.util.Base64
import api.TokenApi
import auth.AuthMode
import com.solsaria.authorization.AccessToken
import com.solsaria.authorization.AuthModeManager
import com.solsaria.authorization.ClientCredentialsHolder
import com.solsaria.authorization.user_network.user.LoginCancellationException
import com.solsaria.authorization.user_network.user.UserTokenHelper
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.interactor.auth.LoginMethod
import com.solsaria.model.interactor.auth.ProfileAccount
import com.solsaria.model.interactor.auth.ProfileAccountRepo
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import com.solsaria.model.interactor.auth.UserAuthData
import com.solsaria.model.interactor.auth.UserLoginController
import com.solsaria.utilities.Once
import app.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.logger
import okhttp3.Credentials
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Every login variant funnels into login. The instance keeps mutable state (pkceSession, userEmail
 * and the two maps) that one step writes and a later step reads across suspension points.
 */
class PKCELoginController @Inject constructor(
    private val client: ClientCredentialsHolder,
    private val profileAccountRepo: ProfileAccountRepo,
    private val profileData: ProfileAuthHolder,
    private val configHolder: AppConfig,
    private val userTokenHelper: UserTokenHelper,
    private val globalStateController: GlobalStateController,
    private val idApi: TokenApi,
    private val authModeManager: AuthModeManager
) : UserLoginController {

    // RFC 7636 PKCE Session Management
    private data class PKCESession(
        val codeVerifier: String,
        val codeChallenge: String,
        val state: String,
        val timestamp: Long = System.currentTimeMillis()
    )

    /**
     * login sets this just before the browser step, and awaitAuthCode and exchangeAuthCode read
     * it. It is cleared after the exchange or on any login failure, so a session is consumed by at
     * most one exchange.
     */
    private var pkceSession: PKCESession? = null
    /**
     * Read only when building URLs for Browser, PKCE and unlisted login methods. It stays set
     * across logins until setUserEmail replaces it.
     */
    private var userEmail: String? = null  // Store user email for PKCE login
    /**
     * Rendezvous channel with no buffer. A trySend from onReceiveAuthCode or from the resume
     * handler is delivered only while awaitAuthCode is suspended in receive; a value sent at any
     * other time is not kept.
     */
    private val authCodeChannel = Channel<String>()
    /**
     * Same delivery rule for logout: true comes from onLogoutComplete, and false comes from a
     * resume of the main screen during runLogoutFlow.
     */
    private val logoutChannel = Channel<Boolean>()
    /**
     * Guards tokenCache and inFlightRefreshes. A kotlinx Mutex is not reentrant, so code that
     * holds it must not call anything that locks it again in the same coroutine.
     */
    private val cacheMutex = Mutex()
    /**
     * Keyed by the raw refresh token. It holds the Deferred of a running refresh so that
     * concurrent callers with the same token await one request. refreshAccessToken removes the
     * entry in its finally block, on success and on failure.
     */
    private val inFlightRefreshes = mutableMapOf<String, Deferred<UserAuthData>>()

    companion object

    /**
     * One refresh result plus the time it was stored. getOrRefreshToken uses it to answer repeat
     * refreshes of the same token without a network call.
     */
    private data class CachedTokenResponse(
        val authData: UserAuthData,
        val timestamp: Long = System.currentTimeMillis()
    ) {
        /**
         * The comparison is strictly greater than 30,000 ms. An entry stored at t=1,000 is still
         * valid at t=31,000 and expired from t=31,001.
         */
        fun isExpired(): Boolean =
            System.currentTimeMillis() - timestamp > 30_000 // 30 seconds
    }

    private val tokenCache = mutableMapOf<String, CachedTokenResponse>()
    private val loginOnce = Once()

    /**
     * Under cacheMutex, returns the shared Deferred for this token, creating it if none exists.
     * The async child runs inside coroutineScope, which returns only after its children finish. So
     * the caller that starts the refresh resumes once the result has been fetched and cached,
     * while a caller arriving meanwhile gets the same Deferred from inFlightRefreshes. A failure
     * in the child also propagates out of coroutineScope to the starting caller.
     */
    private suspend fun getOrStartRefresh(refreshToken: String): Deferred<UserAuthData> {
        return coroutineScope {
            cacheMutex.withLock {
                // If there's already a refresh in progress, return that
                inFlightRefreshes[refreshToken]?.let {
                    logger().debug("PKCELoginController: Reusing in-progress refresh for token: ${
                        refreshToken.take(10)
                    }...")
                    // Returns from the withLock lambda only, handing back the running Deferred
                    // without starting a new request.
                    return@withLock it
                }

                // Create a new refresh operation
                logger().debug("PKCELoginController: Starting new refresh for token: ${
                    refreshToken.take(10)
                }...")
                // Inside the child, refreshAccessToken first removes the in-flight entry in its
                // finally block, and then the result is cached below. Each step takes cacheMutex
                // separately, which works because the outer lock is released as soon as this block
                // returns the Deferred.
                val deferred = async {
                    val result = refreshAccessToken(refreshToken)

                    // Cache the result for 30 seconds
                    cacheMutex.withLock {
                        tokenCache[refreshToken] = CachedTokenResponse(result)
                        logger().debug("PKCELoginController: Cached token response for future use")

                        // Clear cache after 30 seconds, outside this scope, which would wait for it
                        CoroutineScope(Dispatchers.Default).launch {
                            delay(30_000)
                            cacheMutex.withLock {
                                // Checks expiry again instead of removing outright. If a later
                                // refresh rewrote the entry with a newer timestamp during the
                                // 30-second wait, that entry is kept.
                                if (tokenCache[refreshToken]?.isExpired() == true) {
                                    logger().debug("PKCELoginController: Removing expired token cache")
                                    tokenCache.remove(refreshToken)
                                }
                            }
                        }
                    }

                    result
                }
                // Registered before the lock is released, so the next caller to take the lock sees
                // this refresh as in progress.
                inFlightRefreshes[refreshToken] = deferred
                deferred
            }
        }
    }

    /**
     * Typed entry points that pass their argument unchanged to login. All of them share one PKCE
     * flow; they differ only in what buildAuthUrl adds for the method.
     */
    suspend fun loginWithBrowser(params: LoginMethod.Browser) = login(params)
    suspend fun loginWithNative(params: LoginMethod.Native) = login(params)
    suspend fun loginWithOtp(params: LoginMethod.OTPassword) = login(params)
    suspend fun loginWithFacebook(params: LoginMethod.Facebook) = login(params)
    suspend fun loginWithGoogle(params: LoginMethod.Google) = login(params)
    suspend fun loginWithPkce(params: LoginMethod.PKCE) = login(params)
    suspend fun loginWithUrlToken(params: LoginMethod.URLToken) = login(params)

    /**
     * Apart from logging, its only effect is the trySend. The code reaches login only if
     * awaitAuthCode is waiting at that moment.
     */
    fun onReceiveAuthCode(code: String) {
        logger().info("PKCELoginController.onReceiveAuthCode() thread=${Thread.currentThread().name}")
        logger().debug("PKCELoginController: Received auth code, proceeding with token exchange")
        logger().debug("PKCELoginController: Custom tab should close automatically after redirect processing via RedirectAcceptActivity")
        authCodeChannel.trySend(code)
    }

    /**
     * Ends runLogoutFlow's wait with true. The send result is discarded, so a call with no logout
     * waiting does nothing.
     */
    fun onLogoutComplete() {
        logoutChannel.trySend(true).isSuccess
    }

    /**
     * The steps must run in this order: get the profile, store the session in pkceSession, then
     * call awaitAuthCode (which builds the URL from the session) and exchangeAuthCode (which reads
     * the verifier). The flow runs inside loginOnce.runOnce. Any exception, including
     * LoginCancellationException, clears the session and is rethrown unchanged.
     */
    override suspend fun login(method: LoginMethod): UserAuthData {
        return loginOnce.runOnce {
            try {
                logger().info("PKCELoginController: Starting universal PKCE login for ${method.id}")

                // Universal profile + PKCE flow - no exceptions
                val profile = profileAccountRepo.getOrCreateProfile()
                logger().info("PKCELoginController: Profile obtained - ID: ${profile.id}")

                pkceSession = createPkceSession()
                val authCode = awaitAuthCode(profile, method)
                logger().info("PKCELoginController: Authorization code obtained")

                val result = exchangeAuthCode(authCode)
                logger().info("PKCELoginController: Token exchange successful")

                result
            } catch (e: Exception) {
                logger().warn("Error while PKCE login() ${e.javaClass.simpleName} ${e.message}")
                // Clears a session left behind by a failure before or during the browser step.
                // exchangeAuthCode clears its own session in its finally block.
                setSessionReset()
                throw e
            }
        }
    }

    /**
     * Opens the server logout page and suspends until logoutChannel receives a value. No tokens
     * are revoked or cleared here.
     */
    override suspend fun logout() {
        logger().debug("PKCELoginController logout - RFC 7636 compliant")
        val url = buildLogoutUrl()
        runLogoutFlow(url)
    }

    /**
     * Cancellation works as in awaitAuthCode: the Rx subscription turns a ResumeMainCmd into false
     * on logoutChannel, but only once canFinishLogout is set.
     */
    private suspend fun runLogoutFlow(url: String) {
        val canFinishLogout = AtomicBoolean(false)
        val disposable = globalStateController.commands.subscribe { cmd ->
            if (cmd is GlobalStateController.Cmd.ResumeMainCmd && canFinishLogout.get()) {
                logger().warn("resume to MainActivity while a Logout process => do the cancellation")
                this@PKCELoginController.logoutChannel.trySend(false)
            }
        }

        try {
            logger().debug("PKCELoginController getAuthCode()")

            globalStateController.startChromeTabs(url)
            // Set only after the tab has been requested, so resume events raised while the tab is
            // still opening are ignored.
            canFinishLogout.set(true)

            // Either value ends the wait and is only logged, so a cancellation and a completed
            // logout both return normally.
            val isCanceled = logoutChannel.receive()
            logger().verbose("isLogout = $isCanceled")

        } finally {
            // Drops the command subscription on every exit, including cancellation of this
            // coroutine while it is suspended in receive.
            disposable.dispose()
        }
    }

    /**
     * Called only from the async child in getOrStartRefresh. Every exception, including the two
     * validation errors below, is wrapped in a new RefreshTokenError with a prefixed message. For
     * example, a blank token surfaces as "Token refresh failed: Refresh token is empty or blank".
     */
    private suspend fun refreshAccessToken(refreshToken: String): UserAuthData {
        try {
            logger().debug("PKCELoginController: Creating new token refresh operation")
            logger().debug("PKCELoginController: Using client ID: ${client.clientId}")
            logger().debug("PKCELoginController: Current auth mode: ${authModeManager.currentMode}")

            // Validate refresh token
            if (refreshToken.isBlank()) {
                throw RefreshTokenError("Refresh token is empty or blank")
            }

            // Validate client credentials
            if (client.clientId.isBlank() || client.clientSecret.isBlank()) {
                throw RefreshTokenError("Client credentials are not properly configured")
            }

            // Create basic authentication header
            val authorization = Credentials.basic(client.clientId, client.clientSecret)

            // Make the refresh token request
            val response = idApi.refreshAccessToken(
                refreshToken = refreshToken,
                authorization = authorization
            ).await()

            logger().debug("PKCELoginController: Token refresh successful")
            // Falls back to 3600 seconds when the response has no expiresIn.
            val expiresIn = response.expiresIn ?: 3600L
            logger().debug("PKCELoginController: New token expires in: $expiresIn seconds")

            val token = AccessToken(response.accessToken, expiresIn)
            // The user id and auth state both come from the new access token. The result carries
            // the refresh token from the response, not the one passed in.
            val id = userTokenHelper.getUserIdFromToken(token.accessToken)

            // Extract authentication state from JWT token
            val authState = userTokenHelper.getAuthState(token.accessToken)

            return UserAuthData(id, token, response.refreshToken, authState)

        } catch (e: Exception) {
            logger().error("PKCELoginController: Token refresh failed with error: ${e.javaClass.simpleName}: ${e.message}")
            logger().error("PKCELoginController: Refresh token (first 10 chars): ${refreshToken.take(10)}...")
            logger().error("PKCELoginController: Client ID: ${client.clientId}")
            logger().error("PKCELoginController: Auth mode: ${authModeManager.currentMode}")
            throw RefreshTokenError("Token refresh failed: ${e.message}", e)
        } finally {
            // Runs on success and failure, so the next call for this token starts a new request
            // instead of reusing a finished Deferred.
            cacheMutex.withLock {
                inFlightRefreshes.remove(refreshToken)
            }
        }
    }

    private fun setSessionReset(){
        pkceSession = null
    }
    
    /**
     * The verifier is 32 random bytes, the challenge is the SHA-256 of the verifier, and the state
     * is 16 random bytes. Each is encoded as URL-safe Base64 without padding or line breaks.
     */
    private fun createPkceSession(): PKCESession {
        val codeVerifier = generateCodeVerifier()
        val codeChallenge = computeCodeChallenge(codeVerifier)
        val state = generateState()

        logger().debug("PKCE: Created new session with S256 challenge method")
        logger().debug("PKCE: Code verifier length: ${codeVerifier.length}")
        logger().debug("PKCE: Code challenge: ${codeChallenge.take(10)}...")

        return PKCESession(codeVerifier, codeChallenge, state)
    }

    /**
     * Requires login to have stored a session; otherwise PKCEException is thrown before any
     * request. The finally block clears the session whether the exchange succeeds or fails, so any
     * further exchange needs a new session.
     */
    private suspend fun exchangeAuthCode(authCode: String): UserAuthData {
        val session = pkceSession ?: throw PKCEException("PKCE session not created")

        try {
            logger().debug("PKCELoginController: Exchanging code with PKCE verification")

            // This verifier must be the one whose challenge went into the authorize URL, which is
            // why both come from the same stored session.
            val accessTokenData = idApi.requestTokenWithPkce(
                authCode = authCode,
                redirectUri = configHolder.redirectUri,
                authorization = Credentials.basic(client.clientId, client.clientSecret),
                codeVerifier = session.codeVerifier,
                cookie = "clientid: ${client.clientId}"
            ).await()

            logger().debug("PKCELoginController: Token exchange successful with PKCE")

            // Uses the same 3600-second fallback and token decoding as refreshAccessToken.
            val expiresIn = accessTokenData.expiresIn ?: 3600L
            val token = AccessToken(accessTokenData.accessToken, expiresIn)
            val id = userTokenHelper.getUserIdFromToken(token.accessToken)

            // Extract authentication state from JWT token
            val authState = userTokenHelper.getAuthState(token.accessToken)

            return UserAuthData(id, token, accessTokenData.refreshToken, authState)

        } catch (e: Exception) {
            logger().error("PKCELoginController: Token exchange failed: ${e.message}")
            throw e
        } finally {
            // Clean up PKCE session after use
            setSessionReset()
        }
    }

    /**
     * The 32-byte SHA-256 digest encodes to 43 characters: 256 bits give 42 full 6-bit characters
     * plus a partial 43rd, and NO_PADDING drops the trailing '='. The verifier is hashed as
     * US-ASCII bytes, which covers its URL-safe Base64 alphabet.
     */
    private fun computeCodeChallenge(codeVerifier: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(codeVerifier.toByteArray(Charsets.US_ASCII))
        return Base64.encodeToString(hash, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    private fun generateCodeVerifier(): String {
        // 32 bytes give a 43-character verifier made only of letters, digits, '-' and '_'.
        val bytes = ByteArray(32)
        val random = SecureRandom()
        random.nextBytes(bytes)
        val encoded =
            Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return encoded
    }

    private fun generateState(): String {
        // 16 bytes give a 22-character state value, since 128 bits divided by 6 is 21.3, rounded
        // up.
        val bytes = ByteArray(16)
        val random = SecureRandom()
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * Subscribes first so that a resume during the flow can cancel it, then builds the URL from
     * the stored session, opens the tab and suspends in receive. The "cancel" value sent by the
     * resume handler becomes LoginCancellationException; any other value is returned as the
     * authorization code.
     */
    private suspend fun awaitAuthCode(profile: ProfileAccount, method: LoginMethod): String {
        val canAcceptRedirect = AtomicBoolean(false)
        val disposable = globalStateController.commands.subscribe { cmd ->
            if (cmd is GlobalStateController.Cmd.ResumeMainCmd && canAcceptRedirect.get()) {
                logger().warn("resume to MainActivity while a PKCE Login process => doing the cancellation")
                this@PKCELoginController.authCodeChannel.trySend("cancel")
            }
        }

        try {
            val session = pkceSession ?: throw PKCEException("PKCE session not created")
            val url = buildAuthUrl(profile, method, session)
            globalStateController.startChromeTabs(url)

            // Enabled only after the tab is requested, so a ResumeMainCmd raised while it launches
            // does not cancel the login.
            canAcceptRedirect.set(true)
            val authCode = authCodeChannel.receive()

            logger().warn("PKCE authCode = ${authCode.take(10)}...")

            if (authCode == "cancel")
                throw LoginCancellationException()

            return authCode
        } finally {
            // Disposes the subscription on every exit, so later resumes stop sending into
            // authCodeChannel.
            disposable.dispose()
        }
    }

    private fun buildLogoutUrl(): String {
        return Uri.Builder()
            .scheme("https")
            .authority(configHolder.authority)
            .appendPath("logout")
            .appendQueryParameter("returnurl", configHolder.redirectUri + "?logout=ok")
            .build()
            .toString().also { logger().debug("Logout uri $it") }
    }



    /**
     * Facebook and Google go to the ExternalLogin path with a hand-built authorize URL in
     * returnUrl; every other method goes to connect/authorize. Both variants get the same
     * top-level OAuth, PKCE and state parameters, acr_values outside B2B mode, and a
     * method-specific email or provider.
     */
    private fun buildAuthUrl(
        profile: ProfileAccount,
        method: LoginMethod,
        pkceSession: PKCESession
    ): String {
        logger().debug("Building RFC 7636 compliant PKCE auth URL for method: ${method.id}")

        // Check if this is Facebook or other external provider login
        val isSocialLogin = method is LoginMethod.Facebook || method is LoginMethod.Google

        val builder = Uri.Builder()
            .scheme("https")
            .authority(configHolder.authority)
            .apply {
                if (isSocialLogin) {
                    appendPath("ExternalLogin")
                    this@PKCELoginController.logger().debug("Using ExternalLogin path for social login")
                } else {
                    appendPath("connect")
                    appendPath("authorize")
                    this@PKCELoginController.logger().debug("Using connect/authorize path for regular login")
                }
            }
            .appendQueryParameter("client_id", client.clientId)
            .appendQueryParameter("scope", "openid offline_access")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("response_mode", "query")
            .appendQueryParameter("redirect_uri", configHolder.redirectUri)

        // For ExternalLogin, add returnUrl with nested authorize URL
        if (isSocialLogin) {
            // Built as a raw string in which only the redirect URI and the acr value go through
            // Uri.encode. appendQueryParameter then encodes the whole string again. As a result,
            // those two values are double-encoded in the final URL and single-encoded once the
            // server decodes returnUrl, while the rest, such as the space in scope, is encoded
            // once.
            val returnUrl = buildString {
                // Build nested authorize URL properly encoded
                append("/connect/authorize")
                append("?client_id=")
                append(client.clientId)
                append("&scope=openid offline_access")
                append("&response_type=code")
                append("&response_mode=query")
                append("&redirect_uri=")
                append(Uri.encode(configHolder.redirectUri))
                append("&returnUrl=")
                append(Uri.encode(configHolder.redirectUri)) // After auth, return to redirect URI
                append("&code_challenge=")
                append(pkceSession.codeChallenge)
                append("&code_challenge_method=S256")
                append("&state=")
                append(pkceSession.state)
                // Same condition and format as the top-level acr_values below. For example,
                // profile id 7 with code AB gives "profile_id:7 code:AB".
                if (authModeManager.currentMode != AuthMode.B2B){
                    val acr = "profile_id:${profile.id} code:${profile.code}"
                    append("&acr_values=")
                    append(Uri.encode(acr))
                }

            }

            builder.appendQueryParameter("returnUrl", returnUrl)

        } else {
            // Standard OAuth + PKCE flow
            builder.appendQueryParameter("returnUrl", configHolder.redirectUri)
        }

        builder.appendQueryParameter("errorReturnUrl", configHolder.redirectUri)

        // Add PKCE parameters as standalone parameters
        builder.appendQueryParameter("code_challenge", pkceSession.codeChallenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .appendQueryParameter("state", pkceSession.state)

        // Add standard acr_values parameter
        if (authModeManager.currentMode != AuthMode.B2B) {
            val acrValues = "profile_id:${profile.id} code:${profile.code}"
            builder.appendQueryParameter("acr_values", acrValues)
        }

        // Method-specific parameters
        when (method) {
            is LoginMethod.Native -> {
                // Native and OTP logins send their username as the email parameter.
                builder.appendQueryParameter("email", method.username)
            }

            is LoginMethod.OTPassword -> {
                builder.appendQueryParameter("email", method.username)
            }

            is LoginMethod.Facebook -> {
                // The provider is the client id plus a suffix, so client id "app" gives
                // "app_Facebook".
                builder.appendQueryParameter("provider", "${client.clientId}_Facebook")
                logger().debug("Added Facebook provider parameter")
            }

            is LoginMethod.Google -> {
                builder.appendQueryParameter("provider", "${client.clientId}_Google")
                logger().debug("Added Google provider parameter")
            }

            is LoginMethod.Browser -> {
                // Add email if stored for browser login
                if (userEmail != null) {
                    // Browser, PKCE and unlisted methods get an email only if setUserEmail stored
                    // a non-null value.
                    builder.appendQueryParameter("email", userEmail!!)
                    logger().debug("Added email to browser login: $userEmail")
                }
            }
            is LoginMethod.PKCE -> {
                // Add email parameter for PKCE browser login
                if (userEmail != null) {
                    builder.appendQueryParameter("email", userEmail!!)
                    logger().debug("Added email to PKCE browser login: $userEmail")
                }
            }
            is LoginMethod.URLToken -> {
                // URLToken sends the email from its own parameters, not the stored userEmail.
                builder.appendQueryParameter("email", method.tokenMail)
            }
            else -> {
                logger().warn("Unknown login method: ${method.javaClass.simpleName}")
                // Add email if stored for any unknown login method
                if (userEmail != null) {
                    builder.appendQueryParameter("email", userEmail!!)
                    logger().debug("Added email to unknown login method: $userEmail")
                }
            }
        }

        val url = builder.build().toString()
        // Counts separators in the encoded URL. Ampersands inside values, such as the nested
        // returnUrl, are encoded as %26 and are not counted. For example, a Browser login in B2B
        // mode with no stored email has 10 parameters: 9 '&' plus 1.
        val paramCount = url.count { it == '&' } + 1

        logger().debug("PKCE Auth URL built with $paramCount parameters")

        logger().debug("COMPLETE LOGIN URL: $url")
        logger().debug("Stored user email: $userEmail")

        return url
    }

    /**
     * Manually refresh an access token using a refresh token
     * @param refreshToken The refresh token to use for getting a new access token
     * @return UserAuthData containing the new tokens
     */
    suspend fun getOrRefreshToken(refreshToken: String): UserAuthData {
        // Check if we have a valid cached response
        cacheMutex.withLock { tokenCache[refreshToken] }?.let { cached ->
            if (!cached.isExpired()) {
                // A hit returns the stored UserAuthData itself. Two calls with the same token 10
                // seconds apart therefore make one network request.
                logger().debug("PKCELoginController: Using cached token response for: ${refreshToken.take(10)}...")
                return cached.authData
            } else {
                logger().debug("PKCELoginController: Cached token response expired for: ${refreshToken.take(10)}...")
                // Clean up expired cache entry
                coroutineScope {
                    // coroutineScope waits for this launch, so the stale entry is removed before
                    // the function falls through to getOrStartRefresh.
                    launch {
                        cacheMutex.withLock {
                            tokenCache.remove(refreshToken)
                        }
                    }
                }
            }
        }

        // No valid cache, get or start new refresh
        return getOrStartRefresh(refreshToken).await()
    }

    /**
     * Revoke a refresh token
     * @param refreshToken The refresh token to revoke
     * @throws Exception if token revocation fails
     */
    suspend fun revokeRefreshToken(refreshToken: String) {
        // Unlike refreshAccessToken, it performs no blank checks and no wrapping: the token is
        // sent as given, and any failure is logged and rethrown unchanged. tokenCache is not
        // touched, so getOrRefreshToken can still return a result cached for this token within its
        // 30 seconds.
        try {
            logger().debug("PKCELoginController: Revoking refresh token")
            logger().debug("PKCELoginController: Using client ID: ${client.clientId}")
            logger().debug("PKCELoginController: Refresh token : ${refreshToken.take(10)}...")

            // Create basic authentication header
            val authorization = Credentials.basic(client.clientId, client.clientSecret)

            // Make the revoke token request
            idApi.revokeToken(
                token = refreshToken,
                authorization = authorization
            ).await()

            logger().debug("PKCELoginController: Refresh token revoked successfully")

        } catch (e: Exception) {
            logger().error("PKCELoginController: Token revocation failed: ${e.message}")
            logger().error("PKCELoginController: Client ID used: ${client.clientId}")
            logger().error("PKCELoginController: Auth mode: ${authModeManager.currentMode}")
            throw e
        }
    }

    /**
     * Store user email for enhanced PKCE flow
     * @param email The user's email address
     */
    fun setUserEmail(email: String?) {
        // Kept until the next call. Passing null stops buildAuthUrl from adding an email for
        // Browser, PKCE and unlisted methods.
        userEmail = email
        logger().debug("PKCELoginController: Stored user email for enhanced flow")
    }

    /**
     * Switch authentication mode
     * @param authTransferToken The token to exchange for the new mode
     * @return UserAuthData containing the new tokens
     */
    @Throws(AuthError::class)
    suspend fun switchAuthMode(authTransferToken: String?): UserAuthData {
        // The target client id follows the current mode: clientIdB2B in B2B mode, clientId
        // otherwise. The Basic header below is always built from clientId and clientSecret. A null
        // transfer token is sent as an empty string. Every exception, including the AuthError for
        // a blank target id, is logged and rethrown unchanged.
        try {
            logger().debug("PKCELoginController: Switching auth mode")
            logger().debug("PKCELoginController: Current auth mode: ${authModeManager.currentMode}")
            logger().debug("PKCELoginController: Source token (first 10 chars): ${authTransferToken?.take(10) ?: "null"}...")

            // Get client ID based on current auth mode
            val clientId = if (authModeManager.currentMode == AuthMode.B2B) {
                logger().debug("PKCELoginController: Using B2B client ID: ${client.clientIdB2B}")
                client.clientIdB2B
            } else {
                logger().debug("PKCELoginController: Using B2C client ID: ${client.clientId}")
                client.clientId
            }

            // Validate client ID
            if (clientId.isBlank()) {
                throw AuthError("Target client ID is not configured for mode: ${authModeManager.currentMode}")
            }

            // Create basic authentication header for client authentication
            val clientSecret = Credentials.basic(client.clientId, client.clientSecret)

            // Make the exchange token request
            val response = idApi.exchangeToken(
                targetClientId = clientId,
                token = authTransferToken ?: "",
                authorization = clientSecret
            ).await()

            logger().debug("PKCELoginController: Auth mode switch successful")
            val expiresIn = response.expiresIn ?: 3600L
            logger().debug("PKCELoginController: New token expires in: $expiresIn seconds")

            val token = AccessToken(response.accessToken, expiresIn)
            val id = userTokenHelper.getUserIdFromToken(token.accessToken)

            // Extract authentication state from JWT token
            val authState = userTokenHelper.getAuthState(token.accessToken)

            return UserAuthData(id, token, response.refreshToken, authState)

        } catch (e: Exception) {
            logger().error("PKCELoginController: Auth mode switch failed: ${e.message}")
            logger().error("PKCELoginController: Current auth mode: ${authModeManager.currentMode}")
            logger().error("PKCELoginController: Client ID: ${client.clientId}")
            logger().error("PKCELoginController: B2B Client ID: ${client.clientIdB2B}")
            throw e
        }
    }

}
