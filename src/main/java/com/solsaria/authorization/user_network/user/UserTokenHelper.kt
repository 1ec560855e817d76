/*
 * Exchanges an authorization code or a refresh token for user tokens through TokenApi, sending the
 * client id and secret as HTTP Basic credentials. It builds UserAuthData from each response and
 * from claims in the returned JWT. One Mutex serializes both operations. Each operation has a
 * result field and an error field: a caller clears them on entry, then, once it holds the lock,
 * returns or rethrows what a request finishing meanwhile stored there. Otherwise it makes its own
 * request and fills them.
 */
package com.solsaria.authorization.user_network.user

import logging.Logger
import schedulers.SchedulerProvider
import api.TokenApi
import app.config.AppConfig
import com.solsaria.authorization.AccessToken
import com.solsaria.authorization.AuthModeManager
import com.solsaria.authorization.ClientCredentialsHolder
import com.solsaria.authorization.jwt.JWT
import com.solsaria.model.interactor.auth.RefreshTokenError
import com.solsaria.model.interactor.auth.UserAuthData
import com.solsaria.utilities.Once
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Credentials

class UserTokenHelper @Inject constructor(
    private val apiClient: ClientCredentialsHolder,
    private val idApi: TokenApi,
    private val configHolder: AppConfig,
    private val schedulers: SchedulerProvider,
    private val authModeManager: AuthModeManager,
) {
    private val mutex = Mutex()
    private val once = Once()
    /**
     * Written by the refresh request and read by callers that waited on the lock. obtainedAuthData
     * and obtainError play the same role for the code exchange.
     */
    private var cachedAuthData: UserAuthData? = null
    private var cachedError: Throwable? = null
    private var obtainedAuthData: UserAuthData? = null
    private var obtainError: Throwable? = null

    suspend fun obtainUserTokenByAuthCode(
        code: String,
    ): UserAuthData {
        Logger.of(this).info("obtain New UserToken")
        // Clearing before taking the lock means a caller only reuses a result that another caller
        // stored while this one was waiting. A result stored before this call began is discarded
        // and a new request is made.
        obtainedAuthData = null
        obtainError = null
        mutex.withLock {
            obtainError?.let {
                Logger.of(this).debug("userToken already error. thread = ${Thread.currentThread().name}")
                throw it
            }
            obtainedAuthData?.let {
                Logger.of(this).debug("userToken already ok. thread = ${Thread.currentThread().name}")
                return it
            }

            val clientId = apiClient.clientId
            val clientSecret = apiClient.clientSecret
            val redirectUri = configHolder.redirectUri()
            val authString = Credentials.basic(clientId, clientSecret)

            try {
                val resp = idApi.requestUserTokenByAuthCode(
                    authCode = code,
                    redirectUri = redirectUri,
                    authorization = authString,
                    cookie = "clientid: $clientId"
                ).await()

                // A response without expiresIn gets 3600, as in the refresh path.
                val accessToken = AccessToken(
                    accessToken = resp.accessToken,
                    expire = resp.expiresIn ?: 3600
                )
                val userId = getUserIdFromToken(accessToken.accessToken)
                val authData = UserAuthData(
                    userId = userId,
                    accessToken = accessToken,
                    refreshToken = resp.refreshToken,
                    authState = getAuthState(accessToken.accessToken)
                )
                obtainedAuthData = authData
                return authData
            } catch (e: Throwable) {
                // Cancellation is rethrown without being stored, so waiting callers do not inherit
                // it. Any other error is stored in obtainError for them and then rethrown.
                if (e is CancellationException) {
                    throw e
                } else if (e is InterruptedException) {
                    Logger.of(this).error("UserTokenHelper::obtainUserTokenByAuthCode() Request Interrupted")
                    obtainError = e
                    throw e
                } else {
                    Logger.of(this).debug("Error in idApi.getUserTokenByAuthCode: ${e.message}")
                    obtainError = e
                    throw e
                }
            }
        }
    }


    suspend fun refreshUserToken(refreshToken: String?): UserAuthData {
        // A null refresh token fails at once, without clearing the cached fields or taking the
        // lock.
        if (refreshToken == null) {
            throw RefreshTokenError("no refresh token")
        }
        cachedAuthData = null
        cachedError = null
        mutex.withLock {
            cachedError?.let {
                Logger.of(this).debug("userToken already error. thread = ${Thread.currentThread().name}")
                throw it
            }
            cachedAuthData?.let {
                Logger.of(this).debug("userToken already ok. thread = ${Thread.currentThread().name}")
                return it
            }
            val apiClientId = apiClient.clientId
            val apiClientSecret = apiClient.clientSecret
            // The Rx call is subscribed on the io scheduler, and await suspends until it emits or
            // fails. A request error is recorded by doOnError and then rethrown from await.
            val refreshed = idApi.refreshAccessToken(
                refreshToken = refreshToken,
                authorization = Credentials.basic(
                    apiClientId,
                    apiClientSecret
                )
            )
                .subscribeOn(schedulers.io())
                .doOnError {
                    Logger.of(this).debug("Error in idApi.refreshToken: ${it.message}")
                    // Recorded for callers waiting on the lock, as in obtainUserTokenByAuthCode.
                    cachedError = it
                }
                .map {
                    val accessToken =
                        AccessToken(
                            accessToken = it.accessToken,
                            expire = it.expiresIn ?: 3600
                        )
                    val userId = getUserIdFromToken(accessToken.accessToken)
                    val authState = getAuthState(accessToken.accessToken)
                    // refreshToken here comes from the response, not from the token passed in.
                    val authData = UserAuthData(
                        userId,
                        accessToken,
                        refreshToken = it.refreshToken,
                        authState = authState
                    )
                    // Set only after both claims have been read, so a failure while parsing the
                    // JWT leaves cachedAuthData null.
                    cachedAuthData = authData
                    authData
                }
                .await()
            return refreshed
        }
    }

    /**
     * Reads the auth_state claim as a string. Whatever asString yields, null included, is stored
     * unchanged in UserAuthData.
     */
    fun getAuthState(token: String): String? {
        val jwt = JWT(token)
        val authStateClaim = jwt.getClaim("auth_state")
        val authState = authStateClaim.asString()
        Logger.of(this).verbose("auth_state(from JWT) = $authState")
        return authState
    }

    /**
     * Same claim lookup for user_id, but a null result becomes "1", so the returned id is never
     * null.
     */
    fun getUserIdFromToken(token: String): String {
        val jwt = JWT(token)
        val userIdClaim = jwt.getClaim("user_id")
        val userId = userIdClaim.asString()
        Logger.of(this).verbose("userId(from JWT) = $userId")
        return userId ?: "1"
    }
}
