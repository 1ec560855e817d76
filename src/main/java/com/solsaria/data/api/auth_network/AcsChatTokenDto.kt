/*
 * Chat token plus its expiry time, left as an unparsed string.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AcsChatTokenDto(
    @SerializedName("token") val token: String? = null,
    @SerializedName("expiresOn") val expiresOn: String? = null,
)
