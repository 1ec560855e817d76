/*
 * Energy certificate costs: a list of CostsDto, a reference year, the certificate version and the
 * inspection date as a raw string. referenceYear defaults to 0 rather than null.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class EnergyCostsDto(
    @SerializedName("costs")
    val costs: List<CostsDto>? = null,

    @SerializedName("referenceYear")
    val referenceYear: Int? = 0,

    @SerializedName("certificateVersion")
    val certificateVersion: String? = null,

    @SerializedName("inspectionDate")
    val inspectionDate: String? = null
)
