package com.solsaria.data.api.auth_network

import ib.a_2
import ib.f_2
import ib.i_2
import ib.o_2
import ib.s_2
import ib.t_2

import io.reactivex.Single

interface PlaceService {

    /**
     * The sideloaded place types are fixed in this path, so adding a type means editing the
     * string.
     */
    @o_2("/api/v3/places/ids?placeTypesToSideload=admAreaLevel1,admAreaLevel2,country,locality,postalcode")
    fun places(
        @a_2 request: PlacesRequestDto,
        @i_2("referer") referer: String = "Android",
    ): Single<PlacesResponseDto>

    @f_2("/api/v3/places/{placeId}")
    fun place(
        @s_2("placeId") placeId: String,
        @i_2("referer") referer: String = "Android",
        @t_2("mode") mode: String? = null,
    ): Single<PlaceInfoDto>
}
