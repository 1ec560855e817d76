/*
 * Exposes place autocomplete and place-info lookups as Rx Singles. Each call subscribes on the io
 * scheduler and delivers on the ui scheduler. Both autocomplete variants pass the response through
 * parseResponse, which turns predictions into PredictionUI items only when the status is "OK".
 * Place info is returned as the raw DTO.
 */
package com.solsaria.features.startpage.data

import api.services.AutocompleteApi
import com.solsaria.data.api.auth_network.AutocompleteResponse
import com.solsaria.data.api.auth_network.PlaceInfoDto
import com.solsaria.data.api.auth_network.PlaceService
import com.solsaria.data.api.auth_network.Prediction
import com.solsaria.features.startpage.domain.interactors.PredictionUI
import io.reactivex.Single
import javax.inject.Inject
import repository.PlaceSuggestionRepository
import schedulers.SchedulerProvider

class PlaceSuggestionRepositoryImpl @Inject constructor(
    private val autocompleteApi: AutocompleteApi,
    private val gisApi: PlaceService,
    private val schedulers: SchedulerProvider
) : PlaceSuggestionRepository
{
    // A prediction without structured formatting gets "Error" as its main text and an empty second
    // text.
    private fun List<Prediction>.toPredictionUIs(): List<PredictionUI> = map {
        PredictionUI(
            placeId = it.placeId,
            mainText = it.structuredFormatting?.mainText ?: "Error",
            secondText = it.structuredFormatting?.secondaryText ?: ""
        )
    }

    private fun parseResponse(response: AutocompleteResponse): List<PredictionUI> {
        // Any status other than "OK" yields an empty list, so callers see no suggestions rather
        // than an error. Transport failures still reach the subscriber as Single errors.
        return if (response.status == "OK") {
            response.predictions.toPredictionUIs()
        } else emptyList()
    }

    private fun mapResponse(it: AutocompleteResponse): List<PredictionUI> {
        return parseResponse(it)
    }

    // Same behaviour as mapResponse; both only delegate to parseResponse.
    private fun mapComponentsResponse(it: AutocompleteResponse): List<PredictionUI> {
        return parseResponse(it)
    }

    override fun getSuggestions(input: String): Single<List<PredictionUI>> {
        return autocompleteApi.autocomplete(input)
            .map(::mapResponse)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    // The mode is always "address"; placeId is passed through unchanged.
    override fun getPlaceInfo(placeId: String): Single<PlaceInfoDto> {
        return gisApi
            .getPlaceInfo(placeId, mode = "address")
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override fun getSuggestionsWithComponents(
        input: String,
        components: String
    ): Single<List<PredictionUI>> {
        // The components string is forwarded unchanged to the API together with the input.
        return autocompleteApi.autocomplete(input, components)
            .map(::mapComponentsResponse)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }
}
