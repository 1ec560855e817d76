/*
 * Declares the two calls the search bar presenter makes on its view. The class-level strategy
 * keeps only the latest call of each kind for replay.
 */
package com.solsaria.features.startpage.ui.searchbar

import com.solsaria.features.startpage.domain.TransactionType
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchBarView : MvpView {

    fun setSearchHint(hint: String)

    fun setTransactionType(trTypeState: TransactionType)
}
