/*
 * Holds a Gson-parsed area range: optional min and max, a unit, and nested ranges of the same
 * shape.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ProjectAreaDto(
    @SerializedName("min")
    val min: Float? = null,

    @SerializedName("max")
    val max: Float? = null,

    @SerializedName("unit")
    val unit: RepoValueDto? = null,

    @SerializedName("values")
    val values: List<ProjectAreaDto> = emptyList(),
)
