/*
 * Handles user authentication in two modes, B2C and B2B, picking the repository and token holder
 * pair from AuthModeManager's current mode each time one is read. A login first goes through
 * SocialLoginInteractor, then to the PKCE controller method that matches its type. The result is
 * stored in the current repository, and the session is then opened on the Main dispatcher. When no
 * user is logged in, token reads and refreshes fall back to the profile repository, unless a
 * stored userId points to an inconsistent state. Logout and clearing set B2C mode and close the
 * session. Because the mode is re-read on every access, changing it partway through a method
 * changes which storage later steps touch.
 */
package com.solsaria.model.interactor.auth

import android.util.Base64
import auth.AuthMode
import tokens.isExpired
import com.solsaria.authorization.AccessToken
import com.solsaria.authorization.AuthModeManager
import com.solsaria.authorization.jwt.JWT
import com.solsaria.authorization.oauth.PKCELoginController
import com.solsaria.data.api.errors.ApiException
import com.solsaria.features.auth.ui.AuthParams
import com.solsaria.model.common.GlobalStateController
import com.solsaria.model.interactor.env.EnvScopeInteractor
import com.solsaria.model.navigation.ResultBus
import com.valsarex.system.navigation.FlowRouter
import kotlinx.coroutines.runBlocking
import app.di.FlowScopes
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.logger
import app.errorlog.logWarning
import schedulers.SchedulerProvider
import app.debug.ScreenFactory
import toothpick.Toothpick

/**
 * Delegates CoroutineScope to envScopeInteractor.scope, so the launch in
 * revocationRefreshTokenAsync runs for as long as that scope allows.
 */
class AuthInteractor @Inject constructor(
    private val b2cUserAuthRepo: UserAuthRepo,
    private val b2cUserAuthHolder: UserAuthHolder,
    private val b2bUserAuthRepo: UserAuthRepo,
    private val b2bUserAuthHolder: UserAuthHolder,
    private val profileRepo: ProfileAuthRepo,
    private val globalStateController: GlobalStateController,
    private val sessionController: SessionController,
    private val socialLoginInteractor: SocialLoginInteractor,
    private val resultBus: ResultBus,
    private val envScopeInteractor: EnvScopeInteractor,
    private val schedulers: SchedulerProvider,
    private val authModeManager: AuthModeManager,
    private val pkceLoginController: PKCELoginController,
    private val b2bAuthInteractor: B2BAuthInteractor
) : CoroutineScope by envScopeInteractor.scope {

    /**
     * This getter is evaluated on every read, not cached. Two reads in one method can return
     * different holders if setMode runs between them. logout relies on this: it sets B2C first, so
     * its later currentAuthRepo reads resolve to the B2C repository.
     */
    private val currentAuthHolder: UserAuthHolder
        get() = when (authModeManager.currentMode) {
            AuthMode.B2C -> b2cUserAuthHolder
            AuthMode.B2B -> b2bUserAuthHolder
        }

    private val currentAuthRepo: UserAuthRepo
        get() = when (authModeManager.currentMode) {
            AuthMode.B2C -> b2cUserAuthRepo
            AuthMode.B2B -> b2bUserAuthRepo
        }

    /**
     * Same mapping as the current-mode getters, but for an explicitly given mode, so it does not
     * depend on AuthModeManager's state.
     */
    private fun getAuthRepo(mode: AuthMode): UserAuthRepo = when (mode) {
        AuthMode.B2C -> b2cUserAuthRepo
        AuthMode.B2B -> b2bUserAuthRepo
    }

    private fun getAuthHolder(mode: AuthMode): UserAuthHolder = when (mode) {
        AuthMode.B2C -> b2cUserAuthHolder
        AuthMode.B2B -> b2bUserAuthHolder
    }

    private suspend fun doLogin(loginMethod: LoginMethod): UserAuthData {
        // processSocialLogin may return a different LoginMethod than the one passed in. Routing
        // below uses the returned value, while login() still stores the caller's original method.
        val method = socialLoginInteractor.processSocialLogin(loginMethod)

        logger().info("Routing login method '${method.id}' through PKCE controller")

        // Each listed subtype is sent to its own PKCE controller call. Any other subtype ends in
        // the RuntimeException below, naming the class.
        return when (method) {
            is LoginMethod.OTPassword -> pkceLoginController.loginWithOtp(method)
            is LoginMethod.PKCE -> pkceLoginController.loginWithPkce(method)
            is LoginMethod.Browser -> pkceLoginController.loginWithBrowser(method)
            is LoginMethod.Facebook -> pkceLoginController.loginWithFacebook(method)
            is LoginMethod.Google -> pkceLoginController.loginWithGoogle(method)
            is LoginMethod.Native -> pkceLoginController.loginWithNative(method)
            is LoginMethod.URLToken -> pkceLoginController.loginWithUrlToken(method)
            else -> throw RuntimeException("Login method not supported: ${method::class.java.simpleName}")
        }
    }

    val authStateFromStore: String? get() = currentAuthHolder.authState
    /**
     * Renaming the JVM getter avoids a clash with getUserIdIfLoggedIn(), which would otherwise
     * have the same JVM signature as the property getter.
     */
    @get:JvmName("userIdIfLoggedInValue")
    val userIdIfLoggedIn: String? get() = if (isUserLoggedIn()) currentAuthRepo.getUserId() else null
    fun getUserIdIfLoggedIn(): String? = userIdIfLoggedIn
    /**
     * True only when the current mode's repository holds a URLToken login method. The other mode's
     * repository is not checked.
     */
    fun isLoggedWithURLToken(): Boolean = currentAuthRepo.getLoginMethod() is LoginMethod.URLToken
    fun isUserLoggedIn(): Boolean = currentAuthRepo.isLoggedIn()

    val refreshToken: String? get() = currentAuthHolder.refreshToken
    /**
     * Null when the current holder has no AccessToken. Otherwise it is the raw token string from
     * that holder.
     */
    val accessToken: String? get() = currentAccessToken?.accessToken
    val currentAccessToken: AccessToken? get() = currentAuthHolder.accessToken

    /**
     * Resolution order: if the current mode's repository is logged in, its token is returned. If a
     * non-"0" userId is stored without a login, null is returned. Otherwise the anonymous profile
     * token is returned. A null userId and "0" are treated alike.
     */
    suspend fun getToken(): String? {
        val repo = currentAuthRepo
        if (repo.isLoggedIn()) {
            return repo.getToken()
        } else {
            logger().info("User not logged in (userId: ${currentAuthHolder.userId}), checking if should use profile token")
            val userId = currentAuthHolder.userId

            // A stored userId without a valid login points to an inconsistent auth state
            if (userId != null && userId != "0") {
                logger().debug("User has userId ($userId) but isLoggedIn() is false - possible auth issue, returning null instead of profile token")
                return null
            }

            // Reached only when no user is logged in and the userId is null or "0".
            return profileRepo.getToken()
        }
    }

    /**
     * Ignores the current mode and always uses the B2C repository, falling back to the profile
     * token. It skips the userId consistency check that getToken makes.
     */
    suspend fun getB2CToken(): String? {
        return if (b2cUserAuthRepo.isLoggedIn()) {
            b2cUserAuthRepo.getToken()
        } else {
            profileRepo.getToken()
        }
    }

    suspend fun getUrlTokenMail(): String? {
        val repo = currentAuthRepo
        // The safe cast gives null for any other stored method, so non-URL-token logins return
        // null.
        val loginMethod = repo.getLoginMethod() as? LoginMethod.URLToken
        if (loginMethod == null) {
            return null
        } else {
            val tokenMail = loginMethod.tokenMail
            // A tokenMail that is blank or whitespace-only falls through to decoding the current
            // token. If getToken() returns null, the result is null.
            return if (tokenMail.isNotBlank()) tokenMail else getToken()?.let { getEmailFromToken(it) }
        }
    }

    suspend fun getClientToken(): String? = profileRepo.getClientToken()

    /**
     * Extracts and returns the user ID from the current JWT access token.
     * 
     * This method decodes the active access token (B2C, B2B, or anonymous) 
     * and extracts the user_id claim from its payload.
     * 
     * @return The user ID from the JWT token, or "0" if the claim is not found
     */
    @get:JvmName("userIdFromTokenValue")
    val userIdFromToken: String get() = getUserIdFromToken()

    /**
     * runBlocking blocks the calling thread until the suspend getToken() finishes. A null token is
     * replaced by an empty string before it reaches the JWT parser.
     */
    fun getUserIdFromToken(): String {
        var userId = ""
        runBlocking {
            userId = getUserIdFromJwt(getToken() ?: "")
        }
        return userId
    }

    /**
     * Extracts and returns the active profile ID from the current JWT access token.
     * 
     * This method decodes the active access token (B2C, B2B, or anonymous) 
     * and extracts the active_profile_id claim from its payload.
     * 
     * @return The profile ID from the JWT token, or "0" if the claim is not found
     */
    fun getProfileIdFromToken(): String {
        var profileId = ""
        // Blocks like getUserIdFromToken, but reads the active_profile_id claim. A null token
        // again becomes an empty string.
        runBlocking {
            profileId = getActiveProfileIdFromJwt(getToken() ?: "")
        }
        return profileId
    }

    /**
     * Internal helper function that decodes a JWT token and extracts the user_id claim.
     * 
     * @param token The JWT token string to decode
     * @return The user ID string, or "0" if not found
     */
    private fun getUserIdFromJwt(token: String): String {
        val jwt = JWT(token)
        val userIdClaim = jwt.getClaim("user_id")
        val userId = userIdClaim.asString()
        // Logs the raw claim value, which can be null, before the fallback is applied.
        logger().info("user_id(from JWT) = $userId")
        return userId ?: "0"
    }

    /**
     * Internal helper function that decodes a JWT token and extracts the active_profile_id claim.
     * 
     * @param token The JWT token string to decode
     * @return The profile ID string, or "0" if not found
     */
    private fun getActiveProfileIdFromJwt(token: String): String {
        val jwt = JWT(token)
        val profileIdClaim = jwt.getClaim("active_profile_id")
        val profileId = profileIdClaim.asString()
        logger().info("active_profile_id(from JWT) = $profileId")
        return profileId ?: "0"
    }

    /**
     * Runs on Dispatchers.Default. The order is authenticate, persist into the current mode's
     * repository, then open the session on Main. If doLogin throws, nothing is stored and no
     * session is opened.
     */
    suspend fun login(loginMethod: LoginMethod) {
        withContext(Dispatchers.Default) {
            try {
                val authData = doLogin(loginMethod)
                // Stores the caller's loginMethod, not the one returned by processSocialLogin
                // inside doLogin.
                currentAuthRepo.setupLoginData(loginMethod, authData)
                withContext(Dispatchers.Main) {
                    sessionController.openSession()
                }
            } catch (e: ApiException) {
                // Only the first API error is checked. An empty error list leaves error null, so
                // no branch matches and the original exception is rethrown.
                val error = e.apiErrors.firstOrNull()
                // The HTTP-style codes "400" and "429" are mapped only for OTPassword logins.
                // Other methods with these codes fall through to the invalid_grant checks.
                if (loginMethod is LoginMethod.OTPassword && error?.code == "400") {
                    throw AuthInvalidUserOrPasswordException()
                } else if (loginMethod is LoginMethod.OTPassword && error?.code == "429") {
                    throw AuthExpiredCodeException()
                } else if (error?.message == "invalid_grant" && error.description == "invalid_username_or_password") {
                    throw AuthInvalidUserOrPasswordException()
                } else if (error?.message == "invalid_grant" && error.description?.contains("can't be linked to user") == true) {
                    logger().debug("Invalid grant, close session cause bad profile: " + error + ".description")
                    currentAuthRepo.clear()
                    withContext(Dispatchers.Main) { sessionController.closeSession() }
                }
                throw e
            }
        }
    }

    /**
     * Does nothing if the current mode's repository is already logged in. Unlike login(), it calls
     * the PKCE URL-token flow directly, without SocialLoginInteractor, and stays on the caller's
     * dispatcher.
     */
    suspend fun loginFromUrlTokenIfNoAuthData(urlToken: String?, tokenMail: String) {
        if (!currentAuthRepo.isLoggedIn()) {
            try {
                // Builds the login method only from tokenMail; the urlToken argument does not
                // appear in this body.
                val loginMethod = LoginMethod.URLToken(tokenMail = tokenMail)
                logger().info("Processing URL token login through PKCE controller")
                val authData = pkceLoginController.loginWithUrlToken(loginMethod)
                currentAuthRepo.setupLoginData(loginMethod, authData)
                withContext(Dispatchers.Main) {
                    sessionController.openSession()
                }
            } catch (e: ApiException) {
                val error = e.apiErrors.firstOrNull()
                // No OTP-specific code mapping here, only the two invalid_grant cases. Any other
                // ApiException is rethrown unchanged.
                if (error?.message == "invalid_grant" && error.description == "invalid_username_or_password") {
                    throw AuthInvalidUserOrPasswordException()
                } else if (error?.message == "invalid_grant" && error.description?.contains("can't be linked to user") == true) {
                    logger().debug("Invalid grant, close session cause bad profile: " + error + ".description")
                    currentAuthRepo.clear()
                    withContext(Dispatchers.Main) { sessionController.closeSession() }
                }
                throw e
            }
        }
    }

    /**
     * The finally block always runs clearing and session close, even if the steps in try throw.
     * Any exception from try still propagates once the finally completes.
     */
    suspend fun logout() {
        withContext(Dispatchers.Default) {
            var refreshToken: String? = null
            try {
                // Ensure we're in B2C mode before clearing all auth data
                logger().info("Logout: Switching to B2C mode before clearing auth data")
                // Setting B2C before anything else makes the currentAuthRepo read below resolve to
                // the B2C repository, whatever mode was active.
                authModeManager.setMode(AuthMode.B2C)

                // Save B2C refresh token before clearing
                val b2cRefreshToken = b2cUserAuthHolder.refreshToken
                val loginMethod = currentAuthRepo.getLoginMethod()
                refreshToken = b2cRefreshToken

                logger().info("Logging out with method: ${loginMethod?.id}")
                
                // Use PKCE controller for logout
                pkceLoginController.logout()
                
                // B2B logout runs only when a B2B login exists. clearAllAuthData later clears B2B
                // data either way.
                if (b2bUserAuthRepo.isLoggedIn()) b2bAuthInteractor.logout()
                
                // Try to revoke refresh token
                revocationRefreshTokenAsync(refreshToken)
            } finally {
                // Always clear auth data and switch to B2C mode, regardless of errors
                try {
                    // Ensure we're in B2C mode before clearing all auth data
                    authModeManager.setMode(AuthMode.B2C)
                } catch (e: Exception) {
                    logger().debug("Error ensuring B2C mode in logout finally: ${e.message}")
                }
                // clearAllAuthData rethrows if clearing fails. In that case the closeSession call
                // below is not reached.
                clearAllAuthData()
                withContext(Dispatchers.Main) {
                    sessionController.closeSession()
                }
            }
        }
    }

    /**
     * The mode is set before any token work. If a branch below throws, AuthModeManager stays in
     * the new mode.
     */
    suspend fun switchAuthMode(authMode: AuthMode) {
        withContext(Dispatchers.Default) {
            try {
                val currentMode = authModeManager.currentMode

                // Check if already in target mode
                if (currentMode == authMode) {
                    logger().info("Already in ${authMode} mode, no switch needed")
                    return@withContext
                }

                logger().info("Switching auth mode from $currentMode to $authMode")

                // Set the mode first
                authModeManager.setMode(authMode)

                when (authMode) {
                    AuthMode.B2B -> {
                        // Check if we already have B2B tokens
                        if (b2bAuthInteractor.isLoggedIn()) {
                            val b2bToken = b2bAuthInteractor.getAccessToken()
                            if (b2bToken != null && b2bToken.isExpired()) {
                                logger().info("Switching to B2B: B2B token expired, attempting refresh")
                                try {
                                    b2bAuthInteractor.refreshToken()
                                    logger().info("B2B token refresh successful")
                                } catch (e: Exception) {
                                    logger().debug("B2B token refresh failed: ${e.message}, exchanging B2C token for B2B")
                                    val b2cAccessToken = b2cUserAuthRepo.getToken()
                                    if (b2cAccessToken == null) {
                                        logger().debug("Switching to B2B: No B2C token available for B2B exchange after refresh failed")
                                        throw AuthError("No B2C token available for B2B exchange")
                                    }
                                    b2bAuthInteractor.switchToB2BMode(b2cAccessToken)
                                    logger().info("B2B token exchange successful via B2BAuthInteractor")
                                }
                                return@withContext
                            }

                            // A B2B token that is not expired is used as is, with no network call.
                            logger().info("Switching to B2B: using existing valid B2B tokens")
                            return@withContext
                        }

                        // Exchange B2C token for B2B token using B2BAuthInteractor
                        val b2cAccessToken = b2cUserAuthRepo.getToken()
                        if (b2cAccessToken == null) {
                            logger().debug("Switching to B2B: No B2C token available for B2B exchange")
                            throw AuthError("No B2C token available for B2B exchange")
                        } else {
                            logger().info("Switching to B2B: Exchanging B2C token for B2B token")
                            b2bAuthInteractor.switchToB2BMode(b2cAccessToken)
                            logger().info("B2B token exchange successful via B2BAuthInteractor")
                        }
                    }

                    AuthMode.B2C -> {
                        // Switching to B2C mode - user must be available
                        logger().info("Switching to B2C: using existing B2C tokens")

                        // B2C authentication should already exist, just switch the mode
                        if (!b2cUserAuthRepo.isLoggedIn()) {
                            throw AuthError("No B2C tokens available")
                        }
                    }
                }
            } catch (e: ApiException) {
                // Unlike in login(), "400" and "429" are mapped here whatever the login method.
                // Exceptions thrown inside this catch are not picked up by the general Exception
                // catch below, because sibling catch clauses do not catch each other's throws.
                val error = e.apiErrors.firstOrNull()
                if (error?.code == "400") {
                    throw AuthInvalidUserOrPasswordException()
                } else if (error?.code == "429") {
                    throw AuthExpiredCodeException()
                } else if (error?.message == "invalid_grant" && error.description == "invalid_username_or_password") {
                    throw AuthInvalidUserOrPasswordException()
                } else if (error?.message == "invalid_grant" && error.description?.contains("can't be linked to user") == true) {
                    logger().debug("Invalid grant, close session cause bad profile: ${error.description}")
                    currentAuthRepo.clear()
                    withContext(Dispatchers.Main) { sessionController.closeSession() }
                }

                logger().error("API error during auth mode switch: ${error?.message} - ${error?.description}")
                throw e
            } catch (e: Exception) {
                val message = "Error while switchAuthMode()"
                logger().debug("${message} ${e.javaClass.simpleName} ${e.message}")
                throw e
            }
        }
    }

    /**
     * When not logged in, it refreshes the anonymous profile token, unless a non-"0" userId is
     * stored. In that case it throws RefreshTokenError without clearing anything, because that
     * throw is outside the try.
     */
    suspend fun refreshToken(): String {
        // The repository is captured once, but currentAuthHolder is re-read at each use below. A
        // mode change during the suspend call would split them.
        val repo = currentAuthRepo
        if (!repo.isLoggedIn()) {
            val userId = currentAuthHolder.userId
            if (userId != null && userId != "0") {
                logger().debug("RefreshToken: User has userId ($userId) but isLoggedIn() is false - possible auth issue")
                throw RefreshTokenError("User authentication state is inconsistent")
            }
            logger().info("Refreshing profile token for anonymous access")
            return profileRepo.refreshAndGetToken()
        }

        try {
            // A missing refresh token throws inside the try, so the first catch clears the
            // repository and closes the session.
            val refreshToken = currentAuthHolder.refreshToken
                ?: throw RefreshTokenError("No refresh token available")
            
            logger().info("Refreshing token through PKCE controller")
            logger().info("Refresh - Current auth mode: ${authModeManager.currentMode}")
            logger().info("Refresh - Refresh token available")
            
            // The refreshed data is written back into the current mode's holder, and its access
            // token string is returned.
            val authData = pkceLoginController.getOrRefreshToken(refreshToken)
            currentAuthHolder.copyFrom(authData)
            return authData.accessToken.accessToken
        } catch (e: RefreshTokenError) {
            logger().error("RefreshTokenError: ${e.message}")
            logger().debug("Close session")
            repo.clear()
            withContext(Dispatchers.Main) { sessionController.closeSession() }
        } catch (e: Exception) {
            logger().error("Token refresh failed: ${e.message}")
            logger().error("Refresh - Current auth mode: ${authModeManager.currentMode}")
            throw RefreshTokenError("Token refresh failed: ${e.message}")
        }
        throw AuthError()
    }

    /**
     * Same flow as refreshToken, but fixed to the B2C repository and holder. There is no userId
     * consistency check, so a B2C user who is not logged in always gets a profile token refresh.
     */
    suspend fun refreshB2CToken(): String {
        if (!b2cUserAuthRepo.isLoggedIn()) {
            return profileRepo.refreshAndGetToken()
        }

        try {
            val refreshToken = b2cUserAuthHolder.refreshToken
                ?: throw RefreshTokenError("No B2C refresh token available")
            
            logger().info("Refreshing B2C token through PKCE controller")
            logger().info("B2C refresh - Current auth mode: ${authModeManager.currentMode}")
            logger().info("B2C refresh - Refresh token available")
            
            val authData = pkceLoginController.getOrRefreshToken(refreshToken)
            
            b2cUserAuthHolder.copyFrom(authData)
            // The expire field is logged as seconds, going by the message text.
            logger().info("B2C token refresh successful, new token expires in: ${authData.accessToken.expire} seconds")
            return authData.accessToken.accessToken
        } catch (e: RefreshTokenError) {
            logger().error("B2C RefreshTokenError: ${e.message}")
            logger().debug("Close session due to B2C refresh token error")
            b2cUserAuthRepo.clear()
            withContext(Dispatchers.Main) { sessionController.closeSession() }
        } catch (e: Exception) {
            logger().error("B2C token refresh failed: ${e.message}")
            logger().error("B2C refresh - Current auth mode: ${authModeManager.currentMode}")
            throw RefreshTokenError("B2C token refresh failed: ${e.message}")
        }
        throw AuthError()
    }

    /**
     * Writes into the holder for the current mode only. Call switchAuthMode first to update the
     * other mode's holder.
     */
    fun updateAccessToken(accessToken: AccessToken?) {
        currentAuthHolder.accessToken = accessToken
    }

    fun updateRefreshToken(refreshToken: String?) {
        currentAuthHolder.refreshToken = refreshToken
    }

    /**
     * Clears the profile, B2C and B2B data in that order. If one step fails, the later ones are
     * skipped, B2C mode is still attempted, and the first error is rethrown.
     */
    internal suspend fun clearAllAuthData() {
        try {
            profileRepo.clear()
            b2cUserAuthRepo.clear()
            // B2B data is cleared through B2BAuthInteractor rather than through b2bUserAuthRepo
            // directly.
            b2bAuthInteractor.clearAuthData()
        } catch (e: Exception) {
            logger().debug("Error during clearAllAuthData: ${e.message}")
            // Ensure we're in B2C mode even if clearing failed
            try {
                authModeManager.setMode(AuthMode.B2C)
            } catch (modeError: Exception) {
                logger().debug("Error ensuring B2C mode after clearAllAuthData error: ${modeError.message}")
            }
            throw e
        }

        // On success, a failed switch back to B2C is only logged, so clearing counts as successful
        // even if the mode stays unchanged.
        try {
            // Always ensure we're in B2C mode after clearing
            authModeManager.setMode(AuthMode.B2C)
            logger().info("Switched to B2C mode after clearing auth data")
        } catch (e: Exception) {
            logger().debug("Error switching to B2C mode after logout: ${e.message}")
            // A failed mode switch is not rethrown
        }
    }

    /**
     * Runs the action at once, on the calling thread, when the current mode's repository is logged
     * in. Otherwise it registers a result callback and opens the auth flow, passing the
     * registration token so the flow can post its result back.
     */
    fun ensureLogin(function: () -> Unit) {
        if (isUserLoggedIn()) {
            function()
            return
        }

        // The callback runs the action only for a Boolean true result. False logs a warning, and
        // non-Boolean results are ignored.
        val token = resultBus.register { result ->
            if (result is Boolean) {
                if (result == true) {
                    function()
                } else {
                    logWarning("Not logined!")
                }
            }
        }
        // Opens the top flow scope from Toothpick to get its FlowRouter, so navigation goes to the
        // top-level flow rather than any nested one.
        Toothpick.openScope(FlowScopes.topFlowScope)
            .getInstance(FlowRouter::class.java)
            .navigateTo(ScreenFactory.AuthScreens.authFlowScreen(AuthParams(token)))
    }

    /**
     * A null refresh token skips revocation entirely. Failures are caught and logged inside the
     * coroutine, so they never reach logout.
     */
    private fun revocationRefreshTokenAsync(refreshToken: String?) {
        if (refreshToken == null) return
        launch(Dispatchers.IO) {
            try {
                pkceLoginController.revokeRefreshToken(refreshToken)
                logger().debug("Refresh token revocation...OK")
            } catch (e: Exception) {
                logger().debug("Refresh token revocation [ERROR], ${e.javaClass.canonicalName}")
            }
        }
    }

    private fun getEmailFromToken(token: String): String? {
        // Decodes the whole token string as Base64 and then searches the decoded text for an
        // e-mail-shaped substring.
        val decoded = decodeBase64(token)
        return extractEmail(decoded)
    }

    private fun decodeBase64(input: String): String {
        return try {
            // Base64.DEFAULT is the standard alphabet. If the decode throws on input it cannot
            // parse, the catch returns an empty string, which extractEmail turns into null.
            val decodedBytes = Base64.decode(input, Base64.DEFAULT)
            String(decodedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
    }

    private fun extractEmail(input: String): String? {
        return try {
            // Requires at least one dot-separated label after the domain part, so an address whose
            // domain has no dot gives no match. find returns only the first match, or null when
            // there is none.
            val emailRegex = Regex("[a-zA-Z0-9._+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")
            val matchResult = emailRegex.find(input)
            matchResult?.value
        } catch (e: Exception) {
            null
        }
    }
}
