/*
 * Gson body with an optional, mutable "title" sent when a search is patched.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PatchSearchTitleDto(
    @SerializedName("title") var title: String? = null
)
