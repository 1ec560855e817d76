package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Every field is optional. validationState is a plain string, while the other fields are
 * RepoItemDto.
 */
data class ExtractedItemDto(
    @c_2("amenity")
    val amenity: RepoItemDto?= null,
    @c_2("type")
    val type: RepoItemDto?= null,
    @c_2("landscape")
    val landscape: RepoItemDto?= null,
    @c_2("proximity")
    val proximity: RepoItemDto?= null,
    @c_2("validationState")
    val validationState: String?= null,
    @c_2("orientation")
    val orientation: RepoItemDto?= null,
)
