/*
 * Sends show and hide requests for the menu to whoever collects the commands flow.
 */
package com.solsaria.features.myhome.domain

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow

class MenuShowHideInteractor @Inject constructor() {

    sealed class Command {
        object ShowCommand : Command()
        object HideCommand : Command()
    }

    /**
     * With one buffer slot, tryEmit returns false and the command is lost whenever a slow
     * collector leaves that slot full.
     */
    val commands = MutableSharedFlow<Command>(extraBufferCapacity = 1)

    fun show() {
        commands.tryEmit(Command.ShowCommand)
    }

    fun hide() {
        commands.tryEmit(Command.HideCommand)
    }

}
