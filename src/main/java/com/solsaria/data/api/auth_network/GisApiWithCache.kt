/*
 * Wraps a PlaceService with a GisCache keyed by place id. Lookups read the cache first and call
 * the wrapped service only for ids that are still missing. Each place that loads is stored in the
 * cache, and network errors become empty or cache-only results instead of failures.
 */
package com.solsaria.data.api.auth_network

import com.solsaria.data.cache.GisCache
import io.reactivex.Single
import javax.inject.Inject

class GisApiWithCache @Inject constructor(
    private val gisApi: PlaceService,
    private val cache: GisCache
) : PlaceService {

    override fun getPlaceInfo(
        placeId: String,
        referer: String,
        mode: String?
    ): Single<PlaceInfoDto> {
        // A blank id returns an empty PlaceInfoDto without touching the cache or the network.
        if (placeId.isBlank()) {
            return Single.just(PlaceInfoDto())
        }
        cache.get(placeId)?.let { return Single.just(it) }

        return gisApi.getPlaceInfo(placeId, referer, mode)
            .doOnSuccess { cache.put(placeId, it) }
            .onErrorReturn { PlaceInfoDto() }
    }

    override fun getPlaces(
        request: PlacesRequestDto,
        referer: String
    ): Single<PlacesResponseDto> {
        val ids = request.googlePlaceIds.orEmpty()
        val cachedPlaces = ids.mapNotNull { cache.get(it) }

        // An empty or fully cached id list skips the network; with 0 ids, 0 places are cached and
        // an empty list is returned.
        if (cachedPlaces.size == ids.size) {
            return Single.just(PlacesResponseDto(cachedPlaces))
        }

        val idsToLoad = ids.filter { cache.get(it) == null }

        // Example: with ids a, b, c and only a cached, this requests b and c, then returns the
        // loaded places followed by a; on error it returns only a.
        return gisApi.getPlaces(PlacesRequestDto(idsToLoad), referer)
            .doOnSuccess { response ->
                response.places.forEach { place ->
                    place.placeId?.let { id -> cache.put(id, place) }
                }
            }
            .map { loaded -> PlacesResponseDto(loaded.places + cachedPlaces) }
            .onErrorReturn { PlacesResponseDto(cachedPlaces) }
    }
}
