/*
 * Declares suspending access to device, client and general tokens, each with a nullable getter and
 * a refresh variant returning a non-null string, plus an email login code request.
 */
package com.solsaria.model.interactor.auth

import com.solsaria.data.api.common_network.StatusResponseDto

interface ProfileAuthRepo {

    suspend fun getDeviceToken(): String?
    suspend fun getClientToken(): String?
    suspend fun getToken(): String?

    @Throws(AuthError::class)
    suspend fun refreshAndGetDeviceToken(): String
    /**
     * Only the device and client refreshes declare AuthError; the general refresh declares none.
     */
    @Throws(AuthError::class)
    suspend fun refreshAndGetClientToken(): String
    suspend fun refreshAndGetToken(): String

    suspend fun requestLoginEmailCode(email: String): StatusResponseDto?
    fun clear()

}
