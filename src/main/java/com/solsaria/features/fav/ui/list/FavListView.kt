/*
 * Declares the commands a favorites list screen accepts: show/hide toggles for progress, error and
 * data in the empty, paging and refresh states. By default only the latest call of each command is
 * kept and replayed to a view that attaches later.
 */
package com.solsaria.features.fav.ui.list

import com.solsaria.model.common.UserErrorMessage
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FavListView : MvpView {

    fun showEmptyProgress(show: Boolean)

    fun showEmptyError(show: Boolean, message: UserErrorMessage?)

    fun showEmptyData(show: Boolean, data: FavListStateUI?)

    fun showPageProgress(show: Boolean)

    fun showPageError(show: Boolean, message: UserErrorMessage?)

    fun showData(show: Boolean, data: FavListStateUI?)

    fun showRefreshProgress(show: Boolean)

    fun showRefreshError(show: Boolean, message: UserErrorMessage?)

    /**
     * This is a one-time message. It is delivered once to the attached view and is not replayed
     * when the view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(message: UserErrorMessage)
}
