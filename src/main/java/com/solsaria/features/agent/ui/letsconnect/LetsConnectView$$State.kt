/*
 * Each showAgentPage call is wrapped in a ShowDataCommand, recorded in the command queue, and
 * applied to every attached view. The command is queued before the no-view check, so a view that
 * attaches later still receives the last page.
 */
package com.solsaria.features.agent.ui.letsconnect

import com.solsaria.model.entity.AgentPageData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `LetsConnectView$$State` : MvpViewState<LetsConnectView>(), LetsConnectView {

	override fun showAgentPage(show: Boolean, data: AgentPageData?) {
		val viewCommand = ShowDataCommand(show, data)
		// Recording comes first, so the command survives the early return below.
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) return
		for (view in views) {
			view.showAgentPage(show, data)
		}
		viewCommands.afterApply(viewCommand)
	}

	inner class ShowDataCommand(
		val show: Boolean,
		val data: AgentPageData?,
	) : ViewCommand<LetsConnectView>("showData", AddToEndSingleStrategy::class.java) {

		override fun apply(view: LetsConnectView) {
			view.showAgentPage(show, data)
		}
	}
}
