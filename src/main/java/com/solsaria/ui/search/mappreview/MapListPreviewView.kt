/*
 * Moxy view contract for the map preview list, through which a presenter drives the setup panel,
 * three kinds of progress, page and empty errors, and the listing data. Under the interface-wide
 * AddToEndSingleStrategy, Moxy keeps only the latest call of each command and replays it when a
 * view reattaches.
 */
package com.solsaria.ui.search.mappreview

import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.map.MapPreviewListState
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MapListPreviewView : MvpView {

    /**
     * Errors sent this way run once and are not replayed when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(message: UserErrorMessage)

    fun setSetupVisible(isVisible: Boolean)

    fun showRefreshProgress(isVisible: Boolean)

    fun showPageProgress(isVisible: Boolean)

    fun showEmptyProgress(isVisible: Boolean)

    fun showPageError(
        isVisible: Boolean,
        userErrorMessage: UserErrorMessage
    )

    fun showEmptyError(
        isVisible: Boolean,
        userErrorMessage: UserErrorMessage
    )

    fun showData(
        isVisible: Boolean,
        data: MapPreviewListState?,
        transactionType: TransactionType
    )
}
