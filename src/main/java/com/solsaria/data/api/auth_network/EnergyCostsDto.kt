package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * referenceYear defaults to 0 rather than null, yet stays nullable.
 */
data class EnergyCostsDto(
    @c_2("costs")
    val costs: List<CostsDto>? = null,

    @c_2("referenceYear")
    val referenceYear: Int? = 0,

    @c_2("certificateVersion")
    val certificateVersion: String? = null,

    @c_2("inspectionDate")
    val inspectionDate: String? = null
)
