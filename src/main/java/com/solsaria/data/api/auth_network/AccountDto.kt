package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName
import com.solsaria.data.api.dto.LocalizedTextDto

/**
 * Every parameter has a default, so Gson builds this through the no-argument constructor and
 * Kotlin defaults run. A missing "products" reads as an empty list, a missing "isGlobalAgent"
 * reads false, and a missing "websiteUrl" reads as an empty string.
 */
data class AccountDto(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("name")
    val name: List<LocalizedTextDto>? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("address2")
    val address2: String? = null,
    @SerializedName("postCode")
    val postCode: String? = null,
    @SerializedName("locality")
    val locality: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("websiteUrl")
    val websiteUrl: String = "",
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("mainLanguage")
    val mainLanguage: String? = null,
    @SerializedName("spokenLanguages")
    val spokenLanguages: List<String>? = null,
    @SerializedName("relations")
    val relations: List<RelationDto>? = null,
    @SerializedName("products")
    val products: List<Long> = emptyList(),
    @SerializedName("isGlobalAgent")
    val isGlobalAgent: Boolean = false,
    @SerializedName("listingsStatistics")
    val listingsStatistics: ListingStatDto? = null,
    @SerializedName("weChatId")
    val weChatId: String? = null
) {
    // The repositories and mappers key accounts by this name.
    val accountId: Long get() = id
}
