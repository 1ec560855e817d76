/*
 * Serves as the collector for the command flow: each received command becomes one UI event emitted
 * on the model's uiEvents, and emit suspends until that event emission finishes.
 */
package com.solsaria.features.myhome.ui.base

import com.solsaria.features.myhome.domain.MenuShowHideInteractor
import kotlinx.coroutines.flow.FlowCollector

// Maps menu show/hide commands to UI events of the view model.
internal class CommandCollector(
    private val model: MyHomeBaseViewModel,
) : FlowCollector<MenuShowHideInteractor.Command> {
    override suspend fun emit(value: MenuShowHideInteractor.Command) {
        handleCommand(value)
    }

    private suspend fun handleCommand(command: MenuShowHideInteractor.Command) {
        // HideCommand maps to HideMenu and ShowCommand maps to ShowMenu.
        when (command) {
            is MenuShowHideInteractor.Command.HideCommand -> model.uiEvents.emit(MyHomeBaseViewModel.UiEvent.HideMenu)
            is MenuShowHideInteractor.Command.ShowCommand -> model.uiEvents.emit(MyHomeBaseViewModel.UiEvent.ShowMenu)
        }
    }
}
