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
}
