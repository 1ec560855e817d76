/*
 * Declares the commands a presenter can send to the property-type filter screen. Moxy keeps the
 * latest filter setup and count state and replays them to a view that re-attaches.
 */
package com.solsaria.ui.search.filter.subfilters.propertytype

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.search.FilterUi
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FilterPropertyTypeView : MvpView {
	/**
	 * Only the latest setup call is kept and replayed when the view re-attaches.
	 */
	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setupFilter(filter: FilterUi)

	/**
	 * This command runs once and is not replayed, so re-attaching never rewrites the saved
	 * arguments.
	 */
	@StateStrategyType(OneExecutionStateStrategy::class)
	fun saveFilterToInstanceState(filter: Filter)

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun showCountResult(count: Int)

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun showCountLoading()
}
