package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * search and portalId are var, but saveSearchOrigin is val and fixed at construction.
 */
data class PatchSearchSaveBaseDto(
    @c_2("search")
    var search: PatchSavedSearchDto? = null,
    @c_2("portalId")
    var portalId: Long? = null,
    @c_2("saveSearchOrigin")
    val saveSearchOrigin: String? = null
)
