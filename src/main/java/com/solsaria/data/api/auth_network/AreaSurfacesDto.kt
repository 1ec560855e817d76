/*
 * Surface measurements: a unit plus doubles keyed by string, with an empty map by default.
 */
package com.solsaria.data.api.auth_network

data class AreaSurfacesDto(
    val unit: RepoValueDto? = null,
    val items: Map<String, Double> = emptyMap()
)
