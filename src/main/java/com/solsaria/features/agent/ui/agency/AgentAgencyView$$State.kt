package com.solsaria.features.agent.ui.agency

import com.solsaria.model.entity.AgancyInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records each view call as a command and forwards it to the attached views; a view attaching
 * later gets the latest block replayed.
 */
class `AgentAgencyView$$State` : MvpViewState<AgentAgencyView>(), AgentAgencyView {
  override fun showBlock(show: Boolean, data: AgancyInfo?) = ShowBlockCommand(show, data).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showBlock(show, data) }
    viewCommands.afterApply(this)
  }

  inner class ShowBlockCommand(val show: Boolean, val data: AgancyInfo?) : ViewCommand<AgentAgencyView>("showBlock", AddToEndSingleStrategy::class.java) {
    override fun apply(view: AgentAgencyView) = view.showBlock(show, data)
  }
}
