/*
 * Wraps one listing together with optional related places and accounts.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * All three properties are vars; places and accounts default to null.
 */
data class ListingResponseDto(
    @SerializedName("listing") var listing: ListingDto,
    @SerializedName("places") var places: List<PlaceInfoDto>? = null,
    @SerializedName("accounts") var accounts: List<AccountDto>? = null
)
