/*
 * Turns a place id into map bounds by asking GisApiWithCache for that one place and reading the
 * first result's viewport.
 */
package com.solsaria.model.repository.gis

import com.solsaria.data.api.auth_network.GisApiWithCache
import com.solsaria.data.api.auth_network.PlacesRequestDto
import com.solsaria.data.api.auth_network.PlacesResponseDto
import com.solsaria.ui.search.map.MapBounds
import io.reactivex.Single
import javax.inject.Inject

class GisRepo @Inject constructor(
    private val gisApi: GisApiWithCache
) {
    /**
     * Only the first place counts; an empty list or a null viewport yields MapBounds.EMPTY instead
     * of an error. The argument order is northeast lat, northeast lng, southwest lat, southwest
     * lng.
     */
    private fun toMapBounds(placeDto: PlacesResponseDto): Single<MapBounds> {
        placeDto.places.firstOrNull()?.viewport?.let { safeViewport ->
            val mapBounds = MapBounds(
                safeViewport.northeast.lat,
                safeViewport.northeast.lng,
                safeViewport.southwest.lat,
                safeViewport.southwest.lng
            )
            return Single.just(mapBounds)
        }
        return Single.just(MapBounds.EMPTY)
    }

    /**
     * No schedulers are applied here, so the chain runs wherever the API's Single runs; API errors
     * pass through unchanged.
     */
    fun getMapBounds(placeId: String): Single<MapBounds> {
        return gisApi.getPlaces(PlacesRequestDto(listOf(placeId)))
            .flatMap { toMapBounds(it) }
    }
}
