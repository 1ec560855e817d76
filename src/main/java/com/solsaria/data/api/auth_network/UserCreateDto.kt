package com.solsaria.data.api.auth_network

import com.solsaria.data.api.common_network.RegionalSettingsDto
import com.google.gson.annotations.SerializedName

/**
 * DTO for user-create request.
 */
data class UserCreateDto(

    @SerializedName("fullName")
    private val fullName: String,

    @SerializedName("email")
    private val email: String,

    @SerializedName("password")
    private val password: String,

    @SerializedName("confirmPassword")
    private val confirmPassword: String,

    @SerializedName("acrValues")
    private val acrValues: String,

    @SerializedName("userType")
    private val userType: Int,

    @SerializedName("accountsRoles")
    private val accountsRoles: List<AccountRoleDto>,

    @SerializedName("regionalSettings")
    private val regionalSettings: RegionalSettingsDto
)
