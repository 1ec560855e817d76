/*
 * One area item: its size, then flooring, floor and orientation as RepoValueDto values, plus
 * localized comments. Each field may be absent and defaults to null.
 */
package com.solsaria.data.api.auth_network

import com.solsaria.data.api.dto.LocalizedTextDto
import com.google.gson.annotations.SerializedName

data class DetailedAreaItemDto(
    @SerializedName("area")
    val area: Double? = null,

    @SerializedName("flooring")
    val flooring: RepoValueDto? = null,

    @SerializedName("floor")
    val floor: RepoValueDto? = null,

    @SerializedName("orientation")
    val orientation: RepoValueDto? = null,

    @SerializedName("comments")
    val comments: List<LocalizedTextDto>? = null
)
