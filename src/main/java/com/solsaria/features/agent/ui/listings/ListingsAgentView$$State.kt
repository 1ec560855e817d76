package com.solsaria.features.agent.ui.listings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each view call as a command and forwards it to the attached views; a view attaching
 * later gets the stored commands replayed.
 */
class `ListingsAgentView$$State` : MvpViewState<ListingsAgentView>(), ListingsAgentView {
  override fun showSortDialog(resultCode: Long, curSort: String) = ShowSortDialogCommand(resultCode, curSort).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showSortDialog(resultCode, curSort) }
    viewCommands.afterApply(this)
  }

  override fun showData(show: Boolean, data: AgentPageDataUI?) = ShowDataCommand(show, data).run {
    viewCommands.beforeApply(this)
    if (hasNotView()) return@run
    views.forEach { it.showData(show, data) }
    viewCommands.afterApply(this)
  }

  inner class ShowSortDialogCommand(val resultCode: Long, val curSort: String) : ViewCommand<ListingsAgentView>("showSortDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(view: ListingsAgentView) = view.showSortDialog(resultCode, curSort)
  }

  inner class ShowDataCommand(val show: Boolean, val data: AgentPageDataUI?) : ViewCommand<ListingsAgentView>("showData", AddToEndSingleStrategy::class.java) {
    override fun apply(view: ListingsAgentView) = view.showData(show, data)
  }
}
