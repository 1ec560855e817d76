/*
 * Gson model of project pricing, with separate sale and rent breakdowns and a list of localized
 * texts for automatic display.
 */
package com.solsaria.data.api.auth_network

import com.solsaria.data.api.dto.LocalizedTextDto
import com.google.gson.annotations.SerializedName

data class PriceProjectDto(

    @SerializedName("sale")
    val sale: PriceByTypeDto? = null,

    @SerializedName("rent")
    val rent: PriceByTypeDto? = null,

    @SerializedName("automaticDisplay")
    val automaticDisplay: List<LocalizedTextDto>? = null
)
