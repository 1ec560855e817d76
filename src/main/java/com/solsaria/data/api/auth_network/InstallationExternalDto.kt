package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * All fields are nullable with null defaults, unlike InstallationDataDto's required pushToken;
 * dates stay as unparsed strings.
 */
data class InstallationExternalDto(
    @c_2("id")
    val id: Int? = null,
    @c_2("pushToken")
    val pushToken: String? = null,
    @c_2("platform")
    val platform: String? = null,
    @c_2("userId")
    val userId: Int? = null,
    @c_2("createdByProfileId")
    val createdByProfileId: Int? = null,
    @c_2("updatedByProfileId")
    val updatedByProfileId: Int? = null,
    @c_2("status")
    val status: String? = null,
    @c_2("creationDate")
    val creationDate: String? = null,
    @c_2("updateDate")
    val updateDate: String? = null
)
