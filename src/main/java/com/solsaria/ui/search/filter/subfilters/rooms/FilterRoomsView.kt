/*
 * Screen contract for the rooms filter; by default the latest call of each method is replayed to a
 * reattached view.
 */
package com.solsaria.ui.search.filter.subfilters.rooms

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.search.FilterUi
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface FilterRoomsView : MvpView {

    fun updateRoomsCounters(filter: Filter)

    fun showCountLoading()

    fun showCountResult(count: Int)

    /**
     * These two run once only, so a reattached view does not re-save the filter or redo setup.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun saveFilterToInstanceState(filter: Filter)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setupFilter(filter: FilterUi)
}
