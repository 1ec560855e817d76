package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * The lowercase and capitalized keys fill separate fields, so read both pairs, since either side
 * may be null.
 */
data class LoginMethodDto(
    @c_2("type") val type: String? = null,
    @c_2("networkType") val networkType: String? = null,
    @c_2("lastLoginDate") val lastLoginDate: String? = null,
    @c_2("sourceAccountId") val sourceAccountId: Int? = null,

    // Same fields under capitalized JSON keys
    @c_2("Type") val typeOdd: String? = null,
    @c_2("NetworkType") val networkTypeOdd: String? = null,
    @c_2("LastLoginDate") val lastLoginDateOdd: String? = null,
    @c_2("SourceAccountId") val sourceAccountIdOdd: Int? = null
)
