package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * Users request body with the requested user ids.
 */
data class UsersRequestDto(@SerializedName("userIds") private var userIds: List<Long>)
