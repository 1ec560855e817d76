/*
 * Records each call made on the screen contract as a command, so Moxy can forward it to every
 * attached view now and replay the kept commands when a view attaches later. Every override
 * follows the same order: build the command, queue it through its strategy, stop if no view is
 * attached, forward the call, then let the strategy prune the queue. The login-prompt commands run
 * once and are dropped. Every other command replaces any earlier one of its kind, so only the
 * latest survives for replay.
 */
package com.solsaria.features.startpage.ui.place

import com.solsaria.features.myhome.domain.SearchMenuItem
import com.solsaria.features.startpage.domain.interactors.PredictionUI
import com.solsaria.model.common.UserErrorMessage
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PlaceSuggestionsView$$State`: MvpViewState<PlaceSuggestionsView>(), PlaceSuggestionsView {
	/**
	 * The command is queued before the view check so that a call made while detached is not lost;
	 * the early return leaves it waiting for replay.
	 */
	override fun showSearchesData(data: List<SearchMenuItem>, currencyCode: String) {
		val command = ShowSearchesDataCommand(data, currencyCode)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach {it.showSearchesData(data, currencyCode)}
		// Runs after forwarding so the strategy can drop commands that must not replay; under
		// AddToEndSingle this command stays as the latest of its kind.
		viewCommands.afterApply(command)
	}

	override fun showExistingUserLogin(mail: String) {
		val command = ShowExistingUserLoginCommand(mail)
		viewCommands.beforeApply(command)
		// With no view attached, the one-shot login command stays queued and runs on the next
		// attach, then is removed, rather than being discarded.
		if (hasNotView()) return
		views.forEach {it.showExistingUserLogin(mail)}
		// Removes this command from the queue, so a view that attaches later will not show the
		// login prompt again.
		viewCommands.afterApply(command)
	}

	override fun showPlaceSuggestionsProgress(data: List<PredictionUI>) {
		val command = ShowPlaceSuggestionsProgressCommand(data)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach {it.showPlaceSuggestionsProgress(data)}
		viewCommands.afterApply(command)
	}

	override fun showPlaceSuggestions(data: List<PredictionUI>) {
		val command = ShowPlaceSuggestionsCommand(data)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach {it.showPlaceSuggestions(data)}
		viewCommands.afterApply(command)
	}

	override fun showExistingUserLoginForRename(mail: String) {
		val command = ShowExistingUserLoginForRenameCommand(mail)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach {it.showExistingUserLoginForRename(mail)}
		viewCommands.afterApply(command)
	}

	override fun showEmptyProgress() {
		val command = ShowEmptyProgressCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach {it.showEmptyProgress()}
		viewCommands.afterApply(command)
	}

	override fun showEmptyPlaceSuggestions() {
		val command = ShowEmptyPlaceSuggestionsCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach {it.showEmptyPlaceSuggestions()}
		viewCommands.afterApply(command)
	}

	override fun showError(err: UserErrorMessage) {
		val command = ShowErrorCommand(err)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach {it.showError(err)}
		viewCommands.afterApply(command)
	}

	/**
	 * Each command keeps the call's arguments so that apply can repeat the same call on a view
	 * attached later; the first constructor argument is the tag Moxy uses for the command.
	 */
	inner class ShowEmptyProgressCommand:
		ViewCommand<PlaceSuggestionsView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {
		override fun apply(v: PlaceSuggestionsView) {v.showEmptyProgress()}
	}

	inner class ShowPlaceSuggestionsCommand(val predictions: List<PredictionUI>):
		ViewCommand<PlaceSuggestionsView>("showPlaceSuggestions", AddToEndSingleStrategy::class.java) {
		override fun apply(v: PlaceSuggestionsView) {v.showPlaceSuggestions(predictions)}
	}

	inner class ShowPlaceSuggestionsProgressCommand(val predictions: List<PredictionUI>):
		ViewCommand<PlaceSuggestionsView>("showPlaceSuggestionsProgress", AddToEndSingleStrategy::class.java) {
		override fun apply(v: PlaceSuggestionsView) {v.showPlaceSuggestionsProgress(predictions)}
	}

	inner class ShowEmptyPlaceSuggestionsCommand:
		ViewCommand<PlaceSuggestionsView>("showEmptyPlaceSuggestions", AddToEndSingleStrategy::class.java) {
		override fun apply(v: PlaceSuggestionsView) {v.showEmptyPlaceSuggestions()}
	}

	/**
	 * Kept as the latest command of its kind, so a view that attaches after a failure is shown the
	 * last error again.
	 */
	inner class ShowErrorCommand(val error: UserErrorMessage):
		ViewCommand<PlaceSuggestionsView>("showError", AddToEndSingleStrategy::class.java) {
		override fun apply(v: PlaceSuggestionsView) {v.showError(error)}
	}

	inner class ShowSearchesDataCommand(val searchMenuItems: List<SearchMenuItem>, val currencyCode: String):
		ViewCommand<PlaceSuggestionsView>("showSearchesData", AddToEndSingleStrategy::class.java) {
		override fun apply(v: PlaceSuggestionsView) {v.showSearchesData(searchMenuItems, currencyCode)}
	}

	inner class ShowExistingUserLoginCommand(val mail: String):
		ViewCommand<PlaceSuggestionsView>("showExistingUserLogin", OneExecutionStateStrategy::class.java) {
		override fun apply(v: PlaceSuggestionsView) {v.showExistingUserLogin(mail)}
	}

	inner class ShowExistingUserLoginForRenameCommand(val mail: String):
		ViewCommand<PlaceSuggestionsView>("showExistingUserLoginForRename", OneExecutionStateStrategy::class.java) {
		override fun apply(v: PlaceSuggestionsView) {v.showExistingUserLoginForRename(mail)}
	}
}
