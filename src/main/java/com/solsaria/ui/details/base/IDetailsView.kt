/*
 * Declares what a listing details screen can be told to show; by default only the latest call of
 * each method is kept and replayed to a view that attaches later.
 */
package com.solsaria.ui.details.base

import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.ListingDetails
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IDetailsView : MvpView {

    fun showEmptyProgress()

    fun showEmptyError(message: UserErrorMessage)

    fun showNotFound()

    fun showData(data: ListingDetails)

    fun showLoadingProgress(show: Boolean)

    fun showRefreshProgress(show: Boolean)

    /**
     * Runs once and is then dropped, so a recreated view does not repeat the same error.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showErrorMessage(error: UserErrorMessage)

    fun showFavState(isFavorite: Boolean)

    fun showTitle(title: String)

    fun showCtaModule(show: Boolean)

    fun showTourLeadButton(show: Boolean)

}
