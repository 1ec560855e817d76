package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * properties has no default and may be null, so handle null apart from empty.
 */
data class PropertiesListResponse(
    @c_2("properties")
    val properties: List<PropertyDto>?
)
