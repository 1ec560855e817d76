package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * All three fields are Strings, number included, and each defaults to null.
 */
data class MlsDto(
    @c_2("id") val id: String? = null,
    @c_2("name") val name: String? = null,
    @c_2("number") val number: String? = null
)
