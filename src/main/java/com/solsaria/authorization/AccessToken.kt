/*
 * Holds an access token string, its expiry value and its creation time in epoch milliseconds.
 */
package com.solsaria.authorization

data class AccessToken(
    @get:JvmName("accessTokenValue") var accessToken: String,
    @get:JvmName("expireValue") var expire: Long = (60 * 60),
    @get:JvmName("createdAtValue") val createdAt: Long = System.currentTimeMillis(),
) {
    /**
     * The JvmName on each property getter leaves these plain getter names free on the JVM.
     */
    fun getAccessToken(): String {
        return accessToken
    }

    fun getCreatedAt(): Long {
        return createdAt
    }

    fun getExpire(): Long {
        return expire
    }
}
