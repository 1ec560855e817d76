/*
 * Supplies the option lists and values a search filter offers, mostly by delegating to
 * RepoRepository. Most Single getters switch delivery to the UI scheduler, while the cached
 * variants read synchronously and return an empty map when nothing is cached. Orientation results
 * are filtered and put in a fixed order, and the price limit is derived from a currency rate.
 * filterSubject holds a relay of Filter values for other callers to share.
 */
package com.solsaria.model.interactor.filter

import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.Filter
import com.solsaria.model.entity.SearchRequest
import com.solsaria.model.repository.repo.RepoRepository
import io.reactivex.Single
import javax.inject.Inject
import kotlin.math.roundToInt
import relay.FilterRelay
import schedulers.SchedulerProvider
import filter.SearchRepository

class FilterInteractor @Inject constructor(
  private val searchesRepository: SearchRepository,
  private val repoRepository: RepoRepository,
  private val schedulers: SchedulerProvider
) {
  val filterSubject: FilterRelay<Filter> = FilterRelay.create()

  fun getAmenityFilters(): Single<Map<String, String>> {
    return repoRepository.getPropertyAmenities()
      .observeOn(schedulers.ui())
  }

  /**
   * Returns an empty map rather than null when the repository has nothing cached, so callers need
   * no null check.
   */
  fun getCachedAmenityFilters(): Map<String, String> = repoRepository.getCachedPropertyAmenities() ?: emptyMap()


  fun getProximityFilters(): Single<Map<String, String>> {
    return repoRepository.getProximities()
      .observeOn(schedulers.ui())
  }

  fun getCachedProximityFilters(): Map<String, String> = repoRepository.getCachedProximities() ?: emptyMap()

  fun getOrientationFilters(): Single<Map<String, String>> {
    return repoRepository.getOrientations()
      .flatMap { map ->
        // Keep only the known orientations, in this fixed order
        val ordered = LinkedHashMap<String, String>()
        // For input keys North, Up and South, the result holds South and then North.
        for (key in listOf("South", "East", "North", "West")) {
          map[key]?.let { ordered[key] = it }
        }
        // LinkedHashMap keeps insertion order, which is what carries the fixed order through to
        // callers.
        Single.just<Map<String, String>>(ordered)
      }
      .observeOn(schedulers.ui())
  }

  fun getPopularAmenityFilters(): Single<Map<String, String>> {
    return repoRepository.getAmenitiesPopular()
      .observeOn(schedulers.ui())
  }

  /**
   * Looks up the currency's rate from getCurrencies and multiplies it by a base that depends on
   * the transaction type; an unknown currency gives 1 * 10000 = 10000 for Rent. The result is
   * delivered on the io scheduler, unlike the UI-bound getters in this class.
   */
  fun getPriceFilterValue(currency: String, transactionType: TransactionType): Single<Float> {
    return repoRepository.getCurrencies()
      // A missing or unparseable rate counts as 1
      .flatMap { it[currency]?.toFloatOrNull()?.let { Single.just(it) } ?: Single.just(1f) }
      .flatMap {
        // The rate scales the limit directly. For 2.6, Rent gives 2.6 * 10000 =
        // 26000 and any other type gives 2.6 * 2000000 = 5200000.
        if (transactionType == TransactionType.Rent) {
          Single.just(it * 10000f)
        } else {
          Single.just(it * 2000000f)
        }
      }
      .observeOn(schedulers.io())
  }

  fun getPopularSubTypeFilters(): Single<Map<String, String>> {
    return repoRepository.getSubTypesPopular()
      .observeOn(schedulers.ui())
  }

  fun countResults(searchRequest: SearchRequest): Single<Int> = Single.just(0)

  /**
   * Synchronous lookup in the search repository; a null count is passed straight through to the
   * caller.
   */
  fun getResultCount(searchId: Long): Int? = searchesRepository.countResults(searchId)
  fun getPopularViewFilters(): Single<Map<String, String>> {
    return repoRepository.getViewLandscapesPopular()
      .observeOn(schedulers.ui())
  }
}
