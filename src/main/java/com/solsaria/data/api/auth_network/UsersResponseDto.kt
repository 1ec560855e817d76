/*
 * Gson body that holds a list of users under the "users" key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class UsersResponseDto(
    @SerializedName("users") val users: List<UserDto> = emptyList()
)
