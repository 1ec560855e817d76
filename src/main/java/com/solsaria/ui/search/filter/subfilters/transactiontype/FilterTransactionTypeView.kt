/*
 * Declares the calls the presenter makes on its view; by default Moxy keeps the latest call per
 * method for replay, but saving and setting up the filter run once and are not replayed.
 */
package com.solsaria.ui.search.filter.subfilters.transactiontype

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.search.FilterUi
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FilterTransactionTypeView: MvpView {

    fun showCountLoading()

    fun showCountResult(count: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun saveFilterToInstanceState(filter: Filter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupFilter(filter: FilterUi)

}
