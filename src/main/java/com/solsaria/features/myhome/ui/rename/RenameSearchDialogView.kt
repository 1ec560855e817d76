/*
 * Commands for the rename dialog: exit follows AddToEndSingleStrategy and keeps only its latest
 * call for replay, while showKeyboard runs once and is not replayed.
 */
package com.solsaria.features.myhome.ui.rename

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RenameSearchDialogView: MvpView {
    fun exit()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showKeyboard()
}
