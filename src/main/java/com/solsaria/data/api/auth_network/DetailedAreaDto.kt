package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Unlike DetailedAreaItemDto, every field here is non-null with no default.
 */
data class DetailedAreaDto(
    @c_2("type")
    val type: RepoValueDto,

    @c_2("number")
    val number: Double,

    @c_2("items")
    val items: List<DetailedAreaItemDto>
)
