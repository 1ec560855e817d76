package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * Users delete request.
 */
data class UsersDeleteRequestDto(@SerializedName("users") private val users: List<PatchUserId>)
