/*
 * Declares three place lookups that return Rx Singles, plus default aliases that forward
 * unchanged. An implementation supplies only the three abstract methods.
 */
package repository

import com.solsaria.data.api.auth_network.PlaceInfoDto
import com.solsaria.features.startpage.domain.interactors.PredictionUI
import io.reactivex.Single

/**
 * Place autocomplete for the start page's search bar.
 */
interface PlaceSuggestionRepository {
    fun getSuggestions(input: String): Single<List<PredictionUI>>
    fun getPlaceInfo(placeId: String): Single<PlaceInfoDto>
    fun getSuggestionsWithComponents(input: String, components: String): Single<List<PredictionUI>>

    // The names the start page's interactor calls.
    fun fetchPredictions(input: String): Single<List<PredictionUI>> = getSuggestions(input)
    /**
     * The components string is passed through untouched, so its format is whatever
     * getSuggestionsWithComponents expects.
     */
    fun fetchPredictionsInCountries(input: String, components: String): Single<List<PredictionUI>> =
        getSuggestionsWithComponents(input, components)
    fun fetchPlaceDetails(placeId: String): Single<PlaceInfoDto> = getPlaceInfo(placeId)
}
