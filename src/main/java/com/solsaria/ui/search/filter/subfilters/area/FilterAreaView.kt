/*
 * Declares the view calls for the area filter screen. Loading and count calls keep their latest
 * state for reattached views.
 */
package com.solsaria.ui.search.filter.subfilters.area

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.search.FilterUi
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FilterAreaView : MvpView {
    fun showCountLoading()
    fun showCountResult(count: Int)
    /**
     * Overrides the interface default so that saving and setup are not replayed after they run
     * once.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun saveFilterToInstanceState(filter: Filter)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupFilter(ui: FilterUi)
}
