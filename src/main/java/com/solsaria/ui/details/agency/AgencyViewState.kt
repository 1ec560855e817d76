/*
 * Records each AgencyView call as a command and forwards it to every attached view, so a view
 * attached later replays the retained commands. beforeApply always runs first, so the command is
 * kept even when no view is attached and the early return skips forwarding. afterApply runs only
 * after the command has been delivered.
 */
package com.solsaria.ui.details.agency

import com.solsaria.model.entity.AgancyInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class AgencyViewState : MvpViewState<AgencyView>(), AgencyView {

	override fun hideBlock() {
		val command = HideBlockCommand()
		viewCommands.beforeApply(command)

		// With no view attached, the command stays queued for replay on attach.
		if (hasNotView()) return

		views.forEach { it.hideBlock() }

		viewCommands.afterApply(command)
	}

	inner class HideBlockCommand : ViewCommand<AgencyView>("hideBlock", AddToEndSingleStrategy::class.java) {
		override fun apply(view: AgencyView) {
			view.hideBlock()
		}
	}

	override fun showLoadingProgress() {
		val command = ShowLoadingProgressCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.showLoadingProgress() }

		viewCommands.afterApply(command)
	}

	inner class ShowLoadingProgressCommand : ViewCommand<AgencyView>("showLoadingProgress", AddToEndSingleStrategy::class.java) {
		override fun apply(view: AgencyView) {
			view.showLoadingProgress()
		}
	}

	override fun showBlock(info: AgancyInfo, showAgencySearch: Boolean) {
		// The command captures info and the flag, so a replay shows the same data.
		val command = ShowBlockCommand(info, showAgencySearch)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach { it.showBlock(info, showAgencySearch) }

		viewCommands.afterApply(command)
	}

	inner class ShowBlockCommand(val info: AgancyInfo, val showAgencySearch: Boolean) : ViewCommand<AgencyView>("showBlock", AddToEndSingleStrategy::class.java) {
		override fun apply(view: AgencyView) {
			view.showBlock(info, showAgencySearch)
		}
	}
}
