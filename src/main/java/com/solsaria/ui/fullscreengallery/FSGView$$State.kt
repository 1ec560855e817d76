/*
 * Records FSGPresenter's view calls and applies them to attached FSGView instances. Each call is
 * queued first and skipped when no view is attached. The queue's strategy then decides what a
 * later view receives.
 */
package com.solsaria.ui.fullscreengallery

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FSGView$$State` : MvpViewState<FSGView>(), FSGView {

    override fun setImagePosition(pos: Int) = apply(SetImagePositionCommand(pos))

    override fun setupSliderIndicator(currentPos: Int, count: Int) = apply(SetupSliderIndicatorCommand(currentPos, count))

    private fun apply(command: ViewCommand<FSGView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) command.apply(view)
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy applies the position jump once and does not replay it to a view
     * that attaches later.
     */
    inner class SetImagePositionCommand(val pos: Int) : ViewCommand<FSGView>("setImagePosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FSGView) = view.setImagePosition(pos)
    }

    /**
     * AddToEndSingleStrategy keeps the latest indicator setup, so a view that attaches later gets
     * it again.
     */
    inner class SetupSliderIndicatorCommand(val currentPos: Int, val count: Int) : ViewCommand<FSGView>("setupSliderIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FSGView) = view.setupSliderIndicator(currentPos, count)
    }
}
