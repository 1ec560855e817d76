/*
 * Declares the screen calls the price presenter makes through Moxy. Count progress and count
 * results use the default AddToEndSingle strategy, so the latest of each stays stored for replay,
 * while saving the filter and setting up the inputs run only once.
 */
package com.solsaria.ui.search.filter.subfilters.price

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.search.FilterUi
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FilterPriceView : MvpView {

    fun showCountLoading()

    fun showCountResult(count: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun saveFilterToInstanceState(filter: Filter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupFilter(filter: FilterUi)
}
