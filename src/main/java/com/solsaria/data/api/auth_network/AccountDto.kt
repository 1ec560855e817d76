package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName
import com.solsaria.data.api.dto.LocalizedTextDto

/**
 * Not every parameter has a default, so Gson builds this without calling the constructor and
 * Kotlin defaults never run. A missing "products" leaves null despite the non-null type, a missing
 * "isGlobalAgent" reads false, and a missing "websiteUrl" stays null.
 */
data class AccountDto(
    @SerializedName("id")
    val id: Long,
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
    val websiteUrl: String,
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
    val listingsStatistics: ListingStatDto?,
    @SerializedName("weChatId")
    val weChatId: String? = null
) {
    // The repositories and mappers key accounts by this name.
    val accountId: Long get() = id
}
