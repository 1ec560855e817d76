package com.solsaria.data.api.auth_network

import com.solsaria.data.api.dto.LocalizedTextDto
import s4.c_2

/**
 * Every field defaults to null, so an item may carry only some details.
 */
data class DetailedAreaItemDto(
    @c_2("area")
    val area: Double? = null,

    @c_2("flooring")
    val flooring: RepoValueDto? = null,

    @c_2("floor")
    val floor: RepoValueDto? = null,

    @c_2("orientation")
    val orientation: RepoValueDto? = null,

    @c_2("comments")
    val comments: List<LocalizedTextDto>? = null
)
