package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName
import com.solsaria.data.api.dto.LocalizedTextDto

/**
 * A text with its title, each in every language given.
 */
data class TitledTextDto(
    @SerializedName("title") val title: List<LocalizedTextDto>? = null,
    @SerializedName("full") val full: List<LocalizedTextDto>? = null
)
