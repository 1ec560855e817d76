/*
 * Carries the search query and transaction type through two relays and opens search screens
 * through the coordinator. Both streams hide their relays and deliver values on the UI scheduler.
 * The type stream copies each emitted type into selectedType, which happens only while something
 * subscribes to it. selectPlace first pushes the pending type, then reads the type relay's current
 * value to choose between the agents screen and the transaction search.
 */
package com.solsaria.features.startpage.domain.interactors

import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.Filter
import com.solsaria.model.navigation.Coordinator
import io.reactivex.Observable
import javax.inject.Inject
import relay.FilterRelay
import schedulers.SchedulerProvider

class SearchRequestInteractor @Inject constructor(
    private val schedulers: SchedulerProvider,
    private val coordinator: Coordinator
) {

    private val queryRelay = FilterRelay.create<String>()
    private val typeRelay = FilterRelay.create<TransactionType>()

    val queryStream: Observable<String> =
        this.queryRelay.hide().observeOn(schedulers.ui())

    val typeStream: Observable<TransactionType> = this.typeRelay.hide()
        .observeOn(schedulers.ui())
        .doOnNext { assignSelectedType(this, it) }

    /**
     * Stays Unknown until the type stream delivers a value to a subscriber.
     */
    var selectedType: TransactionType = TransactionType.Unknown
        private set
    /**
     * Pushed by selectPlace; stays Sell until setPendingType changes it.
     */
    private var pendingType: TransactionType = TransactionType.Sell

    fun startSearch(
        searchId: Long,
        searchTitle: String?,
        trType: TransactionType,
        placeId: String?,
        filter: Filter
    ) {
        coordinator.openSearchWithParams(searchId, searchTitle, trType, placeId, filter)
    }

    fun pushQuery(text: String) {
        queryRelay.accept(text)
    }

    fun pushType(data: TransactionType) {
        typeRelay.accept(data)
    }

    fun setPendingType(data: TransactionType) {
        this.pendingType = data
    }

    private fun emitPendingType() {
        pushType(pendingType)
    }

    fun selectPlace(placeId: String, placeName: String?) {
        fun openAgents(placeName: String?, placeId: String) {
            // A null place name becomes an empty string.
            coordinator.openTransactionSearch(placeName ?: "", placeId)
        }

        fun openSearch(trType: TransactionType, placeName: String?, placeId: String) {
            coordinator.openSearchForTransaction(trType, placeName ?: "", placeId)
        }

        emitPendingType()

        // Uses Unknown when the relay's value is null.
        val trType = typeRelay.value ?: TransactionType.Unknown

        // Only Agents opens the agent search; every other type, Unknown included, opens the search
        // for that type.
        if (trType == TransactionType.Agents) openAgents(placeName, placeId)
        else openSearch(trType, placeName, placeId)
    }

    private fun assignSelectedType(interactor: SearchRequestInteractor, type: TransactionType) {
        interactor.selectedType = type
    }
}
