package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * The location facet lists are nullable and default to null, but the string facet lists are
 * non-null and default to empty. Only type and the location lists are reassignable.
 */
data class FacetsDto(
    @c_2("type")
    var type: List<FacetItemStringDto> = emptyList(),
    @c_2("admAreaLevel1")
    var admAreaLevel1: List<FacetItemLocationDto>? = null,
    @c_2("admAreaLevel2")
    var admAreaLevel2: List<FacetItemLocationDto>? = null,
    @c_2("localityId")
    var localityId: List<FacetItemLocationDto>? = null,
    @c_2("postcodeId")
    var postcodeId: List<FacetItemLocationDto>? = null,
    @c_2("proximities")
    val proximities: List<FacetItemStringDto> = emptyList(),
    @c_2("amenities")
    val amenities: List<FacetItemStringDto> = emptyList(),
    @c_2("subType")
    val subType: List<FacetItemStringDto> = emptyList(),
    @c_2("viewLandscapes")
    val viewLandscapes: List<FacetItemStringDto> = emptyList(),
)
