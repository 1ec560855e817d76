package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * One repository value (a type, transaction type, status...): its id and localized name. The
 * mappers also read the id as key or code and the name as value or text.
 */
data class RepoValueDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
) {
    val key: String get() = id
    val code: String get() = id
    val value: String get() = name
    val text: String get() = name
}
