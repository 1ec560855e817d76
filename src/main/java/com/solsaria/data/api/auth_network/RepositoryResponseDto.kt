package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * `repository` defaults to an empty list, so a no-argument instance holds no items rather than
 * null.
 */
data class RepositoryResponseDto(
    @c_2("repository") var repository: List<RepositoryItemDto> = emptyList()
)
