/*
 * Gson request body that wraps the user patch under the "user" key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class UserUpdateRequestDto(
    @SerializedName("user") val user: PatchUserDto
)
