/*
 * Defines the commands a presenter sends to the main search-filter screen. Moxy replays the last
 * call of each command by default, so a recreated view gets its current state back.
 */
package com.solsaria.ui.search.filter.main

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.ui.search.filter.selection.SelectedItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FilterMainView : MvpView {
    /**
     * Runs once and is not kept in the view state, so a reattached view does not get the initial
     * filter setup again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupFilter(filter: FilterUi)
    fun updateRoomsCounters(filter: Filter)
    fun showSubTypes(data: List<SelectedItem>)
    fun showOrientations(data: List<SelectedItem>)
    fun showViews(data: List<SelectedItem>)
    fun showAmenities(data: List<SelectedItem>)
    fun updateProximities(data: String)
    fun updateAmenities(data: String)
}
