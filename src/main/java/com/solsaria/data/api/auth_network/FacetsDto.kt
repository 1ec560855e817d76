/*
 * Collects the facet lists of a search response as Gson reads them. The two administrative-area
 * levels, localityId and postcodeId use location-bearing items and default to null. The type,
 * subType, proximities, amenities and viewLandscapes lists use string items and default to empty
 * lists.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class FacetsDto(
    @SerializedName("type")
    var type: List<FacetItemStringDto> = emptyList(),
    @SerializedName("admAreaLevel1")
    var admAreaLevel1: List<FacetItemLocationDto>? = null,
    @SerializedName("admAreaLevel2")
    var admAreaLevel2: List<FacetItemLocationDto>? = null,
    @SerializedName("localityId")
    var localityId: List<FacetItemLocationDto>? = null,
    @SerializedName("postcodeId")
    var postcodeId: List<FacetItemLocationDto>? = null,
    @SerializedName("proximities")
    val proximities: List<FacetItemStringDto> = emptyList(),
    @SerializedName("amenities")
    val amenities: List<FacetItemStringDto> = emptyList(),
    @SerializedName("subType")
    val subType: List<FacetItemStringDto> = emptyList(),
    @SerializedName("viewLandscapes")
    val viewLandscapes: List<FacetItemStringDto> = emptyList(),
)
