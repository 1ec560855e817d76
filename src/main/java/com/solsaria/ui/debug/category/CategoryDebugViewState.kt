/*
 * Stands between CategoryDebugPresenter and its views: each call is wrapped in a command, recorded
 * in the command queue, and applied to every attached view. When no view is attached the command
 * stays queued, so a view that attaches later receives the latest value of each setting through
 * the command's apply method.
 */
package com.solsaria.ui.debug.category

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `CategoryDebugView$$State` : MvpViewState<CategoryDebugView>(),
    CategoryDebugView {

    override fun showUseCache(value: Boolean) {

        val command = ShowUseCacheCommand(value)
        // Recording comes before the no-view check, so a value sent while detached is still
        // replayed on attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showUseCache(value)
        }
        // afterApply runs only when at least one view received the call, since the early return
        // skips it otherwise.
        viewCommands.afterApply(command)
    }

    override fun showDisabledInSerp(value: Boolean) {

        val command = ShowDisabledInSerpCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showDisabledInSerp(value)
        }
        viewCommands.afterApply(command)
    }

    override fun showDisabledInDetails(value: Boolean) {

        val command = ShowDisabledInDetailsCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showDisabledInDetails(value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the value so the same call can be replayed on a view that attaches later.
     */
    inner class ShowDisabledInSerpCommand(
        val value: Boolean
    ) : ViewCommand<CategoryDebugView>(
        "showDisabelInSERP",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: CategoryDebugView) {
            view.showDisabledInSerp(value)
        }
    }

    inner class ShowDisabledInDetailsCommand(
        val value: Boolean
    ) : ViewCommand<CategoryDebugView>(
        "showDisabelInDetails",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: CategoryDebugView) {
            view.showDisabledInDetails(value)
        }
    }

    inner class ShowUseCacheCommand(
        val value: Boolean
    ) : ViewCommand<CategoryDebugView>(
        "showUseCache",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: CategoryDebugView) {
            view.showUseCache(value)
        }
    }
}
