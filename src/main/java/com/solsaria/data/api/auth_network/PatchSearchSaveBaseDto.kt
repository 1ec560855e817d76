/*
 * Patch body that nests a PatchSavedSearchDto under search, next to an optional portalId. Unlike
 * those vars, saveSearchOrigin is a read-only val that is fixed at construction.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PatchSearchSaveBaseDto(
    @SerializedName("search")
    var search: PatchSavedSearchDto? = null,
    @SerializedName("portalId")
    var portalId: Long? = null,
    @SerializedName("saveSearchOrigin")
    val saveSearchOrigin: String? = null
)
