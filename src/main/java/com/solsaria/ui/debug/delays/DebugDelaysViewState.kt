/*
 * Buffers and forwards DebugDelaysView calls for Moxy. Each interface method wraps its argument in
 * a command, lets the command queue record it, and then calls every attached view. The command
 * classes at the bottom replay a stored value onto a view that attaches later, so a recreated
 * screen gets the last values without the presenter sending them again. Every command uses
 * AddToEndSingleStrategy, so the queue keeps only the newest command of each kind.
 */
package com.solsaria.ui.debug.delays

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class DebugDelaysViewState : MvpViewState<DebugDelaysView>(), DebugDelaysView {

    /**
     * All eight methods below follow the same order: build the command, queue it, deliver it to
     * the live views, and then notify the queue.
     */
    override fun showDelayPlace(value: Int) {
        val command = ShowDelayPlaceCommand(value)

        // beforeApply runs first, so the command is queued even when no view is attached. Under
        // AddToEndSingleStrategy it replaces an earlier queued command of the same kind, so calls
        // with 3 and then 5 leave only 5 to replay.
        viewCommands.beforeApply(command)
        // With no view attached, the method returns after queueing, and the value arrives later
        // through ShowDelayPlaceCommand.apply when a view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.showDelayPlace(value)
        }
        // afterApply lets the strategy act once views have been updated. The early return above
        // skips it.
        viewCommands.afterApply(command)
    }

    override fun showDelayGetAccount(value: Int) {
        val command = ShowDelayGetAccountCommand(value)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDelayGetAccount(value)
        }
        viewCommands.afterApply(command)
    }

    override fun showDelayLeadRequest(value: Int) {
        val command = ShowDelayLeadRequestCommand(value)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDelayLeadRequest(value)
        }
        viewCommands.afterApply(command)
    }

    override fun showDelayTypes(value: Int) {
        val command = ShowDelayTypesCommand(value)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDelayTypes(value)
        }
        viewCommands.afterApply(command)
    }

    override fun showDelayFilters(value: Int) {
        val command = ShowDelayFiltersCommand(value)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDelayFilters(value)
        }
        viewCommands.afterApply(command)
    }

    override fun showDelaySerp(value: Int) {
        val command = ShowDelaySerpCommand(value)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDelaySerp(value)
        }
        viewCommands.afterApply(command)
    }

    override fun showDelayDetails(value: Int) {
        val command = ShowDelayDetailsCommand(value)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDelayDetails(value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This follows the same pattern for the Boolean flag, and its command stores the value under
     * the name enabled.
     */
    override fun showDelaysOn(value: Boolean) {
        val command = ShowDelaysOnCommand(value)

        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDelaysOn(value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Moxy calls apply when it replays the queue onto a newly attached view. It repeats the
     * original interface call with the value captured when the command was built, as the command
     * classes below also do.
     */
    inner class ShowDelaysOnCommand(
        val enabled: Boolean,
    ) : ViewCommand<DebugDelaysView>("showDelaysOn", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugDelaysView) {
            view.showDelaysOn(enabled)
        }
    }
    inner class ShowDelayDetailsCommand(
        val value: Int,
    ) : ViewCommand<DebugDelaysView>("showDelayDetails", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugDelaysView) {
            view.showDelayDetails(value)
        }
    }

    inner class ShowDelaySerpCommand(
        val value: Int,
    ) : ViewCommand<DebugDelaysView>("showDelaySerp", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugDelaysView) {
            view.showDelaySerp(value)
        }
    }

    inner class ShowDelayFiltersCommand(
        val value: Int,
    ) : ViewCommand<DebugDelaysView>("showDelayFilters", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugDelaysView) {
            view.showDelayFilters(value)
        }
    }

    inner class ShowDelayTypesCommand(
        val value: Int,
    ) : ViewCommand<DebugDelaysView>("showDelayTypes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugDelaysView) {
            view.showDelayTypes(value)
        }
    }

    inner class ShowDelayPlaceCommand(
        val value: Int,
    ) : ViewCommand<DebugDelaysView>("showDelayPlace", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugDelaysView) {
            view.showDelayPlace(value)
        }
    }

    inner class ShowDelayLeadRequestCommand(
        val value: Int,
    ) : ViewCommand<DebugDelaysView>("showDelayLeadRequest", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugDelaysView) {
            view.showDelayLeadRequest(value)
        }
    }

    inner class ShowDelayGetAccountCommand(
        val value: Int,
    ) : ViewCommand<DebugDelaysView>("showDelayGetAccount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugDelaysView) {
            view.showDelayGetAccount(value)
        }
    }
}
