/*
 * Area breakdown: a typed total number plus its per-item details, all declared non-null with no
 * defaults.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class DetailedAreaDto(
    @SerializedName("type")
    val type: RepoValueDto,

    @SerializedName("number")
    val number: Double,

    @SerializedName("items")
    val items: List<DetailedAreaItemDto>
)
