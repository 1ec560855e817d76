/*
 * Holds a user profile that Gson maps to and from JSON.
 */
package com.solsaria.data.api.auth_network

import com.solsaria.data.api.common_network.RegionalSettingsDto
import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so other Kotlin code can build and compare instances but not read
 * their fields, while Gson reaches them by reflection.
 */
data class UserProfileDto(
    @SerializedName("id")
    private val id: Long,
    @SerializedName("userId")
    private val userId: Long? = null,
    @SerializedName("details")
    private val details: ProfileDetailsDto? = null,
    @SerializedName("regionalSettings")
    private val regionalSettings: RegionalSettingsDto? = null,
    @SerializedName("authenticationState")
    private val authenticationState: String? = null
)
