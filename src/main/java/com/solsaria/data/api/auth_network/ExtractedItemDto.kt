/*
 * One extracted item as Gson reads it: a validationState string and five RepoItemDto slots for
 * amenity, type, landscape, proximity and orientation.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its slot null.
 */
data class ExtractedItemDto(
    @SerializedName("amenity")
    val amenity: RepoItemDto?= null,
    @SerializedName("type")
    val type: RepoItemDto?= null,
    @SerializedName("landscape")
    val landscape: RepoItemDto?= null,
    @SerializedName("proximity")
    val proximity: RepoItemDto?= null,
    @SerializedName("validationState")
    val validationState: String?= null,
    @SerializedName("orientation")
    val orientation: RepoItemDto?= null,
)
