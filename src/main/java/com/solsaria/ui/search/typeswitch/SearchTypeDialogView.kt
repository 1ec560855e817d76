/*
 * View contract for the dialog; its one exit command is queued with AddToEndSingleStrategy, which
 * keeps only the latest.
 */
package com.solsaria.ui.search.typeswitch

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchTypeDialogView : MvpView {
    fun exit()
}
