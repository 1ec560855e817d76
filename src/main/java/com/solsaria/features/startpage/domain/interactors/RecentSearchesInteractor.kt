/*
 * Supplies recent search strings as a Single that emits a fixed one-item list on subscription.
 */
package com.solsaria.features.startpage.domain.interactors

import io.reactivex.Single
import javax.inject.Inject
import schedulers.SchedulerProvider

class RecentSearchesInteractor @Inject constructor(private val schedulers: SchedulerProvider) {

    fun fetchRecentSearches(): Single<List<String>> {
        return Single.just(listOf("hello"))
    }
}
