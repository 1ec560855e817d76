/*
 * Supplies client, device and profile access tokens, caching each in the injected holders and
 * asking TokenApi for a new one only when the cached token reports expired. Each getter runs a
 * check step that may refresh, then reads the token back from its holder, so the holder is the
 * single place results land. Refresh methods call an obtain step whose request runs inside the
 * runOnce of one shared Once instance. Profile tokens need a stored profile account, which is
 * created on demand and replaced once if the server rejects the grant.
 */
package com.solsaria.authorization.user_network.profile

import api.TokenApi
import com.solsaria.authorization.AccessToken
import com.solsaria.authorization.ClientCredentialsHolder
import com.solsaria.data.api.common_network.LoginRequestBody
import com.solsaria.data.api.common_network.StatusResponseDto
import com.solsaria.data.api.errors.ApiException
import com.solsaria.model.interactor.auth.AuthError
import com.solsaria.model.interactor.auth.ProfileAccountRepo
import com.solsaria.model.interactor.auth.ProfileAuthHolder
import com.solsaria.model.interactor.auth.ProfileAuthRepo
import com.solsaria.system.DeviceInfoInteractor
import com.solsaria.utilities.Once
import com.solsaria.utilities.truncateMiddle
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import logging.loggerFor
import okhttp3.Credentials
import schedulers.SchedulerProvider
import tokens.isExpired

/**
 * client holds the client id, secret and the client and device tokens; profileData holds the
 * profile account and profile token; every get and refresh method writes to and then reads from
 * these two holders.
 */
class ProfileAuthRepoImpl @Inject constructor(
        private val client: ClientCredentialsHolder,
        private val idApi: TokenApi,
        private val profileData: ProfileAuthHolder,
        private val profileAccountRepo: ProfileAccountRepo,
        private val schedulers: SchedulerProvider,
        private val deviceInfoInteractor: DeviceInfoInteractor) : ProfileAuthRepo {

    /**
     * The custom getter calls loggerFor on every access instead of storing a logger.
     */
    private val log get() = loggerFor(this)
    /**
     * Shared by all three obtain methods, so client, device and profile requests all pass through
     * the same runOnce guard.
     */
    private val once = Once()

    /**
     * The refreshed value is discarded here because the getter reads client.clientToken after this
     * returns.
     */
    private suspend fun checkClientToken() {
        if (client.clientToken.isExpired()) {
            log.warn("client token has expired")
            refreshAndGetClientToken()
        } else {
            val token = client.clientToken
            log.debug("use an actual client token: ${token?.accessToken.truncateMiddle(20)} ")
        }
    }

    private suspend fun checkDeviceToken() {
        if (client.deviceToken.isExpired()) {
            log.warn("device token has expired")
            refreshAndGetDeviceToken()
        } else {
            val token = client.deviceToken
            log.debug("use an actual device token: ${token?.accessToken.truncateMiddle(20)} ")
        }
    }

    /**
     * obtainProfileToken throws when no account is stored, so this must run before it; an existing
     * account is reused untouched.
     */
    private suspend fun ensureProfileAccount() =
            if (profileData.profileAccount == null) {
                profileAccountRepo.createNewProfileAccount()
            } else {
                log.debug("Use existing profile: ${profileData.profileAccount}")
            }

    private suspend fun checkProfileToken() {
        if (profileData.profileToken.isExpired()) {
            log.warn("profile token has expired")
            refreshAndGetToken()
        } else {
            val profileToken = profileData.profileToken
            log.debug("use an actual profile token: ${profileToken?.accessToken.truncateMiddle(20)} ")
        }
    }

    private suspend fun obtainClientToken() {
        log.info("obtain new client token...")
        once.runOnce {
            val clientId = client.clientId
            val clientSecret = client.clientSecret
            val dto = idApi.requestClientToken(clientId, clientSecret)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                    .await()
            // When the response omits expiresIn the token is given a lifetime of 3600.
            val at = AccessToken(dto.accessToken, dto.expiresIn ?: 3600)
            client.clientToken = at
        }
    }

    private suspend fun obtainDeviceToken() {
        log.info("obtain new device token...")
        once.runOnce {
            val clientId = client.clientId
            val clientSecret = client.clientSecret
            // A missing Android id is sent as the literal "unknown", so the request is still made.
            val deviceId = deviceInfoInteractor.getAndroidId() ?: "unknown"
            val dto = idApi.requestDeviceToken(clientId, clientSecret, deviceId = deviceId)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                    .await()
            val token = AccessToken(dto.accessToken, dto.expiresIn ?: 3600)
            client.deviceToken = token
        }
    }

    private suspend fun obtainProfileToken() {
        log.info("obtain new profile token...")
        once.runOnce {
            // Both id and code are required; either one missing ends the attempt with a
            // RuntimeException before any request is sent.
            val id = profileData.profileAccount?.id
                    ?: throw RuntimeException("No profile account data (profile id)")
            val code = profileData.profileAccount?.code
                    ?: throw RuntimeException("No profile account data (profile code)")
            val clientId = client.clientId
            val clientSecret = client.clientSecret
            // OkHttp builds the standard Basic authorization value from clientId:clientSecret, so
            // the client credentials go in a header here rather than as request arguments.
            val authHeader = Credentials.basic(clientId, clientSecret)
            val dto = idApi.requestProfileToken(id, code, authHeader)
                    .await()
            val token = AccessToken(dto.accessToken, dto.expiresIn ?: 3600)
            profileData.profileToken = token
        }
    }

    /**
     * Wipes both holders, so stored accounts and tokens are gone for the next getter call.
     */
    override fun clear() {
        profileData.clear()
        client.clear()
    }

    /**
     * Any failure, including the AuthError thrown on a missing token, is turned into null for the
     * caller.
     */
    override suspend fun getClientToken(): String? =
            try {
                checkClientToken()
                client.clientToken?.accessToken ?: throw AuthError("get client token error")
            } catch (e: Exception) {
                null
            }

    override suspend fun getDeviceToken(): String? =
            try {
                checkDeviceToken()
                client.deviceToken?.accessToken ?: throw AuthError("get device token error")
            } catch (e: Exception) {
                null
            }
    /**
     * Unlike the client and device getters there is no catch, so AuthError, ApiException or any
     * other failure reaches the caller.
     */
    override suspend fun getToken(): String? {
        checkProfileToken()
        return profileData.profileToken?.accessToken ?: throw AuthError("get profile token error")
    }

    override suspend fun refreshAndGetClientToken(): String {
        log.info("Client refreshToken()")
        try {
            obtainClientToken()
            log.debug("clientToken created: ${client.clientToken?.accessToken.truncateMiddle(20)}")
            return client.clientToken?.accessToken ?: throw AuthError("error client token")
        } catch (e: Exception) {
            // Every failure, whatever its type, leaves as an AuthError with this same message.
            throw AuthError("error client token")
        }
    }

    override suspend fun refreshAndGetDeviceToken(): String {
        log.info("Device refreshToken()")
        try {
            obtainDeviceToken()
            log.debug("deviceToken created: ${client.deviceToken?.accessToken.truncateMiddle(20)}")
            return client.deviceToken?.accessToken ?: throw AuthError("error device token")
        } catch (e: Exception) {
            throw AuthError("error device token")
        }
    }

    /**
     * The account is ensured before the try block, so a failure creating it propagates unchanged.
     * For example, an ApiException with httpCode 400 and body {"error":"invalid_grant"} creates a
     * new account and retries once; a failure on that retry is not caught.
     */
    override suspend fun refreshAndGetToken(): String {
        log.info("Profile refreshToken()")
        ensureProfileAccount()
        try {
            obtainProfileToken()
        } catch (e: ApiException) {
            // if this is error informing our profile token is not valid - try to create new profile
            if (e.httpCode == 400 && (
                            e.httpBody == "{\"error\":\"invalid_grant\",\"error_description\":\"invalid_profile_or_code\"}" ||
                                    e.httpBody == "{\"error\":\"unsupported_grant_type\",\"error_description\":\"profile is authenticated as a full user\"}" ||
                                    e.httpBody == "{\"error\":\"invalid_grant\"}")) {
                log.warn("invalid profile account, profile_id=${profileData.profileAccount?.id}. Create new profile...")
                profileAccountRepo.createNewProfileAccount()
                // and try again
                obtainProfileToken()
            } else {
                throw e
            }
        }
        log.debug("profileToken created: ${profileData.profileToken?.accessToken.truncateMiddle(20)}")
        // An AuthError here means obtainProfileToken returned without storing a token.
        return profileData.profileToken?.accessToken ?: throw AuthError("error profile token")
    }

    override suspend fun requestLoginEmailCode(email: String): StatusResponseDto? =
            try {
                // The client id is sent as a "clientid=" string; any exception, API or otherwise,
                // becomes null through nullOnError.
                idApi.requestEmailLoginCode(LoginRequestBody(email), "clientid=${client.clientId}")
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.main())
                        .await()
            } catch (e: Exception) {
                nullOnError(e)
            }

    /**
     * Returns null for every throwable; the argument is not read.
     */
    private fun nullOnError(throwable: Throwable): StatusResponseDto? = null

}
