/*
 * Gson model of a user profile's email, full name and phone, each nullable.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ProfileDetailsDto(
    @SerializedName("email")
    val email: String? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("phone")
    val phone: String? = null
)
