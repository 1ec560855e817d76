/*
 * Retrofit calls to the v3 places API; each returns an RxJava Single and sends a referer header
 * that defaults to Android.
 */
package com.solsaria.data.api.auth_network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.Single

interface PlaceService {

    /**
     * Posts the requested ids in the body, and the fixed query asks for these related place types
     * as well.
     */
    @POST("/api/v3/places/ids?placeTypesToSideload=admAreaLevel1,admAreaLevel2,country,locality,postalcode")
    fun getPlaces(
        @Body request: PlacesRequestDto,
        @Header("referer") referer: String = "Android",
    ): Single<PlacesResponseDto>

    @GET("/api/v3/places/{placeId}")
    fun getPlaceInfo(
        @Path("placeId") placeId: String,
        @Header("referer") referer: String = "Android",
        @Query("mode") mode: String? = null,
    ): Single<PlaceInfoDto>
}
