/*
 * Area data whose values list nests further AreaDto objects. Every property has a default.
 */
package com.solsaria.data.api.auth_network

data class AreaDto(
    val surfacesDto: AreaSurfacesDto? = null,
    val areas: List<DetailedAreaDto>? = null,
    val values: List<AreaDto> = emptyList(),
    val original: Boolean = false
)
