/*
 * Supplies Moxy with a new FilterTransactionTypeView$$State on each call, as the view state for
 * this presenter.
 */
package com.solsaria.ui.search.filter.subfilters.transactiontype

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TransactionTypeFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterTransactionTypeView$$State`()
    }

}
