/*
 * Declares what the search-bar presenter can tell its bar: filters, transaction type, badges,
 * popular items, title, saved-button state and spinners. Unannotated methods replay only their
 * latest call to a newly attached view, and the two login prompts are delivered once.
 */
package com.solsaria.features.searchflow.ui.searchbar

import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.ui.search.filter.selection.SelectedItem
import com.solsaria.features.searchflow.ui.searchbar.FilterType
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SearchBarView : MvpView {
    fun showFilters(filter: FilterUi)
    fun setTransactionType(trTypeState: TransactionType)
    fun showSearchesCounterBadge(text: String)
    fun showPopular(data: List<Pair<SelectedItem, FilterType>>)
    fun showFilterBadge(filterCount: Int)
    /**
     * Overrides the interface default, so the prompt is not shown again when the bar is recreated.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showExistingUserLogin(mail: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showExistingUserLoginForRename(mail: String)

    fun updateSavedBtn(isSaved: Boolean, isNotificationsEnabled: Boolean)
    fun updateTitle(title: String, isSaved: Boolean)
    fun showAllSpinner()
    fun hideAgentsSpinner()
}
