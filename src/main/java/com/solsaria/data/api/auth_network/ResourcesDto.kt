/*
 * Groups resources into four optional collections: pictures, floor plans, documents and medias,
 * each held in the same PicturesDto shape.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ResourcesDto(
    @SerializedName("pictures") val pictures: PicturesDto? = null,
    @SerializedName("floorPlans") val floorPlans: PicturesDto? = null,
    @SerializedName("documents") val documents: PicturesDto? = null,
    @SerializedName("medias") val medias: PicturesDto? = null
)
