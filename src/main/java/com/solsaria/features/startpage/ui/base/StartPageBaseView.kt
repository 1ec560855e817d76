/*
 * Declares the start page's view commands for Moxy. By default, each command replaces its earlier
 * call and is replayed to a reattached view. showErrorMessage is the exception: it runs once and
 * is then dropped.
 */
package com.solsaria.features.startpage.ui.base

import com.solsaria.features.contentful.domain.MobilePage
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.common.UserErrorMessage
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface StartPageBaseView : MvpView {
    fun setTransactionType(transactionType: TransactionType)

    fun showRefreshProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(error: UserErrorMessage?)

    fun showEmptyProgress(show: Boolean)

    fun showData(data: MobilePage)
    fun setTitle(title:String)

    fun showEmptyError(message: UserErrorMessage?)
}
