/*
 * Wraps a search request under the JSON key "search", as the create, preview, map and update calls
 * in SearchApi send it.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class SearchRequestBaseDto(
    @SerializedName("search") var search: ReqSearchDto? = null
)
