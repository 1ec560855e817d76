/*
 * Listens to global state commands and calls a no-argument listener only for reset commands,
 * ignoring all other command types.
 */
package com.solsaria.ui.search.plugins

import com.solsaria.model.common.GlobalStateController

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ChangeRegionalSettingsPlugin @Inject constructor(
    private val controller: GlobalStateController
) {
    fun observeSettingsChanges(
        pluginComposDisposable: CompositeDisposable,
        listener: () -> Unit,
    ) {
        pluginComposDisposable.add(controller.commands.subscribe { cmd -> runOnSettingsCmd(listener, cmd) })
    }

    private fun runOnSettingsCmd(listener: () -> Unit, cmd: GlobalStateController.Cmd){
        // Any Cmd that is not a ResetCmd falls through to Unit, so the listener never learns which
        // command arrived.
        when(cmd){
            is GlobalStateController.Cmd.ResetCmd -> listener()
            else -> Unit
        }
    }
}
