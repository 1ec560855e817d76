/*
 * Declares the single command the sort dialog view accepts; with AddToEndSingleStrategy, only the
 * latest dismiss command is kept for replay.
 */
package com.solsaria.ui.search.sort

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SortDialogView : MvpView{
    fun dismissDialog()
}
