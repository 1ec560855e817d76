/*
 * Contract the presenter drives through its view state; the interface-level AddToEndSingleStrategy
 * applies to all three methods.
 */
package com.solsaria.ui.search.filter.selection

import com.solsaria.model.common.UserErrorMessage
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FilterSelectionView : MvpView {

    fun showData(data: List<SelectedItem>)

    fun showError(errorMessage: UserErrorMessage)

    fun showProgress()
}
