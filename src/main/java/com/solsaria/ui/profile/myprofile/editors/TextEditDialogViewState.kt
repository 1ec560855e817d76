/*
 * Implements the view interface by turning each call into a command. beforeApply records the
 * command according to its strategy. If no view is attached the method returns there, leaving the
 * command queued for the next attach. Otherwise it calls every attached view directly, and
 * afterApply updates the queue.
 */
package com.solsaria.ui.profile.myprofile.editors

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class TextEditDialogViewState : MvpViewState<TextEditDialogView>(), TextEditDialogView {
  override fun exit() {
    val command = ExitCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in views) {
      view.exit()
    }
    viewCommands.afterApply(command)
  }

  override fun showKeyboard() {
    val command = ShowKeyboardCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) return
    for (view in views) {
      view.showKeyboard()
    }
    viewCommands.afterApply(command)
  }

  /**
   * Moxy uses apply to replay this call on a view that attaches later.
   */
  inner class ExitCommand : ViewCommand<TextEditDialogView?>("exit", AddToEndSingleStrategy::class.java) {
    override fun apply(view: TextEditDialogView?) {
      view!!.exit()
    }
  }

  /**
   * Moxy uses apply to deliver this call to a view that attaches after it was queued.
   */
  inner class ShowKeyboardCommand : ViewCommand<TextEditDialogView?>("showKeyboard", OneExecutionStateStrategy::class.java) {
    override fun apply(view: TextEditDialogView?) {
      view!!.showKeyboard()
    }
  }
}
