/*
 * Picks which page to load from the repository by the transaction type currently selected, and
 * passes cache clearing straight through.
 */
package com.solsaria.features.contentful.domain

import com.solsaria.features.contentful.data.ContentfulRepo
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.interactors.SearchRequestInteractor
import io.reactivex.Single
import javax.inject.Inject

class ContentfulInteractor @Inject constructor(
    private val contentfulRepo: ContentfulRepo,
    private val searchRequestInteractor: SearchRequestInteractor
) {
    /**
     * The type is read on every call, not at construction; Unknown shares the sell page and any
     * other type gets the agents page.
     */
    fun loadPageForTransaction(): Single<MobilePage> =
        when (searchRequestInteractor.selectedType) {
            TransactionType.Sell, TransactionType.Unknown -> contentfulRepo.loadSellPage()
            TransactionType.Rent -> contentfulRepo.loadRentPage()
            else -> contentfulRepo.loadAgentsPage()
        }

    fun clearCache() = contentfulRepo.clearCache()

}
