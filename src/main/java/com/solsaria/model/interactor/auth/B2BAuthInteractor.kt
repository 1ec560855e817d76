/*
 * Holds the B2B session state. Token reads and writes go through the holder, but only while the
 * repo reports a login and the shared `isAuthDataCleared` flag is false. Logout revokes the
 * refresh token and then clears the data. `refreshToken` renews tokens through the PKCE
 * controller. `switchToB2BMode` exchanges a B2C token for B2B data and is the only place that
 * resets the flag to false. Clearing has two paths, a suspending one under a mutex and a blocking
 * one using compareAndSet. Both skip if the data is already cleared or was cleared less than 300
 * ms earlier.
 */
package com.solsaria.model.interactor.auth

import logging.logger
import com.solsaria.authorization.AccessToken
import com.solsaria.authorization.AuthModeManager
import com.solsaria.authorization.oauth.PKCELoginController
import com.solsaria.data.api.errors.ApiException
import com.solsaria.model.interactor.env.EnvScopeInteractor
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class B2BAuthInteractor @Inject constructor(
    @Named("B2B") private val b2bUserAuthRepo: UserAuthRepo,
    @Named("B2B") private val b2bUserAuthHolder: UserAuthHolder,
    private val sessionController: SessionController,
    private val envScopeInteractor: EnvScopeInteractor,
    private val authModeManager: AuthModeManager,
    private val pkceLoginController: PKCELoginController,
    private val eventDispatcher: EventDispatcher,
) : CoroutineScope by envScopeInteractor.scope {
    
    // Guards against repeated or too frequent clearing of the B2B auth data
    private val clearAuthMutex = Mutex()
    /**
     * Once this is true, the getters return null and the update methods drop their writes until
     * `switchToB2BMode` sets it back to false.
     */
    private val isAuthDataCleared = AtomicBoolean(false)
    /**
     * Starting at 0 means the first clear is never debounced, because the current time minus 0 far
     * exceeds 300.
     */
    private var lastClearTimestamp = 0L
    private val clearDebounceMs = 300L

    /**
     * Even if the holder still has a token, it is hidden once the cleared flag is set.
     */
    fun getAccessToken(): AccessToken? {
        val token = if (isLoggedIn()) {
            b2bUserAuthHolder.accessToken
        } else {
            null
        }
        return token
    }

    fun getAccessTokenValue(): String? = getAccessToken()?.accessToken
    
    fun getRefreshToken(): String? {
        return if (isLoggedIn()) {
            b2bUserAuthHolder.refreshToken
        } else {
            null
        }
    }
    
    /**
     * Both checks must pass: the repo must report a login, and no clear may have happened since
     * the last mode switch.
     */
    fun isLoggedIn(): Boolean {
        val repoLoggedIn = b2bUserAuthRepo.isLoggedIn()
        val dataCleared = isAuthDataCleared.get()
        return repoLoggedIn && !dataCleared
    }
    
    /**
     * After a clear, this silently ignores the write, so a late token update cannot bring a
     * cleared session back.
     */
    fun updateAccessToken(accessToken: AccessToken?) {
        if (!isAuthDataCleared.get()) {
            b2bUserAuthHolder.accessToken = accessToken
        }
    }
    
    fun updateRefreshToken(refreshToken: String?) {
        if (!isAuthDataCleared.get()) {
            b2bUserAuthHolder.refreshToken = refreshToken
        }
    }
    
    /**
     * The debounce only matters after a switch has reset the flag. For example, a clear at t=1000,
     * a switch at t=1200 and another clear at t=1250 give 250 < 300, so the second clear is
     * skipped.
     */
    private suspend fun clearAuthDataInternal() {
        clearAuthMutex.withLock {
            try {
                val currentTime = System.currentTimeMillis()
                
                if (isAuthDataCleared.get()) {
                    logger().info("B2BAuthInteractor: Auth data already cleared, skipping")
                    return@withLock
                }
                
                if (currentTime - lastClearTimestamp < clearDebounceMs) {
                    logger().info("B2BAuthInteractor: Clear auth data debounced - too recent (${currentTime - lastClearTimestamp}ms ago)")
                    return@withLock
                }
                
                lastClearTimestamp = currentTime
                logger().info("B2BAuthInteractor: Clearing B2B auth data with timestamp: $currentTime")
                
                b2bUserAuthRepo.clear()
                // The flag is set only after the repo clear returns. If that clear throws, the
                // catch below still sets the flag.
                isAuthDataCleared.set(true)
                
                logger().info("B2BAuthInteractor: B2B auth data cleared successfully")
            } catch (e: Exception) {
                logger().warn("B2BAuthInteractor: Error during auth data clearing: ${e.message}")
                isAuthDataCleared.set(true)
            }
        }
    }
    
    /**
     * This is a non-suspending variant that is not guarded by the mutex. compareAndSet lets only
     * one caller run the clear, and unlike the suspending path it marks the data cleared before
     * calling the repo.
     */
    private fun clearAuthDataSync() {
        try {
            val currentTime = System.currentTimeMillis()
            
            if (isAuthDataCleared.get()) {
                logger().info("B2BAuthInteractor: Auth data already cleared (sync), skipping")
                return
            }
            
            if (currentTime - lastClearTimestamp < clearDebounceMs) {
                logger().info("B2BAuthInteractor: Clear auth data debounced (sync) - too recent (${currentTime - lastClearTimestamp}ms ago)")
                return
            }
            
            if (isAuthDataCleared.compareAndSet(false, true)) {
                lastClearTimestamp = currentTime
                logger().info("B2BAuthInteractor: Clearing B2B auth data (sync) with timestamp: $currentTime")
                b2bUserAuthRepo.clear()
            } else {
                logger().info("B2BAuthInteractor: Another thread is clearing auth data, skipping")
            }
        } catch (e: Exception) {
            logger().warn("B2BAuthInteractor: Error during auth data clearing (sync): ${e.message}")
            isAuthDataCleared.set(true)
        }
    }
    
    /**
     * This checks only the repo's login state, not the cleared flag, so it can return a token
     * while `isLoggedIn` returns false.
     */
    suspend fun getToken(): String? =
        if (b2bUserAuthRepo.isLoggedIn()) {
            b2bUserAuthRepo.getToken()
        } else {
            null
        }
    
    /**
     * A failed revocation is only logged. The finally block clears the data on every path.
     */
    suspend fun logout(): Unit = withContext(Dispatchers.Default) {
        try {
            try {
                logger().info("Logging out from B2B")
                
                // The refresh token is read before the finally block runs `clearAuthData`.
                val refreshToken = b2bUserAuthHolder.refreshToken
                if (refreshToken != null) {
                    try {
                        pkceLoginController.revokeRefreshToken(refreshToken)
                        logger().warn("B2B refresh token revocation...OK")
                    } catch (ex: Exception) {
                        logger().warn("B2B refresh token revocation [ERROR], ${ex::class.java.canonicalName}")
                    }
                }
                
            } catch (e: Exception) {
                logger().warn("Error during B2B logout cleanup: ${e.message}")
            }
        } finally {
            // B2B data is cleared even if the logout steps fail
            clearAuthData()
        }
    }

    suspend fun clearAuthData() {
        try {
            clearAuthDataInternal()
        } catch (e: Exception) {
            logger().warn("Error in clearAuthData public interface: ${e.message}")
        }
    }
    
    suspend fun refreshToken(): String {
        if (!b2bUserAuthRepo.isLoggedIn()) {
            // This throw happens before the try block, so a missing login does not clear the data
            // or get mapped to AuthError.
            throw RefreshTokenError("Not logged in to B2B")
        }
        
        try {
            val refreshTokenValue = b2bUserAuthHolder.refreshToken
            if (refreshTokenValue == null) {
                throw RefreshTokenError("No B2B refresh token available")
            }
            
            logger().info("Refreshing B2B token through PKCE controller")
            val newUserData = pkceLoginController.getOrRefreshToken(refreshTokenValue)
            // Writing through `copyFrom` bypasses the cleared-flag check that `updateAccessToken`
            // and `updateRefreshToken` apply.
            b2bUserAuthHolder.copyFrom(newUserData)
            
            return newUserData.accessToken.accessToken
        } catch (e: RefreshTokenError) {
            logger().error("B2B RefreshTokenError: ${e.message}")
            clearAuthData()
            // A missing refresh token clears the data and is reported as AuthError. Other failures
            // below are wrapped as RefreshTokenError without clearing anything.
            throw AuthError()
        } catch (e: Exception) {
            logger().error("B2B token refresh failed: ${e.message}")
            throw RefreshTokenError("B2B token refresh failed: ${e.message}")
        }
    }
    
    suspend fun switchToB2BMode(b2cToken: String?): Unit = withContext(Dispatchers.Default) {
        try {
            logger().info("Switching to B2B: exchanging B2C token for B2B token")
            
            val b2bTokenData = pkceLoginController.switchAuthMode(b2cToken)
            
            b2bUserAuthRepo.setupLoginData(LoginMethod.Browser(), b2bTokenData)
            
            // The flag is reset only after `setupLoginData` succeeds, so a failed exchange leaves
            // earlier cleared data hidden.
            isAuthDataCleared.set(false)
            
            logger().info("B2B token exchange successful")
        } catch (e: ApiException) {
            // Only the first API error is examined. Exceptions thrown inside this catch go
            // straight to the caller, not into the generic catch below it.
            val apiError = e.apiErrors.firstOrNull()
            if(apiError?.code == "400") {
                throw AuthInvalidUserOrPasswordException()
            } else if (apiError?.code == "429") {
                throw AuthExpiredCodeException()
            } else if (apiError?.message == "invalid_grant" && apiError.description == "invalid_username_or_password") {
                throw AuthInvalidUserOrPasswordException()
            } else if(apiError?.message == "invalid_grant" && apiError.description?.contains("can't be linked to user") == true) {
                logger().warn("Invalid grant, close session cause bad profile: ${apiError.description}")
                // The blocking clear runs here before AuthError is thrown, so later token reads
                // return null.
                clearAuthDataSync()
                throw AuthError("Invalid grant: ${apiError.description}")
            }
            // API errors that match none of the cases above are logged and rethrown unchanged.
            logger().error("API error during B2B token exchange: ${apiError?.message} - ${apiError?.description}")
            throw e
        } catch (e: Exception) {
            logger().warn("Error while switching to B2B mode: ${e::class.java.simpleName} ${e.message}")
            throw e
        }
    }
}
