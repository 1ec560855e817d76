/*
 * Queues each showData call as a command and forwards it to the attached views; only the newest
 * call stays queued, so a view attaching later gets just the latest flag and data.
 */
package com.solsaria.ui.details.construction

import com.solsaria.model.entity.ConstructionInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `ConstructionView$$State` : MvpViewState<ConstructionView>(),
                                   ConstructionView {
  override fun showData(show: Boolean, data: ConstructionInfo?) {
    val command = ConstructionShowDataCommand(show, data)
    viewCommands.beforeApply(command)
    // The command is already queued before this check, so a call made with no view attached is not
    // lost.
    if (hasNotView()) return

    views.forEach {
      it.showData(show, data)
    }

    viewCommands.afterApply(command)
  }


  inner class ConstructionShowDataCommand(val show: Boolean, val info: ConstructionInfo?) :
      ViewCommand<ConstructionView>(
            "showData", AddToEndSingleStrategy::class.java) {
    override fun apply(view: ConstructionView) {
      view.showData(show, info)
    }
  }

}
