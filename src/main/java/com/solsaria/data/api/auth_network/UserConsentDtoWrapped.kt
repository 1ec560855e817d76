/*
 * Gson body that wraps a single user consent under the "consent" key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class UserConsentDtoWrapped(
    @SerializedName("consent") val consent: UserConsentDto
)
