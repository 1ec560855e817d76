/*
 * Declares the screen contract that a presenter drives for place suggestions, saved searches,
 * progress, empty and error states. Moxy uses the strategy annotations to decide, per method,
 * which calls are kept and replayed when a view attaches again.
 */
package com.solsaria.features.startpage.ui.place

import com.solsaria.features.myhome.domain.SearchMenuItem
import com.solsaria.features.startpage.domain.interactors.PredictionUI
import com.solsaria.model.common.UserErrorMessage
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PlaceSuggestionsView: MvpView {
	fun showSearchesData(data: List<SearchMenuItem>, currencyCode: String)
	/**
	 * One-shot: the prompt is delivered once, even if it was queued while no view was attached,
	 * and is then dropped so a recreated view does not repeat it.
	 */
	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showExistingUserLogin(mail: String)
	fun showPlaceSuggestionsProgress(data: List<PredictionUI>)
	fun showPlaceSuggestions(data: List<PredictionUI>)
	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showExistingUserLoginForRename(mail: String)
	fun showEmptyProgress()
	fun showEmptyPlaceSuggestions()
	fun showError(err: UserErrorMessage)
}
