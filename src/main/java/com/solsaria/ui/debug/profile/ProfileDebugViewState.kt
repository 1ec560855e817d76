/*
 * Sits between the presenter and any attached ProfileDebugView: each method wraps its call in a
 * command, lets the command queue record it according to its strategy, forwards the call to every
 * attached view, then reports it as applied. Calls made while no view is attached are still
 * recorded, so they can reach the next view to attach.
 */
package com.solsaria.ui.debug.profile

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class ProfileDebugViewState : MvpViewState<ProfileDebugView>(), ProfileDebugView {

    override fun showDelayUserGetting(time: Int) {

        val command = ShowDelayUserGettingCommand(time)

        // Recording comes before the no-view check, so a delay of 300 set while the screen is
        // detached is still kept for the next view.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showDelayUserGetting(time)
        }

        // Lets the strategy act after delivery, which is how the once-only SetLastUserIdCommand is
        // dropped while the others stay.
        viewCommands.afterApply(command)
    }

    override fun showDelayUserPatching(time: Int) {

        val command = ShowDelayUserPatchingCommand(time)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showDelayUserPatching(time)
        }

        viewCommands.afterApply(command)
    }

    override fun showViewStateDebug(isEnabled: Boolean) {

        val command = ShowViewStateDebugCommand(isEnabled)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showViewStateDebug(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    override fun setLastUserId(userId: Long) {

        val command = SetLastUserIdCommand(userId)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setLastUserId(userId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command with this name, so after moving the bar
     * from 100 to 250 a new view receives only 250.
     */
    inner class ShowDelayUserGettingCommand(val value: Int) :
            ViewCommand<ProfileDebugView>("showDelayUserGetting",
                    AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileDebugView) {
            view.showDelayUserGetting(value)
        }
    }

    inner class ShowDelayUserPatchingCommand(val value: Int) :
            ViewCommand<ProfileDebugView>("showDelayUserPatching",
                    AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileDebugView) {
            view.showDelayUserPatching(value)
        }
    }

    inner class ShowViewStateDebugCommand(val value: Boolean) :
            ViewCommand<ProfileDebugView>("showViewStateDebug",
                    AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileDebugView) {
            view.showViewStateDebug(value)
        }
    }

    /**
     * OneExecutionStateStrategy delivers this once and then discards it, matching the annotation
     * on setLastUserId.
     */
    inner class SetLastUserIdCommand(val value: Long) :
            ViewCommand<ProfileDebugView>("setLastUserId",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileDebugView) {
            view.setLastUserId(value)
        }
    }
}
