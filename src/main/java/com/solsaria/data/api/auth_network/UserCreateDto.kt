package com.solsaria.data.api.auth_network

import com.solsaria.data.api.common_network.RegionalSettingsDto
import s4.c_2

/**
 * DTO for user-create request.
 */
data class UserCreateDto(

    @c_2("fullName")
    private val fullName: String,

    @c_2("email")
    private val email: String,

    @c_2("password")
    private val password: String,

    @c_2("confirmPassword")
    private val confirmPassword: String,

    @c_2("acrValues")
    private val acrValues: String,

    @c_2("userType")
    private val userType: Int,

    @c_2("accountsRoles")
    private val accountsRoles: List<AccountRoleDto>,

    @c_2("regionalSettings")
    private val regionalSettings: RegionalSettingsDto
)
