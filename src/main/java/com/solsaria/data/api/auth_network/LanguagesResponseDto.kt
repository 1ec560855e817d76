package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * languages defaults to an empty list, not null, so callers can iterate without checks.
 */
data class LanguagesResponseDto(
    @c_2(value = "languages")
    val languages: List<LanguagesItemDto> = listOf()
)
