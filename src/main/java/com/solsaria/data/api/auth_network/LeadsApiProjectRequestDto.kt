package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * projectId and data are required. portalId is a var, so it can be assigned after construction.
 */
data class LeadsApiProjectRequestDto(
    @c_2("projectId") val projectId: String,
    @c_2("unitId") val unitId: String? = null,
    @c_2("data") val data: LeadsDataDto,
    @c_2("formSubmitTime") val formSubmitTime: Int? = null,
    @c_2("portalId") var portalId: Long? = null,
)
