/*
 * Wraps the place-suggestion repository for the start page and returns each result as an Rx
 * Single. Plain searches and place-detail lookups go straight to the repository. The two
 * country-restricted searches build a country filter from the valuation config repo, and they
 * return an empty list for empty text without calling the repository.
 */
package com.solsaria.features.startpage.domain.interactors

import com.solsaria.data.api.auth_network.PlaceInfoDto
import com.solsaria.features.estimate.data.ValuationConfigRepo
import io.reactivex.Single
import javax.inject.Inject
import schedulers.SchedulerProvider
import repository.PlaceSuggestionRepository

class PlaceSuggestionInteractor @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val placeSuggestionRepo: PlaceSuggestionRepository,
    private val configRepo: ValuationConfigRepo
) {

    private fun toCountryClause(countryCode: String): String {
        return "country:$countryCode"
    }

    private fun toCountryFilter(countryCode: String): String {
        return "country:$countryCode"
    }

    fun searchPlaces(searchText: String): Single<List<PredictionUI>> {
        return placeSuggestionRepo.fetchPredictions(searchText)
    }

    fun searchPlacesInAllowedCountries(searchText: String): Single<List<PredictionUI>> {
        // Each code becomes a country clause and the clauses are joined with a pipe, so [de, fr]
        // gives country:de|country:fr. The config is read even when the text is empty.
        val allowedFilter = this.configRepo.getEuroCountries()
            .joinToString(separator = "|") { this.toCountryClause(it) }
        // Only an empty string returns an empty list at once. Text made only of spaces, such as "
        // ", still goes to the repository.
        return if (searchText.isEmpty())
            Single.just(emptyList())
        else
            placeSuggestionRepo.fetchPredictionsInCountries(searchText, allowedFilter)
    }

    fun searchPlacesInExcludedCountries(searchText: String): Single<List<PredictionUI>> {
        // Same filter format and repository call as above; only the config source,
        // getCountryCodes, is different.
        val excludedFilter = this.configRepo.getCountryCodes()
            .joinToString(separator = "|") { this.toCountryFilter(it) }
        return if (searchText.isEmpty())
            Single.just(emptyList())
        else
            placeSuggestionRepo.fetchPredictionsInCountries(searchText, excludedFilter)
    }

    fun getPlaceDetails(placeId: String): Single<PlaceInfoDto> {
        return placeSuggestionRepo.fetchPlaceDetails(placeId)
    }
}
