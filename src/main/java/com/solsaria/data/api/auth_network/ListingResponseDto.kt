package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * listing is required. places and accounts default to null, not to empty lists.
 */
data class ListingResponseDto(
    @c_2("listing") var listing: ListingDto,
    @c_2("places") var places: List<PlaceInfoDto>? = null,
    @c_2("accounts") var accounts: List<AccountDto>? = null
)
