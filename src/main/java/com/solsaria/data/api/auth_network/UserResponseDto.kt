/*
 * Gson body that wraps a single user under the "user" key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class UserResponseDto(
    @SerializedName("user") val user: UserDto
)
