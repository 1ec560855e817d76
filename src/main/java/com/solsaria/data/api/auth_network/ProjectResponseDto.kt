package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * project has no default so must always be given; places and accounts may be null.
 */
data class ProjectResponseDto(
    @c_2("project")
    var project: ProjectDto,
    @c_2("places")
    var places: List<PlaceInfoDto>? = null,
    @c_2("accounts")
    var accounts: List<AccountDto>? = null,
)
