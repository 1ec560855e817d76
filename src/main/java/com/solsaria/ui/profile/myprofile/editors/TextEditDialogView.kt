/*
 * Lists the commands the dialog accepts. exit uses the interface-wide AddToEndSingle strategy,
 * while showKeyboard runs once and is not replayed after reattach.
 */
package com.solsaria.ui.profile.myprofile.editors

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TextEditDialogView : MvpView {

  fun exit()

  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showKeyboard()

}
