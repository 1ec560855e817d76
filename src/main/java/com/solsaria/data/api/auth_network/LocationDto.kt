package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * exact defaults to false, not null, although its type still allows null.
 */
data class LocationDto(
    @c_2("placeId")
    var placeId: String? = null,
    @c_2("polygon")
    var polygon: String? = null,
    @c_2("exact")
    var exact: Boolean? = false,
    @c_2("polygons")
    var polygons: List<String>? = null
)
