package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Nests itself through values; an absent list defaults to empty, not null.
 */
data class ProjectAreaDto(
    @c_2("min")
    val min: Float? = null,

    @c_2("max")
    val max: Float? = null,

    @c_2("unit")
    val unit: RepoValueDto? = null,

    @c_2("values")
    val values: List<ProjectAreaDto> = emptyList(),
)
